package com.a3733.gamebox.ui.game;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.Transition;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.H5GamePipActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.a3733.gamebox.widget.PipeImageView;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import common.OnRetryListener;
import bus.RxBus;
import util.ActivityLauncher;
import utils.BlurUtils;
import util.DensityUtil;
import utils.DrawableUtils;

import config.AppConfig;

import image.ImageLoader;

import datasource.DataSource;
import app.util.CustomerServiceHelper;
import request.ImageRequestListener;
import target.ByteUtils;

public class GameDetailActivity extends BaseTabActivity {

    public static final String SHARED_TAG = "SHARED_TAG";
    public DownloadButton downloadButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public GameDetailCommentFragment commentFragment;

    public Disposable detailDisposable;
    public BeanGame game;
    public SharedElement pageController;
    public SharedElement isHeaderHidden;
    public SharedElement sharedTagElement;
    public Disposable commentDisposable;
    public Disposable coverDisposable;

    public int pendingIndex;
    public int cachedPosition;
    public ValueAnimator animator;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindColor(R.color.orange_light)
    int colorControlActivated;
    @BindColor(R.color.orange_pressed)
    int colorPrimaryDark;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.itemDiscount)
    View itemDiscount;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivCollectionNoPic)
    ImageView ivCollectionNoPic;
    @BindView(R.id.ivDetailMore)
    ImageView ivDetailMore;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivGameIconNoPic)
    ImageView ivGameIconNoPic;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.ivTopBg)
    PipeImageView ivTopBg;
    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.layoutInfo)
    View layoutInfo;

    public CommonDialog commonDialog;
    public boolean flagFour;
    public OrientationUtils orientationUtils;
    public RewardVideoAD rewardVideoAD;

    @BindView(R.id.sandBoxButton)
    SandBoxButton sandBoxButton;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;

    public boolean enabled = true;

    private final static int REQ_CODE_COMMENT_ADD = 1111;
    private final static int REQ_CODE_DETAIL_SCREEN_OFF = 2222;

    public static class SharedElement implements Serializable {
        public String sharedName;
        public String imgUrl;

        public SharedElement(String sharedName) {
            this.sharedName = sharedName;
        }

        public SharedElement(String sharedName, String imgUrl) {
            this.sharedName = sharedName;
            this.imgUrl = imgUrl;
        }
    }

    public interface ClassIdCallback {
        void onGameReady(BeanGame game);
    }

    public static void start(Context context, BeanGame game) {
        start(context, game, 0);
    }

    public static void start(Context context, BeanGame game, int index) {
        start(context, game, index, null);
    }

    public static void start(Context context, BeanGame game, int index, String sdkCouponAction) {
        start(context, game, index, sdkCouponAction, null);
    }

    /**
     * Every start overload begins with this check and silently does nothing when downloads are
     * disabled, so callers get no feedback and no activity opens.
     */
    public static void start(Context context, BeanGame game, int index, String sdkCouponAction, String isDownload) {
        if (isDownloadDisabled()) return;

        Intent intent = new Intent(context, GameDetailActivity.class);
        // When the class id is still unknown, the launch is handed to a callback that re-enters
        // through startWithTabs with the resolved game, and this call ends without starting
        // anything itself.
        if (checkIsClassIdNull((Activity) context, game, bean -> startWithTabs(context, index, sdkCouponAction, isDownload, bean))) {
            return;
        }
        // The class id may replace the intent with one for a different detail screen; only "115",
        // "41" or a null class id keep this activity as the target.
        intent = judgeGameActivity(context, game, intent);
        intent.putExtra("item", game);
        // The index encodes either a tab or a section to open: a positive value is passed as
        // "index", -1 opens the coupon layout, -2 the gift layout and -3 the fanli layout. Zero
        // and other negatives add nothing.
        if (index > 0) {
            intent.putExtra("index", index);
        } else if (index == -1) {
            intent.putExtra("show_coupon_layout", true);
            // The coupon refresh action is only forwarded together with the coupon layout, and
            // only when it is non-empty.
            if (!TextUtils.isEmpty(sdkCouponAction)){
                intent.putExtra("SDK_REFRESH_COUPON_ACTION", sdkCouponAction);
            }
        }else if (index == -2) {
            intent.putExtra("show_gift_layout", true);
        } else if (index == -3) {
            intent.putExtra("show_fanli_layout", true);
        }
        intent.putExtra("IS_DOWNLOAD", isDownload);
        // Starting from the H5 picture-in-picture screen reuses an instance already on top, so
        // onNewIntent receives the new game instead of a second copy being stacked.
        if (context instanceof H5GamePipActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        ActivityLauncher.start(context, intent);
    }

    /**
     * Maps a class id to its detail screen. "40" and "140" have dedicated screens, "115" and "41"
     * stay here, and every other non-null id goes to the BT screen. A null game or class id leaves
     * the given intent unchanged.
     */
    private static Intent judgeGameActivity(Context context, BeanGame game, Intent intent) {
        if (null != game && null != game.getClassid()) {
            switch (game.getClassid()) {
                case "115":
                case "41":
                    break;
                case "40":
                    intent = new Intent(context, UpGameDetailActivity.class);
                    break;
                case "140":
                        intent = new Intent(context, SimulatorGameDetailActivity.class);
                    break;
                default:
                    intent = new Intent(context, BtGameDetailActivity.class);
                    break;
            }
        }
        return intent;
    }

    /**
     * Unlike the other overloads, this one skips the class id routing, so it always opens this
     * activity, and it only adds an icon shared-element transition when a cover view is given.
     */
    @Deprecated
    public static void start(Activity activity, BeanGame game, View coverImg,
                             boolean isShowCoupon) {
        if (isDownloadDisabled()) return;
        Intent intent = new Intent(activity, GameDetailActivity.class);
        intent.putExtra("item", game);
        intent.putExtra("show_coupon_layout", isShowCoupon);

        if (coverImg != null) {
            // The extra and the pair use the same name, "SHARED_ICON", so the receiving side can
            // give its icon the matching transition name.
            intent.putExtra("SHARED_ICON", new SharedElement("SHARED_ICON"));

            Pair<View, String> pair = Pair.create(coverImg, "SHARED_ICON");
            if (null != pair) {
                ContextCompat.startActivity(activity, intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity, pair)
                                .toBundle());
            } else {
                activity.startActivity(intent);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    public static void start(Activity activity, BeanGame game, View coverImg) {
        start(activity, game, coverImg, null, null);
    }

    public static void start(Activity activity, BeanGame game, View coverImg, View coverImg2, String shutDownTag) {
        start(activity, game, coverImg, coverImg2, null, shutDownTag);
    }

    /**
     * The cover and tag views are used only by the deferred path taken when the class id is
     * unknown. When the class id is already known, the screen is opened with a plain startActivity
     * and no shared-element options.
     */
    public static void start(Activity activity, BeanGame game, View coverImg, View coverImg2, View bottomTagView, String shutDownTag) {
        if (isDownloadDisabled()) return;
        Intent intent = new Intent(activity, GameDetailActivity.class);
        if (checkIsClassIdNull(activity, game, bean -> startWithSharedViews(activity, coverImg, coverImg2, bottomTagView, shutDownTag, bean))) {
            return;
        }
        intent = judgeGameActivity(activity, game, intent);

        intent.putExtra("item", game);
        activity.startActivity(intent);
    }

    /**
     * Same routing as the Context overload, so any change to the class id table has to be made in
     * both places.
     */
    private static Intent judgeGameActivity(Activity activity, BeanGame game, Intent intent) {
        if (null != game && null != game.getClassid()) {
            switch (game.getClassid()) {
                case "115":
                case "41":
                    break;
                case "40":
                    intent = new Intent(activity, UpGameDetailActivity.class);
                    break;
                case "140":
                    intent = new Intent(activity, SimulatorGameDetailActivity.class);
                    break;
                default:
                    intent = new Intent(activity, BtGameDetailActivity.class);
                    break;
            }
        }
        return intent;
    }

    /**
     * A single event payload for the comment list. Each constructor fills only the fields its
     * event needs and leaves the rest at their defaults: 0, false or null.
     */
    public static class CommentInfo {
        public int position;
        public String tag;
        public JBeanCommentList.DataBean comment;
        public boolean selected;
        public BeanRating rating;
        public boolean pinned;

        public CommentInfo(String tag, JBeanCommentList.DataBean comment) {
            this.tag = tag;
            this.comment = comment;
        }

        public CommentInfo(boolean selected) {
            this.selected = selected;
        }

        public CommentInfo(int position) {
            this.position = position;
        }

        public CommentInfo(boolean pinned, int position) {
            this.pinned = pinned;
            this.position = position;
        }

        public CommentInfo(BeanRating rating, int position) {
            this.position = position;
            this.rating = rating;
        }

        public JBeanCommentList.DataBean getComment() {
            return comment;
        }

        public String getTag() {
            return tag;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected;
        }

        public BeanRating getRating() {
            return rating;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Throws a NullPointerException if given null, so callers must pass a real instance.
         */
        public static boolean isPinned(CommentInfo commentInfo) {
            return commentInfo.pinned;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download button belongs to the sandbox button, so the view binding has to be
        // complete before this line runs.
        downloadButton = sandBoxButton.downloadButton;
        if (AppConfig.simpleMode) {
            layoutContainer.setBackgroundResource(R.color.app_bg);
        }
        ActivityLauncher.setStatusBarTransparent(activity, true);
        bindGameInfo(game, false);
        initSizes();
        appBarLayout.addOnOffsetChangedListener(createOffsetListener());
        // This listener is added here and added again in onResume. Whether that registers it twice
        // depends on how AppBarLayout treats a duplicate listener.
        appBarLayout.addOnOffsetChangedListener(appBarListener);

        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                GameDetailActivity.showGift(GameDetailActivity.this);
            }
        });

        // Shared-element transitions are set up only when the caller passed an icon or header
        // element. Otherwise the default window transitions apply.
        if (pageController != null || isHeaderHidden != null) {
            if (!AppConfig.simpleMode) {
                getWindow().setEnterTransition(new Explode()); // 进入页面的效果
            }
            Transition transition = new ChangeBounds();
            transition.setDuration(200);
            // The icon and its no-picture variant get the same transition name, so whichever one
            // is visible takes part in the animation.
            if (pageController != null) {
                ViewCompat.setTransitionName(ivGameIcon, pageController.sharedName);
                ViewCompat.setTransitionName(ivGameIconNoPic, pageController.sharedName);
                transition.setPathMotion(new ArcMotion());
            }
            if (sharedTagElement != null){
                ViewCompat.setTransitionName(itemDiscount, sharedTagElement.sharedName);
                transition.setPathMotion(new ArcMotion());
            }
            if (isHeaderHidden != null) {
                // When only the header element is shared, the icons are hidden so they do not
                // appear before the transition listener takes over.
                if (pageController == null){
                    ivGameIcon.setVisibility(View.INVISIBLE);
                    ivGameIconNoPic.setVisibility(View.INVISIBLE);
                }
                ViewCompat.setTransitionName(ivThumb, isHeaderHidden.sharedName);
                ImageLoader.loadUrlNoAnimation(activity, isHeaderHidden.imgUrl, ivThumb);
            }

            transition.addListener(createTransitionListener());
            getWindow().setSharedElementEnterTransition(transition);

        }

        sandBoxButton.setExternalListener(this::hideDownloadButton);

        // This refresh layout only displays the spinner used by setRefreshing. Returning false
        // from dispatchTouchEvent and disabling it keeps it from intercepting touches meant for
        // the page underneath.
        swipeRefreshLayout = new SwipeRefreshLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        swipeRefreshLayout.setEnabled(false);
        // SwipeRefreshLayout expects a child view, so an empty LinearLayout is added to give it
        // one.
        swipeRefreshLayout.addView(new LinearLayout(activity));
        // The size is 50 by 200 dp, centred horizontally on top of the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dp2px(50.0F), DensityUtil.dp2px(200.0F));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        addContentView(swipeRefreshLayout, lp);

        downloadBadgeView.setIcon(R.mipmap.ic_detail_toolbar_download_white);
        ViewConfiguration configuration = ViewConfiguration.get(this);
        // Despite its name, this field holds the system touch slop in pixels, read once per
        // creation.
        cachedPosition = configuration.getScaledTouchSlop();
        AppBarLayout.LayoutParams layoutParams = ((AppBarLayout.LayoutParams)layoutInfo.getLayoutParams());
        // Clearing the scroll flags pins the info block so that it does not scroll away with the
        // app bar.
        layoutParams.setScrollFlags(0);
        subscribeEvents();
        initListener();
    }

    @NonNull
    public final <T> ImageRequestListener<T> createImageLoadListener() {
        return new ImageRequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable CustomerServiceHelper e, Object model, ByteUtils<T> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, ByteUtils<T> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof Bitmap) {
                    GameDetailActivity.setHeaderBitmap(GameDetailActivity.this, (Bitmap) resource);
                } else if (resource instanceof Drawable) {
                    GameDetailActivity.setHeaderBitmap(GameDetailActivity.this, DrawableUtils.toBitmap((Drawable) resource));
                }
                // Without a shared icon, the header bitmap is shrunk to 40x40 and blurred with
                // radius 15 to make the icon background. The small size keeps the blur
                // inexpensive.
                if (GameDetailActivity.getSharedIcon(GameDetailActivity.this) == null) {
                    if (GameDetailActivity.getTopBitmap(GameDetailActivity.this) != null) {
                        Bitmap bitmapTopAvatar = Bitmap.createScaledBitmap(GameDetailActivity.getTopBitmap(GameDetailActivity.this), 40, 40, true);
                        GameDetailActivity.setIconBitmap(GameDetailActivity.this,
                                BlurUtils.blur(GameDetailActivity.getBasicActivity(GameDetailActivity.this), bitmapTopAvatar, 15.0F));
                    }
                    return false;
                }

                // Palette falls back to the bound orange colours when the bitmap has no vibrant or
                // muted swatch.
                Palette palette = Palette.from(GameDetailActivity.getTopBitmap(GameDetailActivity.this)).generate();
                final int vibrantColor = palette.getVibrantColor(colorControlActivated);
                int mutedColor = palette.getMutedColor(colorPrimaryDark);
                final int[] colors = {mutedColor, vibrantColor};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
                return false;
            }
        };
    }

    @Override
    public void onDestroy() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        // All three subscriptions are disposed here. RxBus.dispose is called even when a field is
        // null.
        RxBus.unsubscribe(detailDisposable);
        RxBus.unsubscribe(commentDisposable);
        RxBus.unsubscribe(coverDisposable);
        JCVideoPlayer.releaseAllVideos();

        if (animator != null) animator.cancel();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        rewardVideoAD = null;
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new game rather than the one the
        // activity was created with.
        setIntent(intent);

        readIntentExtras();
        // Clearing the comment subscription reference lets the reload for the new game subscribe
        // again.
        commentDisposable = null;
        loadGameDetail();
    }


    @Override
    public void onPause() {
        downloadBadgeView.unregister();
        super.onPause();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        bindClicks();
        // Clicks are bound and the detail is loaded after onCreate, once the view and transition
        // setup is complete.
        loadGameDetail();
    }


    @Override
    public void onResume() {
        appBarLayout.addOnOffsetChangedListener(appBarListener);
        super.onResume();
        downloadBadgeView.register(activity);
    }

    @Override
    public void onSlideStateChanged(int state) {
        super.onSlideStateChanged(state);
        isDragging();

    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new comment is only passed to the fragment while the comment tab, at index 1, is
        // selected. On other tabs the result is dropped.
        if (requestCode == REQ_CODE_COMMENT_ADD && resultCode == RESULT_OK) {
            if (viewPager.getCurrentItem() == 1) {
                if (null != commentFragment) {
                    commentFragment.userPostComment(data);
                }
            }
        } else if (requestCode == REQ_CODE_DETAIL_SCREEN_OFF && data != null) {
            // The favourite state comes back from the screen-off detail page. If the extra is
            // missing, the current value is kept.
            game.setFavorite(data.getBooleanExtra("is_favorite", game.isFavorite()));
            ivCollection.setSelected(game.isFavorite());
            ivCollectionNoPic.setSelected(game.isFavorite());
        }
    }

    public final void applyNestedScrollToAppBar() {
        int[] location = new int[2];
        tabLayout.getLocationOnScreen(location);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null) {
            // The pre-scroll is fed the tab layout's on-screen y position as dy, so the app bar
            // collapses by that distance. The final argument, 1, marks the scroll as non-touch.
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, tabLayout, 0, location[1], new int[]{0, 0}, 1);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape full-screen video, back first returns to portrait and closes the player's
        // container. It consumes the press only when that container exists.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup decor = findViewById(android.R.id.content);
            // the video player's full-screen container
            View view = findViewById(33797);
            if (view != null) {
                decor.removeView(view);
                JCVideoPlayer.backPress();
                return;
            }
        }

        int[] location = new int[2];
        ivGameIcon.getLocationInWindow(location);
        // Both icons are measured into the same array, so only the no-picture icon's position is
        // kept.
        ivGameIconNoPic.getLocationInWindow(location);

        // When the icon has scrolled more than half its height above the window, or the top title
        // is almost fully shown, the transition names are cleared. This stops the return animation
        // flying toward views that are off screen.
        if (location[1] < -ivGameIcon.getHeight() / 2 || tvTopTitle.getAlpha() > 0.95) {
            ViewCompat.setTransitionName(ivGameIcon, "");
            ViewCompat.setTransitionName(ivTopBg, "");
            ViewCompat.setTransitionName(itemDiscount, "");
            if (!AppConfig.simpleMode) {
                getWindow().setReturnTransition(new Explode()); // 退出页面的效果
            }
        }
        if (orientationUtils != null){
            orientationUtils.backToProtVideo();
        }

        // If the video player library handles the back press, the activity stays open.
        if (com.shuyu.gsyvideoplayer.OooO0OO_2.OooOoo0(this))return;
        super.onBackPressed();
    }

    /**
     * Switches the toolbar to dark icons and also changes visibility: download and share are
     * hidden, while favourite and more are shown.
     */
    public final void applyBlackToolbarIcons() {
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

}
