/*
 * Shows one paged game ranking in a swipe-refresh recycler list. The factory methods pack the
 * order key, an optional display name and a list-mode flag into the fragment arguments.
 * readArguments copies them into fields, and onViewCreated configures the adapter from those
 * fields. Refresh and load-more both go through loadData, which fetches the page for the order,
 * takes header styling only from page 1 and advances the shared page counter on success.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameRankSjwAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class RankListSjwFragment extends BaseRecyclerFragment {

    /**
     * Argument key for the list-mode flag; when the key is absent, getBoolean yields false.
     */
    public static final String LIST_MODE = "list_mode";

    public String order;
    public String rankName;
    public boolean listMode;
    public GameRankSjwAdapter adapter;

    /**
     * Stores only "order", so rankName reads as null and listMode as false.
     */
    public static RankListSjwFragment newInstance(String order) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    public static RankListSjwFragment newInstance(String order, String name) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    public static RankListSjwFragment newInstance(String order, String name, boolean listMode) {
        RankListSjwFragment fragment = new RankListSjwFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", name);
        args.putBoolean(LIST_MODE, listMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        adapter = new GameRankSjwAdapter(this.mActivity);

        adapter.setOrder(order);
        adapter.setListMode(listMode);
        // The rank name is passed only when one was supplied, so the adapter otherwise keeps its
        // own value.
        if (!isEmpty(rankName)) {
            adapter.setRankName(rankName);
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {
        order = getArguments().getString("order");
        rankName = getArguments().getString("name");
        listMode = getArguments().getBoolean(LIST_MODE);
    }

    /**
     * Page 1 replaces the adapter items and resets the top-mode header, background image and
     * colour; later pages only append. A failed request leaves the page counter unchanged, so the
     * next load-more retries the same page.
     */
    public final void loadData(int page) {
        GameApi.getInstance().getRankingList(order, page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jGameList) {
                JBeanGameList.DataBean data = jGameList.getData();
                List<BeanGame> list = data.getList();
                if (page == 1) {
                    adapter.setTopMode(data.isTopMode());
                    adapter.setTopBgImg(data.getBgImg());
                    adapter.setTopBgColor(data.getBgColor());
                }

                adapter.addItems(list, page == 1);

                // Increments the fragment's counter, not the captured parameter: refresh sets it
                // to 1, success makes it 2, and the next onLoadMore asks for page 2.
                RankListSjwFragment.this.page++;

                // Tells the recycler whether this page held any items, so an empty page ends
                // further loading.
                recyclerView.onOk(list.size() > 0, jGameList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public String getOrder() {
        return order;
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and the adapter's last animation position goes back
        // to -1; the null check is there because the adapter is created only in onViewCreated.
        page = 1;
        if (adapter != null) {
            adapter.setLastAnimPosition(-1);
        }
        loadData(page);
    }

}
