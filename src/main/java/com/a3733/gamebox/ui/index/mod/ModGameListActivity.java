/*
 * Lists modded games from the mod game list call, a page at a time, with "1" and an empty string
 * as its last two request values. start copies the action's first text into the title extra, and
 * initData reads it back. setupToolbar falls back to the mod-games string when that title is empty
 * or missing. onRefresh restarts at page 1, and every success stores the next page for onLoadMore.
 * A failure leaves page as it was, so the same page is tried again.
 */
package com.a3733.gamebox.ui.index.mod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * Modded games, most played first; the title is the one of the action that opens the list.
 */
public class ModGameListActivity extends BaseRecyclerActivity {

    public String title;

    public static void start(Context context, BeanAction beanAction) {
        Intent intent = new Intent(context, ModGameListActivity.class);
        // A null action is allowed and simply leads to the default title.
        intent.putExtra("title", beanAction == null ? null : beanAction.getText1());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public GameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(isEmpty(title) ? getString(R.string.mod_games) : title);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public void loadPage(final int page) {
        GameApi.getInstance().getModGameList(this, page, "1", "", new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jo) {
                List<BeanGame> list = jo.getData().getList();
                adapter.addItems(list, page == 1);
                // Set from the page just loaded, so loading page 1 leaves page at 2 for the next
                // onLoadMore.
                ModGameListActivity.this.page = page + 1;
                // True only when this page held at least one game; a null or empty list gives
                // false.
                recyclerView.onOk(list != null && !list.isEmpty(), jo.getMsg());
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }
}
