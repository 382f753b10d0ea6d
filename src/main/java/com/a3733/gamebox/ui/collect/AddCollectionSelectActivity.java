/*
 * Lets the user search a game list and tick games for a collection, then returns the ticked set to
 * the screen that started it. The starting selection arrives as the "array" extra in initData, and
 * onCreate sets up the adapter and the search listeners. search stores the keyword and refreshes.
 * loadData requests the current page, marks results already in selectedGames, and then replaces or
 * appends the items. Adapter ticks go through updateSelection, and finish puts selectedGames back
 * into the result under "array".
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.AddCollectionSelectAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import common.CollectionUtils;

import util.KeyboardUtil;

public class AddCollectionSelectActivity extends BaseRecyclerActivity {

    /** Set once the screen's views and list are in place. */
    public boolean initialized;

    /**
     * REQUEST_CODE_ADD identifies this request in the caller's onActivityResult.
     * REQUEST_CODE_ADD_OK is the result code that finish passes to setResult.
     */
    public static final int REQUEST_CODE_ADD = 1000;
    public static final int REQUEST_CODE_ADD_OK = 1001;

    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * context must be an Activity, because it is cast in order to start for a result. The list is
     * cast to Serializable so it can travel as the "array" extra, and it may be null.
     */
    public static void start(Context context, List<BeanGame> selectedGames) {
        Intent i = new Intent(context, AddCollectionSelectActivity.class);
        i.putExtra("array", (Serializable) selectedGames);
        ((Activity)context).startActivityForResult(i, REQUEST_CODE_ADD);
    }

    public String keyword;
    public AddCollectionSelectAdapter adapter;
    public List<BeanGame> selectedGames;

    public final String CLASS_ID = "40";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collection_select;
    }

    /**
     * A missing or null selection becomes an empty list, so later loops and adds never hit null.
     */
    @Override
    public void initData() {
        selectedGames = (List<BeanGame>)getIntent().getSerializableExtra("array");
        if (selectedGames == null) {
            selectedGames = new ArrayList<>();
        }
    }

    /**
     * For each fetched game, copies the select flag from any stored game with the same id, so
     * games chosen earlier show as chosen in new results. The list is changed in place and then
     * returned.
     */
    public final List<BeanGame> markSelected(List<BeanGame> list) {
        for (BeanGame beanGame : list) {
            for (BeanGame game : selectedGames) {
                if (beanGame.getId().equals(game.getId())) {
                    beanGame.setSelect(game.isSelect());
                }
            }
        }
        return list;
    }

    public final void setupAdapter() {
        adapter = new AddCollectionSelectAdapter(this, new AddCollectionSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(BeanGame game) {
                // 更新已选
                updateSelection(game);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * An empty keyword shows a toast and sends no request.
     */
    public final void search() {
        keyword = etSearch.getText().toString();
        if (isEmpty(keyword)) {
            ToastUtil.showToast(this, getString(R.string.toast_search_empty));
            return;
        }

        onRefresh();
    }

    /**
     * Resets to page 1 so the next response replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        emptyLayout.startLoading(true);
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Hides the keyboard, then requests the current page with the keyword. On success, page is
     * bumped only after the items are added. A refresh loads page 1 and replaces the list, page
     * becomes 2, and the next onLoadMore appends page 2. A failure leaves page unchanged, so a
     * retry asks for the same page.
     */
    public final void loadData() {
        KeyboardUtil.hideKeyboard(getWindow());
        GameApi.getInstance()
                .getGameList(CLASS_ID, "", "", page, keyword, mActivity, new HttpCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jBeanGameList) {
                        if (jBeanGameList != null && jBeanGameList.getData() != null) {
                            List<BeanGame> list = jBeanGameList.getData().getList();
                            // 标记上次的已选
                            list = markSelected(list);
                            adapter.setKeyword(keyword);
                            adapter.addItems(list, page == 1);
                            recyclerView.onOk(!CollectionUtils.isEmpty(list),
                                    getString(R.string.no_data));
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String errMsg) {
                        recyclerView.onNg(code, errMsg);
                    }
                });
    }

    /**
     * A ticked game is appended, and an unticked one is removed by id match. The break right after
     * remove ends the for-each loop before it steps over the changed list, which would throw
     * ConcurrentModificationException.
     */
    public final void updateSelection(BeanGame game) {
        if (game == null) return;

        if (game.isSelect()) {// 选中增加
            selectedGames.add(game);
        } else { // 取消移除
            for (BeanGame bean : selectedGames) {
                if (game.getId().equals(bean.getId())) {
                    selectedGames.remove(bean);
                    break;
                }
            }
        }
    }

    /**
     * Any path that calls finish returns the current selection, so the caller also receives it on
     * back.
     */
    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("array", (Serializable) selectedGames);
        setResult(REQUEST_CODE_ADD_OK, i);
        super.finish();
    }

    public final void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivClear.setVisibility(isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Enter, or the keyboard's search or send action, clicks tvSearch, so keyboard searches go
        // through the same throttled handler as the button.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER )){
                tvSearch.performClick();
                return true;
            } else {
                return false;
            }
        });
        RxView.clicks(ivClear)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        etSearch.setText("");
                    }
                });
        RxView.clicks(tvSearch)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        search();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(getString(R.string.select_game));
        setupToolbar(toolbar);
        setToolbarLineViewVisibility(View.GONE);

        // The adapter must exist before any search, since loadData writes its results into it.
        setupAdapter();

        initListener();

        initialized = true;
        emptyLayout.onOk(true, getString(R.string.add_collection_empty_text));
    }
}
