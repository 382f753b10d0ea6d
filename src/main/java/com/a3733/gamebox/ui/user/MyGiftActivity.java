/*
 * Shows the user's own gift cards as a searchable, paged list whose rows can be swiped open to
 * delete, plus a toolbar link to the recycle bin screen. onCreate builds the adapter, wires the
 * delete callback, the empty view and the search listeners. onRefresh resets the page field to 1.
 * loadPage then fetches with status "0" and the current search text, and each successful load
 * increments the shared page field so onLoadMore asks for the next page. firstLoad lets only one
 * load decide whether the search bar is shown, and is set back to true when the list is emptied by
 * deletes.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.util.jk.MyTextWatcher;
import com.a3733.gamebox.widget.SlideRecyclerView;

import java.util.List;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

public class MyGiftActivity extends BaseRecyclerActivity {

    @BindView(R.id.clSearchLayout)
    View clSearchLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnDeleteSearch)
    View btnDeleteSearch;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyGiftAdapter adapter;

    /**
     * Stays true until a successful load, so a later search that returns nothing does not hide the
     * search bar.
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gift;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_gift_bag));
        setupToolbarStyle();

        setToolbarLineViewVisibility(View.GONE);
        // The grey right-hand title is the entry point to MyGiftRecycleBinActivity, opened by the
        // listener below.
        toolbar.setTextRightTitle(getString(R.string.recycle_bin));
        toolbar.tv_right_title.setTextSize(14);
        toolbar.tv_right_title.setTextColor(mActivity.
                getResources().getColor(R.color.text_999));

        toolbar.setRightTitleClickListener(v -> {
            MyGiftRecycleBinActivity.start(mActivity);
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyGiftAdapter(mActivity);
        adapter.setMine();
        recyclerView.setAdapter(adapter);
        // The adapter reports the clicked row's position, which deleteItem uses both to find the
        // card and later to remove its row.
        adapter.setOnDeleteClickLister((v, pos) -> {
            deleteItem(pos);
        });

        initEmptyView();
        initListener();
    }

    // 回收
    public final void deleteItem(int pos) {
        // The card is identified to recoverCard by the item's belong id, and pos is reused in onOk
        // to remove the same row.
        String id = adapter.getItem(pos).getBelong_id();
        GameApi.getInstance().recoverCard(mActivity, id, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                // On failure the list is left unchanged, and a toast appears only if the server
                // sent a message.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(mActivity, msg);
                }
            }

            @Override
            public void onOk(JBeanBase bean) {
                if (bean == null) {
                    return;
                }

                // Only a positive code removes the row, while the message below is toasted whether
                // or not it succeeded.
                if (bean.getCode() > 0) {
                    adapter.getItems().remove(pos);
                    adapter.notifyItemRemoved(pos);
                    // Rows after the removed one shift up, so they are rebound with their new
                    // positions. For example, deleting pos 2 of 5 leaves size 4 and rebinds range
                    // (2, 2). Deleting pos 4 of 5 makes pos equal the new size, so nothing is left
                    // to rebind.
                    if (pos != adapter.getItems().size()) { // Notify Item Range Changed
                        adapter.notifyItemRangeChanged(pos, adapter.getItems().size() - pos);
                    }
                    recyclerView.closeMenu();

                    // After the last card goes, firstLoad is reset so the refresh from page 1
                    // re-decides whether the search bar shows.
                    if (adapter.getItems().size() == 0) {
                        firstLoad = true;
                        onRefresh();
                    }
                }
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtil.showToast(mActivity, bean.getMsg());
                }
            }
        });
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
        // The page field is reset before loading because onOk increments it. After a refresh it
        // holds 2, ready for onLoadMore.
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // The page field already holds the next page number, since each successful load advanced
        // it by one.
        loadPage(page);
    }

    public final void loadPage(final int page) {
        // With no bound field or text the load is skipped silently, and the list widget gets
        // neither onOk nor onNg.
        if (etSearch == null || etSearch.getText() == null) {
            return;
        }
        GameApi.getInstance().getMyCardList(mActivity, page, "0",
                etSearch.getText().toString(),
                new HttpCallback<JBeanCardList>() {
                    @Override
                    public void onOk(JBeanCardList bean) {
                        List<BeanCard> cardList = bean.getData().getList();
                        if (firstLoad) {
                            firstLoad = false;
                            if (cardList != null && cardList.size() > 0) {
                                clSearchLayout.setVisibility(View.VISIBLE);
                            } else {
                                clSearchLayout.setVisibility(View.GONE);
                            }
                        }
                        // Page 1 replaces the adapter's items, and any later page appends to them.
                        adapter.addItems(cardList, page == 1);
                        // Qualified with the outer class because the parameter page shadows the
                        // field.
                        MyGiftActivity.this.page++;
                        recyclerView.onOk(cardList != null && cardList.size() > 0,
                                bean.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // On failure page is not advanced, so the next load asks for the same page
                        // again.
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

                // The clear button is visible only while the box holds text.
                btnDeleteSearch.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the box, by typing or by the clear button, reloads the unfiltered list
                // from page 1.
                if (s.toString().length() == 0) {
                    onRefresh();
                }
            }
        });
        btnDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing non-empty text fires afterTextChanged, which runs the refresh.
                if (etSearch.length() > 0) {
                    etSearch.setText("");
                } else {
                    onRefresh();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key reloads from page 1 with the typed text. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }
}
