/*
 * Shows one paged list of the user's rebate applications, filtered by the tab type given to
 * newInstance. The type is stored in the arguments, copied into tabType by onLazyLoad, and sent
 * with page to requestFanliList. onRefresh restarts at page 1, and onLoadMore continues from the
 * current page.
 */
package com.a3733.gamebox.ui.fanli;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyFanliAdapter;
import com.a3733.gamebox.bean.BeanMyFanli;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class MyfanliTabFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;

    public static final String TAB_TYPE = "tab_type";

    public static MyfanliTabFragment newInstance(int index) {
        MyfanliTabFragment fragment = new MyfanliTabFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_TYPE, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 until onLazyLoad runs, so requests made before that carry 0.
     */
    public int tabType;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    public MyFanliAdapter adapter;
    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        adapter = new MyFanliAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // The empty view is made transparent so the gray245 background set on the swipe layout
        // shows through.
        showEmptyView();
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        ((TextView) emptyView.findViewById(R.id.tvEmpty)).setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }

    @Override
    public void onLazyLoad() {
        tabType = getArguments().getInt(TAB_TYPE, 0);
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

    public final void loadData() {
        GameApi.getInstance().requestFanliList(mActivity, tabType, page, new HttpCallback<JBeanMyFanli>() {
            @Override
            public void onOk(JBeanMyFanli jBeanMyFanli) {
                List<BeanMyFanli> data = jBeanMyFanli.getData();
                // Page 1 passes true and later pages pass false; recyclerView.onOk gets false once
                // a page comes back empty.
                adapter.addItems(data, page == 1);
                recyclerView.onOk(data.size() > 0, null);

                // page advances only on success, so after onNg the next load asks for the same
                // page again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Failures that arrive after the fragment is destroyed are dropped instead of
                // reaching the recycler view.
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }

        });
    }

}
