/*
 * Shows one ranking from the web ranking call. Its order value comes from newInstance through the
 * fragment arguments. readArguments fills order, and onViewCreated also hands the same order to
 * GameRankAdapter. onRefresh loads page 1, and each success records the next page for onLoadMore.
 * A failure keeps page, so that page is retried.
 */
package com.a3733.gamebox.ui.index.up;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameRankAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * One ranking of the UP rank tab: the games ranked by the tab's order, a page at a time.
 */
public class UpRankListFragment extends BaseRecyclerFragment {

    public String order;
    public GameRankAdapter adapter;

    public static UpRankListFragment newInstance(String order) {
        UpRankListFragment fragment = new UpRankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        // Expects the arguments set by newInstance; a fragment built without them has no arguments
        // to read.
        order = getArguments().getString("order");
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameRankAdapter(mActivity);
        adapter.setOrder(order);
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

    public void loadPage(final int page) {
        GameApi.getInstance().getWebRanking(mActivity, order, page, new HttpCallback<BeanGameList>() {
            @Override
            public void onOk(BeanGameList bean) {
                // A reply without data becomes a null list, which then reports no further page.
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                adapter.addItems(list, page == 1);
                UpRankListFragment.this.page = page + 1;
                // True only when this page held at least one game. No message is passed on, unlike
                // the activity lists, which forward the response message.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }
}
