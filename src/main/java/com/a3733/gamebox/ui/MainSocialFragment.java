/*
 * Shows the square of posted dynamics as a paged list. onRefresh and onLoadMore both go through
 * loadPage, which asks GameApi for one page of PAGE_SIZE items and hands the result to the shared
 * DynamicMainActivity.DynamicAdapter. The field page holds the next page to ask for, and only a
 * successful load moves it forward, so after a failed load the same page is asked for again.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.index.DynamicMainActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.DensityUtil;

/**
 * The old homes' social tab: the square of posted dynamics, newest first, a page at a time.
 */
public class MainSocialFragment extends BaseRecyclerFragment {

    public DynamicMainActivity.DynamicAdapter adapter;

    public boolean transStatusBar;

    /**
     * The status-bar choice travels in the arguments so that readArguments can read it back when
     * the page is set up.
     */
    public static MainSocialFragment newInstance(boolean transStatusBar) {
        MainSocialFragment fragment = new MainSocialFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        if (transStatusBar) {
            // Under a transparent status bar, a top padding of the bar's height keeps the list out
            // from under it.
            view.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        adapter = new DynamicMainActivity.DynamicAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    /**
     * The page parameter is final so the callback sees the page it asked for, even if the field
     * has moved on since. Page 1 replaces the adapter's items and any other page appends to them.
     * On success the field becomes the next page, so loading page 3 leaves it at 4.
     */
    public void loadPage(final int page) {
        GameApi.getInstance().getDynamicList(0, page, DynamicMainActivity.PAGE_SIZE, mActivity, new HttpCallback<JBeandDynamic>() {
            @Override
            public void onOk(JBeandDynamic jo) {
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = jo.getData() == null ? null : jo.getData().getList();
                adapter.addItems(list, page == 1);
                MainSocialFragment.this.page = page + 1;
                // More pages are reported only when a full page came back: a page shorter than
                // PAGE_SIZE ends the list, and so does a response with no data part.
                recyclerView.onOk(list != null && list.size() >= DynamicMainActivity.PAGE_SIZE, jo.getMsg());
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }
}
