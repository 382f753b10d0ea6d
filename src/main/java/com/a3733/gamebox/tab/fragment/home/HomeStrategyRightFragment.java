/*
 * Loads category "22" news pages and, on the first page, splits them between a banner and the
 * list. The first three items of page 1 go to the banner and the rest to the adapter's list. Later
 * pages go wholly to the list. Refresh resets the page to 1, and errors are forwarded only while
 * the fragment is alive.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeStrategyRightImageAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class HomeStrategyRightFragment extends BaseRecyclerFragment {

    public HomeStrategyRightImageAdapter adapter;
    /**
     * Reused across refreshes. It is cleared on every first page, so a refresh replaces the banner
     * instead of growing it.
     */
    public List<BeanNewsMessage> bannerItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }
    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new HomeStrategyRightImageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {

    }

    public final void loadNews() {
        GameApi.getInstance().requestNewsMessages(mActivity, "22", page, new HttpCallback<JBeanNewsMessage>() {
            @Override
            public void onOk(JBeanNewsMessage json) {
                JBeanNewsMessage.DataBean dataBean = json.getData();
                // 空判断
                if (dataBean == null) return;
                dataBean.getHotList();
                List<BeanNewsMessage> list = dataBean.getList();
                if (list == null) return;
                if (page == 1) {
                    // the first page's leading items feed the banner
                    bannerItems.clear();
                    // addAll copies the subList view's elements into bannerItems, taking at most
                    // three items. A page of 2 items fills a banner of 2.
                    bannerItems.addAll(list.subList(0, Math.min(3, list.size())));
                    adapter.setBannerData(bannerItems);
                    // The list starts at index 3, so with 5 items the banner holds 0..2 and the
                    // list 3..4; fewer than 4 items leave the list empty.
                    adapter.addItems(list.subList(Math.min(3, list.size()), list.size()), page == 1);
                } else {
                    // Pages after the first send every item to the list.
                    adapter.addItems(list, page == 1);
                }
                // The flag counts the whole page, banner items included, so a first page of 2
                // items still passes true.
                recyclerView.onOk(list.size() > 0, null);
                // The page advances only on success, so a failed load-more retries the same page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // A destroyed fragment ignores the error rather than touch its views.
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadNews();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 routes the next reply through the banner branch.
        page = 1;
        loadNews();
    }
}
