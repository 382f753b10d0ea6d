/*
 * Shows a paged list of home collections in a NestedScrollView, and reports a header alpha derived
 * from the scroll position and the background image's height. onViewCreated wires the scroll
 * listener, adapter, empty view and add button, then measures the background once layout is done.
 * onRefresh restarts at page 1 and onLoadMore requests the current page. Each successful response
 * adds its items, replacing them on page 1, and then advances the page. On the first successful
 * load, the list's top padding is taken from the sibling MainHomeTabFragment.
 */
package com.a3733.gamebox.ui.gamehall;

import common.CollectionUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeCollectionAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.collect.AddCollectionActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.PriceTextHelper;

import util.DensityUtil;

import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

public class MainHomeCollectionFragment extends BaseRecyclerFragment implements MainTabScrollable {

    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @BindView(R.id.rootLayout)
    NestedScrollView rootLayout;

    @BindView(R.id.rvContainer)
    View rvContainer;

    /**
     * Stays 0 until the post in onViewCreated measures ivBg; while it is 0, setMainHeaderViewAlpha
     * reports nothing.
     */
    public int bgHeight;
    /**
     * A value of 0 means the height has not yet been read from tabFragment; once it is nonzero,
     * the top padding is not applied again.
     */
    public int topHeight;
    public HeaderAlphaListener scrollListener;
    public HomeCollectionAdapter adapter;
    public MainHomeTabFragment tabFragment;

    public static MainHomeCollectionFragment newInstance() {
        return new MainHomeCollectionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_collection;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // Null when the host is not a MainActivity, in which case the top padding is never
        // adjusted.
        tabFragment = findTabFragment();

        setupScrollListener();
        // bgHeight is still 0 here, so this call has no effect; the first real alpha comes after
        // measurement, on a scroll or a visibility change.
        setMainHeaderViewAlpha();
        setupRecyclerView();
        setupEmptyView();
        initListener();

        // Posting defers the read until after layout, because getHeight returns 0 before the view
        // is measured.
        ivBg.post(this::updateBgHeight);
    }

    public final MainHomeTabFragment findTabFragment() {
        if (mActivity instanceof MainActivity) {
            MainActivity activity = (MainActivity) mActivity;
            if (activity.mTab1Fragment != null && activity.mTab1Fragment instanceof MainHomeTabFragment) {
                return (MainHomeTabFragment) activity.mTab1Fragment;
            }
        }
        return null;
    }

    public final void setupScrollListener() {
        rootLayout.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only a visible fragment drives the header, so a hidden tab's scroll events cannot
            // overwrite it.
            if (isShown()) {
                setMainHeaderViewAlpha();
            }
        });
    }

    private void updateBgHeight() {
        bgHeight = ivBg.getHeight();
    }

    public final void loadData(int page) {
        GameApi.getInstance().getUpCollectList(mActivity, page, "0", new HttpCallback<BeanHomeCollectIndex>() {
            @Override
            public void onOk(BeanHomeCollectIndex result) {
                if (tabFragment != null && topHeight == 0) {
                    topHeight = tabFragment.getTopHeight();
                    // This replaces the 7dp top padding from setupRecyclerView. For example, a
                    // topHeight of 50 at a density of 3 gives 150 + 30 = 180 px.
                    recyclerView.setPaddingTop(DensityUtil.dp2px(topHeight) + 30);
                }

                List<BeanHomeCollect> list = result.getData().getList();
                // Page 1 replaces the existing items; later pages append to them.
                adapter.addItems(list, page == 1);
                // An empty page tells the list that there is nothing more to load.
                recyclerView.onOk(!CollectionUtils.isEmpty(list), null);
                // The page advances only on success, so after a failure the next load retries the
                // same page.
                MainHomeCollectionFragment.this.page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void setupRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps the non-scrolling list at least one screen tall inside the outer scroll view.
        recyclerView.setMinimumHeight(DensityUtil.getScreenHeight());
        adapter = new HomeCollectionAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        PriceTextHelper.applyPadding(recyclerView, 0, DensityUtil.dp2px(7.0F), 0, DensityUtil.dp2px(7.0F));
    }

    public final void setupEmptyView() {
        emptyLayout.setMinimumHeight(DensityUtil.getScreenHeight());
        View emptyView = View.inflate(mActivity, R.layout.layout_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }

    public final boolean checkLogin(boolean openLogin) {
        boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
        // The login screen opens only when openLogin is set; the current login state is returned
        // either way.
        if (!isLoggedIn && openLogin) {
            LoginActivity.startForResult(mActivity);
        }
        return isLoggedIn;
    }

    @Override
    public void backToTop() {
        if (recyclerView != null) {
            recyclerView.backToTop();
        }
    }

    public final void initListener() {
        // Taps within 500 ms of the first one are dropped, so rapid clicks open the add screen
        // only once.
        RxView.clicks(ivAdd)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!checkLogin(true)) return;

                        AddCollectionActivity.start(getContext());
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recomputes the alpha whenever visibility changes, so the shared header matches this
        // tab's own scroll position when it returns.
        setMainHeaderViewAlpha();
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener headerAlphaListener) {
        this.scrollListener = headerAlphaListener;
    }

    @Override
    public void setMainHeaderViewAlpha() {
        // Header alpha follows how far the content has scrolled relative to the background height
        if (rootLayout != null && bgHeight > 0) {
            // For example, scrollY 150 with bgHeight 300 gives 0.5; the value is not clamped, so
            // scrolling past bgHeight yields more than 1.
            float alpha = rootLayout.getScrollY() * 1f / bgHeight;
            if (scrollListener != null) {
                scrollListener.onHeaderAlphaChanged(alpha);
            }
        }
    }
}
