/*
 * Builds the featured home tab: a paged game list from the index API under a header that holds a
 * banner carousel. On page 1, loadIndex clears the adapter, fills the carousel and inserts
 * synthetic BeanGame rows (tab actions, recent downloads, grid actions, recommended game, hot
 * activities, headlines) into the fetched list before handing it to the adapter. It also starts
 * loadExtra, which pushes extra config into shared singletons. Later pages are appended unchanged,
 * and each success advances the shared page counter. Visibility changes start or stop the carousel
 * and are forwarded to the adapter and, through RxBus, to the recent-download switcher.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.IndexAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanRecentDl;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.guideview.IndexTabGuideView;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.Banner;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.Analytics;
import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;
import app.util.PushAdJumper;
import image.ImageLoader;
import app.util.CustomerServiceHelper;

import util.DensityUtil;

import banner.HolderCreator;
import banner.ViewHolder;

import bus.RxBus;

public class TabJingxuanFragment extends BaseRecyclerFragment {

    @BindView(R.id.fabService)
    View fabService;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.vpBanner)
    Banner vpBanner;
    @BindView(R.id.convenientBanner)
    ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;

    /**
     * Created in onViewCreated; the load callbacks use it without a null check, so loads must not
     * complete before the view exists.
     */
    public IndexAdapter indexAdapter;
    /**
     * Holds the banner list from the latest page-1 response and is replaced on every refresh.
     */
    public List<JBeanIndexIndex.BannerBean> banners;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab1_jingxuan;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        indexAdapter = new IndexAdapter(mActivity);
        recyclerView.setAdapter(indexAdapter);
        recyclerView.setAutoScrollToTop(true);

        convenientBanner
                .setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        convenientBanner.setOffscreenPageLimit(5);

        // The header stays hidden until the first successful index response makes it visible.
        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);

        // throttleFirst drops taps that arrive within one second of an accepted tap, so a quick
        // double tap opens the service screen once.
        RxView.clicks(fabService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CustomerServiceHelper.openService(mActivity);
                    }
                });
    }

    /**
     * Returns false; the first load is started explicitly from onActivityCreated instead.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    public void onLoadComplete() {
    }

    @Override
    public void onLoadMore() {
        // Requests the current value of page, which onOk increments only on success, so a failed
        // load-more asks for the same page again.
        loadIndex(page);
    }

    @Override
    public void onRefresh() {
        // Reset before loading so that a successful page 1 leaves page at 2 for the next
        // load-more.
        page = 1;
        loadIndex(1);
    }

    /**
     * fPage decides whether the response rebuilds the whole list (1) or only appends games; the
     * helper methods inside the callback only mutate the fetched list before it reaches the
     * adapter.
     */
    public final void loadIndex(final int fPage) {
        GameApi.getInstance().requestIndex(fPage, mActivity, new HttpCallback<JBeanIndexIndex>() {
            @Override
            public void onOk(JBeanIndexIndex data) {
                // The view may already be gone when the response arrives, so the header is only
                // touched if it still exists.
                if (header != null)
                    header.setVisibility(View.VISIBLE);

                JBeanIndexIndex.DataBean indexIndex = data.getData();
                List<BeanGame> gameList = indexIndex.getGameList();
                if (fPage == 1) {
                    indexAdapter.clear();
                    banners = indexIndex.getBanner();
                    if (banners != null && !banners.isEmpty()) {
                        // The carousel height comes from the scale of the first banner only, and
                        // pages turn every 5000 ms.
                        convenientBanner.setHeight(mActivity, banners.get(0).getScale())
                                .setPages(new HolderCreator<JBeanIndexIndex.BannerBean>() {
                                    @Override
                                    public BannerHolder createHolder() {
                                        return new BannerHolder();
                                    }
                                }, banners)
                                .startTurning(5000);
                    }

                    // Each add method inserts at most one row at pos and returns pos + 1 if it
                    // inserted, otherwise pos. For example, with tab actions and grid actions but
                    // no recent downloads, the tab row lands at 0, the grid row at 1, and the
                    // fetched games start at 2 or later.
                    int pos = 0;
                    pos = addTabAction(indexIndex, gameList, pos);
                    pos = addRecentDl(indexIndex, gameList, pos);
                    pos = addGridAction(indexIndex, gameList, pos);
                    pos = addRecommendGame(indexIndex, gameList, pos);
                    pos = addHotActivity(indexIndex, gameList, pos);

                    // 头条插在 viewType 为 10 的条目之后，没有则插在固定条目之后
                    boolean contains = false;
                    // The scan runs after the fixed rows are inserted, so it covers them too. The
                    // first item with viewType 10 wins, e.g. a match at index 4 puts the headline
                    // row at 5.
                    for (int i = 0, size = gameList.size(); i < size; i++) {
                        if (gameList.get(i).getViewType() == 10) {
                            addToutiao(indexIndex, gameList, i + 1);
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        addToutiao(indexIndex, gameList, pos);
                    }

                    // The list is passed to the session as-is, including null or empty.
                    saveUserCenterAction(indexIndex);

                    // Runs only for page 1, so extra config is fetched once per refresh, not per
                    // page.
                    loadExtra();

                    PushAdJumper.showTimeErrorDialogIfNeeded(mActivity, data.getTime());
                }

                // Page 1 was already cleared above, so items are only appended here.
                indexAdapter.addItems(gameList, false);
                page++;
                // More pages are assumed while the page is non-empty; on page 1 the synthetic rows
                // count, so a response with only header rows still reports more.
                recyclerView.onOk(gameList.size() > 0, data.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // The failure goes to the list view and page is left unchanged.
                recyclerView.onNg(code, msg);
            }

            // The tab guide is tried only when there are more than five actions and the fragment
            // is shown. If the guide is displayed, the host tabs are locked, which requires the
            // host activity to be a MainActivity.
            public final int addTabAction(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int pos) {
                List<BeanAction> actionList = data.getTabAction();
                if (actionList != null && !actionList.isEmpty()) {
                    if (actionList.size() > 5) {
                        if (isShown()) {
                            if (IndexTabGuideView.showTabGuide()) {
                                MainActivity mainActivity = (MainActivity) mActivity;
                                mainActivity.setLockTab(true);
                            }
                        }
                    }

                    BeanGame game = new BeanGame();
                    game.setTabActionAndViewType(actionList);
                    // Inserts at pos and then advances it, so the next row goes directly after
                    // this one.
                    gameList.add(pos++, game);
                }
                return pos;
            }

            public final int addHotActivity(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int pos) {
                List<BeanAction> actionList = data.getHotActivity();
                if (actionList != null && !actionList.isEmpty()) {
                    BeanGame game = new BeanGame();
                    game.setHotActivityAndViewType(actionList);
                    gameList.add(pos++, game);
                }
                return pos;
            }

            public final int addGridAction(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int pos) {
                List<BeanAction> actionList = data.getGridAction();
                if (actionList != null && !actionList.isEmpty()) {
                    BeanGame game = new BeanGame();
                    game.setGridActionAndViewType(actionList);
                    gameList.add(pos++, game);
                }
                return pos;
            }

            public final int addRecommendGame(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int pos) {
                BeanGame recommendGame = data.getRecommendGame();
                if (recommendGame != null) {
                    // The server's recommended game object itself is flagged and inserted; no
                    // wrapper row is created.
                    recommendGame.setRecommendGameAndViewType(true);
                    gameList.add(pos++, recommendGame);
                }
                return pos;
            }

            public final int addRecentDl(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int pos) {
                List<BeanRecentDl> recentDlList = data.getRecentDl();
                if (recentDlList != null && !recentDlList.isEmpty()) {
                    BeanGame game = new BeanGame();
                    game.setRecentDlAndViewType(recentDlList);
                    gameList.add(pos++, game);
                }
                return pos;
            }

            public final int addToutiao(final JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int pos) {
                final List<BeanToutiao> ttList = data.getToutiao();
                // A null or empty headline list inserts nothing, and pos comes back unchanged.
                if (ttList != null && ttList.size() > 0) {
                    BeanGame game = new BeanGame();
                    game.setToutiao(ttList);
                    gameList.add(pos++, game);
                }
                return pos;
            }

            public final void saveUserCenterAction(JBeanIndexIndex.DataBean data) {
                List<BeanAction> actionList = data.getUserCenterAction();
                UserSession.getInstance().setActions(actionList);
            }
        });
    }

    /**
     * Sends the stored virtual-phone preference as the version argument. The response is applied
     * to IndexConfig and HomeTabStyler, and failures are ignored.
     */
    public final void loadExtra() {
        String version = PreferenceStore.getInstance().getIsVirtualPhone();
        GameApi.getInstance().getIndexExtra(mActivity, version, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onOk(JBeanIndexExtra data) {
                JBeanIndexExtra.DataBean dataBean = data.getData();
                // A response without a data body leaves the current config untouched.
                if (dataBean != null) {
                    IndexConfig.getInstance().applyData(mActivity, dataBean, false);
                    HomeTabStyler.getInstance().applyConfig(dataBean.getConfigs());
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean hiddenChanged) {
        super.onShownChanged(shown, hiddenChanged);
        // Auto-turning runs only while the tab is shown, so a hidden tab does not keep paging its
        // carousel.
        if (convenientBanner != null) {
            if (shown) {
                convenientBanner.startTurning(5000);
            } else {
                convenientBanner.stopTurning();
            }
        }
        // Posted on every change, even before the adapter exists, so the switcher always learns
        // the current visibility.
        RxBus.getInstance().post(new RecentDlSwitcher.ShownEvent(shown));
        if (indexAdapter != null) {
            indexAdapter.onShownChanged(shown);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // vpBanner runs only between onStart and onStop.
        vpBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        vpBanner.stop();
    }

    public boolean loadedOnce = false;

    /**
     * Renders one carousel page as a white padded frame with a rounded, center-cropped image, and
     * routes taps to either a game detail or a push-ad jump.
     */
    public static class BannerHolder implements ViewHolder<JBeanIndexIndex.BannerBean> {
        public FrameLayout root;
        public RadiusFrameLayout radiusLayout;
        public ImageView imageView;

        /**
         * Saved in createView and later cast to Activity in bindView and in the click handler, so
         * the views must be created with an Activity context.
         */
        public Context context;

        @Override
        public View createView(Context context) {
            this.context = context;
            // 10 dp is used both as the left, top and right padding and as every corner radius;
            // the bottom has no padding.
            int padding = DensityUtil.dp2px(10.0f);
            root = new FrameLayout(context);
            root.setBackgroundColor(0xffffffff);
            root.setPadding(padding, padding, padding, 0);
            radiusLayout = new RadiusFrameLayout(context);
            radiusLayout.setRadius(padding, padding, padding, padding);
            root.addView(radiusLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            radiusLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return root;
        }

        @Override
        public void bindView(Context context, int position, final JBeanIndexIndex.BannerBean banner) {
            if (banner == null)
                return;

            // Loads through the context saved in createView, not the context passed to this
            // method.
            ImageLoader.loadUrlDefault(((Activity) this.context), banner.getTitleimg(), imageView);

            RxView.clicks(imageView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A banner with no type opens the game detail for its id; if the id is
                            // also empty, the tap does nothing.
                            if (TextUtils.isEmpty(banner.getType())) {
                                if (TextUtils.isEmpty(banner.getId()))
                                    return;

                                Analytics.getInstance().onEvent(BannerHolder.this.context, "ad_click_banner");

                                BeanGame item = new BeanGame();
                                item.setId(banner.getId());
                                GameDetailActivity.start(((Activity) BannerHolder.this.context), item, null
                                        , imageView, banner.getTitleimg());
                            } else {
                                // A typed banner becomes a push ad: its title fills both title and
                                // desc, and extra fills both the type id and the URL, so the jump
                                // target depends on the type.
                                BeanPushAd ad = new BeanPushAd();
                                ad.setTitle(banner.getTitle());
                                ad.setDesc(banner.getTitle());
                                ad.setTuiType(banner.getType());
                                ad.setTuiTypeId(banner.getExtra());
                                ad.setUrl(banner.getExtra());
                                PushAdJumper.goJumpWithViews(BannerHolder.this.context, ad, null, null, imageView
                                        , banner.getTitleimg());
                            }
                        }
                    });
        }
    }

}
