/*
 * Shows a paged list of trade records in a swipe-refresh recycler, always requested with the same
 * fixed filters and a status filter of STATE_SOLD. onRefresh resets the shared page counter to 1,
 * while onLoadMore keeps its current value; both then call loadData. On success the returned list
 * goes to the adapter, and page is advanced for the next request. A custom empty-state view is
 * installed when the view is created.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BarginXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class BargainDynamicFragment extends BaseRecyclerFragment {

    /**
     * Fixed query filters, each passed to getTradeList as text via String.valueOf, so only page
     * changes between requests.
     */
    public static final String KEYWORD = "";
    public static final int STATE_SOLD = 1;
    public static final int PRICE_MIN = 0;
    public static final int PRICE_MAX = 0;
    public static final int SORT_DEFAULT = 0;
    public static final int SERVER_ID = 0;

    public BarginXiaoHaoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // The adapter is created before any load can return, because the success callback writes
        // into it.
        adapter = new BarginXiaoHaoAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        showEmptyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onLazyLoad() {

    }

    public final void loadData() {
        GameApi.getInstance().getTradeList(mActivity, page, String.valueOf(STATE_SOLD), String.valueOf(SERVER_ID), String.valueOf(PRICE_MIN),
                String.valueOf(PRICE_MAX), String.valueOf(SORT_DEFAULT), KEYWORD, new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        JBeanXiaoHaoTrade.DataBean dataBean = jBeanXiaoHaoTrade.getData();
                        // When the response carries no data object, nothing is added and page is
                        // not advanced, so the next load asks for the same page again.
                        if (dataBean != null) {
                            List<BeanXiaoHaoTrade> dataList = dataBean.getList();
                            // page still holds the number just requested, so the first page
                            // replaces old rows instead of appending; e.g. a refresh sets page to
                            // 1, its rows replace the list, then page becomes 2 for the next
                            // load-more.
                            adapter.addItems(dataList, page == 1);
                            // The flag is true only when this page returned at least one row.
                            recyclerView.onOk(dataList.size() > 0, null);
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // The fragment is already gone, so there is no view to report to
                        if (destroyed) return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    public final void showEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.no_transaction_dynamics));
        emptyLayout.setEmptyView(view);
    }
}
