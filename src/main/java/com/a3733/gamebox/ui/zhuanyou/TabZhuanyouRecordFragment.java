/*
 * Lists the records returned by getZhuanyouRecord page by page, with its own empty-state view.
 * onRefresh resets page to 1 and onLoadMore reuses the current page, and both go through
 * loadRecords. On success, loadRecords replaces the list on page 1, appends otherwise, and then
 * advances page.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuanyouRecordAdapter;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class TabZhuanyouRecordFragment extends BaseRecyclerFragment {

    public ZhuanyouRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        adapter = new ZhuanyouRecordAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Swaps the base empty view for the record-specific empty layout.
        emptyLayout.setEmptyView(View.inflate(mActivity, R.layout.layout_trans_form_record_empty, null));
    }

    @Override
    public void onLazyLoad() {
    }

    public final void loadRecords(int pageIndex) {
        GameApi.getInstance().getZhuanyouRecord(mActivity, pageIndex, new HttpCallback<JBeanZhuanyouRecord>() {
            @Override
            public void onOk(JBeanZhuanyouRecord jBean) {
                List<JBeanZhuanyouRecord.DataBean.ListBean> data = jBean.getData().getList();
                // Replace-or-append is decided by the page field, not by pageIndex; both hold the
                // same value because onRefresh and onLoadMore pass page.
                adapter.addItems(data, page == 1);

                recyclerView.onOk(data.size() > 0, null);

                page++;

            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadRecords(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords(page);
    }
}
