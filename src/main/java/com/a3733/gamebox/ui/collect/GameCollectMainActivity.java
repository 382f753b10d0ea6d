/*
 * Shows one game collection as a themed header (banner, title, description) above a paged list of
 * games. It can be launched with a full BeanHomeCollect, or with only a collect id, optionally
 * with a shared-element banner transition. onCreate runs initView, initListener and loadBanner in
 * that order, and initView returns early while homeCollect is unknown. For an id-only launch, the
 * header and adapter are therefore built only when the first page's response supplies the
 * collection. The page field advances after each successful response and onRefresh resets it to 1;
 * video playback follows pause and resume and is released in onDestroy.
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameCollectAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import video.VideoPlayback;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import config.AppConfig;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import util.UiEffectUtil;

public class GameCollectMainActivity extends BaseRecyclerActivity {

    public static final String BEAN_COLLECT = "bean_collect";
    public static final String COLLECT_ID = "collect_id";
    public static final String BANNER_URL_KEY = "banner_url";
    /**
     * Serves both as the intent extra key for SharedBannerData and as the transition name given to
     * the shared banner view.
     */
    public static final String TRANSITION_NAME_KEY = "SHARED_TOP_BG";
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.v_empty)
    HMEmptyLayout v_empty;
    @BindView(R.id.flRootLayout)
    FrameLayout flRootLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edge)
    View edge;
    @BindView(R.id.ivCollectBanner)
    ImageView ivCollectBanner;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public GameCollectAdapter adapter;

    public BeanHomeCollect homeCollect;
    public String collectId;
    public SharedBannerData sharedData;
    public String bannerUrl;
    /**
     * Limits the loading spinner on v_empty to the first request; later refreshes and pages skip
     * it.
     */
    public boolean firstLoad = true;

    /**
     * Holds the state returned by VideoPlayback.setVideoPause in onPause and onResume, and feeds
     * it back on the next call.
     */
    public boolean videoPaused = false;

    /**
     * Set inside header.post in initView, because the header height is known only after layout.
     */
    public int emptyTop = 0;
    /**
     * Banner height as a fraction of screen width; for example, 1080 px wide gives (int)(1080 *
     * 0.56) = 604 px.
     */
    public float bannerRatio = 0.56f;

    /**
     * Always true, so the transition branch of the four-argument start depends only on whether
     * sharedImg is null.
     */
    public static boolean supportsTransition() {
        return true;
    }

    /**
     * Each start overload shows the missing_parameter toast instead of launching when its required
     * argument is null.
     */
    public static void start(Context context, BeanHomeCollect homeCollect, String bannerUrl) {
        if (homeCollect == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
        } else {
            Intent intent = new Intent(context, GameCollectMainActivity.class);
            intent.putExtra(BEAN_COLLECT, homeCollect);
            intent.putExtra(BANNER_URL_KEY, bannerUrl);
            ActivityLauncher.start(context, intent);
        }
    }

    /**
     * With only an id, the activity has no collection data until loadCollectData's first page
     * returns one.
     */
    public static void start(Context context, String collectId, String bannerUrl) {
        if (collectId == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
        } else {
            Intent intent = new Intent(context, GameCollectMainActivity.class);
            intent.putExtra(COLLECT_ID, collectId);
            intent.putExtra(BANNER_URL_KEY, bannerUrl);
            ActivityLauncher.start(context, intent);
        }
    }

    /**
     * Opens the collection, animating the shared banner image when one is given.
     */
    public static void start(Activity activity, BeanHomeCollect homeCollect, View sharedImg, String bannerUrl) {
        // A null homeCollect only toasts; no activity is started.
        if (homeCollect == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.missing_parameter));
        } else {
            Intent intent = new Intent(activity, GameCollectMainActivity.class);
            intent.putExtra(BEAN_COLLECT, homeCollect);
            // Exactly one carrier holds the URL: BANNER_URL_KEY here, or the SharedBannerData
            // extra in the transition branch. loadBanner and initView check both.
            if (sharedImg == null || !supportsTransition()) {
                intent.putExtra(BANNER_URL_KEY, bannerUrl);
                ActivityLauncher.start(activity, intent);
            } else {
                intent.putExtra(TRANSITION_NAME_KEY, new SharedBannerData(TRANSITION_NAME_KEY, bannerUrl));
                // The pair ties sharedImg to the name TRANSITION_NAME_KEY; loadBanner gives
                // ivCollectBanner the same name so the two views are matched.
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        Pair.create(sharedImg, TRANSITION_NAME_KEY)).toBundle();
                ContextCompat.startActivity(activity, intent, options);
            }
        }
    }

    /**
     * Serializable so it can travel as an intent extra and be read back with getSerializableExtra.
     */
    public static class SharedBannerData implements Serializable {
        public String transitionName;
        public String url;

        public SharedBannerData(String transitionName) {
            this.transitionName = transitionName;
        }

        public SharedBannerData(String transitionName, String url) {
            this.transitionName = transitionName;
            this.url = url;
        }

        /**
         * Both accessors dereference data directly, so callers check sharedData for null first, as
         * loadBanner and initView do.
         */
        public static String getUrl(SharedBannerData data) {
            return data.url;
        }

        public static String getTransitionName(SharedBannerData data) {
            return data.transitionName;
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_collect;
    }

    @Override
    public void initData() {
        // Extras absent from the intent leave the matching fields null.
        Intent intent = getIntent();
        if (intent != null) {
            homeCollect = (BeanHomeCollect) intent.getSerializableExtra(BEAN_COLLECT);
            collectId = intent.getStringExtra(COLLECT_ID);
            sharedData = (SharedBannerData) intent.getSerializableExtra(TRANSITION_NAME_KEY);
            bannerUrl = intent.getStringExtra(BANNER_URL_KEY);
        }
    }

    /**
     * Picks the banner source: the transition data, with its transition name set on the banner
     * view, when present, otherwise the plain bannerUrl extra.
     */
    public final void loadBanner() {
        if (sharedData != null) {
            if (supportsTransition()) {
                // The Explode enter transition is skipped when AppConfig.noTransition is set; the
                // shared-element name is still applied.
                if (!AppConfig.noTransition) {
                    getWindow().setEnterTransition(new Explode());
                }
                ViewCompat.setTransitionName(ivCollectBanner, SharedBannerData.getTransitionName(sharedData));
            }
            ImageLoader.loadUrlDefault(mActivity, SharedBannerData.getUrl(sharedData), ivCollectBanner);
        } else {
            ImageLoader.loadUrlDefault(mActivity, bannerUrl, ivCollectBanner);
        }
    }

    public final void loadCollectData() {
        if (TextUtils.isEmpty(bannerUrl) && v_empty != null) {
            v_empty.setVisibility(View.GONE);
        }
        if (firstLoad) {
            firstLoad = false;
            v_empty.startLoading(true);
        }
        // Prefers the id of the known collection, falling back to the collectId extra.
        String id = homeCollect != null ? homeCollect.getId() : collectId;
        GameApi.getInstance().getGameCollect(mActivity, id, page, new HttpCallback<JBeanGameCollect>() {
            @Override
            public void onOk(JBeanGameCollect o) {
                v_empty.onOk();
                JBeanGameCollect.DataBean data = o.getData();

                // Only page 1 may replace homeCollect. initView then builds a new adapter, which
                // the following addItems(games, true) fills from scratch.
                if (page == 1) {
                    if (data.getHomeCollect() != null) {
                        homeCollect = data.getHomeCollect();
                        initView();
                    }
                }

                List<BeanGame> games = data.getGames();
                // The adapter stays null until initView has run with a collection, so games are
                // not shown before then.
                if (adapter != null) {
                    adapter.addItems(games, page == 1);
                }
                // More pages are reported only when this page was non-empty. page then advances,
                // so a refresh requests page 1 and the next load-more requests page 2.
                recyclerView.onOk(games != null && games.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the overlay is hidden and the code and message go to the recycler
                // view's own error handling.
                if (v_empty != null) {
                    v_empty.setVisibility(View.GONE);
                }
                recyclerView.onNg(code, msg);
            }

        });
    }

    public final void initListener() {
        // throttleFirst passes the first tap and ignores further taps within 1000 ms.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
    }

    /**
     * Applies the collection's colors and texts, sizes the back button and banner, and installs a
     * fresh adapter; does nothing while homeCollect is null.
     */
    public final void initView() {
        if (homeCollect == null) {
            return;
        }

        header.attachTo(recyclerView);

        String color = homeCollect.getColor();
        String fontColor = homeCollect.getFontColor();
        // Color.parseColor expects strings like "#RRGGBB" and throws IllegalArgumentException for
        // anything it cannot parse.
        flRootLayout.setBackgroundColor(Color.parseColor(color));
        recyclerView.setBackgroundColor(Color.parseColor(color));
        tvTitle.setTextColor(Color.parseColor(fontColor));
        tvDesc.setTextColor(Color.parseColor(fontColor));

        tvTitle.setText(homeCollect.getTitle());
        tvDesc.setText(homeCollect.getDesc());

        // The edge strip gets a gradient built from the collection's background color.
        edge.setBackgroundDrawable(UiEffectUtil.createGradientDrawable(0, Color.parseColor(color)));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        // Moves the back button down by the status bar height.
        layoutParams.topMargin = DensityUtil.getStatusBarHeight(getResources());
        ivBack.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams ivLp = (FrameLayout.LayoutParams) ivCollectBanner.getLayoutParams();
        // The banner spans the full screen width, with its height taken from bannerRatio.
        ivLp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        ivLp.height = (int) (ivLp.width * bannerRatio);
        ivCollectBanner.setLayoutParams(ivLp);

        // The collection's list banner is loaded only when neither intent path gave a URL, so it
        // never replaces the image from loadBanner.
        if (TextUtils.isEmpty(bannerUrl) && (sharedData == null || TextUtils.isEmpty(SharedBannerData.getUrl(sharedData)))) {
            ImageLoader.loadUrlDefault(mActivity, homeCollect.getListBanner(), ivCollectBanner);
        }

        adapter = new GameCollectAdapter(mActivity, color, fontColor);
        recyclerView.setAdapter(adapter);

        final HMEmptyLayout emptyLayout = recyclerView.getEmptyLayout();
        final FrameLayout.LayoutParams emptyLp = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();

        // Push the empty views below the header once its height is known
        header.post(new Runnable() {
            @Override
            public void run() {
                if (v_empty != null) {
                    FrameLayout.LayoutParams vEmepLp = (FrameLayout.LayoutParams) v_empty.getLayoutParams();
                    // The offset is the header height plus 30 dp; for example, a 600 px header at
                    // density 3 gives 600 + 90 = 690 px.
                    emptyTop = (header.getHeight() + DensityUtil.dp2px(30.0f));
                    vEmepLp.topMargin = emptyTop;
                    v_empty.setLayoutParams(vEmepLp);
                }
                // emptyLp was read before posting; the recycler's empty layout gets the same top
                // offset as v_empty.
                if (emptyLp != null) {
                    emptyLp.topMargin = emptyTop;
                    emptyLayout.setLayoutParams(emptyLp);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leave fullscreen video playback first
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(android.R.id.content);
            View oldF = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            // If the fullscreen player view exists, it is removed and back handling ends here.
            // Otherwise, after restoring portrait, the normal back action still runs.
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before loadBanner so an intent-supplied collection is themed first; no
        // request starts here, since loadCollectData is only reached from onRefresh and
        // onLoadMore.
        initView();
        initListener();
        loadBanner();
    }

    @Override
    public void onDestroy() {
        // The adapter's video is released first, then the shared media player, before the base
        // teardown.
        if (adapter != null) {
            adapter.releaseVideo();
        }
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadCollectData();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response rebuild the header and replace the list instead
        // of appending.
        page = 1;
        loadCollectData();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaused = VideoPlayback.setVideoPause(true, videoPaused);
    }
}
