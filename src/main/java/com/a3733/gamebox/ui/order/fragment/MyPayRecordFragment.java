/*
 * Shows a paged, pull-to-refresh list of pay records for one tab type, fetched from GameApi and
 * added to MyPayRecordAdapter. The tab type comes from the fragment arguments. Refresh resets page
 * to 1, and each successful load advances page so the next load-more asks for the following page.
 * A custom empty view is installed when the view is created.
 */
package com.a3733.gamebox.ui.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.pay.record.BeanPayRecord;
import com.a3733.gamebox.bean.pay.record.JBeanPayRecord;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.order.adapter.MyPayRecordAdapter;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class MyPayRecordFragment extends BaseRecyclerFragment {

    public static final String TAB_TYPE_KEY = "tab_type";

    public MyPayRecordAdapter adapter;
    public int tabType;

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Stores the tab type in the arguments so that readArguments can read it back.
     */
    public static MyPayRecordFragment newInstance(int tabType) {
        MyPayRecordFragment f = new MyPayRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE_KEY, tabType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        rootView.setBackgroundResource(R.color.ysf_grey_F9F9F9);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ysf_grey_F9F9F9));

        adapter = new MyPayRecordAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        showEmptyView();
    }

    @Override
    public void readArguments() {
        // Falls back to 2 when no tab type was passed in.
        tabType = getArguments().getInt(TAB_TYPE_KEY, 2);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Uses the current page, which the last successful onOk already advanced.
        loadData();
    }

    public final void loadData() {
        GameApi.getInstance().getPayRecordList(mActivity, tabType, page, new HttpCallback<JBeanPayRecord>() {
            @Override
            public void onOk(JBeanPayRecord jBeanPayRecord) {
                List<BeanPayRecord> data = jBeanPayRecord.getData();
                // Passes true only for the first page, as after onRefresh, and false for each
                // later page.
                adapter.addItems(data, page == 1);
                recyclerView.onOk(data.size() > 0, null);
                // Page only advances on success, so a failed load-more asks for the same page
                // again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors are not forwarded once the page is destroyed.
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        // Made transparent so the grey background set in onViewCreated shows through.
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        ((TextView) emptyView.findViewById(R.id.tvEmpty)).setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }

}
