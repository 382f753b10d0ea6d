/*
 * Pages a fixed server game query into a recycler view, with the type argument passed only to the
 * adapter to shape how rows are shown. onRefresh resets the shared page counter to 1, onLoadMore
 * loads the counter's page, and successful loads pass items with a page-1 flag before advancing
 * the counter. Being shown again only re-binds the rows already held, without a new request.
 */
package com.a3733.gamebox.sjw.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameSjwListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class GMSjwListFragment extends BaseRecyclerFragment {

    public static GMSjwListFragment newInstance(int type) {
        GMSjwListFragment fragment = new GMSjwListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public GameSjwListAdapter adapter;

    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameSjwListAdapter(mActivity);
        // The type comes from readArguments and affects only the adapter, not the request.
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
    }

    public final void loadGames(final int page) {
        // The query values are fixed, so every instance requests the same list whatever its type.
        GameApi.getInstance().getGameListDefault(null, "1", "43", page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBean) {
                List<BeanGame> games = jBean.getData().getList();
                adapter.addItems(games, page == 1);
                // Qualified because the parameter shadows the field; the counter advances only on
                // success, so a failed page is requested again.
                GMSjwListFragment.this.page++;
                recyclerView.onOk(games.size() > 0, jBean.getMsg());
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
        loadGames(page);
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        // Neither the first show nor a hide does anything here; a re-show calls
        // notifyDataSetChanged to redraw the current items without fetching.
        if (!isFirstShown) {
            if (isShown) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
