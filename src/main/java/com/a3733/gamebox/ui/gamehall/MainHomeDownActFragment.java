/*
 * Shows one download-activity item as a scrolling page: a banner from the item's bgImg, a header
 * attached to the list, and list rows built from a network request keyed by the item id.
 * newInstance writes the "item" and "height" arguments, and readArguments reads them back into
 * gameItem and topHeight. Once the view exists, the fragment looks up the home tab fragment, wires
 * the adapter, attaches the header, and posts a pass that places and sizes edgeTransparentView and
 * picks a background. The background comes from a gradient cached per bgImg URL, else from
 * bgColor, else from the banner bitmap's palette. Scrolling reports a header alpha from 0 to 1 to
 * a HeaderAlphaListener, and back-to-top visibility is sent over RxBus.
 */
package com.a3733.gamebox.ui.gamehall;

import common.CollectionUtils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.HomeDownActAdapter;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.HttpCallback;
import api.GameApi;
import image.ImageLoader;

import bus.RxBus;

import util.DensityUtil;
import util.ActivityLauncher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

public class MainHomeDownActFragment extends BaseRecyclerFragment implements MainTabScrollable {

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.ivDownload)
    View ivDownload;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.edgeTransparentView)
    View edgeTransparentView;

    /**
     * Comes from the "item" argument; when null, loadDownActInfo does nothing and the posted
     * header work skips the banner and background.
     */
    public JBeanHomeDownAct.DataBean.GameListBean gameItem;
    public HomeDownActAdapter adapter;
    /**
     * Keyed by the bgImg URL. It holds the gradient made by applyGradientBackground, so later
     * updateBackground calls reuse it and do not reparse the color or rerun Palette.
     */
    public Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Resolved from MainActivity's mTab1Fragment; when it is non-null, its top height takes
     * precedence over the stored topHeight.
     */
    public MainHomeTabFragment homeTabFragment;
    /**
     * Starts as the "height" argument and is overwritten by getTopHeight in the posted header work
     * and in applyEdgeHeight.
     */
    public int topHeight; // 顶部高度
    /**
     * Set through setOnScrollListener; while it is null, setMainHeaderViewAlpha reports nothing.
     */
    public HeaderAlphaListener headerAlphaListener;

    /**
     * Passes a height of 0, so topHeight stays 0 unless a home tab fragment supplies one.
     */
    public static MainHomeDownActFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item) {
        return newInstance(item, 0);
    }

    /**
     * The keys "item" and "height" must match the ones readArguments reads.
     */
    public static MainHomeDownActFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item, int height) {
        MainHomeDownActFragment fragment = new MainHomeDownActFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_down_act;
    }


    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.height = statusBarHeight;
        // Runs before setupHeader, so getTopHeight can already use the home tab fragment when the
        // posted runnable fires.
        homeTabFragment = findHomeTabFragment();

        setupAdapter();
        setupHeader();
        initListener();
    }

    @Override
    public void readArguments() {
        gameItem = (JBeanHomeDownAct.DataBean.GameListBean) getArguments().getSerializable("item");
        topHeight = getArguments().getInt("height");
    }

    /**
     * Alpha is recomputed on each scroll only while this page is shown, so a hidden page does not
     * drive the shared header.
     */
    public final void setupScrollListener() {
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
     * Attaches the header to the list, then defers the layout-dependent work with post so it runs
     * after the current UI pass.
     */
    public final void setupHeader() {
        if (header != null) {
            header.attachTo(recyclerView);
        }
        //获取顶部高度
        if (edgeTransparentView != null) {
            edgeTransparentView.post(new Runnable() {
                @Override
                public void run() {
                    topHeight = getTopHeight();
                    if (edgeTransparentView != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                        // The top margin equals the top height, which pushes the edge view below
                        // the area the top bar covers.
                        layoutParams.setMargins(0, topHeight, 0, 0);
                        edgeTransparentView.setLayoutParams(layoutParams);
                    }
                    // applyEdgeHeight calls updateBackground, which may set a gradient; a parsable
                    // bgColor then replaces that with a solid color. For example, "#336699" leaves
                    // a flat #336699 background.
                    if (null != gameItem){
                        //设置图片区域高度
                        applyEdgeHeight();
                        ImageLoader.loadUrlDefault(mActivity, gameItem.getBgImg(), mBanner);
                        if (!isEmpty(gameItem.getBgColor())) {
                            try {
                                rootLayout.setBackgroundColor(Color.parseColor(gameItem.getBgColor()));
                            } catch (IllegalArgumentException e) {
                                // A bgColor that Color.parseColor rejects is taken as none: the
                                // background stays as updateBackground left it.
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns null when the host is not MainActivity or when tab 1 is not a MainHomeTabFragment;
     * getTopHeight then falls back to the stored topHeight.
     */
    public final MainHomeTabFragment findHomeTabFragment() {
        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).mTab1Fragment != null && ((MainActivity) mActivity).mTab1Fragment instanceof MainHomeTabFragment) {
                return (MainHomeTabFragment) ((MainActivity) mActivity).mTab1Fragment;
            }
        }
        return null;
    }

    public final void loadDownActInfo() {
        if (gameItem == null) {
            return;
        }
        GameApi.getInstance().requestDownActivityInfo(mActivity, gameItem.getId(), new HttpCallback<JBeanHomeDownActInfo>() {
            @Override
            public void onOk(JBeanHomeDownActInfo jBeanHomeDownActInfo) {
                // If data or list is missing, the error is reported with code 0 and the server
                // message, and the existing rows stay in the adapter.
                if (jBeanHomeDownActInfo.getData() == null) {
                    recyclerView.onNg(0,jBeanHomeDownActInfo.getMsg());
                    return;
                }
                JBeanHomeDownActInfo.DataBean.ListBean listBean = jBeanHomeDownActInfo.getData().getList();
                if (listBean == null) {
                    recyclerView.onNg(0,jBeanHomeDownActInfo.getMsg());
                    return;
                }

                // Cleared only once a usable list arrives, so a refresh replaces the rows instead
                // of appending to them.
                adapter.clear();

                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> totalList = listBean.getTotal();

                // Each section row carries its whole list in total and shares the same info. The
                // order is total (type 1), gold (type 2), wealth (type 3), then game info (type
                // 4). If gold is empty and the rest are present, the rows are types 1, 3 and 4.
                if (totalList != null && !CollectionUtils.isEmpty(totalList)) {
                    JBeanHomeDownActInfo.DataBean.ListBean row = new JBeanHomeDownActInfo.DataBean.ListBean();
                    row.setViewType(1);
                    row.setTotal(totalList);
                    row.setInfo(listBean.getInfo());
                    adapter.addItem(row);
                }

                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> goldList = listBean.getGold();

                if (goldList != null && !CollectionUtils.isEmpty(goldList)) {
                    JBeanHomeDownActInfo.DataBean.ListBean row = new JBeanHomeDownActInfo.DataBean.ListBean();
                    row.setViewType(2);
                    row.setTotal(goldList);
                    row.setInfo(listBean.getInfo());
                    adapter.addItem(row);
                }

                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> gameList = listBean.getWealth();

                if (gameList != null && !CollectionUtils.isEmpty(gameList)) {
                    JBeanHomeDownActInfo.DataBean.ListBean row = new JBeanHomeDownActInfo.DataBean.ListBean();
                    row.setViewType(3);
                    row.setTotal(gameList);
                    row.setInfo(listBean.getInfo());
                    adapter.addItem(row);
                }

                JBeanHomeDownAct.DataBean.GameListBean gameBean = listBean.getInfo();
                if (gameBean != null){
                    JBeanHomeDownActInfo.DataBean.ListBean row = new JBeanHomeDownActInfo.DataBean.ListBean();
                    row.setViewType(4);
                    row.setInfo(gameBean);
                    adapter.addItem(row);
                }

                recyclerView.onOk(false, jBeanHomeDownActInfo.getMsg());
                setupScrollListener();
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }


    //应用图片区域高度
    public final void applyEdgeHeight() {
        // The edge height follows the item's aspect scale: a screen width of 1080 and a scale of
        // 2.0 give 1080 / 2.0 = 540 px.
        int[] widthHeightArr = DensityUtil.getScreenSize(mActivity);
        int edgeHeight = (int) (widthHeightArr[0] / gameItem.getScale());
        topHeight = getTopHeight();
        if (edgeTransparentView != null) {
            // Posted so that the height is applied after the current layout pass.
            edgeTransparentView.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                    layoutParams.height = edgeHeight;
                    edgeTransparentView.setLayoutParams(layoutParams);
                }
            });
        }
        updateBackground();
    }

    public final void setupAdapter() {
        // The scroll-to-top callback and the adapter are wired only when the parent is a
        // MainUpHomeFragment; under any other parent, adapter stays null.
        if (getParentFragment() instanceof MainUpHomeFragment) {
            recyclerView.setOnScrollToTopVisibleListener(visible -> notifyBackToTopVisible(visible));

            adapter = new HomeDownActAdapter(mActivity);
            recyclerView.setAdapter(adapter);
            recyclerView.setAutoScrollToTop(false);
        }
    }

    /**
     * Loads the bgImg bitmap through Glide with every disk cache strategy, then generates a
     * Palette asynchronously and builds a gradient from it.
     */
    public final void loadBackgroundPalette() {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mActivity).asBitmap().load(gameItem.getBgImg()).apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // The swatch is picked in this order: muted, then vibrant, then
                                // the first swatch in the list. If none exists, the background is
                                // left unchanged.
                                Palette.Swatch swatch = palette.getMutedSwatch();
                                if (swatch == null) {
                                    swatch = palette.getVibrantSwatch();
                                }
                                if (swatch == null) {
                                    List<Palette.Swatch> list = palette.getSwatches();
                                    if (list != null && list.size() > 0) {
                                        swatch = list.get(0);
                                    }
                                }

                                if (swatch != null) {
                                    // The swatch RGB is opaque, so the gradient fades from the
                                    // swatch color at the top to transparent at the bottom.
                                    int alphaColor = swatch.getRgb();
                                    int[] gradientColors = new int[]{alphaColor, Color.TRANSPARENT}; // 从不透明到完全透明
                                    applyGradientBackground(gradientColors);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Returns early unless the banner is bound and shown, meaning it and its ancestors are visible
     * and attached.
     */
    public final void updateBackground() {
        if (mBanner == null) {
            return;
        }

        if (!mBanner.isShown()) {
            return;
        }

        // A cache hit skips both color parsing and palette generation.
        Drawable drawable = drawableCache.get(gameItem.getBgImg());
        if (drawable != null) {
            rootLayout.setBackgroundDrawable(drawable);
            return;
        }

        if (!isEmpty(gameItem.getBgColor())) {
            applyColorBackground();
        } else {
            loadBackgroundPalette();
        }
    }

    public final void applyColorBackground() {
        if (isEmpty(gameItem.getBgColor())) {
            return;
        }
        // If Color.parseColor rejects bgColor, the banner palette is used instead.
        try {
            int[] gradientColors = new int[]{Color.parseColor(gameItem.getBgColor()), Color.TRANSPARENT}; // 从不透明到完全透明
            applyGradientBackground(gradientColors);
        } catch (Exception e) {
            loadBackgroundPalette();
        }
    }

    /**
     * The gradient is cached under bgImg even when rootLayout is null, so a later updateBackground
     * reuses it.
     */
    public final void applyGradientBackground(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawableCache.put(gameItem.getBgImg(), gradientDrawable);
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    public void backToTop() {
        if (recyclerView != null) {
            recyclerView.backToTop();
        }
    }

    /**
     * Reads the height live from the home tab fragment when one was found, else returns the last
     * stored value.
     */
    public final int getTopHeight() {
        if (homeTabFragment != null) {
            return homeTabFragment.getTopHeight();
        } else {
            return topHeight;
        }
    }

    @SuppressLint("CheckResult")
    public final void initListener() {
        // throttleFirst lets through the first click in each 1000 ms window and drops the rest.
        // Both the download button and the banner open the same game detail.
        RxView.clicks(ivDownload).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(mActivity, gameItem.getGameId(), gameItem.getClassId());
                    }
                });

        RxView.clicks(mBanner).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(mActivity, gameItem.getGameId(), gameItem.getClassId());
                    }
                });
    }

    /**
     * Turns off the base class's automatic first refresh; loading starts from onActivityCreated
     * instead.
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


    @Override
    public void onLoadMore() {

    }


    @Override
    public void onRefresh() {
        loadDownActInfo();
    }

    /**
     * RxBus messages with code 10008 are posted only while this page is shown, so hidden pages do
     * not override the visible page's state.
     */
    private void notifyBackToTopVisible(boolean visible) {
        if (isShown()) {
            RxBus.getInstance().post(new RxBusBaseMessage(10008, visible));
        }
    }

    @Override
    public void onShownChanged(boolean show, boolean isFromChild) {
        super.onShownChanged(show, isFromChild);
        // When the page itself becomes shown (not through a child), the current back-to-top
        // visibility is reposted so receivers reflect this page.
        if (show && !isFromChild) {
            RxBus.getInstance().post(new RxBusBaseMessage(10008, recyclerView.isBackToTopVisible()));
        }
    }

    /**
     * Shows the refresh spinner and reloads. It smooth-scrolls when the first item is already
     * visible and jumps straight to the top otherwise.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadDownActInfo();
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Alpha is the scrolled distance over the header height. With a header height of 400 and a
     * header y of -100, alpha is 100 / 400 = 0.25. Less than 5 px counts as 0. Scrolling past the
     * header, or a first visible item other than 0, gives 1. A header height of 0 or less reports
     * nothing.
     */
    @Override
    public void setMainHeaderViewAlpha() {
        if (recyclerView == null || headerAlphaListener == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition != 0) {
            headerAlphaListener.onHeaderAlphaChanged(1);
            return;
        }

        if (header != null) {
            int headerTotalHeight = header.getHeight();
            float scrollHeight = -header.getY();

            if (headerTotalHeight <= 0) {
                return;
            }

            if (scrollHeight > headerTotalHeight) {
                headerAlphaListener.onHeaderAlphaChanged(1);
            } else {
                if (scrollHeight < 5) {
                    scrollHeight = 0;
                }
                float alpha = (1f * scrollHeight / headerTotalHeight);
                headerAlphaListener.onHeaderAlphaChanged(alpha);
            }
        }
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener headerAlphaListener) {
        this.headerAlphaListener = headerAlphaListener;
    }

}
