/*
 * Shows a two-column grid of server openings for one game, whose id arrives as an intent extra set
 * by startActivity. onCreate builds the adapter and grid, installs a placeholder empty page and
 * triggers onRefresh, which resets page to 1 before calling loadServers. onLoadMore calls
 * loadServers with whatever page the last success left. The shared page counter drives both the
 * request and the adapter's replace-or-append choice, and it moves only in the success callback.
 * showEmpty swaps in a custom empty view whose text falls back to the generic no-data string.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.PushAdJumper;

/**
 * 开服列表
 */
public class GameServerListActivity extends BaseRecyclerActivity {

    /**
     * Intent key written by startActivity and read by initData; if the two sides disagree, gameId
     * stays empty and only the empty page is shown.
     */
    public static String EXTRA_GAME_ID = "extra_game_id";
    public String gameId;

    public ServerListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_server_list;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        }
    }

    public final void showEmpty(String msg) {
        //空页面
        View inflate = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = inflate.findViewById(R.id.tvEmpty);
        // An empty message, such as the blank one passed from onCreate, falls back to the no-data
        // text; a server message replaces it.
        tvEmpty.setText(isEmpty(msg) ? getString(R.string.no_data) : msg);
        emptyLayout.setEmptyView(inflate);
    }

    /**
     * Without a game id no request is sent and the empty page stays. Each success advances the
     * page, so a retry after onNg asks for the same page again.
     */
    public final void loadServers() {
        if (isEmpty(gameId)) {
            showEmpty("");
            return;
        }
        GameApi.getInstance().requestServerList(null, this.gameId, null, page, mActivity, new HttpCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList jBeanServerList) {
                List<BeanServer> list = jBeanServerList.getData();
                PushAdJumper.markServersInitTime(list);
                // On the first page an empty result shows the server's message as the empty view,
                // while a non-empty first page clears the adapter's header holder instead; later
                // pages touch neither.
                if (page == 1 && list.isEmpty()) {
                    showEmpty(jBeanServerList.getMsg());
                } else if (page == 1) {
                    adapter.setHeaderViewHolder(null);
                }

                // A page of 1 replaces the adapter contents and any later page appends, so this
                // check must run before page is incremented below.
                adapter.addItems(list, page == 1);
                page++;
                // Passes whether this page held any items, together with the server message; an
                // empty page 3 still bumps page to 4.
                recyclerView.onOk(list.size() > 0, jBeanServerList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.service_opening_table));
        setupBackButton();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ServerListAdapter(mActivity, 2);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        // Adds 12dp of side padding, converted to pixels, while keeping the existing top and
        // bottom padding.
        recyclerView.setPadding(DensityUtil.dp2px(12.0F), recyclerView.getPaddingTop(), DensityUtil.dp2px(12.0F), recyclerView.getPaddingBottom());

        // Installs the default empty page before the first request, so something is shown even
        // when gameId is missing.
        showEmpty("");

        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadServers();
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes the success callback replace the list rather than append to
        // it.
        page = 1;
        loadServers();
    }

    /**
     * Puts gameId under EXTRA_GAME_ID so that initData can read it.
     */
    public static void startActivity(Context context, String gameId) {
        Intent intent = new Intent(context, GameServerListActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        context.startActivity(intent);
    }
}
