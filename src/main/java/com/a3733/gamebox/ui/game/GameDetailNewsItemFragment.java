/*
 * Pages a game's news from the server, sorts each page by class and time, may drop items by class
 * name depending on the index config, and puts a VIP rebate row at the front of the first page.
 * onRefresh restarts at page 1 and onLoadMore requests the current page. The page counter advances
 * only after a successful reply. The adapter is created in onViewCreated only when the item
 * argument held a game.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailNewsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;

public class GameDetailNewsItemFragment extends BaseRecyclerFragment {
    public BeanGame game;
    public GameDetailNewsAdapter adapter;

    public static GameDetailNewsItemFragment newInstance(BeanGame game) {
        GameDetailNewsItemFragment fragment = new GameDetailNewsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_news_item;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        if (game == null) return;

        adapter = new GameDetailNewsAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setGame(game);
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        game = (BeanGame) bundle.getSerializable("item");
    }

    @Override
    public void onRefresh() {
        // Page 1 is the only page that gets the VIP row and is passed to addItems with a true
        // flag.
        page = 1;
        loadNews(page);
    }

    @Override
    public void onLoadMore() {
        loadNews(page);
    }

    public final List<BeanNews> addVipItem(List<BeanNews> newsList) {
        List<BeanGame.BeanVipPrice> vips = game.getVipPrice();
        // 分类不是40、未隐藏返利且有VIP返利时，在首位加入一个VIP返利Item
        if (!"40".equals(game.getClassid()) && !IndexConfig.getInstance().isHideRebate() && !vips.isEmpty()) {
            BeanNews itemVipFanli = new BeanNews();
            // An empty bean tagged with view type 1111 stands for the VIP rebate row.
            itemVipFanli.setViewType(1111);
            // Inserted at index 0 of the list from sortNews, which is a new ArrayList, so the
            // reply's own list is left untouched.
            newsList.add(0, itemVipFanli);
        }
        return newsList;
    }

    public final void loadNews(final int page) {
        GameApi.getInstance().requestGameNewsListDefault(mActivity, game.getId(), 2, page, new HttpCallback<JBeanNewsList>() {
            @Override
            public void onOk(JBeanNewsList bean) {
                List<BeanNews> newsList = sortNews(bean.getData().getList()); // 进行排序
                if (page == 1) newsList = addVipItem(newsList); // 第一页加入VIP返利Item
                adapter.addItems(newsList, page == 1);
                // Advances the fragment's page field, not the parameter, so the next onLoadMore
                // asks for the following page; a failed request leaves it unchanged.
                GameDetailNewsItemFragment.this.page++;
                // Passes whether anything was added; on page 1 the VIP row alone makes this true,
                // so an empty reply for a game with VIP prices still counts as content.
                recyclerView.onOk(newsList.size() > 0, getString(R.string.no_play_introduction));
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /*
    按分类和时间排序资讯
     */
    public final List<BeanNews> sortNews(List<BeanNews> newsList) {
        // Sorts a copy, so the caller's list keeps its order.
        List<BeanNews> news = new ArrayList<>();
        news.addAll(newsList);
        Collections.sort(news, new Comparator<BeanNews>() { // 进行排序
            @Override
            public int compare(BeanNews o1, BeanNews o2) {
                int res;
                if (TextUtils.equals(o1.getClassName(), o2.getClassName())) {
                    res = Long.compare(o1.getNewstime(), o2.getNewstime());
                } else {
                    // Class id 22 goes first, then strategy items; the -1/+1 offsets keep strategy
                    // behind id 22; other classes go from their oldest item on.
                    if ("22".equals(o1.getClassid()))
                        res = Integer.MIN_VALUE;
                    else if ("22".equals(o2.getClassid()))
                        res = Integer.MAX_VALUE;
                    else if (getString(R.string.strategy).equals(o1.getClassName()))
                        res = Integer.MIN_VALUE + 1;
                    else if (getString(R.string.strategy).equals(o2.getClassName()))
                        res = Integer.MAX_VALUE - 1;
                    else res = Long.compare(o1.getNewstime(), o2.getNewstime());
                }

                return res;
            }
        });

        // When the config does not show all news, items whose class name is set and differs from
        // the mActivity string are removed, while null items and items with an empty class name
        // stay.
        if (!IndexConfig.getInstance().isShowAllNews()) {
            Iterator<BeanNews> it = news.iterator();
            while (it.hasNext()) {
                BeanNews bean = it.next();
                if (bean != null) {
                    String className = bean.getClassName();
                    if (!TextUtils.isEmpty(className) && !className.equals(getString(R.string.mActivity))) {
                        it.remove();
                    }
                }
            }
        }

        return news;
    }
}
