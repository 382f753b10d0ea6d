/*
 * Shows a paged list of games fetched from the server, using the category and system ids fixed
 * inside loadGames and a display type passed in through the fragment arguments. A refresh resets
 * the page to 1 and replaces the list. Load-more requests the current page and appends it. The
 * shared page counter only advances after a successful response, so a failed load retries the same
 * page.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class GMListFragment extends BaseRecyclerFragment {

    public int type;

    public GameListAdapter adapter;

    /**
     * The type is stored in the arguments bundle, and readArguments reads it back into the field.
     */
    public static GMListFragment newInstance(int type) {
        GMListFragment playHistoryFragment = new GMListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        playHistoryFragment.setArguments(bundle);
        return playHistoryFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        type = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameListAdapter(mActivity);
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames(1);
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    /**
     * The page parameter shadows the field. A value of 1 makes addItems replace the list instead
     * of appending. For example, a refresh loads page 1 and moves the counter to 2, and the next
     * load-more fetches page 2 and moves it to 3.
     */
    public final void loadGames(int page) {
        String categoryId = "1";
        String systemId = "43";
        GameApi.getInstance()
                .getGameList(null, categoryId, systemId, page, mActivity,
                        new HttpCallback<JBeanGameList>() {
                            @Override
                            public void onOk(JBeanGameList data) {
                                List<BeanGame> games = data.getData().getList();
                                adapter.addItems(games, page == 1);
                                GMListFragment.this.page++;
                                // A non-empty page tells the list view that more pages may follow.
                                recyclerView.onOk(games.size() > 0, data.getMsg());
                            }

                            @Override
                            public void onNg(int errorType, String message) {
                                recyclerView.onNg(errorType, message);
                            }
                        });
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstTime) {
        super.onShownChanged(isShown, isFirstTime);
        // The list is redrawn each time the fragment is shown again, but not on its first showing.
        if (!isFirstTime) {
            if (isShown) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
