/*
 * Shows one game ranking chosen by an order string. The factory methods put order, name, list mode
 * and the from-main flag into arguments. readArguments copies them into fields, and onViewCreated
 * uses them to configure the GameRankAdapter. loadPage fetches a page for that order; the first
 * page also sets the adapter's top style. For order "6", the first time the fragment is shown
 * after a login it refreshes itself once.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameRankAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.account.UserSession;
import app.api.HttpCallback;
import api.GameApi;

public class RankListFragment extends BaseRecyclerFragment {

    /**
     * Sent to the API and the adapter as the ranking key; the value "6" also drives the login
     * refresh in onShownChanged.
     */
    public String order;
    public String rankName; // 排行榜名字
    public boolean listMode;
    /**
     * Becomes true when the user was already logged in at view creation or after the one
     * login-triggered refresh, so onShownChanged refreshes at most once per view.
     */
    public boolean autoRefreshed;

    public static final String LIST_MODE = "list_mode";
    public static final String FROM_MAIN = "from_main";

    public boolean fromMain;

    public static RankListFragment newInstance(String order) {
        RankListFragment frag = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        frag.setArguments(args);
        return frag;
    }

    public static RankListFragment newInstance(String order, String name) {
        RankListFragment frag = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", name);
        frag.setArguments(args);
        return frag;
    }

    public static RankListFragment newInstance(String order, String name, boolean listMode) {
        // Delegates with fromMain false.
        return newInstance(order, name, listMode, false);
    }

    public static RankListFragment newInstance(String order, String name, boolean listMode, boolean fromMain) {
        RankListFragment frag = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", name);
        args.putBoolean(LIST_MODE, listMode);
        args.putBoolean(FROM_MAIN, fromMain);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    public GameRankAdapter rankAdapter;

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        rankAdapter = new GameRankAdapter(mActivity);
        rankAdapter.setOrder(order);
        rankAdapter.setListMode(listMode);
        if (!isEmpty(rankName)) {
            rankAdapter.setRankName(rankName);
        }
        recyclerView.setAdapter(rankAdapter);

        // Logged in at creation means the normal first load already had the session, so no extra
        // refresh is needed. Logged out means the first showing after a login will refresh once.
        autoRefreshed = UserSession.getInstance().isLoggedIn();
    }

    @Override
    public void readArguments() {
        // Missing keys read as null for the strings and false for the booleans, which matches what
        // the shorter factory methods leave unset.
        order = getArguments().getString("order");
        rankName = getArguments().getString("name");
        listMode = getArguments().getBoolean(LIST_MODE);
        fromMain = getArguments().getBoolean(FROM_MAIN);
    }

    public final void loadPage(int page) {
        GameApi.getInstance().getRankingList(order, page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                JBeanGameList.DataBean data = jBeanGameList.getData();
                final List<BeanGame> list = data.getList();
                // Top mode, background image and background color are taken only from the first
                // page's reply.
                if (page == 1) {
                    rankAdapter.setTopMode(data.isTopMode());
                    rankAdapter.setTopBgImg(data.getBgImg());
                    rankAdapter.setTopBgColor(data.getBgColor());
                }
                rankAdapter.addItems(list, page == 1);
                // Both branches advance page and report whether this page had rows; the from-main
                // case also turns on the adapter's more-game tip.
                if (!fromMain) {
                    RankListFragment.this.page++;
                    recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
                } else {
                    rankAdapter.setMoreGameTip(true);
                    RankListFragment.this.page++;
                    recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });

    }

    /**
     * True only for exactly "6"; a null order gives false.
     */
    public final boolean isOrderSix() {
        return "6".equals(order);
    }

    public String getOrder() {
        return order;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Sets the adapter's last animation position to -1 before reloading from page 1.
        if (rankAdapter != null) rankAdapter.setLastAnimPosition(-1);
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean changed) {
        super.onShownChanged(isShown, changed);

        if (isShown && "6".equals(order)) {
            boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
            // For example: the user is logged out when the view is created (flag false), logs in,
            // and the tab is shown. That gives one refresh, and the flag blocks any more.
            if (!autoRefreshed && isLoggedIn) {
                autoRefreshed = true; // 已经刷新过了
                onRefresh(); // 切换到该Fragment时自动刷新数据
            }
        }
    }
}
