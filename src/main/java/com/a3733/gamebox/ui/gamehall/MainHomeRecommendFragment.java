/*
 * Drives the home recommend tab: a RecyclerView feed with a banner header whose backdrop color
 * follows the current banner, plus floating buttons for coupons, certification, returning users
 * and SVIP. onActivityCreated calls onRefresh, which paints cached page-1 JSON on the first load
 * and then calls loadHomePage. Each response goes to applyHomePage, which fills the adapter, sets
 * up the banner and, for page 1, triggers loadIndexExtra. Banner colors come from
 * updateBannerBackground, which uses drawableCache, a configured color, or Glide with
 * BannerPaletteTarget and PaletteGeneratedListener calling back into applyGradientBackground.
 * Scrolling reports header alpha to a host-set HeaderAlphaListener, and RxBus string messages
 * toggle the floating buttons.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.BannerRecommendImageAdapter;
import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeSubscribeGame;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;
import util.GsonHolder;
import util.LoadingHelper;
import util.ToastUtil;

import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;

import app.util.ActivityRouter;
import app.util.ChannelVisibility;
import app.util.CommentManager;
import app.util.PushAdJumper;
import app.util.CustomerServiceHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import maintab.MainTabScrollable;
import maintab.HeaderAlphaListener;

public class MainHomeRecommendFragment extends BaseRecyclerFragment implements MainTabScrollable {

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.banner)
    AutoHeightBanner mBanner;
    @BindView(R.id.fabService)
    View fabService;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.ivSvip)
    ImageView ivSvipBtn;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivUserRegression)
    ImageView ivUserRegression;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;
    @BindView(com.a3733.gamebox.R.id.rootLayout)
    FrameLayout rootLayout;

    /**
     * Rows given to the adapter; a page-1 load replaces this list with the server's list and a
     * page-2 load appends to it.
     */
    public List<BeanCommon> gameList = new ArrayList<>();
    public MainHomeTabFragment tabFragment;
    public Disposable subscription;
    public MainHomeAdapter adapter;
    /**
     * Banner background gradients keyed by the banner's title image URL, so returning to a banner
     * reuses its color instead of parsing or extracting it again.
     */
    public Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * True until the network delivers page 1; while it is true, onRefresh paints the cached page
     * first and no success toast is shown.
     */
    public boolean firstLoad = true;
    /**
     * Index of the banner chosen at the last setup; -1 means none has been chosen yet, so the
     * first setup picks one at random.
     */
    public int bannerIndex = -1;
    /**
     * Read by setupBanner's posted runnables, so it must hold the same list passed to setupBanner
     * by the time they run.
     */
    public List<JBeanIndexIndex.BannerBean> bannerList;
    private boolean bannerObserverAdded;
    public Random random;
    public CommonDialog subscribeDialog;
    /**
     * Top offset taken from the tab fragment, used as the banner's top margin and added into the
     * background height.
     */
    public int cachedTopHeight;
    /**
     * Host-supplied receiver of the header alpha; it is null until setOnScrollListener is called,
     * and no alpha is reported before then.
     */
    public HeaderAlphaListener scrollListener;

    public static MainHomeRecommendFragment newInstance() {
        MainHomeRecommendFragment fragment = new MainHomeRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_recommend;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);

        int h = DensityUtil.getStatusBarHeight(getResources());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = h;
        tabFragment = findTabFragment();

        adapter = new MainHomeAdapter(mActivity);
        adapter.setFloatingBtn(ivUserRegression, ivLimitWelfareCertification,
                ivFirstReceiveCoupon, ivSvipBtn);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);

        layoutHeader(true);
        layoutWelfareEnter();
        initListener();
    }

    @Override
    public void readArguments() {
    }

    /**
     * Wraps the tab actions in one BeanCommon row inserted at pos and returns the next free
     * position; with null or empty actions nothing is inserted and pos comes back unchanged.
     * Example: pos 0 with actions puts the row first and returns 1.
     */
    public final int insertTabAction(JBeanHomePage.DataBean data,
                                List<BeanCommon> gameList,
                                int pos) {
        List<BeanAction> actions = data.getTabAction();
        if (actions != null && !actions.isEmpty()) {
            BeanCommon common = new BeanCommon();
            common.setTabAction(actions);
            gameList.add(pos, common);
            pos++;
        }
        return pos;
    }

    /**
     * Reapplies the item's own collect together with the given view type; items without a collect
     * are left untouched.
     */
    public final void setCollectViewType(BeanCommon common, int viewType) {
        BeanHomeCollect collect = common.getCollect();
        if (collect != null) {
            common.setCollectAndViewType(collect, viewType);
        }
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (recyclerView == null || scrollListener == null) return;

        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Any first visible position other than 0 means the header row is off screen.
        if (first != 0) {
            scrollListener.onHeaderAlphaChanged(1.0F);
            return;
        }

        if (header == null || header.getHeight() <= 0) return;

        int headerHeight = header.getHeight();
        // Negating y turns an upward shift of the header into a positive scroll distance.
        float scrollY = -header.getY();
        if (headerHeight <= 0) return;
        if (scrollY > headerHeight) {
            scrollListener.onHeaderAlphaChanged(1.0F);
        } else {
            if (scrollY < 5) scrollY = 0;
            float alpha = scrollY * 1.0F / headerHeight;
            scrollListener.onHeaderAlphaChanged(alpha);
        }
    }

    /**
     * Recomputes the header alpha on every scroll, but only while this tab is shown, so a hidden
     * tab reports nothing. Each call registers a new listener.
     */
    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }

    /**
     * Shows the SVIP button to logged-out users and to logged-in users without SVIP; it is hidden
     * only for SVIP members.
     */
    public final void updateSvipVisibility() {
        if (!UserSession.getInstance().isLoggedIn()) {
            if (ivSvipBtn != null) {
                ivSvipBtn.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (ivSvipBtn != null) {
            if (UserSession.getInstance().isSvip()) {
                ivSvipBtn.setVisibility(View.GONE);
            } else {
                ivSvipBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called after the coupon button's click has hidden it. On success with data, the coupons go
     * to onCouponsReceived; missing data or a failed request shows the button again. The loading
     * indicator is dismissed on both paths.
     */
    public final void loadFirstCoupon() {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getFirstCoupon(mActivity, new HttpCallback<JBeanFirstCoupon>() {
            @Override
            public void onOk(JBeanFirstCoupon jBeanFirstCoupon) {
                LoadingHelper.dismiss();
                JBeanFirstCoupon.DataBean data = jBeanFirstCoupon.getData();
                if (data != null) {
                    onCouponsReceived(data.getCoupon());
                } else {
                    if (ivFirstReceiveCoupon != null) {
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (ivFirstReceiveCoupon != null) {
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                }
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Returns the activity's first-tab fragment when it is a MainHomeTabFragment, otherwise null,
     * in which case getTopHeight falls back to 0.
     */
    public final MainHomeTabFragment findTabFragment() {
        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).mTab1Fragment != null) {
                if (((MainActivity) mActivity).mTab1Fragment instanceof MainHomeTabFragment) {
                    return ((MainHomeTabFragment) ((MainActivity) mActivity).mTab1Fragment);
                }
            }
        }
        return null;
    }

    /**
     * Requests one page of the home feed. Page 1 is also stored as JSON for onRefresh's cached
     * first paint, and a response without data is reported to the list as a failure with code 0.
     */
    public final void loadHomePage(final int pageNum) {
        GameApi.getInstance().requestHomePageV2(mActivity, pageNum, new HttpCallback<JBeanHomePage>() {
            @Override
            public void onOk(JBeanHomePage bean) {
                if (bean.getData() == null) {
                    recyclerView.onNg(0, "");
                    return;
                }
                if (pageNum == 1) {
                    String json = GsonHolder.getGson().toJson(bean);
                    PreferenceStore.getInstance().setHomePageCache(json);
                    // The success toast appears only on refreshes after the first network load.
                    if (!firstLoad) {
                        ToastUtil.showToast(mActivity, getString(R.string.refresh_succeeded));
                    }
                    firstLoad = false;

                    // The subscribe notice opens half a second after page 1 arrives, if the tab is
                    // still on its screen by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                showSubscribeDialog(bean.getData().getFirstServiceAlert());
                            }
                        }
                    }, 500);
                }

                // Passes handleUpgrade as true because fresh data may show the server-time dialog,
                // unlike cached data.
                applyHomePage(bean, pageNum, true);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Fetches extra home configuration, applies it to IndexConfig and the tab styling, then may
     * open a game detail page. Failures are ignored and nothing is applied.
     */
    public final void loadIndexExtra() {
        // The stored virtual-phone value is sent as the game classify id.
        String gameClassifyId = PreferenceStore.getInstance().getIsVirtualPhone();
        GameApi.getInstance().getIndexExtra(mActivity, gameClassifyId, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onOk(JBeanIndexExtra jBeanIndexExtra) {
                JBeanIndexExtra.DataBean data = jBeanIndexExtra.getData();
                if (data != null) {
                    IndexConfig.getInstance().applyData(mActivity, data, false);
                    HomeTabStyler.getInstance().applyConfig(data.getConfigs());
                    handleJumpGame(data);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Requires a non-empty list, because Random.nextInt(0) throws. The first call picks a random
     * start, and each later call, one per page-1 load, moves to the next banner and wraps around.
     * Example: with 3 banners, index 2 advances to 3, which wraps to 0.
     */
    public final void setupBanner(final List<JBeanIndexIndex.BannerBean> beans) {
        if (random == null) {
            random = new Random();
        }
        if (bannerIndex == -1) {
            bannerIndex = random.nextInt(beans.size());
        } else {
            bannerIndex++;
            if (bannerIndex >= beans.size()) {
                bannerIndex = 0;
            }
        }

        // The observer follows this fragment's lifecycle, so it is added only once.
        if (!bannerObserverAdded) {
            bannerObserverAdded = true;
            mBanner.addBannerLifecycleObserver(this);
        }
        BannerRecommendImageAdapter adapter = new BannerRecommendImageAdapter(getActivity(), beans);
        mBanner.setAdapter(adapter);
        // Banner width is the screen width; the banner height then follows from the chosen
        // banner's scale.
        final int bannerWidth = DensityUtil.getScreenSize(mActivity)[0] - DensityUtil.dp2px(0);
        // Posted so it runs after the current layout pass. It reads bannerList rather than beans,
        // so that field must hold the same list.
        mBanner.post(new Runnable() {
            @Override
            public void run() {
                mBanner.setGameHeight(bannerWidth, bannerList.get(bannerIndex).getScale());
            }
        });
        mBanner.addPageTransformer(new AlphaPageTransformer());
        // With auto loop and swiping both off, the page changes only from code, such as the
        // setCurrentItem call below.
        mBanner.isAutoLoop(false);
        mBanner.setUserInputEnabled(false);

        // Each page selection recolors the background from that page's banner bean.
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                JBeanIndexIndex.BannerBean bannerBean = beans.get(position);
                updateBannerBackground(bannerBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Stored before posting so that both runnables below use the same top offset.
        cachedTopHeight = getTopHeight();
        if (ivBg != null) {
            ivBg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                    // The background covers the banner height, plus the top offset, plus 10 dp.
                    // Example: width 1080 and scale 2.0 give 540 px, to which a 200 px top offset
                    // and 10 dp are added.
                    layoutParams.height = (int) (bannerWidth / bannerList.get(bannerIndex).getScale()) + cachedTopHeight + DensityUtil.dp2px(10.0F);
                    ivBg.setLayoutParams(layoutParams);
                }
            });
        }

        if (mBanner != null) {
            mBanner.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    lp.setMargins(0, cachedTopHeight, 0, 0);
                    mBanner.setLayoutParams(lp);
                }
            });
        }

        // The starting banner is colored directly; the page position passed to the banner is the
        // list index plus one.
        updateBannerBackground(beans.get(bannerIndex));
        mBanner.setCurrentItem(bannerIndex + 1, false);
    }

    /**
     * CPS channels never see the coupon button, and other channels see it only until the coupon
     * has been received. Missing data or a failed request leaves visibility unchanged.
     */
    public final void checkFirstReceiveCoupon() {
        GameApi.getInstance().isFirstCouponReceived(mActivity, new HttpCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onOk(JBeanCouponFisrtReceive jBeanCouponReceiveStatus) {
                JBeanCouponFisrtReceive.DataBean data = jBeanCouponReceiveStatus.getData();
                if (data == null) return;
                boolean isReceive = data.isIsReceive();
                if (ivFirstReceiveCoupon != null) {
                    if (!ChannelVisibility.isCpsChannel(mActivity)) {
                        if (isReceive) {
                            ivFirstReceiveCoupon.setVisibility(View.GONE);
                        } else {
                            ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Posts its work so it runs after the current layout pass, then pushes the banner down by the
     * tab fragment's top height. With setBannerHeight true, passed only from onViewCreated, it
     * also attaches the header to the list and makes the banner square at screen width (scale 1.0)
     * until setupBanner applies the banner's own scale.
     */
    public final void layoutHeader(final boolean setBannerHeight) {
        if (header != null && setBannerHeight) {
            header.attachTo(recyclerView);
        }

        if (mBanner != null) {
            mBanner.post(new Runnable() {
                @Override
                public void run() {
                    cachedTopHeight = getTopHeight();
                    if (mBanner != null) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                        lp.setMargins(0, cachedTopHeight, 0, 0);
                        mBanner.setLayoutParams(lp);
                    }

                    if (setBannerHeight) {
                        mBanner.setGameHeight(DensityUtil.getScreenSize(mActivity)[0], 1.0);
                    }
                }
            });
        }
    }

    /**
     * Keeps the welfare entry 10 dp from the right and bottom edges of its FrameLayout parent,
     * applied after layout.
     */
    public final void layoutWelfareEnter() {
        if (llWelfareEnter != null) {
            llWelfareEnter.post(new Runnable() {
                @Override
                public void run() {
                    if (llWelfareEnter != null) {
                        FrameLayout.LayoutParams lpWelfare = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
                        lpWelfare.setMargins(0, 0, DensityUtil.dp2px(10.0F), DensityUtil.dp2px(10.0F));
                        llWelfareEnter.setLayoutParams(lpWelfare);
                    }
                }
            });
        }
    }

    /**
     * Opens the configured game's detail page only when a jump bean exists with isOpen 1, a
     * non-empty game id, and the first-jump preference still true. It then clears that preference,
     * so the jump happens once per stored flag.
     */
    public final void handleJumpGame(JBeanIndexExtra.DataBean bean) {
        if (bean.getJumpGameBean() == null) return;
        if (bean.getJumpGameBean().getIsOpen() != 1) return;
        if (isEmpty(bean.getJumpGameBean().getGameId())) return;

        if (PreferenceStore.getInstance().isFirstJumpGameDetail()) {
            GameDetailActivity.start(mActivity, bean.getJumpGameBean().getGameId(), bean.getJumpGameBean().getClassId());
            PreferenceStore.getInstance().setFirstJumpGameDetail(false);
        }
    }

    /**
     * Picks the background for one banner: a cached gradient found by title image URL, else the
     * banner's configured color, else a color extracted from the title image. Nothing happens
     * while the banner is not shown.
     */
    public final void updateBannerBackground(final JBeanIndexIndex.BannerBean data) {
        if (mBanner == null) return;
        if (!mBanner.isShown()) return;

        String url = data.getTitleimg();
        Drawable drawable = drawableCache.get(url);
        if (drawable != null) {
            ivBg.setBackgroundDrawable(drawable);
            return;
        }

        if (!isEmpty(data.getColorValue())) {
            applyBannerColor(data);
        } else {
            loadBannerImage(data);
        }
    }

    /**
     * Color.parseColor takes forms such as #RRGGBB or #AARRGGBB. An unparsable value throws, and
     * the image-extracted color is used instead.
     */
    public final void applyBannerColor(JBeanIndexIndex.BannerBean data) {
        if (isEmpty(data.getColorValue())) return;

        try {
            int color = Color.parseColor(data.getColorValue());
            // The gradient runs from the banner color at the top to transparent at the bottom.
            applyGradientBackground(data, new int[]{color, Color.TRANSPARENT});
        } catch (Exception e) {
            loadBannerImage(data);
        }
    }

    /**
     * Loads the title image as a bitmap with full disk caching. BannerPaletteTarget and
     * PaletteGeneratedListener later call applyGradientBackground with the extracted color.
     */
    public final void loadBannerImage(final JBeanIndexIndex.BannerBean data) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mActivity)
                .asBitmap()
                .load(data.getTitleimg())
                .apply(options)
                .into(new BannerPaletteTarget(this, data));
    }

    /**
     * Caches the gradient even when ivBg is null, so the next visit to this banner reuses it.
     */
    public final void applyGradientBackground(JBeanIndexIndex.BannerBean data, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawableCache.put(data.getTitleimg(), drawable);
        if (ivBg != null) {
            ivBg.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Renders one page of the feed, from the network or from cache. Page 1 replaces the list, sets
     * up the banner when one exists, inserts the tab-action row at the top, refreshes the first
     * type-2 collect row, sets paging to 2 and loads the extra config. Page 2 appends rows and
     * refreshes the first type-4 and type-5 collect rows. Other page numbers only make the header
     * visible.
     */
    public final void applyHomePage(JBeanHomePage bean, int pageNum, boolean handleUpgrade) {
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }

        JBeanHomePage.DataBean data = bean.getData();

        if (pageNum == 1) {
            gameList = data.getGameList();

            // Assigned before setupBanner, because its posted runnables read this field.
            bannerList = data.getBanner();
            if (bannerList != null && !bannerList.isEmpty()) {
                if (mBanner != null) {
                    setupBanner(bannerList);
                }
            }

            addScrollListener();

            insertTabAction(data, gameList, 0);
            refreshCollectItems(gameList, 2);

            adapter.addItems(gameList, true);

            // The next onLoadMore requests page 2.
            page = 2;
            recyclerView.onOk(true, bean.getMsg());

            // False for cached data, so the server-time dialog comes only from a live response.
            if (handleUpgrade) {
                PushAdJumper.showTimeErrorDialogIfNeeded(mActivity, bean.getTime());
            }

            loadIndexExtra();
        } else if (pageNum == 2) {
            List<BeanCommon> moreList = data.getGameList();
            if (moreList != null && !moreList.isEmpty()) {
                gameList.addAll(moreList);
                refreshCollectItems(moreList, 4);
                refreshCollectItems(moreList, 5);
            }
            adapter.addItems(gameList, true);
            adapter.setMoreGameTip(true);
            recyclerView.onOk(false, bean.getMsg());
        }
    }

    @Override
    public void backToTop() {
        if (recyclerView != null) {
            recyclerView.backToTop();
        }
    }

    public final int getTopHeight() {
        if (tabFragment != null) {
            return tabFragment.getTopHeight();
        }
        return 0;
    }

    /**
     * Wires throttled clicks for five floating views and one RxBus subscription. throttleFirst
     * drops repeat taps within 1000 ms or 500 ms of the first tap. Only the RxBus subscription is
     * kept, and onDestroyView disposes it.
     */
    public final void initListener() {
        RxView.clicks(fabService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CustomerServiceHelper.openService(mActivity);
                    }
                });

        RxView.clicks(ivLimitWelfareCertification)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // For logged-in users the auth status is checked: status 2 gets a toast,
                        // and any other value opens the certification dialog.
                        if (UserSession.getInstance().isLoggedIn()) {
                            LoadingHelper.show(mActivity);
                            GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
                                @Override
                                public void onOk(JBeanUserEx bean) {
                                    LoadingHelper.dismiss();
                                    BeanUserEx data = bean.getData();
                                    // A missing data object becomes an empty BeanUserEx so that
                                    // the status check still runs.
                                    if (data == null) {
                                        data = new BeanUserEx();
                                    }

                                    if (data.getAuthStatus() == 2) {
                                        if (!ActivityLauncher.isFinishing(mActivity)) {
                                            ToastUtil.showToast(mActivity, getString(R.string.authenticated_users_cannot_participate_in_activities));
                                        }
                                    } else {
                                        new CertificationCheckDialog(mActivity).show();
                                    }
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingHelper.dismiss();
                                }
                            });
                        }
                        // The certification icon is hidden after any tap, whether or not the user
                        // is logged in.
                        if (ivLimitWelfareCertification != null) {
                            ivLimitWelfareCertification.setVisibility(View.GONE);
                        }
                    }
                });

        RxView.clicks(ivFirstReceiveCoupon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Hidden before the request; loadFirstCoupon shows it again if the request
                        // fails or returns no data.
                        if (ivFirstReceiveCoupon != null) {
                            ivFirstReceiveCoupon.setVisibility(View.GONE);
                        }
                        loadFirstCoupon();
                    }
                });

        RxView.clicks(ivUserRegression)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps from logged-out users do nothing. The return dialog opens only when
                        // the response marks the user as returning.
                        if (UserSession.getInstance().isLoggedIn()) {
                            LoadingHelper.show(mActivity);
                            GameApi.getInstance().isRegression(mActivity, new HttpCallback<JBeanUserRegression>() {
                                @Override
                                public void onOk(JBeanUserRegression jBeanUserRegression) {
                                    LoadingHelper.dismiss();
                                    JBeanUserRegression.DataBean data = jBeanUserRegression.getData();
                                    if (data != null && data.isRegression()) {
                                        OldUserComeBackDialog dialog = new OldUserComeBackDialog(mActivity);
                                        dialog.initData(data);
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingHelper.dismiss();
                                }
                            });
                        }
                    }
                });

        RxView.clicks(ivSvipBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Logged-out users are sent to login; logged-in users go straight to the
                        // SVIP recharge page.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(mActivity);
                            return;
                        }
                        ActivityRouter.openSvipRechargePage(mActivity);
                    }
                });

        // Each known string message shows or hides one floating icon, and other strings are
        // ignored. The first-coupon show message is dropped on CPS channels, matching
        // checkFirstReceiveCoupon.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String msg) throws Exception {
                        if ("float_image_certification_show".equals(msg)) {
                            if (ivLimitWelfareCertification != null) {
                                ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                            }
                        } else if ("float_image_certification_hide".equals(msg)) {
                            if (ivLimitWelfareCertification != null) {
                                ivLimitWelfareCertification.setVisibility(View.GONE);
                            }
                        } else if ("float_image_first_coupon_show".equals(msg)) {
                            if (!ChannelVisibility.isCpsChannel(mActivity)) {
                                if (ivFirstReceiveCoupon != null) {
                                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if ("float_image_first_coupon_hide".equals(msg)) {
                            if (ivFirstReceiveCoupon != null) {
                                ivFirstReceiveCoupon.setVisibility(View.GONE);
                            }
                        } else if ("float_image_user_regression_show".equals(msg)) {
                            if (ivUserRegression != null) {
                                ivUserRegression.setVisibility(View.VISIBLE);
                            }
                        } else if ("float_image_user_regression_hide".equals(msg)) {
                            if (ivUserRegression != null) {
                                ivUserRegression.setVisibility(View.GONE);
                            }
                        } else if ("float_image_svip_show".equals(msg)) {
                            if (ivSvipBtn != null) {
                                ivSvipBtn.setVisibility(View.VISIBLE);
                            }
                        } else if ("float_image_svip_hide".equals(msg)) {
                            if (ivSvipBtn != null) {
                                ivSvipBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    /**
     * Updates only the first item whose view type matches, then stops; null items are skipped.
     */
    public final void refreshCollectItems(List<BeanCommon> items, int type) {
        for (int i = 0; i < items.size(); i++) {
            BeanCommon item = items.get(i);
            if (item != null && item.getViewType() == type) {
                setCollectViewType(item, type);
                break;
            }
        }
    }

    /**
     * The coupon list is not read; only the first-coupon notice is shown.
     */
    public final void onCouponsReceived(List<JBeanFirstCoupon.CouponBean> coupons) {
        CommentManager.getInstance().showFirstCouponNotice(mActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load here, painting any cached page before the network request runs.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Disposes the RxBus subscription before the views go away, so later messages no longer
        // reach the icons.
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // Loads the page number that applyHomePage left in page, which is 2 after a page-1 load.
        loadHomePage(page);
    }

    @Override
    public void onRefresh() {
        String cacheJson = PreferenceStore.getInstance().getHomePageCache();
        if (firstLoad && !TextUtils.isEmpty(cacheJson)) {
            try {
                JBeanHomePage cacheData = GsonHolder.getGson().fromJson(cacheJson, JBeanHomePage.class);
                applyHomePage(cacheData, 1, false);
            } catch (Exception ignored) {
            }
        }
        page = 1;
        loadHomePage(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean nestedShown) {
        super.onShownChanged(isShown, nestedShown);
        if (mBanner != null) {
            RxBus.getInstance().post(new RecentDlSwitcher.ShownEvent(isShown));
        }

        if (isShown) {
            layoutHeader(false);
            checkFirstReceiveCoupon();
            updateSvipVisibility();
        }
    }

    /**
     * Shows the subscribed-game launch notice only to logged-in users, only with a non-empty
     * notice, and only when the stored notice mode is not 2. The dialog is built once and reused,
     * and it is not shown again while already showing.
     */
    public final void showSubscribeDialog(BeanHomeSubscribeGame firstServiceAlert) {
        if (firstServiceAlert == null) return;
        if (!UserSession.getInstance().isLoggedIn()) return;

        final String notice = firstServiceAlert.getNoticeWord();
        if (isEmpty(notice)) return;
        if (PreferenceStore.getInstance().getSubscribeNoticeMode() == 2) return;

        if (subscribeDialog == null) {
            subscribeDialog = new CommonDialog(mActivity, true);
            subscribeDialog.setTitle(getString(R.string.booking_game_launch_notice));
            subscribeDialog.setMsg(notice);

            subscribeDialog.setPositiveBtn(getString(R.string.view_now), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.getInstance().isLoggedIn()) return;
                    MyGameTabActivity.start(mActivity, 3);
                }
            });

            subscribeDialog.setCancelBtn(getString(R.string.i_got_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        if (subscribeDialog != null && !subscribeDialog.isShowing()) {
            subscribeDialog.show();
        }
    }

    /**
     * Refreshes from outside the list: it shows the spinner, reloads page 1 and returns to the
     * top. The scroll is smooth when the first row is already visible and a jump otherwise.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        loadHomePage(page);

        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePos == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }
}
