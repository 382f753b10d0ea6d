/*
 * Lists the items the user has released, loading them page by page from getRecommendList into a
 * recycler with a pull-to-refresh layout; start opens it from any context. onRefresh resets page
 * to 1, while onLoadMore reuses the current page. Page 1 replaces the adapter's items and later
 * pages append. page advances after every successful response.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.player.MyRecommendListAdapter;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import util.ActivityLauncher;

import api.GameApi;
import app.api.HttpCallback;

public class MyRecommendListActivity extends BaseRecyclerActivity {


    public MyRecommendListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyRecommendListActivity.class);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recommend_list;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_releases));
        setupToolbar(toolbar);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEmptyView();
    }

    public final void initView() {
        adapter = new MyRecommendListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    /**
     * 缺省页
     */
    public final void initEmptyView() {
        // Gives the shared empty layout its own text for when nothing has been released.
        View emptyView = View.inflate(mActivity, R.layout.layout_comment_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_release_content);
        emptyLayout.setEmptyView(emptyView);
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

    public final void loadData() {
        GameApi.getInstance().getRecommendList(mActivity, page, new HttpCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onOk(JBeanPlayerRecommendList data) {
                List<JBeanPlayerRecommendList.DataBean.DataList> list = data.getData().getList();
                // page == 1 replaces the rows; any later page appends to them.
                adapter.addItems(list, page == 1);
                page++;
                // Passes whether this page had items, together with the response's message.
                recyclerView.onOk(list.size() > 0, data.getMsg());

            }

            @Override
            public void onNg(int code, String msg) {
                // Failure leaves page unchanged, so the next load retries the same page.
                recyclerView.onNg(code, msg);

            }
        });
    }
}
