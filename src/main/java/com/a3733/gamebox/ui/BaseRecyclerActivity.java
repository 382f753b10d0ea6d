package com.a3733.gamebox.ui;

import com.a3733.gamebox.R;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * Screen of one paged list: its layout holds recyclerView, and may hold swipeRefreshLayout,
 * emptyLayout and btnBackToTop. Once shown it loads the first page (onRefresh) unless the screen
 * asked for it itself on its way there; the list asks for later pages (onLoadMore). page is the
 * page to ask for next.
 */
public abstract class BaseRecyclerActivity extends BaseActivity implements HMRecyclerView.OnLoadingListener {

    public HMRecyclerView recyclerView;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    public int page = 1;
    /** A page request is under way: screens that guard their loads set it and clear it. */
    public boolean isLoading;

    /**
     * Whether the first show loads the first page. A screen that loads its list itself other than
     * through an onRefresh that sets page to 1 (which the first show sees) says no, so that its
     * list is not loaded twice.
     */
    public boolean isAutoRefreshFirstTime() {
        return true;
    }

    /**
     * Whether pulling the list down reloads it.
     */
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Whether reaching the end of the list asks for the next page; when not, the list ends there.
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void findBaseViews() {
        super.findBaseViews();
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isRefreshEnabled());
        }
        emptyLayout = findViewById(R.id.emptyLayout);
        if (recyclerView != null) {
            recyclerView.attach(swipeRefreshLayout, emptyLayout, findViewById(R.id.btnBackToTop));
            recyclerView.setOnLoadingListener(new HMRecyclerView.OnLoadingListener() {
                @Override
                public void onLoadMore() {
                    if (isLoadMoreEnabled()) {
                        BaseRecyclerActivity.this.onLoadMore();
                    } else {
                        recyclerView.onOk(false, null);
                    }
                }

                @Override
                public void onRefresh() {
                    BaseRecyclerActivity.this.onRefresh();
                }
            });
            if (isAutoRefreshFirstTime()) {
                // 0 until a first page is asked for: a screen whose onCreate or onResume asks for it
                // (its onRefresh sets page to 1) is not asked again when first shown.
                page = 0;
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (page == 0) {
            page = 1;
            recyclerView.beginLoading();
            onRefresh();
        }
    }
}
