/*
 * Shows one XiaoHao listing, built either from an order bean or a trade bean that a launcher puts
 * into the intent; when both are present the order bean wins in every branch. onCreate binds the
 * static fields from that bean through initView and setupImages, then asks the server for the live
 * trade status. That status response drives applyStatus, which stores statusCode and styles the
 * action buttons, and then loads related listings and the collection state. Clicks later branch on
 * statusCode and on the ownership flags that getTradeId sets as a side effect, leading to dialogs
 * that post order or trade changes and close the screen. Video in the image pager is paused or
 * resumed from the scroll position and the selected page.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.GameTradeMainActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;
import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;
import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import video.VideoPlayback;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

import image.ImageLoader;

import com.blankj.utilcode.util.ActivityUtils;

import bus.RxBus;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.GameInfoBinder;
import app.util.ShareHelper;
import app.util.GameTextStyler;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class XiaoHaoDetailActivity extends BaseActivity {
    /**
     * Hex color strings passed to createRoundedBackground, which runs them through
     * Color.parseColor, so each must stay in a format that method accepts.
     */
    public static final String BLUE = "#249BFF";
    public static final String RED = "#FF2424";
    public static final String GRAY = "#A0A0A0";
    public static final String ORANGE = "#FF9205";
    public static final String ORANGE_DEEP = "#FF9000";
    public static final String GREEN = "#47A83A";

    /**
     * Extra keys; the launchers below write the beans under ORDER_BEAN and TRADE_BEAN and initData
     * reads them back with getSerializableExtra, so the beans travel as Serializable.
     */
    public static final String ORDER_BEAN = "order_bean";
    public static final String TRADE_BEAN = "trade_bean";
    public static final String GAME_BEAN = "game_bean";

    /**
     * A null order shows the missing-parameter toast and launches nothing; otherwise the bean is
     * attached under ORDER_BEAN.
     */
    public static void startByOrder(Context context, BeanXiaoHaoOrder orderBean) {
        if (orderBean == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra(ORDER_BEAN, orderBean);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Same contract as startByOrder, but the bean goes under TRADE_BEAN, which enables the
     * trade-only fields in initView (designated user, days, status text, remark).
     */
    public static void startByTrade(Context context, BeanXiaoHaoTrade bean) {
        if (bean == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra(TRADE_BEAN, bean);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Starts for a result so the calling fragment can react to changeTradeStatus, which sets
     * result code 4 before finishing; the fragment must be attached because its context is read
     * first.
     */
    public static void startByTradeForRequestCode(Fragment fragment, BeanXiaoHaoTrade tradeBean, int requestCode) {
        Context context = fragment.getContext();
        if (tradeBean == null) {
            ToastUtil.showToast(context, fragment.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra(TRADE_BEAN, tradeBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_detail;
    }

    /**
     * Reads both extras without checking them; either may be null, and initView, getTradeId and
     * submitPayment all test orderBean before tradeBean.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        orderBean = (BeanXiaoHaoOrder) intent.getSerializableExtra(ORDER_BEAN);
        tradeBean = (BeanXiaoHaoTrade) intent.getSerializableExtra(TRADE_BEAN);
    }

    /**
     * Copied from the bean's game in initView and left null when the bean has none; the tvMore and
     * tvMoreConsumer clicks pass it on as is.
     */
    public BeanGame game;

    /**
     * Exactly one of these is expected to be non-null; all per-listing values are read from
     * whichever one is set.
     */
    public BeanXiaoHaoTrade tradeBean;
    public BeanXiaoHaoOrder orderBean;

    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
    @BindView(R.id.tvGameArea)
    TextView tvGameArea;
    @BindView(R.id.tvGameContent)
    TextView tvGameContent;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvDesignatedUser)
    TextView tvDesignatedUser;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvGoldNum)
    RadiusTextView tvGoldNum;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.flViewPagerLayout)
    FrameLayout flViewPagerLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;
    @BindView(R.id.tvMoreConsumer)
    TextView tvMoreConsumer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.tvXhDays)
    TextView tvXhDays;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Set only when the bean has a game; loadRelatedTrades shows a toast and stops when it is
     * empty.
     */
    public String gameId;
    public BuyXiaoHaoAdapter buyAdapter;
    /**
     * Pause state handed to VideoPlayback.setVideoPause and replaced by its return value in
     * onResume and onPause.
     */
    public boolean isVideoPaused = false;
    public TradeImageViewPagerAdapter imageAdapter;
    /**
     * True when the bean carries a non-empty video URL; gates the scroll and page-change hooks
     * that pause or resume playback.
     */
    public boolean hasVideo;
    /**
     * Server status code stored by applyStatus; the btnDelete and btnBuySell click branches switch
     * on it, so it is meaningful only after loadXiaoHaoStatus succeeds.
     */
    public int statusCode;
    /**
     * Ownership flags written only by getTradeId, and only when a user id is known; isOrderMine is
     * set only from orderBean and isTradeMine only from tradeBean, which is what lets click
     * handlers dereference the matching bean.
     */
    public boolean isOrderMine;
    public boolean isTradeMine;
    /**
     * Slash-joined platform names built in initView and shown in the buy confirmation dialog.
     */
    public String platformNames;
    /**
     * Set in applyStatus when the listing is reserved for another member; once set, tapping
     * btnBuySell does nothing for the rest of this screen's life.
     */
    public boolean isDesignatedBlocked;
    /**
     * Set only through changeIndicator; onPageSelected re-applies it so the dots stay hidden on
     * page 0 while it is true.
     */
    public boolean isIndicatorHidden;
    /**
     * Created on each buy tap and dismissed by createOrder in both callbacks, so createOrder must
     * only run after this dialog exists, which holds because submitPayment is reached only from
     * its confirm listener.
     */
    public TradeBuyToKnowDialog buyToKnowDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar the root view gets top padding equal to the status bar
        // height so the header is not drawn under it.
        if (mTranslucentStatusBar) {
            rootView.setPadding(
                    rootView.getPaddingLeft(),
                    DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(),
                    rootView.getPaddingBottom());
        }

        // Order matters: the adapters must exist before initView, because setupImages hands
        // imageAdapter to the ViewPager, and initView must run before loadStatus, because
        // loadRelatedTrades needs gameId.
        initImageAdapter();
        initRecycler();
        initView();

        // loadStatus calls getTradeId first, so the ownership flags are set before the status
        // response reaches applyStatus.
        loadStatus();
        initListener();
    }

    public final void initImageAdapter() {
        imageAdapter = new TradeImageViewPagerAdapter();
    }

    /**
     * Related listings use a plain vertical list; loadRelatedTrades fills it with at most three
     * items.
     */
    public final void initRecycler() {
        buyAdapter = new BuyXiaoHaoAdapter(mActivity, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(buyAdapter);
    }

    /**
     * Once the scroll offset reaches half the screen width the video pauses, and above that
     * threshold it resumes; with a 1080 px wide screen, scrollY 540 pauses and 539 resumes.
     */
    public final void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int windowWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
                if (hasVideo) {
                    controlVideoPlayback(scrollY >= windowWidth / 2);
                }
            }
        });
    }

    /**
     * The argument chooses the action: true pauses the shared JC media player if it is playing,
     * false starts it again if stopped. Any exception from a missing or released player is
     * swallowed so scrolling or paging cannot crash the screen.
     */
    public final void controlVideoPlayback(boolean isFullScreen) {
        if (isFullScreen) {
            try {
                if (JCVideoPlayerManager.getCurrentJcvd() != null && JCMediaManager.instance().mediaPlayer != null) {
                    if (JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.pause();
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // A pause the user made in the adapter's own player is respected: automatic resume is
            // skipped while that player reports a user pause.
            if (imageAdapter.getVideoPlayer() != null && imageAdapter.getVideoPlayer().isUserPause()) {
                return;
            }
            try {
                if (JCVideoPlayerManager.getCurrentJcvd() != null && JCMediaManager.instance().mediaPlayer != null) {
                    if (!JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.start();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds the header, price, images and platforms from the order snapshot or from the trade
     * bean. The two branches differ: the order branch uses a hard-coded ID label and a
     * not-on-the-shelf text for a zero show time, while only the trade branch shows the
     * designated-user tag, account days, status text and remark.
     */
    @SuppressLint("DefaultLocale")
    public final void initView() {
        if (orderBean != null) {
            int xhId = orderBean.getXhId();
            BeanTradeSnapShot tradeSnapshot = orderBean.getTradeSnapshot();
            // An order without a snapshot cannot be shown, so the activity finishes; finish only
            // schedules the close, and onCreate still goes on to loadStatus and initListener.
            if (tradeSnapshot == null) {
                finish();
                return;
            }
            String tradeDesc = tradeSnapshot.getDesc();
            String gameArea = tradeSnapshot.getGameArea();
            String title = tradeSnapshot.getTitle();
            String secret = tradeSnapshot.getSecret();
            // The second-level password row appears only when the snapshot carries one.
            if (isEmpty(secret)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(secret);
            }
            tvXiaoHaoID.setText("小号ID: " + xhId);
            tvGameArea.setText("区服: " + gameArea);
            tvGameContent.setText(title);

            // An empty description hides its view instead of leaving a blank gap.
            if (!TextUtils.isEmpty(tradeDesc)) {
                tvDesc.setText(tradeDesc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            // bindGame fills the icon, title, brief, tags, other info, discount and recommend
            // views in one call; the download button is bound to the same game.
            game = orderBean.getGame();
            if (game != null) {
                gameId = game.getId();
                GameInfoBinder.bindGame(mActivity, game, ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
                downloadButton.init(mActivity, game);
            }
            long showTime = tradeSnapshot.getShowTime();
            String price = tradeSnapshot.getPrice();
            int goldNum = orderBean.getGoldNum();
            String paySum = tradeSnapshot.getPaySum();
            String showTimeStr = TimeFormatter.format(showTime, TimeFormatter.DEFAULT_FORMAT);
            tvPrice.setText(String.format("￥%s", price));
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            // A zero coin return hides the badge; any non-zero value shows the formatted text.
            tvGoldNum.setVisibility(goldNum != 0 ? View.VISIBLE : View.GONE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            // A show time of 0 is treated as never listed and shows the not-on-the-shelf string
            // instead of a formatted date.
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder), showTime == 0 ? getString(R.string.not_on_the_shelf) : showTimeStr));

            List<String> images = tradeSnapshot.getImages();
            setupImages(images);
            List<BeanPlatform> platforms = orderBean.getPlatforms();
            // Built before showPlatforms so the same list both fills the platform chips and feeds
            // the buy dialog text.
            platformNames = joinPlatformNames(platforms);
            GameTextStyler.showPlatforms(mActivity, platformContainer, platforms);

        } else if (tradeBean != null) {
            int xhId = tradeBean.getXhId();
            String tradeDesc = tradeBean.getDesc();
            String gameArea = tradeBean.getGameArea();
            String title = tradeBean.getTitle();
            String secret = tradeBean.getSecret();
            if (isEmpty(secret)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(secret);
            }
            // Unlike the order branch, the ID and server labels come from string resources with
            // the values formatted in.
            tvXiaoHaoID.setText(String.format("%s%d", getString(R.string.trumpet_id), xhId));
            tvGameArea.setText(String.format(getString(R.string.regional_service), gameArea));
            tvGameContent.setText(title);

            if (!TextUtils.isEmpty(tradeDesc)) {
                tvDesc.setText(tradeDesc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            game = tradeBean.getGame();
            if (game != null) {
                gameId = game.getId();
                GameInfoBinder.bindGame(mActivity, game, ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
                downloadButton.init(mActivity, game);
            }
            long showTime = tradeBean.getShowTime();
            float price = tradeBean.getPrice();
            int goldNum = tradeBean.getGoldNum();
            String paySum = tradeBean.getPaySum();
            String targetDateStr = TimeFormatter.format(showTime, TimeFormatter.DEFAULT_FORMAT);
            // The float is concatenated directly, so a price of 10 prints as "￥10.0".
            tvPrice.setText("￥" + price);
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            tvGoldNum.setVisibility(goldNum != 0 ? View.VISIBLE : View.GONE);
            // The designated-user tag appears only when the trade names a specific member id.
            tvDesignatedUser.setVisibility(tradeBean.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder), targetDateStr));
            int xhDays = tradeBean.getXhDays();
            // Days are shown only when non-zero; at zero the view keeps its layout default
            // visibility.
            if (xhDays != 0) {
                tvXhDays.setText(String.format(getString(R.string.the_trumpet_has_been_created2), xhDays));
                tvXhDays.setVisibility(View.VISIBLE);
            }

            List<String> images = tradeBean.getImages();
            setupImages(images);
            List<BeanPlatform> platforms = tradeBean.getPlatforms();
            platformNames = joinPlatformNames(platforms);
            GameTextStyler.showPlatforms(mActivity, platformContainer, platforms);
            BeanStatus statusInfo = tradeBean.getStatusInfo();
            // The server supplies both the label and its color; the color string must be one
            // Color.parseColor accepts.
            if (statusInfo != null) {
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setTextColor(Color.parseColor(statusInfo.getColor()));
                tvResult.setText(statusInfo.getStr());
            } else {
                tvResult.setVisibility(View.GONE);
            }

            String remark = tradeBean.getRemark();
            if (isEmpty(remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(remark);
            }
        }

        // Runs for either branch so both "more" links get the small arrow.
        initMoreArrows();
    }

    /**
     * Shows the pager only when there is at least one image and uses the first image to size it.
     * The adapter gets the whole bean, and hasVideo is derived from the same bean.
     */
    public final void setupImages(List<String> images) {
        flViewPagerLayout.setVisibility(images != null && !images.isEmpty() ? View.VISIBLE : View.GONE);
        if (images != null && !images.isEmpty()) {
            loadCoverImage(images.get(0));
        }
        String videoUrl = "";
        if (orderBean != null) {
            hasVideo = !isEmpty(orderBean.getVideoUrl());
            imageAdapter.setOrderData(mActivity, orderBean);
            videoUrl = orderBean.getVideoUrl();
        } else if (tradeBean != null) {
            hasVideo = !isEmpty(tradeBean.getVideoUrl());
            imageAdapter.setTradeData(mActivity, tradeBean);
            videoUrl = tradeBean.getVideoUrl();
        }

        // Keeps every image page alive so swiping back does not reload it; a null list falls back
        // to 1, and ViewPager raises any limit below 1 to 1.
        viewPager.setOffscreenPageLimit(images != null ? images.size() : 1);
        viewPager.setAdapter(imageAdapter);

        if (images != null && !images.isEmpty()) {
            indicator.removeAllViews();
            int count = images.size();
            // The video adds one page ahead of the images, so 3 images plus a video give 4 dots,
            // the first one green.
            count = TextUtils.isEmpty(videoUrl) ? count : count + 1;
            for (int i = 0; i < count; i++) {
                ImageView indicatorItem = new ImageView(mActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(15),
                        DensityUtil.dp2px(15));
                indicatorItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
                indicatorItem.setBackgroundResource(i == 0 ? R.mipmap.ic_green : R.mipmap.ic_white);
                indicatorItem.setLayoutParams(layoutParams);
                indicator.addView(indicatorItem);
            }
        }
        // Added on each setupImages call; initView calls it once per screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("--->", "i:" + position + ",v:" + positionOffset + ",i1:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                int childCount = indicator.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childAt = indicator.getChildAt(j);
                    childAt.setBackgroundResource(j == i ? R.mipmap.ic_green : R.mipmap.ic_white);
                }
                if (hasVideo) {
                    controlVideoPlayback(viewPager.getCurrentItem() != 0);
                    indicator.setVisibility(isIndicatorHidden && viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Joins non-null platform names with "/" and strips the trailing slash; for example [A, null,
     * B] gives "A/B", and a null or empty list returns an empty string.
     */
    public final String joinPlatformNames(List<BeanPlatform> platforms) {
        if (platforms == null || platforms.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = platforms.size();
        for (int i = 0; i < size; i++) {
            BeanPlatform platform = platforms.get(i);
            if (platform != null) {
                sb.append(platform.getName());
                sb.append("/");
            }
        }
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set to 8 dp first; the
     * same drawable instance is shared by both links.
     */
    public final void initMoreArrows() {
        Drawable blueArrow = getResources().getDrawable(R.mipmap.ic_arrow_right);
        blueArrow.setBounds(0, 0, DensityUtil.dp2px(8), DensityUtil.dp2px(8));
        tvMore.setCompoundDrawables(null, null, blueArrow, null);
        tvMoreConsumer.setCompoundDrawables(null, null, blueArrow, null);
    }

    /**
     * Requests share data for this trade id; on success the share dialog opens, and a failure is
     * silently ignored.
     */
    public final void shareTrade() {
        GameApi.getInstance().getShareInfo(mActivity, "3", String.valueOf(getTradeId()), new HttpCallback<JBeanShareInfo>() {
            @Override
            public void onNg(int code, String msg) {

            }

            @Override
            public void onOk(JBeanShareInfo jBeanShareInfo) {
                ShareHelper.showShareDialog(mActivity, jBeanShareInfo.getData().getShareInfo());
            }
        });
    }

    /**
     * Only for a logged-in user: marks the collect icon selected when the server reports
     * collectionStatus 1; a failure leaves the icon unchanged.
     */
    public final void refreshCollectionState() {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().getCollectStatus(
                    String.valueOf(5), String.valueOf(getTradeId()), mActivity, new HttpCallback<JBeanGameStars>() {
                        @Override
                        public void onOk(JBeanGameStars jBeanGameStars) {
                            ivCollection.setSelected(jBeanGameStars.getData().getCollectionStatus() == 1);
                        }

                        @Override
                        public void onNg(int code, String msg) {

                        }
                    });
        }
    }

    /**
     * Returns the snapshot's trade id for an order or the bean's id for a trade, and -1 when there
     * is no bean or no snapshot. It also records whether the current user owns the order or the
     * trade by comparing the session user id with the bean's member id as strings; the flags are
     * only updated when a user id exists.
     */
    public final int getTradeId() {
        String userId = UserSession.getInstance().getUserId();
        int tradeId = -1;
        if (orderBean != null) {
            if (!isEmpty(userId)) {
                isOrderMine = userId.equals(String.valueOf(orderBean.getMemId()));
            }
            BeanTradeSnapShot tradeSnapshot = orderBean.getTradeSnapshot();
            tradeId = tradeSnapshot != null ? tradeSnapshot.getTradeId() : -1;
        } else if (tradeBean != null) {
            if (!isEmpty(userId)) {
                isTradeMine = userId.equals(String.valueOf(tradeBean.getMemId()));
            }
            tradeId = tradeBean.getId();
        }
        return tradeId;
    }

    /**
     * Sends the opposite of the icon's current selected state, then trusts the server's returned
     * status (1 means selected) rather than the requested value, and shows the server message.
     */
    public final void toggleCollection() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
        } else {
            GameApi.getInstance().setCollect(
                    String.valueOf(5), String.valueOf(getTradeId()), !ivCollection.isSelected(), mActivity, new HttpCallback<JBeanGameStars>() {
                        @Override
                        public void onOk(JBeanGameStars jBeanGameStars) {
                            ivCollection.setSelected(jBeanGameStars.getData().getStatus() == 1);
                            ToastUtil.showToast(mActivity, jBeanGameStars.getMsg());
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            LoadingHelper.dismiss();
                        }
                    });
        }
    }

    /**
     * Sizes the pager to the full screen width with a fixed aspect depending on the first image's
     * shape: a 720x1280 portrait image on a 1080 px screen gives ratio 0.79 and height 1367, while
     * a 1280x720 landscape image gives 1.4 and height 771. The adapter is told whether the width
     * is below the height.
     */
    public final void loadCoverImage(String coverUrl) {
        RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mActivity)
                .asBitmap()
                .load(coverUrl)
                .apply(glideOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
                        double widthRatio = (double) resource.getWidth() / (double) resource.getHeight();
                        imageAdapter.setViewLandMode(widthRatio < 1);
                        double ratio = widthRatio < 1 ? 0.79d : 1.4d;
                        double realHeight = screenWidth / ratio;
                        flViewPagerLayout.getLayoutParams().width = screenWidth;
                        flViewPagerLayout.getLayoutParams().height = (int) realHeight;
                        flViewPagerLayout.requestLayout();
                    }
                });
    }

    /**
     * Stores the flag for onPageSelected and applies it at once when the indicator view exists.
     */
    public void changeIndicator(boolean isIndicatorHidden) {
        this.isIndicatorHidden = isIndicatorHidden;
        if (indicator != null) {
            indicator.setVisibility(isIndicatorHidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Takes the snapshot id and price from the order, or from the trade; an order without a
     * snapshot sends a null price, and with no bean both values are null.
     */
    public final void submitPayment() {
        String ssId = null;
        String price = null;
        if (orderBean != null) {
            ssId = String.valueOf(orderBean.getSsId());
            BeanTradeSnapShot tradeSnapShot = orderBean.getTradeSnapshot();
            price = tradeSnapShot != null ? String.valueOf(tradeSnapShot.getPrice()) : null;
        } else if (tradeBean != null) {
            ssId = String.valueOf(tradeBean.getSsId());
            price = String.valueOf(tradeBean.getPrice());
        }
        createOrder(ssId, price);
    }

    /**
     * Both outcomes hide the loading overlay and the buy dialog. Success opens the payment page in
     * a web view and finishes, but missing data or an empty pay URL returns quietly and leaves
     * this screen open.
     */
    public final void createOrder(String ssId, String price) {
        LoadingHelper.show(mActivity);

        GameApi.getInstance().createXiaoHaoOrder(mActivity, ssId, price, new HttpCallback<JBeanXiaoHaoCreateOrder>() {
            @Override
            public void onOk(JBeanXiaoHaoCreateOrder jBeanXiaoHaoOrder) {
                LoadingHelper.dismiss();
                buyToKnowDialog.dismiss();
                if (jBeanXiaoHaoOrder != null) {
                    JBeanXiaoHaoCreateOrder.OrderBean data = jBeanXiaoHaoOrder.getData();
                    if (data == null) {
                        return;
                    }
                    String payUrl = data.getPayUrl();
                    if (isEmpty(payUrl)) {
                        return;
                    }

                    WebViewActivity.startByXiaoHaoDetail(mActivity, payUrl, true);
                    finish();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                buyToKnowDialog.dismiss();
            }
        });
    }

    public final void loadStatus() {
        int tradeId = getTradeId();
        loadXiaoHaoStatus(tradeId);
    }

    /**
     * A failed status request shows the message and hides the action bar while keeping its space.
     * Success with a status object shows the bar, applies the status, and gives the scroll view a
     * bottom margin equal to the bar's height; loadRelatedTrades later clears that margin and
     * moves the spacing onto the lowest visible block.
     */
    public final void loadXiaoHaoStatus(int tradeId) {
        GameApi.getInstance().getTradeStatus(mActivity, String.valueOf(tradeId), new HttpCallback<JBeanXiaoHaoStatus>() {
            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);
                if (llAction != null) {
                    llAction.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOk(JBeanXiaoHaoStatus jBeanXiaoHaoStatus) {
                JBeanXiaoHaoStatus.DataBean dataBean = jBeanXiaoHaoStatus.getData();
                if (dataBean != null) {
                    BeanStatus statusInfo = dataBean.getStatusInfo();
                    if (statusInfo != null) {
                        llAction.setVisibility(View.VISIBLE);
                        applyStatus(statusInfo);
                        setMargins(scrollView, 0, 0, 0, llAction.getHeight());
                        loadRelatedTrades(tradeId);
                        refreshCollectionState();
                    }
                }
            }
        });
    }

    /**
     * Requests page 1 of listings for gameId and passes the current trade id along. Up to three
     * results are shown: 5 results show the first 3 and keep the "more" link, while 2 results show
     * both, hide the link, and give the list a bottom margin. An empty result hides the section
     * and puts that margin on the game card instead.
     */
    public final void loadRelatedTrades(int curTradeId) {
        if (isEmpty(gameId)) {
            ToastUtil.showToast(mActivity, getString(R.string.missing_game_id_parameter));
            return;
        }
        GameApi.getInstance().getTradeList(mActivity, 1, "0", "1", "0", "0", gameId, String.valueOf(curTradeId), new HttpCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                JBeanXiaoHaoTrade.DataBean dataBean = jBeanXiaoHaoTrade.getData();
                if (dataBean != null) {
                    List<BeanXiaoHaoTrade> list = dataBean.getList();
                    int listSize = list.size();
                    if (!list.isEmpty()) {
                        llMoreConsumer.setVisibility(View.VISIBLE);
                        buyAdapter.addItems(listSize > 3 ? list.subList(0, 3) : list, true);
                        if (listSize < 3) {
                            // 少于三个时不显示“更多”
                            tvMoreConsumer.setVisibility(View.GONE);
                            // The bottom gap is the action bar height plus 10 dp when the bar is
                            // shown, or a flat 60 dp otherwise.
                            setMargins(recyclerView, 0, 0, 0, llAction.isShown() ? llAction.getHeight() + DensityUtil.dp2px(10) : DensityUtil.dp2px(60));
                        }
                    } else {
                        llMoreConsumer.setVisibility(View.GONE);
                    }
                    if (llMoreConsumer.getVisibility() == View.GONE) {
                        setMargins(cardView, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), llAction.isShown() ? llAction.getHeight() + DensityUtil.dp2px(10) : DensityUtil.dp2px(60));
                    }
                    // Clears the scroll view margin set in loadXiaoHaoStatus, because the gap now
                    // sits on the list or the card.
                    setMargins(scrollView, 0, 0, 0, 0);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);

            }
        });
    }

    /**
     * Works only for views whose layout params carry margins; for any other params it does
     * nothing.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Stores the status code for later clicks, shows the server's badge image when one is given,
     * and picks button text and colors from the code and the ownership flags. No branch sets a
     * button back to visible, so views hidden by an earlier call stay hidden when the status is
     * reloaded. The default branch hides the action bar and the related section, although
     * loadRelatedTrades, which runs next, shows that section again when it finds listings.
     */
    public final void applyStatus(BeanStatus statusInfo) {
        this.statusCode = statusInfo.getCodeX();
        String statusColor = statusInfo.getColor();

        String statusImage = statusInfo.getImage();
        if (TextUtils.isEmpty(statusImage)) {
            ivCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(this, statusImage, ivCheck);
        }

        switch (statusCode) {
            case 0: // 待审核
            case 9:
                btnBuySell.setText(R.string.the_trumpet_is_under_review);
                btnBuySell.setBackgroundDrawable(createRoundedBackground(statusColor));
                btnDelete.setVisibility(View.GONE);
                break;
            case 1: // 未通过要求
                if (isTradeMine) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                } else {
                    btnBuySell.setText(R.string.audit_failed);
                    btnBuySell.setBackgroundDrawable(createRoundedBackground(RED));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 2: // 审核通过 待上架
                if (isTradeMine) {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createRoundedBackground(ORANGE));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                } else {
                    btnBuySell.setText(R.string.audit_successful);
                    btnBuySell.setBackgroundDrawable(createRoundedBackground(GREEN));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 3: // 出售中
                if (isTradeMine) {
                    btnBuySell.setText(R.string.off_the_shelf);
                    btnBuySell.setBackgroundDrawable(createRoundedBackground(ORANGE));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                } else {
                    // A trade reserved for a member other than the logged-in user gets a gray
                    // label and blocks buying; for example a reserved id of 42 with current user
                    // "17" is blocked. With no logged-in user the normal buy button shows.
                    if (tradeBean != null && tradeBean.getSpecifyMemId() > 0) {
                        BeanUser user = UserSession.getInstance().getCurrentUser();
                        if (user != null && !user.getUserId().equals(String.valueOf(tradeBean.getSpecifyMemId()))) {
                            btnBuySell.setText(R.string.sold_to_designated_players_only);
                            btnBuySell.setBackgroundDrawable(createRoundedBackground(GRAY));
                            isDesignatedBlocked = true;
                        } else {
                            btnBuySell.setText(R.string.buy_now);
                            btnBuySell.setBackgroundDrawable(createRoundedBackground(ORANGE_DEEP));
                        }
                    } else {
                        btnBuySell.setText(R.string.buy_now);
                        btnBuySell.setBackgroundDrawable(createRoundedBackground(ORANGE_DEEP));
                    }
                    btnDelete.setVisibility(View.GONE);
                    ivCollection.setVisibility(View.VISIBLE);
                }
                break;
            case 4: // 已下架
                if (isTradeMine) {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createRoundedBackground(ORANGE));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                } else {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.removed_from_the_shelf);
                    btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                }
                break;
            // Owners of either the order or the trade see a delete button; everyone else sees the
            // cancelled label in the server's color.
            case 5:
                if (isOrderMine || isTradeMine) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.delete);
                    btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                } else {
                    btnBuySell.setText(R.string.trumpet_has_been_cancelled);
                    btnBuySell.setBackgroundDrawable(createRoundedBackground(statusColor));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 6:  // 正在交易
                btnBuySell.setText(R.string.the_trumpet_is_trading);
                btnBuySell.setBackgroundDrawable(createRoundedBackground(statusColor));
                btnDelete.setVisibility(View.GONE);
                break;
            case 7: // 已售出
                btnBuySell.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(createRoundedBackground(GRAY));
                btnDelete.setText(R.string.role_sold);
                ivCollection.setVisibility(View.VISIBLE);
                break;
            default:
                llAction.setVisibility(View.INVISIBLE);
                llMoreConsumer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the check badge for codes 0, 1 and 9 and shows it for every other code.
     */
    public final void updateCheckVisibility(int statusCode) {
        switch (statusCode) {
            case 0:  // 待审核
            case 1: // 审核未通过
            case 9:
                ivCheck.setVisibility(View.GONE);
                break;
            default:
                ivCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Creates a new drawable for each button, with 5 dp corners and the parsed color, so no two
     * buttons share drawable state.
     */
    public final GradientDrawable createRoundedBackground(String color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(DensityUtil.dp2px(5));
        return background;
    }

    /**
     * Posts a new status for the trade. On success it shows the server message, sets result code 4
     * for the caller and closes; on failure the screen stays open with the message. The click
     * paths send 3 (shelf confirm), 4 (sold-out dialog), 5 (cancel-sell dialog) and 100
     * (confirmCancelTrade).
     */
    public final void changeTradeStatus(String tradeId, String tradeStatus) {
        LoadingHelper.show(mActivity);

        GameApi.getInstance().changeTradeStatus(mActivity, tradeId, tradeStatus, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBeanStatusChange) {
                LoadingHelper.dismiss();

                ToastUtil.showToast(mActivity, jBeanStatusChange.getMsg());
                Intent intent = new Intent();
                mActivity.setResult(4, intent);
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    /**
     * Posts an action for the order and closes on success without setting a result; a failure only
     * shows the message.
     */
    public final void requestOrderAction(String orderId, String action) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changeOrderStatus(mActivity, orderId, action, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBeanOrderStatusChange) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, jBeanOrderStatusChange.getMsg());
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    /**
     * In sensor landscape, meaning the video is full screen, back first restores portrait and
     * removes the full-screen player view, letting the player handle the press; without that view
     * it goes on to the normal back behavior.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            ViewGroup vp = (ViewGroup) (findViewById(Window.ID_ANDROID_CONTENT));
            View oldF = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Request code 1001 reloads the status so the buttons reflect any change; other codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                loadStatus();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isVideoPaused = VideoPlayback.setVideoPause(true, isVideoPaused);
    }

    @Override
    public void onPause() {
        super.onPause();
        isVideoPaused = VideoPlayback.setVideoPause(false, isVideoPaused);
    }

    @Override
    public void onDestroy() {
        // Releases the static player so the video does not keep playing after this screen is gone.
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick({R.id.ivBack,
            R.id.tvMoreConsumer,
            R.id.btnDelete,
            R.id.btnBuySell,
            R.id.ivShare,
            R.id.ivCollection,
            R.id.cardView,
            R.id.ivQuestion,
            R.id.tvMore,
            R.id.ivKefu})
    public void onClick(View view) {
        // Drops rapid repeat taps for every bound view, which keeps dialogs and requests from
        // being triggered twice.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare:
                shareTrade();
                break;
            // Re-reads the game from the bean, shadowing the field, and opens its detail with the
            // icon as the shared view; a missing game shows a toast.
            case R.id.cardView: {
                BeanGame game = null;
                if (orderBean != null) {
                    game = orderBean.getGame();
                } else if (tradeBean != null) {
                    game = tradeBean.getGame();
                }
                if (game != null) {
                    GameDetailActivity.start(mActivity, game, ivGameIcon);
                } else {
                    ToastUtil.showToast(mActivity, getString(R.string.parameter_is_null));
                }
                break;
            }
            case R.id.tvMoreConsumer:
            case R.id.tvMore: {
                // If the trade main screen is already in the back stack it is brought forward and
                // told which game to show through an RxBus event; otherwise a new instance is
                // started for this game.
                if (ActivityUtils.isActivityExistsInStack(GameTradeMainActivity.class)) {
                    ActivityLauncher.start(mActivity, GameTradeMainActivity.class);
                    RxBus.getInstance().post(new GameTradeMainActivity.GameEvent(game));
                } else {
                    GameTradeMainActivity.startByGameDetail(mActivity, game);
                }
                break;
            }
            case R.id.ivCollection:
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                toggleCollection();
                break;
            // Statuses 1 to 4 send an order owner to order deletion and a trade owner to the
            // cancel-sell dialog. Status 5 sends an order owner to confirmShelfRemoval and a trade
            // owner to confirmCancelTrade; any other status does nothing.
            case R.id.btnDelete:
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                switch (statusCode) {
                    case 1:
                    case 2:
                    case 4:
                    case 3:
                        if (isOrderMine) {
                            confirmDeleteOrder();
                        } else if (isTradeMine) {
                            showCancelSellDialog();
                        }
                        break;
                    case 5:
                        if (isOrderMine) {
                            confirmShelfRemoval();
                        } else if (isTradeMine) {
                            confirmCancelTrade();
                        }
                        break;
                }
                break;
            case R.id.btnBuySell: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                switch (statusCode) {
                    case 3:
                        // On a listing that is for sale, the owner can mark it sold out, which
                        // posts trade status 4; anyone else gets the buy dialog unless
                        // isDesignatedBlocked is set.
                        if (isTradeMine) {
                            new TradeSoldOutDialog(mActivity)
                                    .setUserSoldOut(new TradeSoldOutDialog.OnSoldOutListener() {
                                        @Override
                                        public void onConfirm(boolean isSoldOut) {
                                            if (!isSoldOut) return;
                                            // tradeBean is non-null here because in this class
                                            // isTradeMine is set only from tradeBean.
                                            String tradeId = String.valueOf(tradeBean.getId());
                                            if (isEmpty(tradeId)) {
                                                return;
                                            }
                                            String tradeStatus = String.valueOf(4);
                                            changeTradeStatus(tradeId, tradeStatus);
                                        }
                                    }).show();

                        } else {
                            if (isDesignatedBlocked) return;
                            // A new dialog is built on each tap and kept in the field so
                            // createOrder can dismiss it after the order request returns.
                            buyToKnowDialog = new TradeBuyToKnowDialog(mActivity, platformNames);
                            buyToKnowDialog.setUserConfirmListener(new TradeBuyToKnowDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(boolean isConfirm) {
                                            if (isConfirm) {
                                                submitPayment();
                                            }
                                        }
                                    }).show();
                        }
                        break;
                    // For statuses 2 and 4 only the owner gets a confirmation, which posts trade
                    // status 3; non-owners' taps do nothing.
                    case 2:
                    case 4:
                        if (isTradeMine) {
                            DialogUtil.showConfirm(mActivity, getString(R.string.are_you_sure_to_go_on_the_shelf), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String tradeId = String.valueOf(tradeBean.getId());
                                    if (isEmpty(tradeId)) {
                                        return;
                                    }
                                    String tradeStatus = String.valueOf(3);
                                    changeTradeStatus(tradeId, tradeStatus);
                                }
                            });
                        }
                        break;
                }
                break;
            }
            // Explains the total-recharge figure that sits next to the question icon.
            case R.id.ivQuestion:
                DialogUtil.showMessage(mActivity, getString(R.string.total_recharge_of_all_current_small_area_services));
                break;
            case R.id.ivKefu:
                ServiceCenterActivity.start(mActivity);
                break;
        }
    }

    /**
     * Reached only when isOrderMine is true, so orderBean is set; after confirmation it posts
     * order action 100.
     */
    public final void confirmShelfRemoval() {
        DialogUtil.showConfirm(mActivity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderId = String.valueOf(orderBean.getOrderId());
                if (isEmpty(orderId)) {
                    return;
                }
                String action = String.valueOf(100);
                requestOrderAction(orderId, action);
            }
        });
    }

    /**
     * Same guard as confirmShelfRemoval, but it posts order action 2 for the listed statuses 1 to
     * 4.
     */
    public final void confirmDeleteOrder() {
        DialogUtil.showConfirm(mActivity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderId = String.valueOf(orderBean.getOrderId());
                if (isEmpty(orderId)) {
                    return;
                }
                String action = String.valueOf(2);
                requestOrderAction(orderId, action);
            }
        });
    }

    /**
     * Reached only when isTradeMine is true, so tradeBean is set; after confirmation it posts
     * trade status 100.
     */
    public final void confirmCancelTrade() {
        DialogUtil.showConfirm(mActivity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String tradeId = String.valueOf(tradeBean.getId());
                if (isEmpty(tradeId) || isEmpty("100")) {
                    return;
                }
                String tradeStatus = String.valueOf(100);
                changeTradeStatus(tradeId, tradeStatus);
            }
        });
    }

    /**
     * Posts trade status 5 only when the dialog reports a confirm; a cancel does nothing.
     */
    public final void showCancelSellDialog() {
        new TradeCancelSellDialog(mActivity)
                .setUserCancelSell(new TradeCancelSellDialog.OnCancelSellListener() {
                    @Override
                    public void onConfirm(boolean isSell) {
                        if (!isSell) return;
                        String tradeId = String.valueOf(tradeBean.getId());
                        if (isEmpty(tradeId)) {
                            return;
                        }
                        String tradeStatus = String.valueOf(5);
                        changeTradeStatus(tradeId, tradeStatus);
                    }
                }).show();
    }

}
