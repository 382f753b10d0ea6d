/*
 * Shows one category's posts for one sort code in a paged, pull-to-refresh list. newInstance
 * stores the category id and sort code, readArguments copies them into gameId and gameType, and
 * loadData sends both with the inherited page counter. onRefresh resets the counter to 1 so the
 * next answer replaces the list. onLoadMore keeps the counter, so its answers are appended.
 */
package com.a3733.gamebox.zyb.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CircleZybAdapter;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.GameBoxApi;
import app.api.HttpCallback;

/**
 * 游戏圈 ——》子页 ——》热门 / 最新列表
 */
public class CircleZybHotAndNewFragment extends BaseRecyclerFragment {

    public static final String GAME_ID_KEY = "game_id";
    public static final String GAME_TYPE_KEY = "game_type";

    public String gameId;
    /**
     * Sort code from the parent page; -1 if the argument is missing.
     */
    public int gameType;

    public CircleZybAdapter adapter;

    public static CircleZybHotAndNewFragment newInstance(String gameId, int gameType) {
        CircleZybHotAndNewFragment fragment = new CircleZybHotAndNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GAME_ID_KEY, gameId);
        bundle.putInt(GAME_TYPE_KEY, gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new CircleZybAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        gameId = bundle.getString(GAME_ID_KEY);
        gameType = bundle.getInt(GAME_TYPE_KEY, -1);

    }

    public final void loadData() {
        GameBoxApi.getInstance().getCircleList(mActivity, gameId, gameType, page, new HttpCallback<JBeanZybCircle>() {
            @Override
            public void onOk(JBeanZybCircle jBeanZybCircle) {
                // A null response or null list changes neither the list nor the page counter.
                if (jBeanZybCircle != null) {
                    List<JBeanZybCircle.DataBeanX> list = jBeanZybCircle.getData();
                    if (list != null) {
                        // Only page 1 clears the old items. For example, after a refresh, page 1
                        // with 20 posts replaces the list and page becomes 2. The next load-more
                        // then asks for page 2 and appends it. An empty page tells the recycler
                        // view that nothing more is left.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        page++;
                    }
                }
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
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

}
