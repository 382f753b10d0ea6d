/*
 * Fetches recharge records through loadRecords. onRefresh starts again at page 1, and onLoadMore
 * sends the page counter that each success advances. The rows go into MyPayRecordAdapter, which is
 * set on the recycler view in onCreate.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.pay.record.BeanPayRecord;
import com.a3733.gamebox.bean.pay.record.JBeanPayRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.order.adapter.MyPayRecordAdapter;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The user's recharge records in the box, newest first, page by page; an unpaid one can be
 * cancelled from its row.
 */
public class PayRecordListActivity extends BaseRecyclerActivity {

    public MyPayRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.pay_record);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyPayRecordAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadRecords(final int page) {
        GameApi.getInstance().getPayRecords(page, mActivity, new HttpCallback<JBeanPayRecord>() {
            @Override
            public void onOk(JBeanPayRecord result) {
                // Here getData is itself the list, not a wrapper holding one as on the other list
                // screens.
                List<BeanPayRecord> list = result.getData();
                // page == 1 clears the earlier rows; any other page adds below them.
                adapter.addItems(list, page == 1);
                // The counter moves only on success, so a failed load-more retries the same page.
                PayRecordListActivity.this.page++;
                // The list must be present in the reply. An empty one reports that this page
                // brought no records.
                recyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords(page);
    }

    @Override
    public void onLoadMore() {
        loadRecords(page);
    }
}
