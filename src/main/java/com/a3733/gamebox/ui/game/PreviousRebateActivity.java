/*
 * Lists a game's past rebate activities, grouped by time type into at most three sections.
 * initData reads the game from the intent, and onCreate builds the adapter and empty view only
 * when a game is present. onRefresh and onLoadMore call loadRebates with the shared page counter.
 * Each response is regrouped by groupByTimeType into header items, each holding its sublist,
 * before it reaches the adapter. The swipe gesture is disabled.
 */
package com.a3733.gamebox.ui.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailNewsFanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 往期返利活动
 */
public class PreviousRebateActivity extends BaseRecyclerActivity {

    /**
     * Values of BeanNews.getTimeType that sort items into sections; groupByTimeType drops any
     * other value.
     */
    public static final int TIME_TYPE_LONG_TERM = 1; // 长期活动
    public static final int TIME_TYPE_LIMITED = 2; // 限时活动
    public static final int TIME_TYPE_CURRENCY = 3; // 通币返利

    public GameDetailNewsFanliAdapter adapter;
    public BeanGame game;

    @Override
    public int getLayoutId() {
        return R.layout.activity_previous_rebate;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Stays null when the extra is missing; initView then returns early and no adapter is
            // created.
            game = (BeanGame) getIntent().getSerializableExtra("extra_game");
        }
    }

    public final void loadRebates(int page) {
        GameApi.getInstance().requestGameNewsListOverdue(mActivity,
                game.getId(), 1, page, "40", 1, new HttpCallback<JBeanNewsList>() {
                    @Override
                    public void onOk(JBeanNewsList jBeanNewsList) {
                        List<BeanNews> newsList = jBeanNewsList.getData().getList();
                        // Grouping happens per page, so a second page adds its own section headers
                        // instead of merging into the first page's sections.
                        List<BeanNews> groupNewsByTimeType = groupByTimeType(newsList);
                        adapter.addItems(groupNewsByTimeType, page == 1);
                        PreviousRebateActivity.this.page++;
                        // A fixed no-previous-activities text is passed instead of the server
                        // message.
                        String msg = getString(R.string.no_previous_activities);
                        // Emptiness is judged on the grouped list, so a page whose items all have
                        // unknown time types counts as empty.
                        recyclerView.onOk(groupNewsByTimeType.size() > 0, msg);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * Buckets the news by time type, then wraps each non-empty bucket in a new BeanNews whose
     * title names the section and whose sub-list holds the items. Sections come out currency
     * first, then limited, then long-term, whatever the constants' values. For example, types [1,
     * 3, 1] give two entries: currency holding one item, then long-term holding two. An empty
     * input returns an empty list.
     */
    public final List<BeanNews> groupByTimeType(List<BeanNews> newsList) {
        List<BeanNews> groupNewsList = new ArrayList<>();

        List<BeanNews> longTermNewsList = new ArrayList<>();
        List<BeanNews> limitedNewsList = new ArrayList<>();
        List<BeanNews> currencyNewsList = new ArrayList<>();

        for (BeanNews news : newsList) {
            if (news.getTimeType() == TIME_TYPE_LONG_TERM) {
                longTermNewsList.add(news);
            } else if (news.getTimeType() == TIME_TYPE_LIMITED) {
                limitedNewsList.add(news);
            } else if (news.getTimeType() == TIME_TYPE_CURRENCY) {
                currencyNewsList.add(news);
            }
        }

        if (currencyNewsList.size() > 0) {
            BeanNews currencyNews = new BeanNews();
            currencyNews.setTitle(getString(R.string.currency_rebate));
            currencyNews.setBeanNewsList(currencyNewsList);
            groupNewsList.add(currencyNews);
        }

        if (limitedNewsList.size() > 0) {
            BeanNews limitedNews = new BeanNews();
            limitedNews.setTitle(getString(R.string.time_limited_activities));
            limitedNews.setBeanNewsList(limitedNewsList);
            groupNewsList.add(limitedNews);
        }

        if (longTermNewsList.size() > 0) {
            BeanNews longTermNews = new BeanNews();
            longTermNews.setTitle(getString(R.string.long_term_activities));
            longTermNews.setBeanNewsList(longTermNewsList);
            groupNewsList.add(longTermNews);
        }


        return groupNewsList;
    }

    public final void setupEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_empty, null);
        LinearLayout llRoot = emptyView.findViewById(R.id.llRoot);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // The empty state and the error state both write their text into the same TextView.
        emptyLayout.setEmptyView(emptyView, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onEmpty(String s) {
                tvEmpty.setText(s);
            }

            @Override
            public void onError(String s) {
                tvEmpty.setText(s);
            }
        });

        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        // -1 is MATCH_PARENT, so the empty view's root fills the height and the view itself fills
        // the width.
        layoutParams.height = -1;
        emptyView.getLayoutParams().width = -1;
        emptyView.requestLayout();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.previous_activities));
        setupBackButton();
    }

    public final void initView() {
        // With no game, neither the adapter nor the empty view is set up.
        if (game == null)
            return;

        adapter = new GameDetailNewsFanliAdapter(mActivity, game, true);
        recyclerView.setAdapter(adapter);
        setupEmptyView();
        // Turns off the swipe gesture; loading still goes through onRefresh and onLoadMore.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRebates(page);
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page, because each successful load increments it.
        loadRebates(page);
    }
}
