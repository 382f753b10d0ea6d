/*
 * Shows one paged list of videos: each refresh or load-more fetches a page from a remote list
 * endpoint, parses it with Gson into JBeanVideo and adds its items to a VideoTabAdapter. The
 * inherited page counter is shared by onRefresh, onLoadMore and loadData; onRefresh resets it to
 * 1, and each successful load advances it by one.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.VideoTabAdapter;
import com.a3733.gamebox.bean.JBeanVideo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.GameBoxApi;

import app.api.ResponseListener;

import util.GsonHolder;

/**
 * 单个视频内容Fragment
 */
public class VideoFragment extends BaseRecyclerFragment {
    public VideoTabAdapter videoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // The adapter exists only from here on, so loadData must not run before onViewCreated.
        videoAdapter = new VideoTabAdapter(mActivity);
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    public void readArguments() {
    }


    public final void loadData() {
        String url = "http://api2.videohost.example/api/ios_data/aList";
        GameBoxApi.getInstance().loadPage(mActivity, url, page, new ResponseListener() {
            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(0,msg);
            }

            @Override
            public void onSuccess(String result) {
                JBeanVideo jBeanVideo = GsonHolder.getGson().fromJson(result,JBeanVideo.class);
                // A null parse or a missing list returns early without touching the list or the
                // page counter, so the next call asks for the same page again.
                if(jBeanVideo == null) return;
                List<JBeanVideo.DataBean> videoList = jBeanVideo.getData();
                if (videoList == null) return;

                // page == 1 makes the adapter replace its items rather than append. For example,
                // onRefresh sets page to 1, the items are replaced, and page becomes 2.
                videoAdapter.addItems(videoList, page == 1);
                recyclerView.onOk(videoList.size() > 0, null);
                page++;
            }
        });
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

}
