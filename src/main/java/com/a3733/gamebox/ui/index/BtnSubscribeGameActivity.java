/*
 * Lists the games returned by the subscribed-games call, a page at a time. The activity has no
 * start helper and reads no intent extras. title is never assigned, so the toolbar uses the
 * subscribed-games string. onRefresh sets page to 1 and loads it. A successful load sets page to
 * one past the page it loaded, which onLoadMore then requests, while a failure leaves page
 * unchanged.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The games the user has reserved (subscribed to before their release).
 */
public class BtnSubscribeGameActivity extends BaseRecyclerActivity {

    public String title;

    public GameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(isEmpty(title) ? getString(R.string.my_subscribed_games) : title);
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
        GameApi.getInstance().getSubscribedGames(page, this, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jo) {
                List<BeanGame> list = jo.getData().getList();
                adapter.addItems(list, page == 1);
                BtnSubscribeGameActivity.this.page = page + 1;
                // The flag is true when the page returned any game, so an empty or null page gives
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
