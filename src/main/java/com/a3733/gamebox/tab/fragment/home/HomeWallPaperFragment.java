/*
 * Loads wallpaper entries page by page from a fixed endpoint into a two-column grid. The response
 * arrives as a raw string and is parsed here with Gson into JBeanWallPaper. A refresh resets page
 * to 1, and each successful non-null list advances page for the next load-more.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeWallPaperAdapter;
import com.a3733.gamebox.bean.JBeanWallPaper;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.ResponseListener;

import util.GsonHolder;

import app.api.GameBoxApi;

/**
 * 首页—头像背景
 */

public class HomeWallPaperFragment extends BaseRecyclerFragment {

    public HomeWallPaperAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        adapter = new HomeWallPaperAdapter(mActivity);
        // Two items per row.
        GridLayoutManager llm = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // With page at 1, the next response replaces the grid contents instead of appending to
        // them.
        page = 1;
        requestWallPapers();
    }

    @Override
    public void onLoadMore() {
        requestWallPapers();
    }

    public final void requestWallPapers() {
        String url = "http://box.dwstatic.com/apiAlbum.php";
        GameBoxApi.getInstance().getWallpapers(mActivity, url, page, new ResponseListener() {
            @Override
            public void onFailure(int code, String msg) {
                // Passes 0 as the code whatever code the failure reported, and keeps only the
                // message.
                recyclerView.onNg(0, msg);
            }

            @Override
            public void onSuccess(String data) {
                // A null parse result or a null list leaves the grid, page and refresh state
                // untouched.
                JBeanWallPaper jBeanWallPaper = GsonHolder.getGson().fromJson(data, JBeanWallPaper.class);
                if (jBeanWallPaper != null) {
                    List<JBeanWallPaper.DataBean> list = jBeanWallPaper.getData();
                    if (list != null) {
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        // Advances only after a list was applied, so a failed or empty-data
                        // response retries the same page.
                        page++;
                    }
                }
            }
        });
    }
}
