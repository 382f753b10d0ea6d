/*
 * Loads the hot games list from UcGameApi with TYPE_HOT and shows it whole in a GameAdapter. Each
 * refresh replaces the list with the latest reply. Paging is not used, since the call takes no
 * page number.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.uc.BeanUcGame;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import app.api.UcGameApi;

/**
 * The hottest online games of the UC game store (its data sync), loaded whole.
 */
public class TabUcGameFragment extends BaseRecyclerFragment {

    public static final int TYPE_HOT = 1;

    public GameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        UcGameApi.getInstance().fetchGameData(mActivity, TYPE_HOT, new HttpCallback<BeanUcGame>() {
            @Override
            public void onOk(BeanUcGame bean) {
                // A reply without data becomes a null list rather than an exception.
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                adapter.addItems(list, true);
                // Passes false with no message, because the whole list comes in one reply and no
                // page follows.
                recyclerView.onOk(false, null);
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    /**
     * Does nothing: fetchGameData has no page parameter, so there is nothing further to load.
     */
    @Override
    public void onLoadMore() {
    }
}
