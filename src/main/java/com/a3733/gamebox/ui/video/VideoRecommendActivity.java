/*
 * Keeps the feed in games, a list the adapter is given in onCreate. loadVideos changes that list
 * in place and then tells the adapter to redraw. onRefresh resets page to 1 before loading,
 * onLoadMore loads the current page, and each success moves page on. The lifecycle methods pass
 * pause, resume and destroy on to GSYVideoManager, so the players follow the screen.
 */
package com.a3733.gamebox.ui.video;

import android.content.Context;
import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.video.VideoRecommendAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.ActivityLauncher;

/**
 * Video recommendations: a feed of games, each with its video, its description and its download,
 * like, comment and share actions; page by page.
 */
public class VideoRecommendActivity extends BaseRecyclerActivity {

    /**
     * Shared with the adapter. The list is cleared and filled here but never replaced, so the
     * adapter keeps seeing the same list.
     */
    public final List<BeanGame> games = new ArrayList<>();
    public VideoRecommendAdapter adapter;

    public static void start(Context context) {
        ActivityLauncher.start(context, VideoRecommendActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_recommend;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.video_recommend));
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new VideoRecommendAdapter(mActivity, games);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVideos();
    }

    @Override
    public void onLoadMore() {
        loadVideos();
    }

    public final void loadVideos() {
        GameApi.getInstance().getVideoRecommendList(page, mActivity, new HttpCallback<JBeanVideoRecommend>() {
            @Override
            public void onOk(JBeanVideoRecommend bean) {
                // A reply that arrives after the screen has closed is dropped.
                if (isClosed()) {
                    return;
                }
                // A missing data block is treated like an empty page.
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                // The list is cleared only once the first page's answer is in, so the old rows
                // stay on show while a refresh loads.
                if (page == 1) {
                    games.clear();
                }
                if (list != null) {
                    games.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The fixed empty-feed text is passed rather than the server message. The first
                // argument is false when the page brought nothing.
                recyclerView.onOk(list != null && !list.isEmpty(), getString(R.string.video_recommend_empty));
                // page is the field, as it was read when the request was sent. A failure leaves it
                // unchanged, so the same page is tried again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (isClosed()) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A video playing full screen goes back to its row first.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // The players are released before the base teardown runs.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
