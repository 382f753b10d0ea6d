/*
 * Shows a paged list from GameApi.getAllPlayerList, always called with type "2" and the trimmed
 * search text, and reloads it from page one on every edit of the search box. Each request is
 * stored in requestStates under its start time. Each new edit marks all stored requests as ignored
 * before starting a fresh one. Only the newest search can then update the adapter or the recycler
 * state.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoRecycleSearchAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import api.GameApi;
import app.api.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoHaoRecycleSearchActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Trimmed box text, sent as the keyword on every page request, including load-more pages.
     */
    public String searchText;
    // request start time -> whether the response should be ignored
    public Map<Long, Boolean> requestStates = new HashMap<>();

    public BuyXiaoHaoRecycleSearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.select_trumpet));
        toolbar.setLineViewVisibility(View.GONE);
        
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        etSearch.addTextChangedListener(this);

        adapter = new BuyXiaoHaoRecycleSearchAdapter(mActivity);

        recyclerView.setAdapter(adapter);
        showEmptyView();
    }

    /**
     * 空数据
     */
    public final void showEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);

        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_trumpet);

        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onLoadMore() {
        requestSearch();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next response count as the first page, because addItems
        // receives page == 1.
        page = 1;
        requestSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchText = s.toString().trim();

        // Runs before onRefresh so responses for the old text are flagged before the new request
        // is added under its own fresh key.
        cancelPendingRequests();

        onRefresh();
    }

    public final void cancelPendingRequests() {
        if (requestStates.isEmpty()) return;
        for (Long requestTime : requestStates.keySet()) {
            requestStates.put(requestTime, true);
        }
    }

    public final void requestSearch() {
        // The start time becomes the key the callbacks look up. Cancelling earlier keys never
        // touches this one, since it is added afterwards.
        Long requestTime = System.currentTimeMillis();
        requestStates.put(requestTime, false);

        GameApi.getInstance().getAllPlayerList(mActivity, page, String.valueOf(2), searchText, new HttpCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onOk(JBeanXiaoHaoAllPlayer jBeanXiaoHaoAllPlayer) {
                // Drops the result if the text changed after this request was sent.
                if (requestStates.get(requestTime)) return;
                if (jBeanXiaoHaoAllPlayer != null) {
                    JBeanXiaoHaoAllPlayer.DataBean data = jBeanXiaoHaoAllPlayer.getData();
                    if (data != null) {
                        data.getText1();
                        String text2 = data.getText2();
                        String text3 = data.getText3();
                        adapter.setData(text2, text3);
                        List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = data.getList();
                        // A missing list is treated as empty, so the recycler still gets a result
                        // and reports that no items arrived.
                        if (list == null) list = new ArrayList<>();
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        // Advances only after a usable, non-ignored response. A failed or ignored
                        // page is asked for again on the next load.
                        page++;
                    }
                }
            }
            @Override
            public void onNg(int code, String msg) {
                if (requestStates.get(requestTime)) return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
