/*
 * Shows the featured home feed: a banner carousel in a recycler header above a paged list of games
 * from the index request. onRefresh resets the inherited page counter to 1, and each successful
 * response advances it, so onLoadMore asks for the next page. Only a page-1 response clears the
 * list, rebuilds the banner, inserts section rows ahead of the games, stores user-center actions
 * and then fetches extra index settings; later pages only append games. Changes in visibility
 * start or stop the banner's turning and pass the shown state to the recent-download switcher and
 * to the adapter.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.a3733.gamebox.adapter.IndexSjwAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRecentDl;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.ActionAdDialog;
import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.HttpCallback;
import api.GameApi;
import app.account.Analytics;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;
import image.ImageLoader;
import app.util.PushAdJumper;
import app.util.CustomerServiceHelper;

import bus.RxBus;

import util.DensityUtil;

import banner.HolderCreator;
import banner.ViewHolder;

/**
 * 首页-精选
 */
public class TabJingxuanSjwFragment extends BaseRecyclerFragment {

    /**
     * Set after the first pop-up ad dialog, so later refreshes or pages of this fragment instance
     * never show one again.
     */
    public boolean popAdShown = false;

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.convenientBanner)
    ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;

    @BindView(R.id.fabService)
    View fabService;

    public IndexSjwAdapter adapter;
    /**
     * Kept from the last page-1 response, so onShownChanged can reattach the same banners without
     * a new request.
     */
    public List<JBeanIndexIndex.BannerBean> bannerList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab1_jingxuan;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new IndexSjwAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(true);

        // ConvenientBanner
        convenientBanner
                .setPageIndicator(0, 0)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        convenientBanner.setOffscreenPageLimit(5); // 缓存的ViewPager页面数
        convenientBanner.setSjwStyle();

        // The header is attached hidden and only becomes visible once a response arrives, so an
        // empty banner area is not shown before data loads.
        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);

        // Throttled so that taps within 1000 ms of an accepted tap are dropped and the
        // customer-service screen is not opened several times.
        RxView.clicks(fabService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CustomerServiceHelper.openService(mActivity);
                    }
                });
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here because isAutoRefreshFirstTime returns false.
        onRefresh();
    }

    /**
     * Requests one page of the index feed; the page number is captured by the callback, so the
     * page-1 branch depends on the requested page, not the current counter.
     */
    public final void loadData(final int page) {
        GameApi.getInstance().requestIndex(page, mActivity, new HttpCallback<JBeanIndexIndex>() {
            @Override
            public void onOk(JBeanIndexIndex jBeanIndexIndex) {
                // header may not be bound when the callback arrives after the view is gone; then
                // the other views are gone too, so the response is dropped.
                if (header == null) {
                    return;
                }
                header.setVisibility(View.VISIBLE);
                JBeanIndexIndex.DataBean data = jBeanIndexIndex.getData();
                List<BeanGame> gameList = data.getGameList();

                if (page == 1) {
                    // Only page 1 clears existing rows, so a refresh replaces the list while
                    // load-more appends to it.
                    adapter.clear();

                    bannerList = data.getBanner();
                    if (bannerList != null && !bannerList.isEmpty()) {
                        // The banner height is derived from the first banner's scale, so all
                        // banners share that size; the carousel turns every 5000 ms.
                        convenientBanner.setHeight(mActivity, bannerList.get(0).getScale())
                                .setPages(new HolderCreator<JBeanIndexIndex.BannerBean>() {
                                    @Override
                                    public BannerViewHolder createHolder() {
                                        return new BannerViewHolder();
                                    }
                                }, bannerList)
                                .startTurning(5000);
                    }

                    // Each add call inserts at most one section row at the given position and
                    // returns the next free position, which fixes the order as tab actions, recent
                    // downloads, grid actions, recommended game, hot activity. Absent sections
                    // leave no gap: with only tab and grid actions present they land at 0 and 1,
                    // and the first game moves to 2.
                    int index = 0;
                    index = addTabAction(data, gameList, index);
                    index = addRecentDl(data, gameList, index);
                    index = addGridAction(data, gameList, index);
                    index = addRecommendGame(data, gameList, index);
                    addHotActivity(data, gameList, index);

                    // Runs only for page 1, so the session's user-center actions follow each
                    // refresh.
                    saveUserCenterAction(data);

                    // Extra index settings are requested only after a page-1 response succeeds.
                    loadExtra();

                    PushAdJumper.showTimeErrorDialogIfNeeded(mActivity, jBeanIndexIndex.getTime());
                }

                // The pop-up check runs for every page, but popAdShown limits the dialog to one
                // showing.
                JBeanIndexIndex.PopAd popAd = data.getPopAd();
                if (popAd != null) {              // 弹窗广告
                    BeanAction action = popAd.getAction();
                    if (action != null && !popAdShown) {
                        new ActionAdDialog(mActivity, action).show();
                        popAdShown = true;
                    }
                }

                // gameList now also holds the inserted section rows, so on page 1 the size check
                // below counts them too; for page 1 the adapter was already cleared above.
                adapter.addItems(gameList, false);
                // The page advances only on success; a failure leaves it unchanged, so the next
                // load-more asks for the same page again.
                TabJingxuanSjwFragment.this.page++;
                recyclerView.onOk(gameList.size() > 0, jBeanIndexIndex.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            // Wraps the tab actions into a single list row; a null or empty list adds nothing and
            // returns the index unchanged.
            public final int addTabAction(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int index) {
                List<BeanAction> tabAction = data.getTabAction();
                if (tabAction != null && !tabAction.isEmpty()) {
                    BeanGame gameTabAction = new BeanGame();
                    gameTabAction.setTabActionAndViewType(tabAction);
                    gameList.add(index++, gameTabAction);
                }
                return index;
            }

            // Same pattern as addTabAction, for the recent-download list.
            public final int addRecentDl(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int index) {
                List<BeanRecentDl> recentDlList = data.getRecentDl();
                if (recentDlList != null && !recentDlList.isEmpty()) {
                    BeanGame recentGame = new BeanGame();
                    recentGame.setRecentDlAndViewType(recentDlList);
                    gameList.add(index++, recentGame);
                }
                return index;
            }

            // Unlike the other sections, this reuses the response's own game object, flagged as
            // the recommended row, instead of a new wrapper.
            public final int addRecommendGame(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int index) {
                BeanGame game = data.getRecommendGame();
                if (game != null) {
                    game.setRecommendGameAndViewType(true);
                    gameList.add(index++, game);
                }
                return index;
            }

            public final int addHotActivity(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int index) {
                List<BeanAction> hotActivity = data.getHotActivity();
                if (hotActivity != null && !hotActivity.isEmpty()) {
                    BeanGame game = new BeanGame();
                    game.setHotActivityAndViewType(hotActivity);
                    gameList.add(index++, game);
                }
                return index;
            }

            // Same pattern as addTabAction, for the grid actions; called after addRecentDl, so it
            // follows that row when both are present.
            public final int addGridAction(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int index) {
                List<BeanAction> gridAction = data.getGridAction();
                if (gridAction != null && !gridAction.isEmpty()) {
                    BeanGame game = new BeanGame();
                    game.setGridActionAndViewType(gridAction);
                    gameList.add(index++, game);
                }
                return index;
            }

            public final int addToutiao(JBeanIndexIndex.DataBean data, List<BeanGame> gameList, int index) {
                List<BeanToutiao> toutiaoList = data.getToutiao();
                if (toutiaoList != null) {
                    BeanGame game = new BeanGame();
                    game.setToutiao(toutiaoList);
                    gameList.add(index++, game);
                }
                return index;
            }

            // Passes the response's user-center actions to the shared session as received, without
            // a null check.
            public final void saveUserCenterAction(JBeanIndexIndex.DataBean data) {
                List<BeanAction> userCenterAction = data.getUserCenterAction();
                UserSession.getInstance().setActions(userCenterAction);
            }
        });
    }

    /**
     * Sends the stored virtual-phone flag with the extra request; a non-null payload is applied to
     * IndexConfig, and failures are silently ignored.
     */
    public final void loadExtra() {
        String isVirtualPhone = PreferenceStore.getInstance().getIsVirtualPhone();
        GameApi.getInstance().getIndexExtra(mActivity, isVirtualPhone, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onOk(JBeanIndexExtra indexExtra) {
                JBeanIndexExtra.DataBean data = indexExtra.getData();
                if (data != null) {
                    IndexConfig.getInstance().applyData(mActivity, data, false);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear and rebuild the whole feed.
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromUserInteraction) {
        // The banner turns only while the fragment is shown, so it is stopped whenever the
        // fragment is hidden.
        super.onShownChanged(shown, fromUserInteraction);

        if (convenientBanner != null) {
            if (shown) {
                convenientBanner.startTurning(5000);
            } else {
                convenientBanner.stopTurning();
            }

            // 重新显示时重新设置轮播页面
            if (!fromUserInteraction && shown && bannerList != null) {
                convenientBanner.setPages(new HolderCreator<JBeanIndexIndex.BannerBean>() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, bannerList);
            }
        }

        // 通知最近下载轮播当前显隐状态
        RxBus.getInstance().post(new RecentDlSwitcher.ShownEvent(shown));

        // adapter is null until onViewCreated has run, so early visibility callbacks skip it.
        if (adapter != null) {
            adapter.onShownChanged(shown);
        }
    }

    /**
     * Builds each banner page as a white padded frame holding an image clipped to rounded corners,
     * and opens game detail on click.
     */
    public static class BannerViewHolder implements ViewHolder<JBeanIndexIndex.BannerBean> {

        public FrameLayout frameLayout;
        public RadiusFrameLayout radiusLayout;
        public ImageView imageView;
        public Context context;

        @Override
        public View createView(Context context) {
            // Stored and later cast to Activity for image loading and for starting detail, so the
            // banner must be hosted in an Activity context.
            this.context = context;

            // The same 10 dp value serves as the top padding and as every corner radius.
            int roundRadius = DensityUtil.dp2px(10.0F);

            frameLayout = new FrameLayout(context);
            frameLayout.setBackgroundColor(Color.WHITE);
            frameLayout.setPadding(15, roundRadius, 15, 0);
            radiusLayout = new RadiusFrameLayout(context);
            float radius = roundRadius;
            radiusLayout.setRadius(radius, radius, radius, radius);
            frameLayout.addView(radiusLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            radiusLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return frameLayout;
        }

        @Override
        public void bindView(Context context, int position, final JBeanIndexIndex.BannerBean bean) {
            // A null bean leaves the page view as it is.
            if (bean == null) return;

            ImageLoader.loadUrlDefault((Activity) this.context, bean.getTitleimg(), imageView);

            RxView.clicks(imageView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Banners without an id do nothing on click and are not counted in
                            // analytics.
                            if (TextUtils.isEmpty(bean.getId())) {
                                return;
                            }

                            Analytics.getInstance().onEvent(BannerViewHolder.this.context, "ad_click_banner");

                            // Only the id is set on a new game object before it is handed to the
                            // detail screen, together with the image view and its URL.
                            BeanGame game = new BeanGame();
                            game.setId(bean.getId());
                            GameDetailActivity.start((Activity) BannerViewHolder.this.context, game, null, imageView, bean.getTitleimg());
                        }
                    });
        }
    }


}
