/*
 * Shows the user's gift cards requested with status "1" instead of the "0" used by MyGiftActivity,
 * as a searchable, paged list without swipe-to-delete. The static start method opens it. onRefresh
 * resets the page field to 1 and loadPage fetches with the current search text, and each
 * successful load increments page so onLoadMore continues from there. firstLoad lets the first
 * successful load alone decide whether the search bar is visible.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.util.jk.MyTextWatcher;
import com.a3733.gamebox.widget.SlideRecyclerView;

import java.util.List;

import util.ActivityLauncher;

import api.GameApi;
import app.api.HttpCallback;

public class MyGiftRecycleBinActivity extends BaseRecyclerActivity {

    @BindView(R.id.clSearchLayout)
    View clSearchLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnDeleteSearch)
    View btnDeleteSearch;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyGiftAdapter adapter;

    public boolean firstLoad = true;

    /**
     * Builds an explicit intent for this screen and hands it to ActivityLauncher rather than
     * calling startActivity directly.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyGiftRecycleBinActivity.class);
        ActivityLauncher.start(context, starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.recycle_bin));
        setupToolbarStyle();

        setToolbarLineViewVisibility(View.GONE);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyGiftAdapter(mActivity);
        adapter.setMine();
        // Sliding is turned off and no delete listener is set, so rows here cannot be swiped open
        // or removed.
        recyclerView.setIsSlide(false);
        recyclerView.setAdapter(adapter);
        initEmptyView();
        initListener();
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Resetting page first means the increment in onOk leaves it at 2 for the following
        // onLoadMore.
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public final void loadPage(final int page) {
        // Same request as the main gift list except for the status "1". The search box text
        // filters the results.
        GameApi.getInstance().getMyCardList(mActivity, page, "1",
                etSearch.getText().toString(),
                new HttpCallback<JBeanCardList>() {
                    @Override
                    public void onOk(JBeanCardList bean) {
                        List<BeanCard> cardList = bean.getData().getList();
                        if (firstLoad) {
                            firstLoad = false;
                            // Decided only on the first successful load, so later empty searches
                            // keep the search bar showing.
                            if (cardList != null && cardList.size() > 0) {
                                clSearchLayout.setVisibility(View.VISIBLE);
                            } else {
                                clSearchLayout.setVisibility(View.GONE);
                            }
                        }
                        // Page 1 replaces the items, and later pages append.
                        adapter.addItems(cardList, page == 1);
                        // The qualifier targets the field, because the parameter page shadows it.
                        MyGiftRecycleBinActivity.this.page++;
                        recyclerView.onOk(cardList != null && cardList.size() > 0,
                                bean.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // page is not advanced on failure, so the same page is retried next time.
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onTokenError(Activity activity) {
                        super.onTokenError(activity);
                        adapter.clear(); // 清空。退出登录需清空数据
                    }
                });
    }

    public final void initListener() {
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                btnDeleteSearch.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                // An emptied box reloads the unfiltered list from page 1.
                if (s.toString().length() == 0) {
                    onRefresh();
                }
            }
        });
        // Both listeners use method references to the private handlers below.
        btnDeleteSearch.setOnClickListener(this::clearSearch);
        etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void clearSearch(View v) {
        // Clearing non-empty text fires afterTextChanged, which runs the refresh.
        if (etSearch.length() > 0) {
            etSearch.setText("");
        } else {
            onRefresh();
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action reloads, and it is consumed by returning true. Other
        // actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }
}
