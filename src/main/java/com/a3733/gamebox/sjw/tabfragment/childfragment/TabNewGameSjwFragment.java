/*
 * Loads the newest-games list page by page and flattens each response into typed rows for the
 * adapter. The order is: a title row with view type 5 when the top list is non-empty, today's
 * games typed 1, a title row typed 3 when the subscribe list is non-empty, yesterday's games typed
 * 2, then the plain list. The top and subscribe lists add only their title rows here, while the
 * whole response is also passed to the adapter. onRefresh resets the inherited page counter to 1,
 * and each successful response advances it.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameNewGameSjwAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

/**
 * 首页-新游
 */
public class TabNewGameSjwFragment extends BaseRecyclerFragment {

    @BindView(R.id.layoutAddDate)
    View layoutAddDate;
    @BindView(R.id.tvAddDate)
    TextView tvAddDate;

    public GameNewGameSjwAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newest;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new GameNewGameSjwAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // The date text view is hidden whenever the view is created.
        tvAddDate.setVisibility(View.GONE);
    }

    @Override
    public void readArguments() {

    }

    public final void loadData(final int page) {
        GameApi.getInstance().getNewGameList(page, mActivity, new HttpCallback<JBeanGameList>() {

            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                // Responses that arrive after the fragment is destroyed are dropped, so no views
                // or adapter are touched.
                if (destroyed) return;

                List<BeanGame> items = new ArrayList<>();
                List<BeanGame> topList = jBeanGameList.getData().getTopList();
                if (topList != null && !topList.isEmpty()) {
                    BeanGame topTitle = new BeanGame();
                    topTitle.setViewType(5);
                    items.add(topTitle);
                }

                List<BeanGame> todayList = jBeanGameList.getData().getTodayList();
                if (todayList != null && !todayList.isEmpty()) {
                    for (BeanGame bean : todayList) {
                        bean.setViewType(1);
                    }
                    items.addAll(todayList);
                }

                List<BeanGame> subscribeList = jBeanGameList.getData().getSubscribeList();
                if (subscribeList != null && !subscribeList.isEmpty()) {
                    BeanGame subscribeTitle = new BeanGame();
                    subscribeTitle.setViewType(3);
                    items.add(subscribeTitle);
                }

                List<BeanGame> yesterdayList = jBeanGameList.getData().getYesterdayList();
                if (yesterdayList != null && !yesterdayList.isEmpty()) {
                    for (BeanGame bean : yesterdayList) {
                        bean.setViewType(2);
                    }
                    items.addAll(yesterdayList);
                }

                // The plain list is always appended last, after all the sectioned rows.
                items.addAll(jBeanGameList.getData().getList());

                adapter.setJBeanGameList(jBeanGameList);
                // The second argument is true only for page 1, so a refresh replaces the rows
                // while later pages append to them.
                adapter.addItems(items, page == 1);
                TabNewGameSjwFragment.this.page++;
                // The size includes the title rows, so a page that has only a top or subscribe
                // title still counts as non-empty.
                recyclerView.onOk(items.size() > 0, jBeanGameList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;

                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }
}
