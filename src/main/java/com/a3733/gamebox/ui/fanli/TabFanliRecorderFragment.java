/*
 * Shows the user's rebate records page by page from GameApi.requestMyFanli, with its own
 * empty-state layout. onRefresh resets to page 1 and onLoadMore asks for the current page. The
 * page only moves forward in the success callback.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.FanliRecorderAdapter;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class TabFanliRecorderFragment extends BaseRecyclerFragment {

    public FanliRecorderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new FanliRecorderAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Replaces the default empty view with the rebate-record empty layout.
        emptyLayout.setEmptyView(View.inflate(mActivity, R.layout.layout_rebate_record_empty, null));
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    public final void loadRecords() {
        GameApi.getInstance().requestMyFanli(mActivity, page, new HttpCallback<JBeanFanli>() {
            @Override
            public void onOk(JBeanFanli data) {
                List<JBeanFanli.BeanFanli> items = data.getData().getList();
                if (items == null) {
                    items = new ArrayList<>();
                }
                // Page 1 replaces the list, later pages append; a missing list counts as empty.
                adapter.addItems(items, page == 1);
                recyclerView.onOk(items.size() > 0, null);
                // Only a successful reply advances the page, so after a failure the same page is
                // asked for again by the next load.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure that arrives after the list view has gone is dropped.
                if (recyclerView == null) return;
                recyclerView.onNg(code, msg);
            }
        });
    }
}
