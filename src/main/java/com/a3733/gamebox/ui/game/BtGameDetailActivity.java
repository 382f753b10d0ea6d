/*
 * Shows one game's detail screen: a collapsing header with a cover video or image, title, scores,
 * discounts, welfare entries and an expandable notice panel, above a tab pager whose pages are
 * chosen by the server's tab flags. The game passed in the intent is bound at once with partial
 * data. loadGameDetail then fetches the full record, waits until the open-server view reports
 * ready, and rebinds everything through setupBasicInfoOf, setupFuliContent and setupViewPager.
 * Touches are routed by hand: a hidden SwipeRefreshLayout gets forwarded drags for pages after the
 * first, and the notice panel is resized by dragging its arrow strip. RxBus events from comment
 * pages, login and payment keep the header and tab counts in step.
 */
package com.a3733.gamebox.ui.game;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.base.HMBaseRecyclerFragment;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.SimpleRatingBar;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.adapter.GameDetailOnlyWelfareAdapter;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailToolBoxFragment;
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailCollectionListFragment;
import com.a3733.cwbgamebox.ui.home.UpCommentFragment;
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.cwbgamebox.widget.dialog.SignTaskDoneDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameLabelAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameLabel;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.local.LocalBeanNewsTimeDao;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.etc.H5GamePipActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.GameActivityLayout;
import com.a3733.gamebox.widget.GameNewOpenServerLayout;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.PipeImageView;
import com.a3733.gamebox.widget.ShadowLayout;
import com.a3733.gamebox.widget.dialog.Common3Dialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import ad.RewardAd;
import callback.OnItemClickListener;
import common.OnRetryListener;
import bus.RxBus;
import config.AppConfig;
import com.bumptech.glide.load.DataSource;
import event.GamePaidEvent;
import gdt.GdtRewardAd;
import helper.BigDecimalUtils;
import helper.DrawableHelper;
import app.util.CommentManager;
import app.util.GameTextStyler;
import helper.VideoAdHelper;
import helper.GiftHelper;
import common.CollectionUtils;
import app.util.ActivityRouter;
import image.ImageLoader;
import listener.AppBarStateChangeListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import manager.ConfigManager;
import app.account.DaoManager;
import manager.SettingsManager;
import app.account.Analytics;
import manager.UcDownloadManager;
import app.account.UserSession;
import app.util.PushAdJumper;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import api.GameApi;
import app.api.HttpCallback;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;
import app.util.BitmapUtils;
import util.DensityUtil;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import util.ActivityLauncher;
import util.TimeFormatter;
import util.DialogUtil;
import util.LoadingHelper;
import util.HtmlUtils;
import util.AppInstallChecker;
import util.PermissionCallback;
import util.PermissionUtils;
import util.QQUtils;
import util.ToastUtil;
import util.VideoHelper;

/**
 * viewPager, tabLayout, pagerAdapter and mActivity are not declared here and come from the
 * superclass chain; the standard toolbar is switched off by isToolbarEnabled and replaced by the
 * custom title bar and the tvTopTitle strip.
 */
public class BtGameDetailActivity extends BaseTabActivity {

    /**
     * Request code checked in onActivityResult; a result carrying the FAVORITE extra updates the
     * game's favourite flag and the heart icon.
     */
    public static final int GAME_DETAIL_REQUEST_CODE = 2222;
    public static final String FAVORITE = "is_favorite";
    public static final String SHOW_COUPON_LAYOUT = "show_coupon_layout";
    public static final String SHOW_GIFT_LAYOUT = "show_gift_layout";
    public static final String IS_MOD = "is_mod";
    public static final String REFRESH_COUPON_ACTION = "SDK_REFRESH_COUPON_ACTION";
    public static final String FROM_RIGHT_EXTRA = "IS_FROM_RIGHT";
    public static final String DOWNLOAD_EXTRA = "IS_DOWNLOAD";
    public static final int POST_COMMENT_REQUEST_CODE = 1111;
    /**
     * Intent keys for GameDetailActivity.SharedElement extras read in initData; each one present
     * makes onCreate give the matching view a transition name for the shared-element enter
     * transition.
     */
    public static final String SHARED_TAG_KEY = "SHARED_TAG";
    public static final String SHARED_TOP_BG_KEY = "SHARED_TOP_BG";
    public static final String SHARED_ICON_KEY = "SHARED_ICON";

    /**
     * Fixed tab positions passed straight to setTabSubTitle; comment counts use commentTabIndex
     * instead, which is computed from the tab flags in setupViewPager.
     */
    public static final int TAB_INFO = 0, TAB_COMMENT = 1, TAB_SERVER = 2, TAB_TRADE = 3;

    /**
     * Static, so the alternation between the two reward ad types in loadRewardAD carries on across
     * instances of this screen in the same process.
     */
    public static int adTimes;

    /**
     * Set true when the shared-element transition listener is created; cleared when that
     * transition or the following top background animation ends, and also on every tick of the
     * binding poll in loadGameDetail.
     */
    public boolean transitioning;

    @BindView(R.id.toolbar)
    View titleBar;
    @BindView(R.id.tvBtGameTitle)
    TextView tvBtGameTitle;
    @BindView(R.id.llBtGameToolbar)
    LinearLayout llBtGameToolbar;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;

