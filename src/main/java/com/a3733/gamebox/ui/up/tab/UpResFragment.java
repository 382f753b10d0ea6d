/*
 * Loads a paged game list from GameApi.getCollectionGames with fixed arguments "3" and "40" and
 * shows it in a swipe recycler. The empty view is always the plain no-data message. onRefresh
 * resets page to 1 and onLoadMore keeps the current page; both go through loadData. The static
 * accessors expose adapter, page and recyclerView to the anonymous callback.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class UpResFragment extends BaseRecyclerFragment {

    public UpGameListAdapter adapter;

    public static UpResFragment newInstance() {
        Bundle args = new Bundle();
        UpResFragment fragment = new UpResFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        setupEmptyView();
        adapter = new UpGameListAdapter(mActivity);
        adapter.setType(7);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Left empty because newInstance stores no values.
     */
    @Override
    public void readArguments() {

    }

    public final void setupEmptyView() {

        // The inflated layout's own background is made transparent so the list's background shows
        // through.
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvRocketEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvRocketEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);

    }

    public final void loadData() {
        GameApi.getInstance().getCollectionGames(String.valueOf(3), "40", page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                List<BeanGame> list = result.getData().getList();
                // A response for page 1 replaces the list; any later page is appended.
                getAdapter(UpResFragment.this).addItems(list, getPage(UpResFragment.this) == 1);
                // page advances before the recycler is notified, even when the list is empty, so
                // the next load-more asks for the following page.
                nextPage(UpResFragment.this);
                // Passes whether this page had any games, along with the server message.
                getLoadingRecycler(UpResFragment.this).onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                getErrorRecycler(UpResFragment.this).onNg(code, msg);
            }
        });

    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    public static UpGameListAdapter getAdapter(UpResFragment self) {
        return self.adapter;
    }

    public static int getPage(UpResFragment self) {
        return self.page;
    }

    public static int nextPage(UpResFragment self) {
        return self.page++;
    }

    public static HMRecyclerView getLoadingRecycler(UpResFragment self) {
        return self.recyclerView;
    }

    public static HMRecyclerView getErrorRecycler(UpResFragment self) {
        return self.recyclerView;
    }

}
