/*
 * Shows a sectioned list of online games that is loaded page by page and played inline with a
 * shared video player. onRefresh and onLoadMore both go through loadPage, which asks GameApi for a
 * page, flattens the reply with buildItemList and hands the rows to the CommonAdapter created in
 * onCreate. The page field is shared between these calls: onRefresh sets it to 1 and each
 * successful reply adds one. The shared video player is paused and resumed as window focus changes
 * and is released on destroy. Back from landscape full screen returns to portrait instead of
 * closing the screen.
 */
package com.a3733.gamebox.ui.index;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

public class OnlineGameActivity extends BaseRecyclerActivity {

    /**
     * Created in onCreate and filled by loadPage replies, so onCreate must have run before any
     * reply arrives.
     */
    public CommonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.online_game));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CommonAdapter(mActivity);
        // Every section's more button gets the see_more label and is made visible; a click opens
        // the game list screen with the section's extraId and text1.
        adapter.setOnCommonAdapterListener(new CommonAdapter.OnCommonAdapterListener() {
            @Override
            public void onInitBtnMore(BeanCommon beanCommon, TextView btnMore) {
                btnMore.setText(R.string.see_more);
                btnMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBtnMoreClicked(BeanCommon beanCommon, View view) {
                BtnBtGameListActivity.start(mActivity, beanCommon.getExtraId(), beanCommon.getText1());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes the reply's page == 1 checks replace the adapter
        // contents instead of appending to them.
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // page was already advanced by the last successful reply. For example, after a refresh
        // reply page is 2, so this asks for page 2.
        loadPage(page);
    }

    public final void loadPage(int nNewPage) {
        GameApi.getInstance().requestOnlineList(mActivity, nNewPage, new HttpCallback<JBeanOnline>() {
            @Override
            public void onOk(JBeanOnline jBeanOnline) {
                JBeanOnline.DataBean data = jBeanOnline.getData();
                // page is read when the reply arrives, not from nNewPage; a null data yields a
                // null item list.
                adapter.addItems(buildItemList(data), page == 1);
                // Page 1 always counts as having data. Later pages count only when typeList is
                // non-empty, so banner, newest and discount rows on those pages don't decide it.
                boolean hasData = page == 1 || data != null && data.getTypeList() != null && data.getTypeList().size() > 0;
                recyclerView.onOk(hasData, "");
                // Only a successful reply advances page; onNg leaves it, so a retry asks for the
                // same page again.
                OnlineGameActivity.this.page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    // 转换需要的数据
    public final ArrayList<BeanCommon> buildItemList(JBeanOnline.DataBean data) {
        if (data == null) return null;

        // Rows come out in a fixed order: one banner row, then one row per newest game, then the
        // discount row, then the type sections as sent.
        ArrayList<BeanCommon> list = new ArrayList<>();
        BeanCommon bean = null;
        List<BeanGame> gameList = null;

        // 处理轮播图
        bean = data.getBannerList();
        if (bean != null) {
            gameList = bean.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                // The banner bean is tagged with view type 17 and shows its first game. With a
                // null or empty game list the banner is left out entirely.
                bean.setViewType(17);
                bean.setGame(gameList.get(0)); // 取第一个游戏，面向banner
                list.add(bean);
            }
        }

        // 处理新游上架Newest
        bean = data.getNewest();
        if (bean != null) {
            gameList = bean.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                int size = gameList.size();
                for (int i = 0; i < size; i++) {
                    // Each newest game gets its own row, which copies the section's extraId and
                    // text1, the two values the see-more handler reads.
                    BeanCommon beanCommon = new BeanCommon();
                    beanCommon.setExtraId(bean.getExtraId());
                    beanCommon.setText1(bean.getText1());

                    BeanGame game = gameList.get(i);
                    // Only the first game gets the section's header title, so the heading appears
                    // once above the run. For example, with three newest games only row 0 carries
                    // it. This changes the game object from the reply itself.
                    if (i == 0) {
                        game.setHeaderTitle(bean.getHeaderTitle());
                    }
                    beanCommon.setGame(game);
                    list.add(beanCommon);
                }
            }
        }

        // 处理折扣Discount
        bean = data.getDiscount();
        if (bean != null) {
            // The discount bean is added whenever it is non-null, tagged with view type 18, and
            // its game list is not checked.
            bean.setViewType(18);
            list.add(bean);
        }

        // 处理类型TypeList
        List<BeanCommon> typeList = data.getTypeList();
        if (typeList != null && !typeList.isEmpty()) {
            // Type sections keep whatever view type they arrived with.
            list.addAll(typeList);
        }

        return list;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any exception from the player calls is swallowed, so a focus change never crashes the
        // screen.
        try {
            // Acts only when a current player and a media player exist. Gaining focus resumes a
            // paused video, and losing focus pauses a playing one.
            if (hasFocus) {
                if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                    if (JCMediaManager.instance().mediaPlayer != null && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.start();
                    }
                }
            } else {
                if (JCVideoPlayerManager.getCurrentJcvd() != null) {
                    if (JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.pause();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and frees both the custom player and every video the library
        // holds.
        JCVideoPlayerInner.sRelease();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Sensor landscape is taken to mean full-screen playback. Back then restores portrait,
        // clears the translucent navigation flag and removes the full-screen view, and returns
        // without finishing the screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(android.R.id.content);
            // FULLSCREEN_ID is the full-screen player view; if it isn't found, back falls through
            // to the default.
            View fullscreen = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (fullscreen != null) {
                vp.removeView(fullscreen);
                JCVideoPlayerInner.sClearFullScreen();
                return;
            }
        }
        super.onBackPressed();
    }
}
