/*
 * Loads the same category "22" news pages as the other strategy tabs, but renders them with the
 * notice adapter. A refresh sets the page to 1 and loads; load-more loads the current page.
 * Successful pages go to the adapter with a first-page flag, after which the page counter rises.
 * Errors reach the list view only while the fragment is alive.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoNoticeAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class HomeStrategyMiddleFragment extends BaseRecyclerFragment {

    public InfoNoticeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Created before any load so the success callback can add items to it.
        adapter = new InfoNoticeAdapter(mActivity);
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
                // The first-page flag lets the adapter tell a refresh from an appended page.
                adapter.addItems(list, page == 1);
                // An empty page passes false, signalling no further items.
                recyclerView.onOk(list.size() > 0, null);
                page += 1;
            }

            @Override
            public void onNg(int code, String msg) {
                // The destroyed check keeps a late error from touching views that no longer exist.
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
        // Load-more never resets the page; only a refresh does.
        page = 1;
        loadNews();
    }
}