    @BindView(R.id.content)
    View content;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.rlVideoImg)
    RelativeLayout rlVideoImg;
    @BindView(R.id.dt_videoPlayer)
    JCVideoPlayerInner dtVideoPlayer;
    @BindView(R.id.ivTopMask)
    ImageView ivTopMask;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivTopBg)
    PipeImageView ivTopBg;
    @BindView(R.id.layoutArrow)
    View layoutArrow;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.fuliContainer)
    View fuliContainer;
    @BindView(R.id.fuliSrcollView)
    NestedScrollView fuliSrcollView;
    @BindView(R.id.tvFuliContent)
    TextView tvFuliContent;
    @BindView(R.id.tvServiceDate)
    TextView tvServiceDate;
    @BindView(R.id.layoutFuli)
    View layoutFuli;
    @BindView(R.id.layoutInfo)
    View layoutInfo;
    @BindView(R.id.layoutMenu)
    View layoutMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvYxfTitle)
    TextView tvYxfTitle;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.layoutSvipCoupon)
    View layoutSvipCoupon;
    @BindView(R.id.layoutNormalCoupon)
    View layoutNormalCoupon;
    @BindView(R.id.tvNormalCouponAmount)
    TextView tvNormalCouponAmount;
    @BindView(R.id.tvNormalCouponSum)
    TextView tvNormalCouponSum;
    @BindView(R.id.tvNormalReceive)
    TextView tvNormalReceive;
    @BindView(R.id.tvSvipCouponSum)
    TextView tvSvipCouponSum;
    @BindView(R.id.tvSvipReceive)
    TextView tvSvipReceive;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvSubTitle1)
    TextView tvSubTitle1;
    @BindView(R.id.tvSubTitle2)
    TextView tvSubTitle2;
    @BindView(R.id.tvFuliTitle)
    TextView tvFuliTitle;
    @BindView(R.id.tvFeatures)
    TextView tvFeatures;
    @BindView(R.id.tvStatusTrade)
    TextView tvStatusTrade;
    @BindView(R.id.tvStatusSupport)
    TextView tvStatusSupport;
    @BindView(R.id.tvGoldPay)
    TextView tvGoldPay;
    @BindView(R.id.tvUserCount)
    TextView tvUserCount;
    @BindView(R.id.llServer)
    LinearLayout llServer;
    @BindView(R.id.tvSubtitle1)
    TextView tvSubtitle1;
    @BindView(R.id.tvSubtitle2)
    TextView tvSubtitle2;
    @BindView(R.id.tvSubtitle3)
    TextView tvSubtitle3;
    @BindView(R.id.tvSubtitle4)
    TextView tvSubtitle4;
    @BindView(R.id.llTvLabel)
    LinearLayout llTvLabel;
    @BindView(R.id.llScoreAndHot)
    LinearLayout llScoreAndHot;
    @BindView(R.id.itemGoal)
    View itemGoal;
    @BindView(R.id.itemDiscount)
    View itemDiscount;
    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDiscount2)
    TextView tvDiscount2;
    @BindView(R.id.tvGoal)
    TextView tvGoal;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivDetailMore)
    ImageView ivDetailMore;
    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.bottomBar)
    View bottomBar;
    @BindView(R.id.btnH5Start)
    TextView btnH5Start;
    @BindView(R.id.btnGmUrl)
    View btnGmUrl;
    @BindView(R.id.btnComment)
    View btnComment;
    @BindView(R.id.btnService)
    View btnService;
    @BindView(R.id.btnUcDownload)
    TextView btnUcDownload;
    @BindView(R.id.sandBoxButton)
    SandBoxButton sandBoxButton;
    @BindView(R.id.llCouponAndActivities)
    View llCouponAndActivities;
    @BindView(R.id.clCoupon)
    View clCoupon;
    @BindView(R.id.clGift)
    View clGift;
    @BindView(R.id.clFanli)
    View clFanli;
    @BindView(R.id.tvGift)
    TextView tvGift;
    @BindView(R.id.tvFanli)
    TextView tvFanli;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.vCouponLine)
    View vCouponLine;
    @BindView(R.id.vFanliLine)
    View vFanliLine;

    /**
     * Theme colours used only as fallbacks when Palette finds no vibrant or muted colour in
     * createCoverLoadListener.
     */
    @BindColor(R.color.orange_normal)
    int colorPrimary;
    @BindColor(R.color.orange_pressed)
    int colorPrimaryDark;
    @BindColor(R.color.orange_light)
    int colorControlActivated;

    @BindView(R.id.gameOpenServerLayout)
    GameNewOpenServerLayout gameOpenServerLayout;
    @BindView(R.id.llTopLayout)
    LinearLayout llTopLayout;
    @BindView(R.id.game_TagGroup)
    TagGroup gameTagGroup;
    @BindView(R.id.onlyWelfareShadow)
    ShadowLayout onlyWelfareShadow;
    @BindView(R.id.rvOnlyWelfare)
    RecyclerView rvOnlyWelfare;
    @BindView(R.id.llOnlyWelfare)
    View llOnlyWelfare;
    @BindView(R.id.gameActivityLayout)
    GameActivityLayout gameActivityLayout;
    @BindView(R.id.gameQuestionLayout)
    GameQuestionLayout gameQuestionLayout;
    @BindView(R.id.cl648Gift)
    View cl648Gift;
    @BindView(R.id.tv648Take)
    TextView tv648Take;
    @BindView(R.id.llWelfareRight)
    View llWelfareRight;

    /**
     * Built in onCreate rather than in the layout; its own dispatchTouchEvent refuses every real
     * touch, so it only sees events that the activity's dispatchTouchEvent forwards to
     * onTouchEvent, and it serves as the pull-to-refresh spinner for pager pages.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page to open once tabs exist, from the intent extra "index" (default 0); setupViewPager
     * applies it only when it is not negative.
     */
    public int initialIndex;
    public GameDetailActivity.SharedElement sharedTagInfo;
    public GameDetailActivity.SharedElement sharedTopBgInfo;
    public GameDetailActivity.SharedElement sharedIconInfo;

    /**
     * Starts as the intent's copy and is replaced by the server's detail object in loadGameDetail;
     * most click handlers read it without a null check, so they assume a game was passed in.
     */
    public BeanGame game;
    public JBeanGameDetail gameDetail;
    public JBeanGameDetail.DataBean detailData;
    public CommonDialog confirmDialog;
    public CwbGameDetailFragment detailFragment;
    /**
     * Set by showCouponOf and showGiftOf during binding; openCouponList and openGiftList do
     * nothing while the matching flag is false.
     */
    public boolean hasCoupon, hasGift;
    public int commentTabIndex;
    /**
     * Taken from sandBoxButton in onCreate before any binding, because setupBasicInfoOf and
     * toggleFavorite call methods on it directly.
     */
    public DownloadButton downloadButton;

    /**
     * Touch routing state for dispatchTouchEvent: handledMove is decided on ACTION_DOWN,
     * pagerNotFirst latches once forwarding has begun so later moves keep going to the refresh
     * view, and touchStartY is where the gesture began.
     */
    public boolean handledMove;
    public boolean pagerNotFirst;
    public float touchStartY;

    /**
     * RxBus and interval subscriptions, all released in onDestroy; intervalSubscription being
     * non-null also tells loadGameDetail that the first full binding was already scheduled.
     */
    public Disposable subscription;
    public Disposable loginSubscription;
    public Disposable paySubscription;
    public Disposable intervalSubscription;
    public boolean isMod;
    public boolean fromRight;
    /**
     * headBgBitmap is the scaled header drawable built once; thumbBitmap is a 40x40 blurred copy
     * of the cover used by startTopBgAnimation; coverBitmap is the last cover given to
     * createCoverLoadListener.
     */
    public Bitmap headBgBitmap;
    public Bitmap thumbBitmap;
    public Bitmap coverBitmap;
    public LocalBeanNewsTimeDao newsTimeDao;

    /**
     * Height range of the arrow strip under the notice panel as the app bar collapses: 30dp to
     * 50dp, plus the status bar height on translucent bars; arrowMinHeight drops to 0 when the
     * notice has nothing to expand.
     */
    public int arrowMinHeight;
    public int arrowMaxHeight;
    /**
     * Arrow strip heights when the notice panel is fully collapsed and fully expanded;
     * setPagerPositionOf fills them with 30dp and 60dp when still zero.
     */
    public int toolbarHeight;
    public int bottomBarGap;
    /**
     * Notice panel state: fuliCollapsedHeight is the measured three-line height,
     * fuliExpandedHeight reaches down to bottomBarGap above the bottom bar, fuliCanExpand is true
     * only for text longer than three lines, and fuliAnimator is the running resize animation or
     * null.
     */
    public boolean fuliExpanded;
    public int fuliExpandedHeight;
    public int fuliCollapsedHeight;
    public boolean fuliCanExpand;
    public ValueAnimator fuliAnimator;
    /**
     * Scaled touch slop from ViewConfiguration, read in onCreate; finger movement below it still
     * counts as a tap in both panel touch listeners.
     */
    public int touchSlop;
    /**
     * The user's own rating from the last rating data received; postComment passes it to
     * PostCommentActivity.
     */
    public int myRating;
    /**
     * Intent flags read in initData; handleIntentActions opens the matching list only after the
     * detail has been bound.
     */
    public boolean showCouponLayout;
    public boolean showGiftLayout;
    public boolean showFanliLayout;
    /**
     * Keeps setupBasicInfoOf from loading the icon again on each rebind; an icon URL containing
     * "gif" is loaded every time, and onNewIntent clears the flag for the new game.
     */
    public boolean titlePicLoaded;
    /**
     * Every branch of loadVideoOf sets this to false; while it is true, initTopTitleBar and the
     * offset listener leave the title alpha alone.
     */
    public boolean coverFromVideo;
    /**
     * True until loadVideoOf first runs with a shared top background, so only that first call
     * keeps the transition image and skips the video setup.
     */
    public boolean firstLoadPending = true;
    /**
     * Kept so the load callback in showGdtRewardAd can check and show the loaded ad; dropped in
     * onDestroy.
     */
    public RewardVideoAD rewardVideoAD;
    /**
     * DOWNLOAD_EXTRA from the intent: "1" asks before downloading and "2" clicks download
     * directly, one second after a full binding; reset to an empty string afterwards so it acts
     * once.
     */
    public String downloadSource;
    public String source;
    public UpCommentFragment commentFragment;
    public GameDetailTradeFragment tradeFragment;
    /**
     * Last collapse state reported by appBarOffsetListener.
     */
    public AppBarStateChangeListener.State appBarState;

    /**
     * Posted with a 500 ms delay by toggleFavorite so the loading dialog appears only for slow
     * requests; both request callbacks remove it.
     */
    public Runnable favoriteTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingHelper.show(mActivity);
        }
    };

    /**
     * Attached to each recycler page in setupTabs; when a page finishes loading, the forwarded
     * pull-to-refresh spinner is stopped.
     */
    public HMRecyclerView.OnLoadStateListener recyclerLoadListener = new HMRecyclerView.OnLoadStateListener() {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadEnd() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    public AppBarStateChangeListener appBarOffsetListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
            appBarState = state;
        }
    };

    /**
     * A user refresh event reloads the whole detail, so user-specific values in the response such
     * as the favourite flag and own rating are fetched again.
     */
    private void onLoginEvent(UserSession.UserRefreshEvent event) throws Exception {
        loadGameDetail();
    }

    /**
     * A paid event for the shown game clears its need-pay flag, then showH5 and setupBasicInfoOf
     * reveal the buttons that were hidden while payment was pending.
     */
    private void onGamePaid(GamePaidEvent event) throws Exception {
        if (event != null && event.getGame() != null) {
            BeanGame current = game;
            if (current != null) {
                // Match by package name when both sides have one; otherwise fall back to comparing
                // game ids.
                if (!TextUtils.isEmpty(current.getPackageName()) && !TextUtils.isEmpty(event.getGame().getPackageName())) {
                    if (Objects.equals(event.getGame().getPackageName(), game.getPackageName())) {
                        game.setNeedPay(false);
                        showH5(game);
                        setupBasicInfoOf(game, gameDetail, true);
                    }
                } else if (Objects.equals(game.getId(), event.getGame().getId())) {
                    game.setNeedPay(false);
                    showH5(game);
                    setupBasicInfoOf(game, gameDetail, true);
                }
            }
        }
    }

    /**
     * State value 2 from the sandbox button's download listener hides btnUcDownload; any other
     * state or a null info leaves it as it is.
     */
    private void onDownloadStateChanged(DownloadInfo info) {
        if (info != null && 2 == info.getState()) {
            btnUcDownload.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_btgame_detail;
    }

    /**
     * Reads all launch extras into fields; onNewIntent calls it again after setIntent, so every
     * extra is re-read for the new game. Missing extras fall back to null, false or index 0.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra("item");
            initialIndex = intent.getIntExtra("index", 0);
            sharedIconInfo = (GameDetailActivity.SharedElement) intent.getSerializableExtra(SHARED_ICON_KEY);
            sharedTopBgInfo = (GameDetailActivity.SharedElement) intent.getSerializableExtra(SHARED_TOP_BG_KEY);
            sharedTagInfo = (GameDetailActivity.SharedElement) intent.getSerializableExtra(SHARED_TAG_KEY);
            showCouponLayout = intent.getBooleanExtra(SHOW_COUPON_LAYOUT, false);
            showGiftLayout = intent.getBooleanExtra(SHOW_GIFT_LAYOUT, false);
            showFanliLayout = intent.getBooleanExtra("show_fanli_layout", false);
            isMod = intent.getBooleanExtra(IS_MOD, false);
            fromRight = intent.getBooleanExtra(FROM_RIGHT_EXTRA, false);
            downloadSource = intent.getStringExtra(DOWNLOAD_EXTRA);
        }
        newsTimeDao = DaoManager.getInstance().getDaoSession().getLocalBeanNewsTimeDao();
    }

    /**
     * Attaches the adapter and builds one custom tab view per page. The tab strip is hidden when
     * only one page exists.
     */
    @Override
    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout == null) return;

        // The selection listener is attached only after the tabs are added, so the first tab gets
        // its selected style here.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_up));
            View v = tabLayout.getTabAt(i).getCustomView();
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            tvTitle.setText(pagerAdapter.getPageTitle(i));
            if (i == 0) {
                tvTitle.setTextAppearance(this, R.style.tab_up_select_game_detail_style);
            }
        }

        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        // Selecting a tab swaps its title style and moves the pager; custom views are created on
        // demand in case a tab lost its view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.tablayout_item_up);
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(BtGameDetailActivity.this, R.style.tab_up_select_game_detail_style);
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.tablayout_item_up);
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
                tvTitle.setTextAppearance(BtGameDetailActivity.this, R.style.tab_up_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Pages do not refresh on their own: the activity's forwarded SwipeRefreshLayout drives
        // refresh, and each page's load end stops the spinner through recyclerLoadListener.
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            HMBaseFragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof HMBaseRecyclerFragment) {
                ((HMBaseRecyclerFragment) fragment).setOnLoadStateListener(recyclerLoadListener);
                ((HMBaseRecyclerFragment) fragment).setRefreshEnable(false);
            }
        }
    }

    /**
     * Returns -1 before the pager exists, otherwise the current page index.
     */
    public int currentPager() {
        if (viewPager == null) return -1;
        return viewPager.getCurrentItem();
    }

    /**
     * 不在第一页时，把下拉手势转交给下拉刷新控件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture is a candidate for forwarding only when it starts while a page other
                // than the first is shown; pagerNotFirst is reset for each new gesture.
                handledMove = viewPager.getCurrentItem() != 0;
                touchStartY = ev.getY();
                pagerNotFirst = false;
                break;
        }
        if (handledMove) {
            float eventOldY = ev.getY();
            // Forward only while the app bar is fully expanded (title alpha 0), or once forwarding
            // has begun so the pull goes on after the title reappears. Y is made relative to the
            // gesture start: a finger at 500 after starting at 320 reaches the refresh view as
            // 180.
            if (tvTopTitle.getAlpha() == 0 || pagerNotFirst) {
                ev.setLocation(ev.getX(), eventOldY - touchStartY);          //把事件神不知不觉地偷换了
                swipeRefreshLayout.onTouchEvent(ev);
                pagerNotFirst = true;
            }
            // The event's original Y is restored so the normal view tree gets the real
            // coordinates.
            ev.setLocation(ev.getX(), eventOldY);  //还给它
        }
        // Every event also reaches the normal dispatch, and the activity reports it as consumed
        // whatever the views return.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void finish() {
        super.finish();

        // Activities opened with FROM_RIGHT_EXTRA leave with a slide back to the right instead of
        // the default exit animation.
        if (fromRight) {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    /**
     * Wires pull-to-refresh and the two touch listeners that open, close and drag the notice
     * panel.
     */
    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is handed to the current page when it is a recycler page other than
                // GameDetailUpGamesFragment; on any other page refresh is turned off and the
                // spinner stopped at once.
                HMBaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                if (fragment instanceof HMBaseRecyclerFragment &&
                        !(fragment instanceof GameDetailUpGamesFragment)) {
                    ((HMBaseRecyclerFragment) fragment).onRefresh();
                } else {
                    swipeRefreshLayout.setEnabled(false);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Touch handling on the notice text: a tap toggles the panel, and a drag scrolls the text
        // only while the panel is expandable and open; any other drag is handed back to the
        // parents.
        layoutFuli.setOnTouchListener(new View.OnTouchListener() {

            public boolean started = false;
            public PointF lastPoint = new PointF();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Claims the gesture from scrolling parents until it is known to be a tap
                        // or a scroll inside the open panel.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        started = false;
                        lastPoint.y = event.getRawY();
                        lastPoint.x = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (started) {
                            if (fuliExpanded) {
                                // Scrolls the panel content by the finger's movement since the
                                // last event, e.g. moving from 800 to 760 scrolls down by 40 px.
                                fuliSrcollView.scrollBy(0, (int) (lastPoint.y - event.getRawY()));
                                lastPoint.y = event.getRawY();
                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (DensityUtil.distance(lastPoint, new PointF(event.getRawX(), event.getRawY())) >= touchSlop) {
                            if (fuliCanExpand && fuliExpanded) {
                                started = true;
                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        // No drag happened, so this was a tap. Heights are measured through
                        // setPagerPositionOf before toggleFuli uses them as animation targets.
                        if (!started) {
                            if (!fuliCanExpand) return true;
                            fuliExpanded = !fuliExpanded;
                            setPagerPositionOf();
                            toggleFuli(fuliExpanded);
                        }
                        break;
                }
                return true;
            }
        });

        // Drag handling on the arrow strip: vertical drags resize the notice panel with the finger
        // and snap open or shut on release; a tap toggles it when it is expandable.
        layoutArrow.setOnTouchListener(new View.OnTouchListener() {

            public float downY;
            public float downYStart;
            public long downTime;

            public boolean started = false;
            public PointF lastPoint = new PointF();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Parents are kept from intercepting only while the app bar is fully
                        // expanded, so a collapsed header can still scroll.
                        if (tvTopTitle.getAlpha() == 0) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (viewPager.getCurrentItem() != 0) {
                            // 不在详情页时禁用下拉刷新
                            swipeRefreshLayout.setEnabled(false);
                        }
                        started = false;
                        // Measures the panel heights now, since the drag math below divides by
                        // their difference.
                        setPagerPositionOf();
                        lastPoint.y = event.getRawY();
                        lastPoint.x = event.getRawX();
                        downY = event.getRawY();
                        // Records the panel height at the start, so the release rule can tell
                        // whether the drag began from fully open.
                        downYStart = fuliContainer.getHeight();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (started) {
                            // Grows the panel by the finger's movement and clamps it to the
                            // collapsed and expanded heights. With collapsed 200, expanded 1000
                            // and height 600, progress is 0.5; the strip then sits halfway between
                            // toolbarHeight and bottomBarGap and the arrow is drawn at 1.5x.
                            ViewGroup.LayoutParams lp = fuliContainer.getLayoutParams();
                            float oldHeight = lp.height;
                            lp.height = (int) (oldHeight + (event.getRawY() - lastPoint.y));
                            lastPoint.y = event.getRawY();
                            if (lp.height < fuliCollapsedHeight) {
                                lp.height = fuliCollapsedHeight;
                            }
                            if (lp.height > fuliExpandedHeight) {
                                lp.height = fuliExpandedHeight;
                            }
                            float progress = ((float) (lp.height - fuliCollapsedHeight)) / (fuliExpandedHeight - fuliCollapsedHeight);
                            ViewGroup.LayoutParams arrowLp = layoutArrow.getLayoutParams();
                            arrowLp.height = toolbarHeight + (int) ((bottomBarGap - toolbarHeight) * progress);
                            ivArrow.setScaleX(1 + progress);
                            ivArrow.setScaleY(1 + progress);
                            fuliContainer.requestLayout();
                        } else if (DensityUtil.distance(lastPoint, new PointF(event.getRawX(), event.getRawY())) >= touchSlop
                                && Math.abs(event.getRawY() - lastPoint.y) > Math.abs(event.getRawX() - lastPoint.x)) {
                            started = true;
                            // A drag that starts from collapsed lifts the three-line limit and
                            // pins the height to the collapsed value, so the panel grows from
                            // where it is.
                            if (!fuliExpanded) {
                                fuliExpanded = true;
                                fuliContainer.getLayoutParams().height = fuliCollapsedHeight;
                                tvFuliContent.setMaxLines(100);
                            }
                            // A running toggle animation would fight the finger, so it is
                            // cancelled.
                            if (fuliAnimator != null) fuliAnimator.cancel();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        if (started) {
                            // A drag of 200 ms or less counts as a flick: downward opens the
                            // panel, upward closes it.
                            if (System.currentTimeMillis() - downTime <= 200L) {
                                // 快速滑动按方向决定展开或收起
                                boolean pullDown = event.getRawY() - downY > 0;
                                toggleFuli(pullDown);
                            } else {
                                // Slower drags snap by distance. Started fully open: it stays open
                                // unless pulled up by 80dp or more. Started collapsed: it opens
                                // only when pulled down more than 80dp.
                                boolean willExpand = downYStart == fuliExpandedHeight
                                        ? fuliExpandedHeight - fuliContainer.getHeight() < DensityUtil.dp2px(80.0F)
                                        : fuliContainer.getHeight() - fuliCollapsedHeight > DensityUtil.dp2px(80.0F);
                                toggleFuli(willExpand);
                            }
                        } else if (fuliCanExpand) {
                            fuliExpanded = !fuliExpanded;
                            toggleFuli(fuliExpanded);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Makes the custom toolbar taller by the status bar height and pads its content below the
     * status bar.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();

        int statusHeight = DensityUtil.getStatusBarHeight(getResources());
        llBtGameToolbar.getLayoutParams().height += statusHeight;
        llBtGameToolbar.setPadding(0, statusHeight, 0, 0);
        tvTopTitle.setTextColor(Color.RED);
    }

    @Override
    public boolean isCheckJumpGameDetails() {
        return false;
    }

    /**
     * When both reward ad types are configured they alternate. adTimes 0 picks 0 or 1 at random: 1
     * shows RewardAd, and later calls move to 2 (GdtRewardAd) and 3 (RewardAd). A random 0 shows
     * GdtRewardAd and keeps adTimes at 0, so the next call picks at random again. With no ad
     * configured, download starts at once.
     */
    public void loadRewardAD() {
        boolean openRewardAD = RewardAd.enabled && !TextUtils.isEmpty(RewardAd.codeId);
        boolean openFullScreenAD = GdtRewardAd.enabled && !TextUtils.isEmpty(GdtRewardAd.codeId);
        if (openRewardAD && openFullScreenAD) {
            // 两种广告都可用时轮流展示
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }
            if (adTimes % 2 == 0) {
                showGdtRewardAd(true);
            } else {
                showRewardAd(true);
            }
        } else if (openRewardAD) {
            showRewardAd(false);
        } else if (openFullScreenAD) {
            showGdtRewardAd(false);
        } else {
            performDownloadClick();
        }
    }

    /**
     * Trading is offered only for non-mod games with a non-empty class id outside 40, 43, 70 and
     * 41; setupBasicInfoOf uses this to show the trade label.
     */
    public final boolean isTradeSupported() {
        if (isEmpty(game.getClassid())) {
            return false;
        }
        return !isMod && !"40".equals(game.getClassid())
                && !"43".equals(game.getClassid())
                && !"70".equals(game.getClassid())
                && !"41".equals(game.getClassid());
    }

    /**
     * Rebuilds every tab and page from the current detail data, then selects the initial page and
     * loads tab badge counts. Needs detailData and game from loadGameDetail.
     */
    public final void setupViewPager() {
        // Replaces the loading or error state with the content; tabs and pages are cleared first
        // so a reload does not add them twice.
        emptyLayout.onOk();
        content.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.removeAllTabs();
        pagerAdapter.clear();
        detailFragment = CwbGameDetailFragment.newInstance(detailData, isMod);
        // Each optional page is added only when the server's tab flags ask for it, so positions
        // shift when earlier pages are left out.
        if (detailData.getTabControl() != null && detailData.getTabControl().isInfo()) {
            pagerAdapter.addItem(detailFragment, getString(R.string.introdution));
        }
        CwbGameDetailGiftFragment.newInstance(game);
        UpCommentFragment upCommentFragment = UpCommentFragment.Companion.createWithGame(game, Boolean.TRUE, Boolean.TRUE);
        if (detailData.getTabControl() != null && detailData.getTabControl().isComment()) {
            pagerAdapter.addItem(upCommentFragment, getString(R.string.comment));
        }
        UpGameDetailCollectionListFragment.Companion.newInstance(game.getCate(), game.getTitle());
        if (detailData.getTabControl() != null && detailData.getTabControl().isOpenTime()) {
            pagerAdapter.addItem(GameDetailServerFragment.newInstance(game), getString(R.string.open_service));
        }
        tradeFragment = GameDetailTradeFragment.newInstance(game);
        if (detailData.getTabControl() != null && detailData.getTabControl().isPay()) {
            pagerAdapter.addItem(tradeFragment, getString(R.string.transaction));
        }
        // The comment tab follows the info tab, so its index depends on whether the info tab is
        // shown.
        commentTabIndex = detailData.getTabControl() != null && detailData.getTabControl().isInfo() ? 1 : 0;
        // Class id 41 gets an extra page built from the detail data.
        if ("41".equals(game.getClassid())) {
            pagerAdapter.addItem(GameDetailUpGamesFragment.newInstance(detailData), "UP资源");
        }
        if (detailData.isShowToolBox()) {
            pagerAdapter.addItem(GameDetailToolBoxFragment.Companion.newInstance(game.getId()), getString(R.string.tool_box));
        }
        // With more than four tabs the strip scrolls; with four or fewer they share the width.
        if (pagerAdapter.getCount() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        setupTabs();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public final void hideFab(FloatingActionButton button) {
                button.setEnabled(false);
                button.hide();
            }

            public final void showFab(FloatingActionButton button) {
                button.setEnabled(true);
                button.show();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the tab indicator moving with the page swipe.
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();

                HMBaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());

                // Scrolls the new page to the top unless the arrow strip has reached bottomBarGap.
                // Refresh is enabled only off the first page and never on
                // GameDetailUpGamesFragment, matching the filter in onRefresh.
                if (fragment instanceof HMBaseRecyclerFragment && layoutArrow.getHeight() < bottomBarGap) {
                    ((HMBaseRecyclerFragment) fragment).scrollToTop();
                }
                swipeRefreshLayout.setEnabled(position != 0 && !(fragment instanceof GameDetailUpGamesFragment));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the page from the intent; negative values keep the first page.
        if (initialIndex >= 0) {
            viewPager.setCurrentItem(initialIndex);
        }
        // Fetches the comment count badge and sets the server badge from the game's server count.
        loadCommentCount();
        setTabSubTitle(TAB_SERVER, game.getServerCount());
    }

    /**
     * Rebuilds the label row from at most the first five tags, each a small green text chip with
     * an 8dp right margin; a null list just leaves the row empty.
     */
    public final void showTitleLabels(List<BeanGame.AppTagBean> tabs) {
        llTvLabel.removeAllViews();
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            BeanGame.AppTagBean bean = tabs.get(i);
            if (i < 5) {
                TextView textView = new TextView(mActivity);
                textView.setText(bean.getName());
                textView.setTextSize(10);
                textView.setTextColor(getResources().getColor(R.color.green_normal));
                textView.setPadding(DensityUtil.dp2px(4.0F), DensityUtil.dp2px(2.0F), DensityUtil.dp2px(4.0F), DensityUtil.dp2px(2.0F));
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.shape_ecfbf4_r4);
                ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, DensityUtil.dp2px(8.0F), 0);
                textView.setLayoutParams(lp);

                llTvLabel.addView(textView);
            }
        }
    }

    /**
     * Asks the server whether the user may comment, then either shows a tip or opens the comment
     * editor. The loading dialog is dismissed on both outcomes.
     */
    public final void postComment() {
        if (game == null) {
            return;
        }

        LoadingHelper.show(mActivity);

        GameApi.getInstance().clickComment(mActivity, game.getId(), new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                CommentManager.getInstance().showCommentError(mActivity, game, 3, code, msg);
            }

            @Override
            public void onOk(JBeanBase base) {
                LoadingHelper.dismiss();
                // A response code of 0 means a comment tip is shown instead of the editor; any
                // other code opens PostCommentActivity with the user's rating and whether the
                // game's state is not "2".
                if (base.getCode() == 0) {
                    CommentManager.getInstance().showCommentTip(mActivity, game, 2);
                    return;
                }
                PostCommentActivity.start(mActivity, game.getId(),
                        game.getPackageName(), myRating, !"2".equals(game.getState()));
            }
        });
    }

    /**
     * Runs the download button's own click handler, when it has one, as if the user had tapped it;
     * reward ad callbacks use this to continue the download.
     */
    public final void performDownloadClick() {
        if (downloadButton != null && downloadButton instanceof View.OnClickListener) {
            ((View.OnClickListener) downloadButton).onClick(downloadButton);
        }
    }

    /**
     * Loads the cover as a bitmap and blurs its bottom slice into the header mask. Returns quietly
     * when the URL is empty or the thumbnail has not been laid out yet.
     */
    public final void loadTopMask(String iconUrl) {
        if (isEmpty(iconUrl)) {
            return;
        }
        Glide.with(this).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (ivThumb != null && ivTopMask != null) {
                    int height = ivThumb.getHeight();
                    if (height == 0) return;
                    try {
                        // 截取封面底部一段做模糊遮罩
                        int mh = ivTopMask.getLayoutParams().height;
                        int crop = (height - mh);
                        int oh = resource.getHeight() * crop / height;
                        int h = resource.getHeight() - oh;
                        Bitmap map = BitmapUtils.downSample(BitmapUtils.crop(resource, 0, oh, resource.getWidth(), h), 2);
                        ivTopMask.setImageBitmap(BitmapUtils.blur(map, 0.2f, 5.0f));
                    } catch (Exception e) {
                        Log.e("onResourceReady", e.getMessage());
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Sets the arrow strip height range and, on translucent status bars, moves the title, back
     * button and menu below the status bar and matches the title bar height to the title.
     */
    public final void initTopTitleBar() {
        arrowMinHeight = DensityUtil.dp2px(30.0F);
        arrowMaxHeight = DensityUtil.dp2px(50.0F);
        if (mTranslucentStatusBar) {
            int statusHeight = DensityUtil.getStatusBarHeight(getResources());
            arrowMaxHeight += statusHeight;
            tvTopTitle.getLayoutParams().height += statusHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(), statusHeight, tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();
            if (!coverFromVideo) {
                setTopTitleAlpha(0.0F);
            }
            ((RelativeLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = statusHeight;
            ((RelativeLayout.LayoutParams) layoutMenu.getLayoutParams()).topMargin = statusHeight;
            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }
    }

    /**
     * When the button is in its download state and video ads are on, a reward ad plays first and
     * its finish callback clicks download; otherwise download starts right away.
     */
    public final void startDownload() {
        if (downloadButton.isDownloadState() && VideoAdHelper.isShowVideoAd(mActivity)) {
            loadRewardAD();
        } else {
            performDownloadClick();
        }
    }

    /**
     * 展开或收起福利内容
     */
    public final void toggleFuli(boolean expand) {
        // Animations and layout changes are skipped once the activity is finishing.
        if (ActivityLauncher.isFinishing(mActivity)) {
            return;
        }
        // Off the first page, pull-to-refresh is turned off while the panel is open and back on
        // when it closes.
        if (viewPager.getCurrentItem() != 0) {
            swipeRefreshLayout.setEnabled(!expand);
        }
        int height = fuliContainer.getHeight();
        int targetHeight = expand ? fuliExpandedHeight : fuliCollapsedHeight;
        // Already at the target height: the final state is applied at once without animating.
        if (height == targetHeight) {
            fuliExpanded = expand;
            ivArrow.setRotation(expand ? 180.0F : 0.0F);
            if (expand) {
                // An open panel whose text is shorter than the expanded height is stretched to
                // fill it below the title; longer text wraps its content and scrolls inside
                // fuliSrcollView.
                if (tvFuliContent.getHeight() < fuliExpandedHeight) {
                    tvFuliContent.getLayoutParams().height = fuliExpandedHeight - tvFuliTitle.getHeight();
                } else {
                    tvFuliContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                tvFuliContent.requestLayout();
            } else {
                // Closing scrolls the content back to the top so the first three lines show.
                fuliSrcollView.scrollTo(0, 0);
            }
            fuliContainer.getLayoutParams().height = expand ? fuliExpandedHeight : fuliCollapsedHeight;
            // Heights are committed, then an open panel takes the info block out of app bar
            // scrolling (flags 0) so the header cannot collapse under it; a closed panel restores
            // scroll and exit-until-collapsed. The detail page is told whether the panel is now
            // hidden.
            fuliContainer.requestLayout();
            ((AppBarLayout.LayoutParams) layoutInfo.getLayoutParams()).setScrollFlags(!expand
                    ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
            if (viewPager != null && viewPager.getCurrentItem() == 0 && detailFragment != null) {
                detailFragment.noticeOnShowChange(!expand);
            }
            return;
        }
        // Only one resize animation runs at a time; starting a new one cancels the old.
        if (fuliAnimator != null) {
            fuliAnimator.cancel();
        }
        // The three-line limit is lifted before animating so the text can fill the growing panel.
        tvFuliContent.setMaxLines(100);
        fuliAnimator = ValueAnimator.ofFloat(height, targetHeight);
        fuliAnimator.setDuration(250L);
        fuliAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (Float) animator.getAnimatedValue();
                // Same mapping as the arrow drag: with collapsed 200, expanded 1000 and value 600,
                // progress is 0.5, the strip sits halfway between toolbarHeight and bottomBarGap
                // and the arrow scales to 1.5.
                float progress = (value - fuliCollapsedHeight) / (fuliExpandedHeight - fuliCollapsedHeight);
                layoutArrow.getLayoutParams().height = toolbarHeight + (int) ((bottomBarGap - toolbarHeight) * progress);
                ivArrow.setScaleX(progress + 1.0F);
                ivArrow.setScaleY(progress + 1.0F);
                fuliContainer.getLayoutParams().height = (int) value;
                fuliContainer.requestLayout();
            }
        });
        fuliAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Animator.cancel also delivers onAnimationEnd, so a cancelled run still writes
                // its own final state here before a newer animation takes over.
                fuliAnimator = null;
                fuliExpanded = expand;
                ivArrow.setRotation(expand ? 180.0F : 0.0F);
                if (expand) {
                    if (tvFuliContent.getHeight() < fuliExpandedHeight) {
                        tvFuliContent.getLayoutParams().height = fuliExpandedHeight - tvFuliTitle.getHeight();
                    } else {
                        tvFuliContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    tvFuliContent.requestLayout();
                    // An open panel gets 10dp of bottom padding so the last line is clear of the
                    // edge; closing removes it.
                    tvFuliContent.setPadding(tvFuliContent.getPaddingLeft(), tvFuliContent.getPaddingTop(),
                            tvFuliContent.getPaddingRight(), DensityUtil.dp2px(10.0F));
                } else {
                    fuliSrcollView.scrollTo(0, 0);
                    tvFuliContent.setPadding(tvFuliContent.getPaddingLeft(), tvFuliContent.getPaddingTop(),
                            tvFuliContent.getPaddingRight(), 0);
                }
                ((AppBarLayout.LayoutParams) layoutInfo.getLayoutParams()).setScrollFlags(!expand
                        ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
                if (viewPager != null && viewPager.getCurrentItem() == 0 && detailFragment != null) {
                    detailFragment.noticeOnShowChange(!expand);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        fuliAnimator.start();
    }

    /**
     * On API 26 and above, when the app may not install packages, the flag is stored in settings
     * and the user is sent to the unknown-sources screen, either after a confirm dialog or
     * directly; otherwise the download starts.
     */
    public final void checkInstallPermissionThenDownload(boolean showDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            SettingsManager.getInstance().setCanInstallPackages(false);
            if (showDialog) {
                DialogUtil.showConfirm(this, "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openUnknownSourceSettings();
                            }
                        });
            } else {
                openUnknownSourceSettings();
            }
            return;
        }
        startDownload();
    }

    /**
     * Fetches the full detail for the current game. Returns early when the screen is closed or no
     * game is set, and shows the loading state meanwhile; failures show the error state, whose
     * retry calls back here.
     */
    public final void loadGameDetail() {
        if (isClosed()) return;
        if (game == null || emptyLayout == null) return;
        emptyLayout.startLoading(true);
        GameApi.getInstance().getGameDetail(game.getId(), game.getPackageName(), mActivity, new HttpCallback<JBeanGameDetail>() {
            @Override
            public void onOk(JBeanGameDetail b) {
                if (isClosed()) return;
                gameDetail = b;
                detailData = b.getData();
                // The server's game object replaces the intent's copy, so later bindings and
                // clicks see full data.
                game = detailData.getDetail();
                // The first load polls every 100 ms on the main thread until the open-server view
                // is ready, then does the full binding once. Later loads, such as after login,
                // only rebind the header.
                if (intervalSubscription == null) {
                    // 等开服信息准备好后再绑定数据
                    intervalSubscription = Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    transitioning = false;
                                    // gameOpenServerLayout.isReady() depends on the server request
                                    // started by setupBasicInfoOf in onCreate; until then each
                                    // tick returns.
                                    if (!gameOpenServerLayout.isReady()) {
                                        return;
                                    }

                                    // Stops the poll first, so the binding below runs only once
                                    // even if a tick is already queued.
                                    RxBus.unsubscribe(intervalSubscription);

                                    // Mod status is taken from the server's class id, overriding
                                    // the intent extra.
                                    isMod = "40".equals(game.getClassid());
                                    setupBasicInfoOf(game, b, true);
                                    setupFuliContent();
                                    showOnlyWelfareOf(detailData);
                                    // A visible discount takes the place of the score, so the
                                    // score item stays hidden.
                                    if (itemDiscount.isShown()) {
                                        itemGoal.setVisibility(View.GONE);
                                    } else {
                                        BeanRating mRating = b.getData().getDetail().getRating();
                                        if (null != mRating) {
                                            myRating = mRating.getMyRating();
                                            itemGoal.setVisibility(View.VISIBLE);
                                            // A user count of "0" shows the not-yet text in
                                            // regular weight with no stars; otherwise the score is
                                            // shown in bold and the stars at half of it, e.g. 8.6
                                            // gives 4.3.
                                            if ("0".equals(mRating.getUser_num())) {
                                                tvGoal.setTextSize(17);
                                                tvGoal.setText(R.string.not_yet);
                                                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                                ratingBar.setRating(0.0f);
                                            } else {
                                                tvGoal.setText(String.valueOf(mRating.getRating()));
                                                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                ratingBar.setRating(mRating.getRating() / 2.0f);
                                            }
                                        }
                                    }
                                    // Runs after binding because openGiftList and openRebateList
                                    // depend on hasGift and the rebate row's visibility set above.
                                    handleIntentActions();
                                    setupViewPager();
                                }
                            });
                } else {
                    // Poll already scheduled or done: only the header is refreshed with the new
                    // data.
                    setupBasicInfoOf(game, b, true);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (emptyLayout != null)
                    emptyLayout.onNg(true, msg);
            }
        });
    }

    /**
     * Builds the app bar offset listener that fades the title bar in, swaps the toolbar icon
     * colours, grows the arrow strip near full collapse and reports the remaining distance to the
     * detail page.
     */
    @NonNull
    public final AppBarLayout.OnOffsetChangedListener createOffsetChangedListener() {
        return new AppBarLayout.OnOffsetChangedListener() {

            public boolean dragged = false;
            public boolean toggle = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();

                // A zero scroll range means the header cannot collapse; the title stays hidden,
                // which also avoids dividing by zero below.
                if (scrollRange == 0 && tvTopTitle != null && !coverFromVideo) {
                    setTopTitleAlpha(0.0F);
                    return;
                }
                if (tvTopTitle != null && !coverFromVideo) {

                    // Integer percent of the range scrolled, times 0.03: range 600 and offset -300
                    // give 50, so alpha 1.5; offset -180 gives 30, so 0.9. Values past 1 switch
                    // the icons to black once, and dropping back switches them to white.
                    float alpha = ((float) Math.abs((verticalOffset * 100) / scrollRange)) * 0.03f;
                    setTopTitleAlpha(alpha);

                    if (alpha > 1) {
                        if (!toggle) {
                            setToolbarBlackIcons();
                            toggle = true;
                        }
                    } else if (toggle) {
                        setToolbarWhiteIcons();
                        toggle = false;
                    }
                }

                // Pixels left before the app bar is fully collapsed.
                float distance = scrollRange - Math.abs(verticalOffset);
                if (layoutArrow != null) {
                    if (distance <= arrowMaxHeight) {
                        dragged = true;
                        // Inside the last arrowMaxHeight pixels the strip grows from min to max.
                        // With min 90 and max 150: 150 left gives 90, 75 left gives 120, 0 left
                        // gives 150.
                        int newH = (int) ((1.0F - distance / arrowMaxHeight) * (arrowMaxHeight - arrowMinHeight)) + arrowMinHeight;
                        if (layoutArrow.getLayoutParams().height != newH) {
                            layoutArrow.getLayoutParams().height = newH;
                            layoutArrow.requestLayout();
                        }
                    } else {
                        // On leaving that zone the strip is reset to the minimum only once, not on
                        // every offset change.
                        if (dragged) {
                            layoutArrow.getLayoutParams().height = arrowMinHeight;
                            layoutArrow.requestLayout();
                        }
                        dragged = false;
                    }
                }

                // The detail page hears the distance only while it is shown and the window has
                // focus.
                if (hasWindowFocus() && viewPager != null && viewPager.getCurrentItem() == 0 && detailFragment != null) {
                    detailFragment.onLayoutChange(distance);
                }
            }
        };
    }

    /**
     * Builds a Glide listener that keeps the loaded cover as a bitmap and derives a blurred
     * thumbnail or palette colours from it. Both callbacks return false, so Glide still delivers
     * the result to its target.
     */
    @NonNull
    public final <T> RequestListener<T> createCoverLoadListener() {
        return new RequestListener<T>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof Bitmap)
                    coverBitmap = (Bitmap) resource;
                else if (resource instanceof Drawable)
                    coverBitmap = BitmapUtils.drawableToBitmap((Drawable) resource);
                // Without a shared top background, a 40x40 scaled and blurred copy of the cover
                // becomes thumbnail for the top background animation at transition end.
                if (sharedTopBgInfo == null) {
                    if (coverBitmap != null) {
                        Bitmap bitmap = Bitmap.createScaledBitmap(coverBitmap, 40, 40, true);
                        thumbBitmap = BitmapUtils.blur(bitmap, 1.0F, 15.0F);
                    }
                    return false;
                }
                // With a shared top background, Palette picks a vibrant and a muted colour from
                // the cover, falling back to the bound theme colours.
                Palette p = Palette.from(coverBitmap).generate();
                int primary = p.getVibrantColor(colorControlActivated);
                int[] bgColors = {p.getMutedColor(colorPrimaryDark), primary};
                new GradientDrawable(GradientDrawable.Orientation.BL_TR, bgColors);
                return false;
            }
        };
    }

    /**
     * 显示折叠布局
     */
    public final void setupFuliContent() {

        // Three cases follow: no notice text hides the panel and strip; class ids other than 40,
        // 43 and 70 get the expandable notice; those three classes show the text as a plain
        // subtitle.
        layoutArrow.setVisibility(View.VISIBLE);

        if (isEmpty(game.getSmalltext())) {
            // 没有内容直接隐藏箭头等
            layoutArrow.setVisibility(View.INVISIBLE);
            fuliContainer.setVisibility(View.GONE);
            // A zero minimum keeps the arrow strip collapsed in the offset listener as well.
            arrowMinHeight = 0;
            layoutArrow.getLayoutParams().height = arrowMinHeight;
            layoutArrow.requestLayout();
        } else if (!"40".equals(game.getClassid())
                && !"43".equals(game.getClassid())
                && !"70".equals(game.getClassid())) {
            String disclaimer = getString(R.string.do_not_trust_any_discount_advertisements_in_the_game);
            // The disclaimer string is prepended to the raw notice HTML before parsing, so both
            // appear in one text.
            Spanned spanned = Html.fromHtml(disclaimer + game.getRawSmallText());

            // Colours and sizes the disclaimer red at 12sp, covering offsets 0 to four less than
            // the disclaimer string's length; this is skipped when Html.fromHtml returns something
            // other than a SpannableStringBuilder.
            if (spanned instanceof SpannableStringBuilder) {
                ((SpannableStringBuilder) spanned).setSpan(new AbsoluteSizeSpan(DensityUtil.sp(12.0F)) {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(0xfff70000);
                        super.updateDrawState(ds);
                    }
                }, 0, disclaimer.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvFuliContent.setText(spanned);

            // Line count is only known after layout, so the check is posted to run once the text
            // has been measured.
            tvFuliContent.post(new Runnable() {
                @Override
                public void run() {
                    if (ActivityLauncher.isFinishing(mActivity)) {
                        return;
                    }
                    // More than three lines makes the panel expandable and starts it collapsed at
                    // three lines; shorter text is shown in full with bottom padding and no arrow
                    // strip.
                    if (tvFuliContent.getLineCount() > 3) {
                        tvFuliContent.setMaxLines(3);
                        layoutFuli.setVisibility(View.VISIBLE);
                        fuliCanExpand = true;
                        fuliExpanded = false;
                    } else {
                        layoutFuli.setVisibility(View.VISIBLE);
                        tvFuliContent.setPadding(tvFuliContent.getPaddingLeft(), tvFuliContent.getPaddingTop(), tvFuliContent.getPaddingRight(), DensityUtil.dp2px(10.0F));
                        arrowMinHeight = 0;
                        layoutArrow.getLayoutParams().height = arrowMinHeight;
                        layoutArrow.requestLayout();
                    }

                    // A second post waits for the three-line layout before setPagerPositionOf
                    // records the collapsed height and expanded limit.
                    tvFuliContent.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityLauncher.isFinishing(mActivity)) {
                                return;
                            }
                            setPagerPositionOf();
                        }
                    });
                }
            });
        } else {
            // For class ids 40, 43 and 70 the notice goes into the subtitle and the panel stays
            // hidden.
            tvSubTitle2.setVisibility(View.VISIBLE);
            tvSubTitle2.setText(game.getSmalltext());
            layoutArrow.setVisibility(View.INVISIBLE);
            fuliContainer.setVisibility(View.GONE);
            arrowMinHeight = 0;
            layoutArrow.getLayoutParams().height = arrowMinHeight;
            layoutArrow.requestLayout();
        }

        ((AppBarLayout.LayoutParams) layoutInfo.getLayoutParams()).setScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
    }

    /**
     * Card status 0 hides the entry, 1 shows the use label in selected style, and 2 shows the
     * claim label; the claim click handler compares against that label text. Other statuses show
     * the entry with its previous label.
     */
    public final void show648GiftOf(JBeanGameDetail bean) {
        if (bean != null && bean.getData() != null && bean.getData().getCard648() != null) {
            BeanCard card648 = bean.getData().getCard648();
            if (card648.getStatus() == 0) {
                cl648Gift.setVisibility(View.GONE);
            } else {
                cl648Gift.setVisibility(View.VISIBLE);
                if (card648.getStatus() == 1) {
                    tv648Take.setSelected(true);
                    tv648Take.setText("去使用");
                } else if (card648.getStatus() == 2) {
                    tv648Take.setSelected(false);
                    tv648Take.setText("领取");
                }
            }
            return;
        }
        cl648Gift.setVisibility(View.GONE);
    }

    /**
     * Marks the screen as transitioning as soon as the listener is built and clears the mark when
     * the shared-element transition ends.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final Transition.TransitionListener createTransitionListener() {
        transitioning = true;
        return new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Without a shared background but with a blurred thumbnail ready, the top
                // background animation runs next and clears transitioning when it finishes.
                if (sharedTopBgInfo == null && thumbBitmap != null) {
                    startTopBgAnimation();
                    return;
                }
                transitioning = false;
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        };
    }

    /**
     * 游戏优惠券
     *
     * @param bean
     */
    public final void showCouponOf(JBeanGameDetail bean) {
        if (bean != null && bean.getData() != null && bean.getData().getCoupon() != null) {
            JBeanGameDetail.Coupon coupon = bean.getData().getCoupon();
            BigDecimal amount = new BigDecimal(0);
            // The amount is the sum of the two coupon fields, and stays 0 when the index config
            // hides coupons, which hides the entry.
            if (IndexConfig.getInstance().isShowCoupon() && coupon != null) amount = BigDecimalUtils.add(coupon.getsSum(), coupon.getSum());
            if (BigDecimalUtils.isPositive(amount.toString())) {
                tvCouponSum.setText(String.valueOf(amount));
                hasCoupon = true;
                clCoupon.setVisibility(View.VISIBLE);
                // The divider before the coupon entry shows only when the gift entry is visible,
                // so showGiftOf must run first.
                vCouponLine.setVisibility(clGift.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            } else {
                hasCoupon = false;
                tvCouponSum.setText("0");
                clCoupon.setVisibility(View.GONE);
            }
        } else {
            hasCoupon = false;
            clCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 游戏返利
     *
     * @param bean
     */
    public final void showFanliOf(JBeanGameDetail bean) {
        if (bean != null && bean.getData() != null && bean.getData().getActCount() != 0) {
            clFanli.setVisibility(View.VISIBLE);
            tvFanli.setText("" + bean.getData().getActCount());
            // The rebate divider shows when the gift or coupon entry is visible, so this runs
            // after both.
            vFanliLine.setVisibility(clGift.getVisibility() == View.VISIBLE ||
                    clCoupon.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            clFanli.setVisibility(View.GONE);
        }
    }

    /**
     * Mod games show the alternate title when present and hide the tag scroller and server row;
     * other games hide that title and show both rows.
     */
    public final void showModInfoOf(BeanGame bean, JBeanGameDetail detail) {
        if (isMod) {
            if (!TextUtils.isEmpty(bean.getYxftitle())) {
                tvYxfTitle.setVisibility(View.VISIBLE);
                tvYxfTitle.setText(bean.getYxftitle());
            } else {
                tvYxfTitle.setVisibility(View.GONE);
            }
            scrollViewTag.setVisibility(View.GONE);
            llServer.setVisibility(View.GONE);
        } else {
            tvYxfTitle.setVisibility(View.GONE);
            scrollViewTag.setVisibility(View.VISIBLE);
            llServer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 礼包数量
     *
     * @param bean
     */
    public final void showGiftOf(BeanGame bean) {
        // A card count above zero shows the gift entry and enables openGiftList; zero or a null
        // game hides it.
        if (bean != null && bean.getCardCount() > 0) {
            hasGift = true;
            clGift.setVisibility(View.VISIBLE);
            tvGift.setText(bean.getCardCount() + "");
        } else {
            hasGift = false;
            clGift.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the exclusive-benefit list with a new adapter for the game; the section is hidden
     * when the server sends no benefits.
     */
    public final void showOnlyWelfareOf(JBeanGameDetail.DataBean bean) {
        if (bean == null || bean.getDetail() == null) {
            return;
        }
        onlyWelfareShadow.setRadius(DensityUtil.dp2px(8.0F));
        GameDetailOnlyWelfareAdapter onlyWelfareAdapter = new GameDetailOnlyWelfareAdapter(mActivity);
        onlyWelfareAdapter.setGameId(bean.getDetail().getId());
        onlyWelfareAdapter.setEnableFooter(false);
        // Existing decorations are cleared before one 16dp spacing decoration is added, so
        // rebinding does not stack spacing.
        for (int i = 0; i < rvOnlyWelfare.getItemDecorationCount(); i++) {
            rvOnlyWelfare.removeItemDecorationAt(i);
        }
        rvOnlyWelfare.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(16.0F),
                0, true));
        rvOnlyWelfare.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is off so the list scrolls with the app bar content instead of on its
        // own.
        rvOnlyWelfare.setNestedScrollingEnabled(false);
        rvOnlyWelfare.setAdapter(onlyWelfareAdapter);
        List<JBeanGameDetail.ExclusiveBenefits> exclusiveBenefits = bean.getExclusive_benefits();
        llOnlyWelfare.setVisibility(CollectionUtils.isEmpty(exclusiveBenefits) ? View.GONE : View.VISIBLE);
        if (!CollectionUtils.isEmpty(exclusiveBenefits)) onlyWelfareAdapter.addItems(exclusiveBenefits, true);
    }

    /**
     * Builds the header background once from the bundled drawable, scaled by the larger of screen
     * and drawable width over the smaller, so the factor is at least 1: a 1080 px screen and a 720
     * px drawable give 1.5. The image view is set to MATRIX scaling with height 0.
     */
    public final void setGameCoverAndTopBackgroundOf() {
        Drawable drawable = getDrawable(R.drawable.bg_game_head);
        if (headBgBitmap == null && drawable != null) {
            int headW = drawable.getIntrinsicWidth();
            int screenW = DensityUtil.getScreenWidth();
            if (headW > 0 && screenW > 0) {
                int w = Math.max(screenW, headW);
                int sw = Math.min(screenW, headW);
                float sc = w * 1.f / sw;
                headBgBitmap = DrawableHelper.toScaledBitmap(drawable, sc);
                ivTop.setScaleType(ImageView.ScaleType.MATRIX);
                ViewGroup.LayoutParams lp = ivTop.getLayoutParams();
                lp.height = 0;
                if (headBgBitmap != null && !headBgBitmap.isRecycled()) {
                    ivTop.setImageBitmap(headBgBitmap);
                }
            }
        }
    }

    /**
     * Subscribes to the three RxBus event types; the disposables are released in onDestroy.
     */
    public final void registerEvents() {
        subscription = RxBus.getInstance().toObservable(GameDetailEvent.class).subscribe(new Consumer<GameDetailEvent>() {
            @Override
            public void accept(@NonNull GameDetailEvent event) throws Exception {
                // Events are read in order: a jump request wins, then a trade count, and anything
                // else is a comment count with optional rating data.
                if (event.isJumpToComment()) {
                    viewPager.setCurrentItem(commentTabIndex);
                } else if (event.isTrade) {
                    setTabSubTitle(TAB_TRADE, event.getCount());
                } else {
                    setTabSubTitle(commentTabIndex, event.getCount());
                    if (itemDiscount.isShown()) {
                        itemGoal.setVisibility(View.GONE);
                    } else {
                        // Same rating display as the first load: user count "0" shows the not-yet
                        // text, otherwise a bold score and stars at half the value.
                        BeanRating mRating = event.getRating();
                        if (mRating != null) {
                            myRating = mRating.getMyRating();
                            itemGoal.setVisibility(View.VISIBLE);
                            if ("0".equals(mRating.getUser_num())) {
                                tvGoal.setTextSize(17.0F);
                                tvGoal.setText(R.string.not_yet);
                                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                ratingBar.setRating(0.0F);
                            } else {
                                tvGoal.setText(String.valueOf(mRating.getRating()));
                                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                ratingBar.setRating(mRating.getRating() / 2.0F);
                            }
                        }
                    }
                }
            }
        });
        loginSubscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class).subscribe(this::onLoginEvent);
        paySubscription = RxBus.getInstance().toObservable(GamePaidEvent.class).subscribe(this::onGamePaid);
    }

    /**
     * Measures the panel heights once and caches them, using 0 as not yet measured; callers run it
     * before drag or toggle math. Expanded height runs from the panel top to bottomBarGap above
     * the bottom bar: panel at y 400, bar at 1800 and a 180 px gap give 1220.
     */
    public final void setPagerPositionOf() {
        if (toolbarHeight == 0) {
            toolbarHeight = DensityUtil.dp2px(30.0F);
        }
        if (bottomBarGap == 0) {
            bottomBarGap = DensityUtil.dp2px(60.0F);
        }

        if (fuliCollapsedHeight == 0) {
            fuliCollapsedHeight = fuliContainer.getHeight();
        }

        if (fuliExpandedHeight == 0) {
            int[] viewLocation = new int[2];
            fuliContainer.getLocationOnScreen(viewLocation);
            int[] barLocation = new int[2];
            bottomBar.getLocationOnScreen(barLocation);
            fuliExpandedHeight = barLocation[1] - viewLocation[1] - bottomBarGap;
        }
    }

    /**
     * Sets up the header media: the shared transition image on first entry, otherwise a video when
     * there is a URL, and a cover from the video thumbnail or the title image, whichever exists
     * first.
     */
    public final void loadVideoOf(BeanGame bean, boolean isLoadComment) {
        String gameTitle = bean.getTitle();
        String videoIconUrl = bean.getVideoThumb();
        String videoUrl = bean.getVideoUrl();
        String iconUrl = bean.getTitleimg();

        // The first call after a shared-element entry keeps the image already loaded into ivThumb
        // by onCreate and returns before touching the video.
        if ((sharedTopBgInfo != null) && !isEmpty(sharedTopBgInfo.imgUrl) && firstLoadPending) {
            rlVideoImg.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            firstLoadPending = false;
            coverFromVideo = false;
            return;
        }

        if (!isEmpty(videoUrl)) {
            // Prepares the player and sets it up with the video URL and thumbnail; progress saving
            // is turned off globally on JCVideoPlayer.
            VideoHelper.prepare(mActivity);
            PreferenceStore.getInstance().isAutoPlayVideo();
            JCVideoPlayer.SAVE_PROGRESS = false;
            dtVideoPlayer.setVisibility(View.VISIBLE);
            dtVideoPlayer.setUp(videoUrl, 2, "");
            dtVideoPlayer.setThumb(videoIconUrl);
        } else {
            dtVideoPlayer.setVisibility(View.GONE);
        }

        // The video thumbnail is preferred as cover, then the title image; the chosen URL also
        // feeds the blurred mask. With neither, the cover area is hidden.
        if (!isEmpty(videoIconUrl)) {
            rlVideoImg.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(mActivity, videoIconUrl, ivThumb);
            ((ConstraintLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            coverFromVideo = false;
            loadTopMask(videoIconUrl);
        } else if (!isEmpty(iconUrl)) {
            rlVideoImg.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(mActivity, iconUrl, ivThumb);
            ((ConstraintLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            coverFromVideo = false;
            loadTopMask(iconUrl);
        } else {
            rlVideoImg.setVisibility(View.GONE);
            ivThumb.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) llTopLayout.getLayoutParams()).topMargin = 0;
            llTopLayout.requestLayout();
            coverFromVideo = false;
        }
    }

    /**
     * Marks the ranking tag as a ranking and adds its view to the tag row, showing the row even
     * when the game has no other tags.
     */
    public final void addRankingTag(BeanGame bean) {
        if (bean.getRankingTag() != null && !TextUtils.isEmpty(bean.getRankingTag().getName())) {
            BeanGame.AppTagBean rankingTag = bean.getRankingTag();
            rankingTag.setRanking(true);
            View tagView = PushAdJumper.createGameTag(mActivity, rankingTag);
            if (tagView != null) {
                layoutTag.addView(tagView);
                layoutTag.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void openCouponList() {
        if (hasCoupon) {
            CouponListActivity.start(mActivity, game.getId());
        }
    }

    /**
     * Opens the coupon, gift or rebate list requested by the launch intent; the coupon list also
     * gets the REFRESH_COUPON_ACTION extra.
     */
    public final void handleIntentActions() {
        if (showCouponLayout) {
            String action = getIntent().getStringExtra(REFRESH_COUPON_ACTION);
            CouponListActivity.start(mActivity, game.getId(), action);
        }
        if (showGiftLayout) {
            openGiftList();
        }
        if (showFanliLayout) {
            openRebateList();
        }
    }

    /**
     * Opens MainActivity and, 100 ms later on the main looper, posts the "jump_xiao_hao_trans"
     * RxBus event for MainActivity to act on.
     */
    public final void jumpToTrumpetTrade() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(mActivity, null);
                RxBus.getInstance().post("jump_xiao_hao_trans");
            }
        }, 100L);
    }

    /**
     * Shows the reward ad and clicks download when it finishes.
     */
    public final void showRewardAd(boolean isTwoAds) {
        RewardAd.show(mActivity, RewardAd.codeId, new RewardAd.Listener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onFinish() {
                performDownloadClick();
            }
        });
    }

    /**
     * Loads the other reward ad type; once it is loaded it is shown only if it exists, has not
     * been shown yet and is still valid, and every other case goes straight to the finish callback
     * so the download is never blocked.
     */
    public final void showGdtRewardAd(boolean isTwoAds) {
        rewardVideoAD = GdtRewardAd.load(mActivity, GdtRewardAd.codeId, new GdtRewardAd.Listener() {
            @Override
            public void onAdLoaded() {

                if (rewardVideoAD == null || rewardVideoAD.hasShown()) {
                    onFinish();
                    return;
                }
                if (rewardVideoAD.isValid()) {
                    rewardVideoAD.showAD();
                } else {
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                performDownloadClick();
            }
        });
    }

    /**
     * Binds a game to the header, status labels, welfare row and bottom buttons. With isLoadedData
     * false (the intent's partial record in onCreate) data-dependent rows are hidden and the
     * server request starts; with true, labels, tags and the header background are filled in.
     * detail may be null, in which case the welfare helpers hide their entries.
     */
    public final void setupBasicInfoOf(BeanGame bean, JBeanGameDetail detail, boolean isLoadedData) {
        if (bean == null) {
            return;
        }

        tvBtGameTitle.setText(bean.getTitle());
        loadVideoOf(bean, isLoadedData);
        showModInfoOf(bean, detail);

        // The alternative download button shows only for games not installed, with isUcDl 1 or 2,
        // no existing download record and no pending payment; isUcDl picks its label.
        if (AppInstallChecker.isInstalled(mActivity, bean.getPackageName())) {
            btnUcDownload.setVisibility(View.GONE);
        } else {
            if (bean.isUcDl() != 0) {
                if (GameDownloadHelper.getInstance().getDownloadInfo(bean.getId()) != null) {
                    btnUcDownload.setVisibility(View.GONE);
                } else {
                    btnUcDownload.setVisibility(bean.isNeedPay() ? View.GONE : View.VISIBLE);
                    switch (bean.isUcDl()) {
                        case 1:
                            btnUcDownload.setText(R.string.uc_download);
                            break;
                        case 2:
                            btnUcDownload.setText(R.string.pea_pod_download);
                            break;
                        default:
                            btnUcDownload.setVisibility(View.GONE);
                            break;
                    }
                }
            } else {
                btnUcDownload.setVisibility(View.GONE);
            }
        }
        showH5(bean);

        gameActivityLayout.initData(mActivity, bean);
        // Full data fills the question section and shows the server list. Partial data hides the
        // score, welfare and question rows and starts the server request that loadGameDetail's
        // poll waits on.
        if (isLoadedData) {
            gameQuestionLayout.init(mActivity, detailData);
            gameOpenServerLayout.show();
        } else {
            llScoreAndHot.setVisibility(View.GONE);
            llCouponAndActivities.setVisibility(View.GONE);
            gameQuestionLayout.setVisibility(View.GONE);

            gameOpenServerLayout.getServer(mActivity, bean);
            gameOpenServerLayout.setVisibility(View.GONE);
        }

        if (isMod) {
            tvUserCount.setVisibility(View.GONE);
        } else {
            // State "2" shows the subscriber count when it is non-zero. Other states show the
            // total download value: a purely numeric string goes through Integer.parseInt, so
            // "00120" shows as 120, and any other text is shown as sent.
            if ("2".equals(bean.getState())) {
                int subscribeNum = bean.getSubscribeNum();
                if (subscribeNum != 0) {
                    tvUserCount.setText(String.valueOf(subscribeNum));
                    tvUserCount.setVisibility(View.VISIBLE);
                    String s = getString(R.string.hot_and_count);
                    tvSubtitle1.setText(String.format(s,
                            String.valueOf(subscribeNum)));
                } else {
                    tvUserCount.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(bean.getTotaldown())) {
                    if (TextUtils.isDigitsOnly(bean.getTotaldown())) {
                        int count = Integer.parseInt(bean.getTotaldown());
                        tvUserCount.setText(String.valueOf(count));
                        tvUserCount.setVisibility(View.VISIBLE);
                        String s = getString(R.string.hot_and_count);
                        tvSubtitle1.setText(String.format(s,
                                String.valueOf(count)));
                    } else {
                        tvUserCount.setText(bean.getTotaldown());
                        tvUserCount.setVisibility(View.VISIBLE);
                        String s = getString(R.string.hot_and_count);
                        tvSubtitle1.setText(String.format(s,
                                String.valueOf(bean.getTotaldown())));
                    }
                } else {
                    tvUserCount.setVisibility(View.GONE);
                }
            }
        }
        if (isLoadedData) {
            setupGameLabels();
            // The trade label shows when isTradeSupported holds and the index config does not hide
            // trading; disXhTrade 1 shows it struck through and unselected.
            if (!isTradeSupported() || IndexConfig.getInstance().isHideXhTrade()) {
                tvStatusTrade.setVisibility(View.GONE);
            } else {
                tvStatusTrade.setVisibility(View.VISIBLE);
                if (bean.getDisXhTrade() == 1) {
                    tvStatusTrade.setSelected(false);
                    tvStatusTrade.setPaintFlags(tvStatusTrade.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvStatusTrade.setSelected(true);
                }
            }

            // Payment card and gold payment labels are always shown, selected when the game
            // supports them and struck through when it does not.
            tvStatusSupport.setVisibility(View.VISIBLE);
            if (bean.getSupportCwk() == 1) {
                tvStatusSupport.setSelected(true);
            } else {
                tvStatusSupport.setSelected(false);
                tvStatusSupport.setPaintFlags(tvStatusSupport.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tvGoldPay.setVisibility(View.VISIBLE);
            if (bean.getUseGoldPay() == 1) {
                tvGoldPay.setSelected(true);
            } else {
                tvGoldPay.setSelected(false);
                tvGoldPay.setPaintFlags(tvGoldPay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            llScoreAndHot.setVisibility(View.VISIBLE);
        }
        // Size is written only when present and not "0", so an earlier value stays otherwise.
        if (!TextUtils.isEmpty(bean.getSizeA()) && !"0".equals(bean.getSizeA())) {
            tvSubtitle2.setText(bean.getSizeA());
        }

        ivGameIcon.setVisibility(View.VISIBLE);

        // State "2" gets a subtitle with the subscriber count and start date, using the
        // coming-soon text when the start time is 0. Other states combine size with a download or
        // player count, or the news time for class 40.
        if ("2".equals(bean.getState())) {
            String reservedStr = String.format(
                    getString(R.string.reserved_person_placeholder),
                    HtmlUtils.formatCount(bean.getSubscribeNum()));
            String startTime = bean.getStartTime() == 0 ?
                    getString(R.string.coming_soon) :
                    TimeFormatter.format(bean.getStartTime(), TimeFormatter.DATE_FORMAT);
            String onlineSubTitle = String.format(getString(R.string.go_online), reservedStr, startTime);
            tvSubTitle1.setText(onlineSubTitle);
        } else {
            String downTimes = bean.getTotaldown();
            if (!isEmpty(downTimes)) {
                String downString;
                if ("40".equals(game.getClassid())) {
                    downString = "|  " + game.getNewstime();
                } else if ("104".equals(game.getClassid()) || "103".equals(game.getClassid())) {
                    downString = String.format(getString(R.string.download_times), HtmlUtils.formatCount(downTimes));
                } else {
                    downString = String.format(getString(R.string.playing_people_num), HtmlUtils.formatCount(downTimes));
                }
                String subTitle1 = String.format("%s  %s", game.getSizeA(), downString);
                tvSubTitle1.setText(subTitle1);
            }
        }

        // The top title prefers the main title and falls back to the plain title.
        if (TextUtils.isEmpty(bean.getMainTitle()))
            tvTopTitle.setText(bean.getTitle());
        else
            tvTopTitle.setText(bean.getMainTitle());

        GameTextStyler.bindTitles(tvTitle, null, bean);
        String rawDiscount = bean.getRawDiscount();
        // With no discount the score item is shown. With one, the score keeps its space but turns
        // invisible; a first-charge discount splits the text into first and continued lines,
        // otherwise one discount line is shown.
        if (isEmpty(rawDiscount)) {
            itemDiscount.setVisibility(View.GONE);
            itemGoal.setVisibility(View.VISIBLE);
        } else {
            itemGoal.setVisibility(View.INVISIBLE);
            String firstDiscount = bean.getFirstDiscount();
            if (isEmpty(firstDiscount)) {
                tvDiscount2.setVisibility(View.GONE);
                tvDiscount.setText(String.format(getString(R.string.discount), rawDiscount));
            } else {
                tvDiscount.setText(String.format(getString(R.string.first_charge), firstDiscount));
                tvDiscount2.setVisibility(View.VISIBLE);
                tvDiscount2.setText(String.format(getString(R.string.continued_charging), rawDiscount));
            }
            itemDiscount.setVisibility(View.VISIBLE);
        }

        String iconUrl = bean.getTitlepic();
        // The icon loads with 40 px rounded corners and disk caching once per game, or on every
        // bind for URLs containing "gif". The GIF preference loads a drawable so animation can
        // play; otherwise a bitmap is loaded with disk caching turned off.
        if (!isClosed() && !isEmpty(iconUrl) && (!titlePicLoaded || iconUrl.contains("gif"))) {
            titlePicLoaded = true;
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            options.transform(new RoundedCorners(40));
            if (PreferenceStore.getInstance().isIconOpenGif()) {
                Glide.with(mActivity).asDrawable().load(ImageLoader.buildUrl(iconUrl))
                        .apply(options)
                        .into(ivGameIcon);
            } else {
                RequestBuilder<Bitmap> bitmapTypeRequest = Glide.with(mActivity)
                        .asBitmap().load(ImageLoader.buildUrl(iconUrl))
                        .apply(options)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                bitmapTypeRequest.into(ivGameIcon);
            }
        }

        // Class 40 hides the tag row. With full data the row is rebuilt: the ranking tag comes
        // first, then one view per tag, and the row is hidden when only the ranking tag is missing
        // too.
        if ("40".equals(game.getClassid())) {
            layoutTag.setVisibility(View.GONE);
        } else if (isLoadedData) {
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> tags = bean.getAppTag();
            showTitleLabels(tags);
            if (tags == null || tags.isEmpty()) {
                layoutTag.setVisibility(View.GONE);
                addRankingTag(bean);
            } else {
                layoutTag.setVisibility(View.VISIBLE);
                addRankingTag(bean);
                for (BeanGame.AppTagBean tag : tags) {
                    View tagView = PushAdJumper.createGameTag(mActivity, tag);
                    if (tagView != null)
                        layoutTag.addView(tagView);
                }
            }
        }

        // Mode 2 is used when the GM button is shown (class 43 with a GM URL) or the alternative
        // download button is on screen; otherwise mode 1.
        downloadButton.setTextSize(14);
        if (("43".equals(bean.getClassid())) && !isEmpty(bean.getGmUrl())) {
            btnGmUrl.setVisibility(bean.isNeedPay() ? View.GONE : View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);
            if (btnUcDownload.isShown()) {
                downloadButton.setMode(2);
            } else {
                downloadButton.setMode(1);
            }
        }

        downloadButton.setIsShowVideoAdIcon(VideoAdHelper.isShowVideoAd(mActivity));
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads whose address contains ".zip" first ask for storage permission; the
                // tip also mentions unknown sources on API 26+ when installs are not yet allowed.
                if (game.getDownA() != null && game.getDownA().contains(".zip")) {
                    boolean preCheckSelfPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls();
                    String[] permissions =
                            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String tips = "该游戏含有数据包，需要申请存储权限" + (preCheckSelfPermission ? "并且打开“允许安装未知应用”后" : "") + "才能进行下载安装";
                    // Whether storage access was already granted decides the next step: already
                    // granted shows a confirm dialog before the settings screen; newly granted
                    // goes straight to settings, since the permission tip already explained it.
                    boolean ret = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    PermissionUtils.request(BtGameDetailActivity.this, permissions, tips, new PermissionCallback() {
                        @Override
                        public void onGranted(boolean immediate) {
                            checkInstallPermissionThenDownload(ret);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.showDeniedDialog(BtGameDetailActivity.this, getString(R.string.authorization_denied1), "没有权限无法进行下载安装");
                        }
                    });
                } else
                    startDownload();
            }
        });
        // For class 41 or when video ads are on, the button's download-click callback opens the
        // app manager, and class 41 also relabels the button.
        if ("41".equals(game.getClassid()) || VideoAdHelper.isShowVideoAd(mActivity)) {
            if ("41".equals(game.getClassid()))
                downloadButton.setDownloadText("试玩");
            downloadButton.setOnClickDownloadListener(new DownloadButton.DownloadClickListener() {
                @Override
                public void onClick() {
                    AppManagerActivity.start(mActivity, 0, false, true);
                }
            });
        }

        sandBoxButton.init(bean);

        // One second after a full binding, an intent-requested download runs once: "1" asks first
        // when the game has a download address and is not installed, "2" clicks at once.
        downloadButton.postDelayed(new Runnable() {
            private void showDownloadButtonClickOfConfirmDialog(View view) {
                downloadButton.performClick();
            }

            @Override
            public void run() {
                if (!isLoadedData || TextUtils.isEmpty(downloadSource) || ActivityLauncher.isFinishing(mActivity)) {
                    return;
                }
                switch (downloadSource) {
                    case "1":
                        if (game != null && !TextUtils.isEmpty(game.getDownA())
                                && !AppInstallChecker.isInstalled(mActivity, game.getPackageName())) {
                            confirmDialog = new CommonDialog(mActivity, true);
                            confirmDialog.setMsg("是否开始下载该游戏？");
                            confirmDialog.setPositiveBtn(getString(R.string.sure), this::showDownloadButtonClickOfConfirmDialog);
                            confirmDialog.show();
                        }
                        break;
                    case "2":
                        downloadButton.performClick();
                        break;
                }
                downloadSource = "";
            }
        }, 1000L);

        // The heart reflects the game's favourite flag from the latest data.
        ivCollection.setSelected(game.isFavorite());

        // Mod games with feature text show it under a bold heading; non-mod games hide the
        // section.
        if (isMod) {
            if (!TextUtils.isEmpty(bean.getFeatures())) {
                String featuresStr = "<b><font color=#000000>" + getString(R.string.up_master_said) + "<br></font></b>" + bean.getFeatures();
                tvFeatures.setText(Html.fromHtml(featuresStr));
                tvFeatures.setVisibility(View.VISIBLE);
            }
        } else {
            tvFeatures.setVisibility(View.GONE);
        }
        if (!isEmpty(bean.getServiceDate()))
            tvServiceDate.setText(bean.getServiceDate());

        String continuePayRebate = bean.getPayRebate();
        String firstPayRebate = bean.getFirstPayRebate();
        // Rebate values other than 0 and 100 are shown divided by ten, e.g. "85" shows 8.5; the
        // strings are expected to be numeric for Float.parseFloat.
        if (!TextUtils.isEmpty(continuePayRebate)) {
            float rebate = Float.parseFloat(continuePayRebate);
            if (rebate != 0 && rebate != 100) {
                tvSubtitle4.setVisibility(View.VISIBLE);
                tvSubtitle4.setText(continuePayRebate);
                tvSubtitle4.setText(String.format(getString(R.string.continue_payrebate), "" + rebate / 10));
            }
        }
        if (!TextUtils.isEmpty(firstPayRebate)) {
            float rebate = Float.parseFloat(firstPayRebate);
            if (rebate != 0 && rebate != 100) {
                tvSubtitle3.setVisibility(View.VISIBLE);
                tvSubtitle3.setText(String.format(getString(R.string.first_payrebate), "" + rebate / 10));
            }
        }
        // Games added to the sandbox hide the H5, GM and alternative download buttons, leaving the
        // sandbox button.
        if (bean.getAddSandbox() != 0) {
            btnH5Start.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.GONE);
            btnUcDownload.setVisibility(View.GONE);
        }
        // Gift runs before coupon and coupon before rebate because each divider checks the
        // visibility of the entries before it.
        show648GiftOf(detail);
        showGiftOf(bean);
        showCouponOf(detail);
        showFanliOf(detail);
        // The right-hand welfare background changes with the 648 card entry, and the whole welfare
        // row is shown only when at least one of its four entries is visible.
        llWelfareRight.setBackgroundResource(cl648Gift.getVisibility() == View.VISIBLE ?
                R.drawable.ic_details_welfare_right_bg : R.drawable.ic_game_details_welfare_bg);
        if (cl648Gift.getVisibility() == View.VISIBLE || clGift.getVisibility() == View.VISIBLE ||
                clCoupon.getVisibility() == View.VISIBLE || clFanli.getVisibility() == View.VISIBLE) {
            llCouponAndActivities.setVisibility(View.VISIBLE);
        } else {
            llCouponAndActivities.setVisibility(View.GONE);
        }
        // The header background is built only once full data is bound.
        if (isLoadedData) {
            setGameCoverAndTopBackgroundOf();
        }
    }

    /**
     * Writes a count badge on the tab at the given position; returns without change when trading
     * is hidden for the trade tab, when no tab exists there, or when its view has no badge. Counts
     * above 999 show as "999+", and counts of zero or less leave the badge as it was.
     */
    public final void setTabSubTitle(int index, int commentNum) {
        if (index == TAB_TRADE && IndexConfig.getInstance().isHideXhTrade()) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        String num = commentNum + "";
        if (commentNum > 999) {
            num = "999+";
        }
        if (tab.getCustomView() != null) {
            TextView tvTitleSub = tab.getCustomView().findViewById(R.id.tvTitleSub);
            if (tvTitleSub == null) {
                return;
            }
            if (commentNum > 0) {
                tvTitleSub.setVisibility(View.VISIBLE);
                tvTitleSub.setText(num);
            }
        }
    }

    /**
     * H5 mode 0 shows the start button only when the game has both an H5 URL and a download
     * address; mode 1 keeps its space but hides it; mode 2 shows it with the coming-soon label. In
     * all modes a game still needing payment hides it.
     */
    public final void showH5(BeanGame bean) {
        switch (ConfigManager.getInstance().getH5Mode()) {
            case 0:
                if (!TextUtils.isEmpty(bean.getH5Url()) && !TextUtils.isEmpty(bean.getDownA())) {
                    btnH5Start.setVisibility(bean.isNeedPay() ? View.GONE : View.VISIBLE);
                } else {
                    btnH5Start.setVisibility(View.GONE);
                }
                break;
            case 1:
                btnH5Start.setVisibility(View.INVISIBLE);
                break;
            case 2:
                btnH5Start.setVisibility(bean.isNeedPay() ? View.GONE : View.VISIBLE);
                btnH5Start.setText(getString(R.string.coming_soon));
                break;
        }
    }

    /**
     * Any non-zero alpha switches to the solid white bar with black text and icons.
     */
    public final void setTopTitleAlpha(Float alpha) {
        // An alpha of exactly 0 means the app bar is expanded: the title is hidden over a
        // transparent background.
        if (alpha == 0.0F) {
            tvTopTitle.setAlpha(0.0F);
            tvTopTitle.setTextColor(Color.WHITE);
            tvTopTitle.setBackgroundColor(Color.TRANSPARENT);
            setToolbarWhiteIcons();
        } else {
            tvTopTitle.setAlpha(alpha);
            tvTopTitle.setTextColor(Color.BLACK);
            tvTopTitle.setBackgroundColor(Color.WHITE);
            setToolbarBlackIcons();
        }
    }

    /**
     * Subscribes click streams for header and bottom-bar views; throttleFirst drops repeat taps
     * inside the window, 1000 ms or 500 ms depending on the view.
     */
    @SuppressLint("CheckResult")
    public final void initClickListeners() {
        RxView.clicks(btnGmUrl).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GMWebViewActivity.start3733(mActivity, game.getGmUrl());
                Analytics.getInstance().onEvent(mActivity, "into_gm_form_detail");
            }
        });

        RxView.clicks(ivGameIcon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String image = game.getTitlepic();
                // The icon viewer opens only for logged-in users and only when the game has a
                // title picture.
                if (isEmpty(image) || !UserSession.getInstance().isLoggedIn()) {
                    return;
                }

                ImageViewerActivity.start(mActivity, ivGameIcon, image);
            }
        });

        RxView.clicks(btnUcDownload).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (UcDownloadManager.canOpen(mActivity, game)) {
                    UcDownloadManager.open(game);
                } else {
                    UcDownloadManager.download(mActivity, game);
                }
            }
        });
        RxView.clicks(btnH5Start).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (!TextUtils.isEmpty(game.getH5Url())) {
                    // The H5 button sends logged-out users to login, and opens the
                    // picture-in-picture player only in H5 mode 0, in landscape when the game's
                    // screen orientation is 1.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(mActivity);
                        return;
                    }

                    if (ConfigManager.getInstance().getH5Mode() == 0) {
                        H5GamePipActivity.start(mActivity, game.getH5Url(),
                                game.getScreenOrientation() == 1,
                                game.getTitle());
                    }
                }
            }
        });

        RxView.clicks(layoutSvipCoupon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openCouponList();
            }
        });

        RxView.clicks(layoutNormalCoupon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openCouponList();
            }
        });

        RxView.clicks(clGift).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openGiftList();
            }
        });

        RxView.clicks(clCoupon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openCouponList();
            }
        });

        RxView.clicks(clFanli).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openRebateList();
            }
        });

        RxView.clicks(tv648Take).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(Object o) throws Exception {
                // The label text set by show648GiftOf decides the action: the claim label needs
                // login and a card in the data, and any other label opens self-function 4.
                if (tv648Take.getText().equals("领取")) {
                    if (!ActivityRouter.checkLogin(mActivity, true)) {
                        return;
                    }

                    if (detailData.getCard648() == null) {
                        return;
                    }

                    receiveCard648();
                } else {
                    ActivityRouter.handleMySelfFunction(mActivity, new BeanMySelfFunction(4));
                }
            }
        });

        RxView.clicks(btnComment).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Class 40 games that are not installed, or a missing game, show a comment tip
                // instead of asking the server.
                if (game == null || ("40".equals(game.getClassid()) && !AppInstallChecker.isInstalled(mActivity, game.getPackageName()))) {
                    CommentManager.getInstance().showCommentTip(mActivity, game, 1);
                    return;
                }
                postComment();
            }
        });

        RxView.clicks(btnService).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Shows a toast when the game has no group number, otherwise opens the group join
                // flow.
                if (TextUtils.isEmpty(game.getQqQun())) {
                    ToastUtil.showToast(mActivity, getString(R.string.there_is_no_qq_group_in_this_game));
                    return;
                }
                QQUtils.joinGroup(mActivity, game.getQqQun());
            }
        });

        RxView.clicks(itemGoal).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Tapping the score opens the comment tab and collapses the header toward the
                // tabs.
                viewPager.setCurrentItem(commentTabIndex);
                scrollToTabs();
            }
        });

        RxView.clicks(ivCollection).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleFavorite();
            }
        });

        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });

        RxView.clicks(ivDetailMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Sharing needs a game with a share URL.
                if (game == null ||
                        isEmpty(game.getShareUrl()))
                    return;
                CommentManager.getInstance().share(mActivity, game);
            }
        });

        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityLauncher.start(mActivity, AppManagerActivity.class);
            }
        });

        RxView.clicks(tvServiceDate).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (game == null) return;
                GameServerListActivity.startActivity(mActivity, game.getId());
            }
        });

        RxView.clicks(tvStatusTrade).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (game != null && game.getDisXhTrade() == 1) {
                    showTipDialog(getString(R.string.the_game_does_not_support_the_sale_of_trumpets));
                } else {
                    showActionDialog(getString(R.string.the_game_supports_trumpet_selling_services),
                            getString(R.string.go_check),
                            0);
                }
            }
        });

        RxView.clicks(tvStatusSupport).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (game != null && game.getSupportCwk() == 1) {
                    showActionDialog(getString(R.string.the_game_supports_the_use_of_changplay_card),
                            getString(R.string.to_buy),
                            1);
                } else {
                    showTipDialog(getString(R.string.the_game_does_not_support_the_use_of_changplay_card));
                }
            }
        });

        RxView.clicks(tvGoldPay).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (game != null && game.getUseGoldPay() == 1) {
                    showTipDialog(getString(R.string.gold_coins_can_be_used_to_pay_in_the_game));
                } else {
                    showTipDialog(getString(R.string.gold_coins_cannot_be_used_to_pay_in_this_game));
                }
            }
        });
    }

    /**
     * Both icon sets hide the download badge and share icon and show the favourite and more icons;
     * only the drawables differ.
     */
    public final void setToolbarBlackIcons() {
        downloadBadgeView.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivCollection.setVisibility(View.VISIBLE);
        ivDetailMore.setVisibility(View.VISIBLE);

        downloadBadgeView.setIcon(R.mipmap.ic_detail_toolbar_download_black);
        ivShare.setImageResource(R.mipmap.ic_detail_toolbar_share_black);
        ivBack.setImageResource(R.mipmap.ic_detail_toolbar_back_black);
        ivCollection.setImageResource(R.drawable.selector_detail_favorite_black);
        ivDetailMore.setImageResource(R.drawable.ic_detail_more_black);
    }

    public final void showTipDialog(String msg) {
        Common3Dialog dialog = new Common3Dialog(mActivity, true);
        dialog.setMsg(msg);
        dialog.setPositiveBtn(getString(R.string.got_it), null);
        dialog.show();
    }

    /**
     * Opens the system screen where this package may be allowed to install unknown apps, addressed
     * by a "package:" URI.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void openUnknownSourceSettings() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivity(intent);
    }

    public final void setToolbarWhiteIcons() {
        downloadBadgeView.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivCollection.setVisibility(View.VISIBLE);
        ivDetailMore.setVisibility(View.VISIBLE);
        downloadBadgeView.setIcon(R.mipmap.ic_detail_toolbar_download_white);
        ivShare.setImageResource(R.mipmap.ic_detail_toolbar_share_white);
        ivBack.setImageResource(R.mipmap.ic_detail_toolbar_back_white);
        ivCollection.setImageResource(R.drawable.selector_detail_favorite_white);
        ivDetailMore.setImageResource(R.drawable.ic_detail_more_white);
    }

    /**
     * Shows the blurred thumbnail in the top background, centred horizontally at 100dp, and clears
     * transitioning when its first animation ends.
     */
    public final void startTopBgAnimation() {
        if (ivTopBg != null) {
            if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
                ivTopBg.setImageBitmap(thumbBitmap);
            }
            ivTopBg.setPosition(getResources().getDisplayMetrics().widthPixels / 2, DensityUtil.dp2px(100.0F));
            ivTopBg.setOnAnimationListener(new PipeImageView.OnAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    transitioning = false;
                }

                @Override
                public void onAnimationStart() {
                }
            });
            ivTopBg.startInFirstTime();
        }
    }

    /**
     * Hands the tab strip's screen Y to the app bar behavior as a non-touch pre-scroll, so the app
     * bar collapses by up to that many pixels and the tabs move toward the top.
     */
    public final void scrollToTabs() {
        int[] location = new int[2];
        tabLayout.getLocationOnScreen(location);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, tabLayout, 0, location[1], new int[]{0, 0}, 1);
        }
    }

    /**
     * 领取648礼券
     */
    public final void receiveCard648() {
        // Claims the 648 card for the game; needs detail data with a card. Every response shows
        // the server message as a toast and closes the loading dialog.
        if (detailData == null)
            return;
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getCardNumber(detailData.getCard648().getId(), "0", mActivity, 1, new HttpCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber bean) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, bean.getMsg());
                BeanCard beanCard = bean.getData();
                // A code above zero counts as claimed: the label switches to the use state and a
                // dialog shows the card pass.
                if (bean.getCode() > 0) {
                    tv648Take.setText("去使用");
                    tv648Take.setSelected(true);

                    new SignTaskDoneDialog(mActivity, game, beanCard.getCardpass()).show();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Needs hasGift from showGiftOf and a game.
     */
    public final void openGiftList() {
        if (!hasGift) return;
        if (game != null) {
            GiftHelper.openGiftList(mActivity, game);
        }
    }

    /**
     * Opens the rebate list only while its entry is visible.
     */
    public final void openRebateList() {
        if (clFanli.getVisibility() == View.VISIBLE) {
            GameDetailMoreActivity.start(this, game);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GAME_DETAIL_REQUEST_CODE && data != null) {
            // Keeps the current flag when the result has no FAVORITE extra.
            game.setFavorite(data.getBooleanExtra(FAVORITE, game.isFavorite()));
            ivCollection.setSelected(game.isFavorite());
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape video full screen, back first restores portrait, removes the full-screen
        // player and stops.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(android.R.id.content);
            View oldF = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }

        int[] l = new int[2];
        ivGameIcon.getLocationInWindow(l);
        // When more than half the icon has scrolled above the window top, or the title bar is
        // almost opaque, shared-element names are cleared so nothing flies back to the list. An
        // icon 120 px tall at y -70 qualifies, since -70 is below -60.
        if (l[1] < -ivGameIcon.getHeight() / 2 || tvTopTitle.getAlpha() > 0.95) {
            ViewCompat.setTransitionName(ivGameIcon, "");
            ViewCompat.setTransitionName(itemDiscount, "");
            if (!AppConfig.simpleMode) {
                getWindow().setReturnTransition(new Explode());
            }
        }

        // A full-window video player consumes back before the activity closes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setupBasicInfoOf, which calls methods on downloadButton.
        downloadButton = sandBoxButton.downloadButton;
        if (AppConfig.simpleMode) {
            layoutContainer.setBackgroundResource(R.color.app_bg);
        }
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // Binds the intent's partial game at once, hiding data-dependent rows and starting the
        // server request that loadGameDetail waits for.
        setupBasicInfoOf(game, null, false);
        initTopTitleBar();

        appBarLayout.addOnOffsetChangedListener(createOffsetChangedListener());

        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);

        tabLayout.setVisibility(View.GONE);
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadGameDetail();
            }
        });

        // With shared elements, the window gets an Explode enter transition unless simple mode is
        // on, plus a 200 ms ChangeBounds along an arc for the named views.
        if (sharedIconInfo != null || sharedTopBgInfo != null) {

            if (!AppConfig.simpleMode) {
                getWindow().setEnterTransition(new Explode());
            }

            Transition transition = new ChangeBounds();
            transition.setDuration(200);
            if (sharedIconInfo != null) {
                ViewCompat.setTransitionName(ivGameIcon, sharedIconInfo.sharedName);
                transition.setPathMotion(new ArcMotion());
            }
            if (sharedTagInfo != null) {
                ViewCompat.setTransitionName(itemDiscount, sharedTagInfo.sharedName);
                transition.setPathMotion(new ArcMotion());
            }
            if (sharedTopBgInfo != null) {
                // Sharing only the top background hides the icon during the transition; the shared
                // image is loaded into ivThumb right away to match the source.
                if (sharedIconInfo == null) {
                    ivGameIcon.setVisibility(View.INVISIBLE);
                }
                ViewCompat.setTransitionName(ivThumb, sharedTopBgInfo.sharedName);
                ImageLoader.loadDefault(mActivity, ImageLoader.buildUrl(sharedTopBgInfo.imgUrl), ivThumb);
            }

            transition.addListener(createTransitionListener());
            getWindow().setSharedElementEnterTransition(transition);
        }
        sandBoxButton.setExternalListener(info -> {
            onDownloadStateChanged(info);
        });
        (swipeRefreshLayout = new SwipeRefreshLayout(mActivity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return false;
            }
        }).setEnabled(false);

        // The refresh view gets an empty child as its content and is laid over the screen at
        // 50x200dp, centred horizontally, so only its spinner is seen.
        swipeRefreshLayout.addView(new LinearLayout(mActivity));
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(DensityUtil.dp2px(50.0F), DensityUtil.dp2px(200.0F));
        p.gravity = Gravity.CENTER_HORIZONTAL;
        addContentView(swipeRefreshLayout, p);
        downloadBadgeView.setIcon(R.mipmap.ic_detail_toolbar_download_white);

        ViewConfiguration vc = ViewConfiguration.get(this);
        touchSlop = vc.getScaledTouchSlop();

        ((AppBarLayout.LayoutParams) layoutInfo.getLayoutParams()).setScrollFlags(0);

        // The info block's scroll flags were cleared just above, so the header stays pinned until
        // setupFuliContent sets them after data arrives.
        registerEvents();
        initListener();

        btnComment.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Releases the dialog, badge registration, all subscriptions, videos and any running panel
        // animation before the base class tears down.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        downloadBadgeView.unregister();
        RxBus.unsubscribe(subscription);
        RxBus.unsubscribe(loginSubscription);
        RxBus.unsubscribe(intervalSubscription);
        RxBus.unsubscribe(paySubscription);
        JCVideoPlayer.releaseAllVideos();
        if (fuliAnimator != null) {
            fuliAnimator.cancel();
        }
        rewardVideoAD = null;
        super.onDestroy();
    }

    /**
     * A new game in the same activity re-reads the extras, allows the icon to load again and
     * clears intervalSubscription so the full binding poll runs again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        titlePicLoaded = false;
        intervalSubscription = null;
        loadGameDetail();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Click streams are wired and the detail fetched only after onCreate has bound views and
        // the initial game.
        initClickListeners();
        loadGameDetail();
    }

    @Override
    public void onResume() {
        // AppBarLayout skips a listener that is already registered, so adding it on each resume
        // does not stack copies.
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
        super.onResume();
        downloadBadgeView.register(mActivity);
    }

    @Override
    public void onSlideStateChanged(int state) {
        super.onSlideStateChanged(state);
        isDragging();
    }

    /**
     * Builds the label group from the game's labels; type 1 is trading, 2 gold payment and 3 the
     * payment card, with the same dialogs as the status labels. An empty list clears and hides the
     * group.
     */
    public final void setupGameLabels() {
        List<BeanGameLabel> gameLabels = game.getGame_label();
        if (gameLabels != null && gameLabels.size() > 0) {
            gameTagGroup.setVisibility(View.VISIBLE);
            GameLabelAdapter adapter = new GameLabelAdapter(mActivity, 0, new OnItemClickListener<BeanGameLabel>() {
                @Override
                public void onItemClick(BeanGameLabel tag) {
                    switch (tag.getType()) {
                        case 1:
                            if (game != null && game.getDisXhTrade() == 1) {
                                showTipDialog(mActivity.getString(R.string.the_game_does_not_support_the_sale_of_trumpets));
                            } else {
                                showActionDialog(mActivity.getString(R.string.the_game_supports_trumpet_selling_services),
                                        mActivity.getString(R.string.go_check),
                                        0);
                            }
                            break;
                        case 2:
                            if (game != null && game.getUseGoldPay() == 1) {
                                showTipDialog(getString(R.string.gold_coins_can_be_used_to_pay_in_the_game));
                            } else {
                                showTipDialog(getString(R.string.gold_coins_cannot_be_used_to_pay_in_this_game));
                            }
                            break;
                        case 3:
                            if (game != null && game.getSupportCwk() == 1) {
                                showActionDialog(getString(R.string.the_game_supports_the_use_of_changplay_card),
                                        getString(R.string.to_buy),
                                        1);
                            } else {
                                showTipDialog(getString(R.string.the_game_does_not_support_the_use_of_changplay_card));
                            }
                            break;
                    }
                }
            }, gameLabels);
            gameTagGroup.setTagAdapter(adapter);
        } else {
            gameTagGroup.removeAllViews();
            gameTagGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 leads to trading through jumpToTrumpetTrade, type 1 opens the week and month card
     * screen; the cancel button only closes.
     */
    public final void showActionDialog(String msg, String btnString, int type) {
        Common3Dialog dialog = new Common3Dialog(mActivity, true);
        dialog.setMsg(msg);
        dialog.setPositiveBtn(btnString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    jumpToTrumpetTrade();
                } else if (type == 1) {
                    ActivityRouter.openWeekMonthCard(mActivity);
                }
            }
        });
        dialog.setCancelBtn(getString(R.string.got_it), null);
        dialog.show();
    }

    /**
     * Sends the current favourite flag and stores the flag the server returns, which also sets the
     * heart icon.
     */
    public final void toggleFavorite() {
        // 请求较慢时才显示加载框
        downloadButton.postDelayed(favoriteTimeoutRunnable, 500L);
        GameApi.getInstance().setFavoriteGame(game.getClassid(), game.getId(), game.isFavorite(), mActivity, new HttpCallback<JBeanBaseBoolean>() {
            @Override
            public void onOk(JBeanBaseBoolean jbbb) {
                LoadingHelper.dismiss();
                game.setFavorite(jbbb.isData());
                if (downloadButton != null) {
                    downloadButton.removeCallbacks(favoriteTimeoutRunnable);
                }
                ivCollection.setSelected(jbbb.isData());
                ToastUtil.showToast(mActivity, jbbb.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                if (downloadButton != null) {
                    downloadButton.removeCallbacks(favoriteTimeoutRunnable);
                }
            }
        });
    }

    /**
     * Requests the first comment page only to read the total count for the comment tab badge;
     * failures are ignored.
     */
    public final void loadCommentCount() {
        if (detailData == null) return;
        GameApi.getInstance().getCommentList(detailData.getDetail().getId(), null, 1, 3, mActivity, new HttpCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList bean) {
                JBeanCommentList.DataBean cmtBean = bean.getData();
                setTabSubTitle(commentTabIndex, cmtBean.getCmtSum());
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Posted on RxBus and read by registerEvents: jumpToComment switches to the comment tab,
     * isTrade updates the trade badge, and anything else updates the comment badge and, when
     * rating is set, the score. Each constructor sets only its own fields.
     */
    public static class GameDetailEvent {
        public int count;
        public BeanRating rating;
        public String tag;
        public JBeanCommentList.DataBean commentData;
        public boolean jumpToComment;
        public boolean isTrade;

        public GameDetailEvent(boolean jumpToComment) {
            this.jumpToComment = jumpToComment;
        }

        public JBeanCommentList.DataBean getCommentData() {
            return commentData;
        }

        public String getTag() {
            return tag;
        }

        public int getCount() {
            return count;
        }

        public boolean isJumpToComment() {
            return jumpToComment;
        }

        public BeanRating getRating() {
            return rating;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setJumpToComment(boolean jumpToComment) {
            this.jumpToComment = jumpToComment;
        }

        public GameDetailEvent(int count) {
            this.count = count;
        }

        public GameDetailEvent(boolean isTrade, int count) {
            this.isTrade = isTrade;
            this.count = count;
        }

        public GameDetailEvent(BeanRating rating, int count) {
            this.count = count;
            this.rating = rating;
        }

        public GameDetailEvent(String tag, JBeanCommentList.DataBean commentData) {
            this.tag = tag;
            this.commentData = commentData;
        }
    }
}
