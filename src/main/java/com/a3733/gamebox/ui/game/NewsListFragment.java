/*
 * Pages through a news list into a NewsAdapter with swipe refresh and load-more. onRefresh resets
 * page to 1 and onLoadMore reuses the current page, and both go through loadNews. A successful
 * loadNews replaces or appends items and then advances the shared page counter.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 资讯列表
 */
@Deprecated
public class NewsListFragment extends BaseRecyclerFragment {
    public NewsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new NewsAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadNews(page);
    }

    @Override
    public void onLoadMore() {
        // page already points to the next page because each successful load increments it.
        loadNews(page);
    }

    public final void loadNews(int page) {
        // The page parameter, not the field, picks the page requested.
        GameApi.getInstance().requestNewsList(null, "23", page,
                mActivity, new HttpCallback<JBeanNewsList>() {
                    @Override
                    public void onOk(JBeanNewsList jBeanNewsList) {
                        List<BeanNews> list = jBeanNewsList.getData().getList();
                        // Uses the parameter page, so loadNews(1) replaces the adapter's items and
                        // any other page appends.
                        adapter.addItems(list, page == 1);

                        // Qualified because the parameter shadows the field; after page 1 succeeds
                        // the field becomes 2, ready for onLoadMore.
                        NewsListFragment.this.page++;
                        recyclerView.onOk(list.size() > 0, jBeanNewsList.getMsg());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
