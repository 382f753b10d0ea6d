/*
 * Shows one game as recommended by an UP: a horizontal strip of screenshots with an optional
 * leading video, a two-row grid of other games, the UP's reason, hint and note texts, like and
 * unlike buttons, a feedback link and a single express ad. readArguments reads the game detail and
 * builds both adapters, and onViewCreated then attaches them, binds the detail and starts the ad
 * load. Whether the video counts as fully visible depends on two flags: videoShown, from
 * horizontal scrolling of rvImages, and imagesInView, from the strip's window position compared
 * with referenceLocation. The adapter is told only when both flags agree. Ad objects and the bus
 * subscription are kept in fields so the destroy callbacks can release them.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoItem;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.adapter.GameScreenshotsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import bus.RxBus;

import ttad.AdConfig;
import gdtad.GdtAdManager;

import app.api.ApiEndpoints;
import app.api.HttpCallback;
import api.GameApi;

import app.account.PreferenceStore;

public class UpDetailFragment extends BaseFragment {
    @BindView(R.id.tvUpSay)
    TextView tvUpSay;
    @BindView(R.id.tvUpSay2)
    TextView tvUpSay2;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvGameRecommend)
    TextView tvGameRecommend;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.btnLike)
    Button btnLike;
    @BindView(R.id.btnUnlike)
    Button btnUnlike;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.expressAdContainer)
    FrameLayout mExpressContainer;

    public GameScreenshotsAdapter screenshotsAdapter;
    public GameHorizontalAdapter recommendAdapter;

    /**
     * True while the video item, when found at the strip's left edge, is less than a third
     * scrolled off to the left; only the scroll listener sets it.
     */
    public boolean videoShown;
    /**
     * True when rvImages has risen far enough relative to referenceLocation; set by onLayoutChange
     * and onShownChanged.
     */
    public boolean imagesInView;
    public TTNativeExpressAd ttExpressAd; // 穿山甲广告对象
    public NativeExpressADView expressAdView; // 广点通广告对象
    public int[] referenceLocation = new int[2]; // 参考区域位置
    /**
     * Filled by getLocationInWindow, so index 1 holds the strip's window y, which is the only
     * coordinate compared.
     */
    public int[] currentLocation = new int[2]; // 当前 View 位置
    public JBeanGameDetail.DataBean gameDetail;

    public static UpDetailFragment newInstance(JBeanGameDetail.DataBean gameDetail) {
        UpDetailFragment f = new UpDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", gameDetail);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_detail;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImages.setLayoutManager(layoutManager);
        rvImages.setAdapter(screenshotsAdapter);
        // With nested scrolling off, the strip's scrolling does not drive the enclosing
        // MyNestedScrollView.
        rvImages.setNestedScrollingEnabled(false);
        rvImages.addOnScrollListener(new RecyclerView.OnScrollListener() { // 跟踪视频项是否大部分可见
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Probing at x=1 and half the height hits the leftmost child in view; only an item
                // tagged "video" updates the flag.
                View view = recyclerView.findChildViewUnder(1, recyclerView.getHeight() / 2);
                if (view != null && "video".equals(view.getTag())) {
                    // Example: a width of 300 gives a limit of -100, so a left of -90 counts as
                    // shown and a left of -120 does not.
                    videoShown = view.getLeft() > -(view.getWidth() / 3);
                    // The adapter is told only when the strip is also in view vertically and the
                    // fragment is shown; otherwise the flag is just stored for onLayoutChange and
                    // onShownChanged to use.
                    if (imagesInView && isShown())
                        screenshotsAdapter.setVideoTotalyShow(videoShown);
                }
            }
        });

        // Two rows laid out horizontally, so the recommended games fill column by column.
        rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.HORIZONTAL, false));
        rvRecommend.setAdapter(recommendAdapter);

        bindDetail(gameDetail);
        loadAds();
    }

    /**
     * When both networks are configured, one is picked per call and its failure falls back to the
     * other; when only one is configured it is used without fallback; with neither configured,
     * nothing loads.
     */
    public final void loadAds() {
        boolean ttAdEnabled = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.position2);
        boolean gdtAdEnabled = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.position2);
        if (ttAdEnabled && gdtAdEnabled) {
            // Example: a first draw of 1 shows TT, and later calls give 2 for GDT, 3 for TT and so
            // on; a draw of 0 shows GDT but leaves adTimes at 0, so the next call draws again.
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }
            if (adTimes % 2 == 0) { // 广点通
                loadGdtAd(true);
            } else {
                loadTtAd(true);
            }
        } else if (ttAdEnabled) { // 穿山甲
            loadTtAd(false);
        } else if (gdtAdEnabled) { // 广点通
            loadGdtAd(false);
        }
    }

    /**
     * Static, so the alternation is shared by every instance for the life of the process.
     */
    public static int adTimes; // 显示穿山甲和广点通的频率
    /**
     * With fallBack true, a failure falls back once to TT with fallBack false, which stops the two loaders
     * from retrying each other forever.
     */
    public final void loadGdtAd(boolean fallBack) {
        GdtAdManager.showAd(mActivity,
                GdtAdManager.position2, -1, -2, mExpressContainer, new GdtAdManager.NativeExpressListener() {
                    @Override
                    public void onAdError() {
                        if (fallBack) {
                            loadTtAd(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(NativeExpressADView adView) {
                        // Kept so onDestroy can destroy it.
                        expressAdView = adView;
                    }

                    @Override
                    public void onAdClose() {

                    }
                });
    }

    public final void loadTtAd(boolean fallBack) {
        int width = 600;
        int height = 260;
        AdConfig.showAd(mActivity, AdConfig.position2, width, height, mExpressContainer, new AdConfig.CsjAdListener() {
            @Override
            public void onAdError() {
                if (fallBack) {
                    loadGdtAd(false);
                }
            }

            @Override
            public void onAdLoaded(TTNativeExpressAd ad) {
                // Kept so onDestroy can destroy it.
                ttExpressAd = ad;
            }

            @Override
            public void onFullScreenVideoAdLoaded(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    @Override
    public void readArguments() {
        // Reads back the bean that newInstance stored under "item".
        gameDetail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");
        // Both adapters are built here, before onViewCreated attaches them to the lists.
        screenshotsAdapter = new GameScreenshotsAdapter(mActivity);
        screenshotsAdapter.setOnItemClickedListener(new GameScreenshotsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvImages.getLayoutManager();
                @SuppressWarnings("unchecked")
                ArrayList<PhotoItem> photoItems = (ArrayList<PhotoItem>) screenshotsAdapter.getItems();
                // When the adapter has a video, it takes position 0, so photo i-base sits at
                // adapter position i; example: with a video and three photos, positions 1 to 3 map
                // to photos 0 to 2.
                int base = screenshotsAdapter.hasVideo() ? 1 : 0;
                int count = photoItems.size();
                for (int i = base; i < count + base; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    // Items scrolled out of the strip have no view and keep an empty Rect, so
                    // every photo gets bounds, empty or not, before the viewer opens at the
                    // clicked position.
                    Rect rect = new Rect();
                    if (itemView != null) { // itemView 查找 rect
                        layoutManager.findViewByPosition(i).getGlobalVisibleRect(rect);
                    }
                    photoItems.get(i - base).setBounds(rect);
                }

                ImageViewerActivity.start(mActivity, photoItems, position);
            }
        });

        recommendAdapter = new GameHorizontalAdapter(mActivity);
        recommendAdapter.setIsUpDetail();
    }

    public final void submitEvaluate(boolean like) { // 提交游戏好评或差评
        // The loading dialog stays up until either callback dismisses it.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().upGameEvaluate(mActivity, gameDetail.getDetail().getId(), like, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                // On failure only the dialog is dismissed, so both buttons stay enabled for
                // another attempt.
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase bean) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, bean.getMsg());
                // Both buttons are disabled after one successful vote, in line with bindDetail,
                // which enables them only when the evaluate value is 0.
                btnLike.setEnabled(false);
                btnUnlike.setEnabled(false);
            }
        });
    }

    public final void bindDetail(JBeanGameDetail.DataBean info) {
        BeanGame game = info.getDetail();
        // With no detail bean, nothing is bound and the views keep their layout defaults.
        if (game == null)
            return;

        // The heading text follows the stored custom-recommend preference.
        tvGameRecommend.setText(PreferenceStore.getInstance()
                .isCustomRecommend() ? "推荐游戏" : "更多游戏");

        screenshotsAdapter.setData(game);
        recommendAdapter.addItems(gameDetail.getGameList(), true);

        // UP 给游戏的理由
        tvUpSay.setText(Html.fromHtml(info.getDetail().getFeatures()));

        // UP 提示
        tvUpSay2.setText(info.getDetail().getNewstext());

        // UP 留言
        tvNote.setText(info.getUpInfo().getUp().getDesc());

        // 点亮点赞与差评
        btnLike.setEnabled(gameDetail.getEvaluate() == 0);
        btnUnlike.setEnabled(gameDetail.getEvaluate() == 0);
    }

    @OnClick({R.id.btnLike, R.id.btnUnlike, R.id.btnFeedback})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any request is made.
        if (ClickUtil.isFastClick())
            return;

        // Clicks that arrive before the detail is read are ignored, since every branch reads
        // gameDetail.
        if (gameDetail == null)
            return;

        switch (view.getId()) {
            case R.id.btnLike: // 好评，点赞
                submitEvaluate(true);
                break;

            case R.id.btnUnlike: // 差评
                submitEvaluate(false);
                break;

            case R.id.btnFeedback: // 反馈
                // The feedback page receives the game id and class id as parameters.
                Map<String, String> params = new HashMap<>();
                params.put("gameId", gameDetail.getDetail().getId());
                params.put("classid", gameDetail.getDetail().getClassid());
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getFeedbackUrl(), params);
                break;
        }
    }

    public float lastOffset;
    /**
     * Acts only while scrollView is at the top, and skips an offset equal to the last one, so the
     * same position is not checked twice.
     */
    public void onLayoutChange(float offset) { // 根据 rvImages 的位置判断视频是否完整显示
        if (scrollView != null && scrollView.getScrollY() <= 0) {
            if (lastOffset == offset)
                return;

            lastOffset = offset;
            rvImages.getLocationInWindow(currentLocation);
            // 当前位置与参考位置之间的差值
            int offset1 = referenceLocation[1] - currentLocation[1];
            // Example: a height of 260 gives a threshold of 200, so a reference y of 1000 and a
            // current y of 780 differ by 220 and count as in view.
            imagesInView = offset1 >= rvImages.getHeight() / 1.3;
            // A change in vertical position reaches the adapter only while videoShown holds.
            if (videoShown) screenshotsAdapter.setVideoTotalyShow(imagesInView);
        }
    }

    public Disposable eventSubscription;
    @Override
    public void onShownChanged(boolean shown, boolean lastHidden) {
        super.onShownChanged(shown, lastHidden);
        // The subscription is made again each time the fragment comes back from hidden.
        // The previous one is released first, so onDestroyView unregisters the most recent one.
        if (lastHidden) {
            RxBus.unsubscribe(eventSubscription);
            eventSubscription = RxBus.getInstance().toObservable(GameDetailActivity.CommentInfo.class)
                    .subscribe(new Consumer<GameDetailActivity.CommentInfo>() {
                        @Override
                        public void accept(GameDetailActivity.CommentInfo info) throws Exception {
                            if (info != null) {
                                info.getComment();
                            }
                        }
                    });
        }
        if (shown) { // 显示
            // Same vertical test as onLayoutChange, plus a rule that a strip whose top is less
            // than 120dp below the window top is not in view.
            rvImages.getLocationInWindow(currentLocation);
            int offset1 = referenceLocation[1] - currentLocation[1];
            imagesInView = offset1 >= rvImages.getHeight() / 1.3;

            if (imagesInView && currentLocation[1] < DensityUtil.dp2px(120))
                imagesInView = false;

            // Showing only ever reports true; if either flag is false, the adapter's state is left
            // as it is.
            if (videoShown && imagesInView)
                screenshotsAdapter.setVideoTotalyShow(true);
        } else {
            // Hiding passes false to the adapter, so it knows the page is no longer shown.
            if (screenshotsAdapter != null)
                screenshotsAdapter.onShowChange(shown);
        }
    }

    public void clearFullScreen() {
        // The null check covers calls made before readArguments has built the adapter.
        if (screenshotsAdapter != null)
            screenshotsAdapter.clearFullScreen();
    }

    public void noticeOnShowChange(boolean show) {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.onShowChange(show);
        }
        if (show && scrollView != null) {
            // Scrolling back to the top also meets the scrollY condition in onLayoutChange.
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ad objects kept from onAdLoaded.
        if (ttExpressAd != null)
            ttExpressAd.destroy();

        if (expressAdView != null)
            expressAdView.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is released together with the view, while the ad objects wait for onDestroy.
        if (screenshotsAdapter != null)
            screenshotsAdapter.release();

        RxBus.unsubscribe(eventSubscription);
    }

}
