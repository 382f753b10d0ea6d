package com.a3733.gamebox.ui.manage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.DownloadHistoryAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

/**
 * The download manager's list of download tasks (running, paused, finished), read from the
 * download helper each time the page is shown or pulled down. adTimes counts the installs that
 * showed an ad, shared with the sandbox install dialog to take turns between ad sources.
 */
public class DownloadFragment extends BaseRecyclerFragment {

    public static int adTimes;

    public DownloadHistoryAdapter adapter;

    public static DownloadFragment newInstance() {
        return new DownloadFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new DownloadHistoryAdapter(mActivity, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown && !firstShown && adapter != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        adapter.refreshDatas();
        adapter.notifyDataSetChanged();
        recyclerView.onOk(false, null);
    }

    @Override
    public void onLoadMore() {
        recyclerView.onOk(false, null);
    }
}
