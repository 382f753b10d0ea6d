/*
 * Loads subscribed games through loadData. onRefresh sets the shared page counter to 1 and
 * onLoadMore sends the current one. Each successful reply fills the GameAdapter made in
 * onViewCreated and moves the counter on.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The games the user subscribed to before their launch, page by page.
 */
public class MySubscribeGameFragment extends BaseRecyclerFragment {

    public GameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new GameAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData(final int page) {
        GameApi.getInstance().getUserSubscribedGames(page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                List<BeanGame> list = result.getData().getList();
                // Page 1 replaces the list; later pages are appended below it.
                adapter.addItems(list, page == 1);
                // Only a success advances the counter, so a failed page is asked for again the
                // next time.
                MySubscribeGameFragment.this.page++;
                // The list is read without a null check, so the reply must carry one. An empty
                // list tells the recycler view that nothing came.
                recyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }
}
