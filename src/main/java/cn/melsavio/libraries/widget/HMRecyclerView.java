/*
 * A RecyclerView that coordinates pull-to-refresh, scroll-triggered load-more, an empty/loading
 * layout and a back-to-top button around one shared loading flag. Callers wire the surrounding
 * views with attach, register an OnLoadingListener, and answer each onRefresh or onLoadMore
 * request with onOk or onNg, which go through stopLoading to clear the flag and update every
 * attached view. beginLoading and stopLoading both push a state into an HMBaseAdapter through
 * updateAdapterState, whose result decides whether the list counts as empty. Scroll callbacks go
 * to an optional external listener before the built-in handling, and touch handling can be
 * disabled or given up for mostly horizontal gestures.
 */
package cn.melsavio.libraries.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import common.OnRetryListener;
import util.DensityUtil;

public class HMRecyclerView extends RecyclerView {

    public static final String TAG = "HMRecyclerView";
    /**
     * Set by beginLoading, clear and the refresh handler and cleared only by stopLoading or
     * setLoading; while true, new refresh, load-more and retry requests are ignored.
     */
    public boolean loading;
    /**
     * Updated from hasMore in onOk; when false, reaching the end no longer requests more and the
     * adapter is put into NO_MORE.
     */
    public boolean loadMoreEnabled;
    public boolean autoScrollToTop = true;//自动处理回到顶部的按钮
    public SwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    public View backToTopButton;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Gesture tracking for onInterceptTouchEvent: the last touch point plus the absolute movement
     * summed on each axis since ACTION_DOWN.
     */
    public float lastX;
    public float lastY;
    public float totalDx;
    public float totalDy;
    public OnScrollToTopVisibleListener scrollToTopVisibleListener;
    /**
     * Recomputed on every scroll while a back-to-top button is attached, even if the button itself
     * is kept hidden.
     */
    public boolean backToTopVisible;
    public OnLoadingListener loadingListener;
    public OnLoadStateListener loadStateListener;
    /**
     * When true, both touch handlers return false, so this view neither scrolls nor intercepts.
     */
    public boolean notScroll = false;//是否禁止滑动

    public HMRecyclerView(Context context) {
        super(context);
        setupScrollListener(context);
    }

    public HMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener(context);
    }

    public HMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScrollListener(context);
    }

    /**
     * Installs a LinearLayoutManager by default; setOrientation always casts to it, while
     * firstVisiblePosition and isLastItemVisible fall back to it unless a staggered or flexbox
     * manager has replaced it.
     */
    public final void setupScrollListener(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {

            // dy of the latest onScrolled call, so a state change only triggers load-more after a
            // forward (positive) scroll.
            private int lastDy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
                if (loadMoreEnabled && !loading && lastDy > 0) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // Items are requested three positions before the real end;
                            // beginLoading sets loading before onLoadMore runs, so later idle
                            // events do not fire a second request.
                            if (isLastItemVisible(3) && loadingListener != null) {
                                beginLoading();
                                loadingListener.onLoadMore();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            RecyclerView.Adapter adapter = getAdapter();
                            if (adapter != null && adapter instanceof HMBaseAdapter) {
                                ((HMBaseAdapter) adapter).setState(HMBaseAdapter.State.DRAGGING);
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            RecyclerView.Adapter adapter2 = getAdapter();
                            if (adapter2 != null && adapter2 instanceof HMBaseAdapter) {
                                ((HMBaseAdapter) adapter2).setState(HMBaseAdapter.State.LOADING);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }

                // The button, when attached, shows once the first visible item is past index 3 and
                // only while autoScrollToTop is set; otherwise it stays gone.
                if (backToTopButton != null) {
                    if (autoScrollToTop) {
                        backToTopButton.setVisibility(firstVisiblePosition() > 3 ? View.VISIBLE : View.GONE);
                    } else {
                        backToTopButton.setVisibility(View.GONE);
                    }

                    // 回到顶部按钮是否可显
                    backToTopVisible = (firstVisiblePosition() > 3);
                    // The listener is called on every scroll event with the current value, not
                    // only when the value changes.
                    if (scrollToTopVisibleListener != null) {
                        scrollToTopVisibleListener.onVisibilityChanged(backToTopVisible);
                    }
                }

                lastDy = dy;
            }
        });
    }

    /**
     * Throws ClassCastException unless the current layout manager is a LinearLayoutManager.
     */
    public void setOrientation(int orientation) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        linearLayoutManager.setOrientation(orientation);
    }

    @SuppressLint("CheckResult")
    public void attach(SwipeRefreshLayout swipeRefreshLayout, HMEmptyLayout emptyLayout, View backToTopButton) {

        this.swipeRefreshLayout = swipeRefreshLayout;
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh gesture sets loading directly instead of calling beginLoading,
                    // so the adapter and empty layout stay as they are and onLoadStart is not
                    // sent; stopLoading clears the flag later.
                    if (loading) {
                        return;
                    }
                    loading = true;
                    if (loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
            });
        }
        this.emptyLayout = emptyLayout;
        if (this.emptyLayout != null) {
            this.emptyLayout.setOnRetryListener(new OnRetryListener() {
                @Override
                public void onRetry() {
                    // A retry from the empty layout goes through beginLoading, which shows the
                    // loading state before onRefresh is requested.
                    if (loadingListener != null) {
                        beginLoading();
                        loadingListener.onRefresh();
                    }
                }
            });
        }

        this.backToTopButton = backToTopButton;
        if (this.backToTopButton != null) {
            // The button starts hidden and the listener is told so, matching a list that has not
            // scrolled yet.
            this.backToTopButton.setVisibility(GONE);
            if (this.scrollToTopVisibleListener != null) {
                this.scrollToTopVisibleListener.onVisibilityChanged(false);
            }
            this.backToTopVisible = false;
            // throttleFirst passes only the first click in each 500 ms window, so quick repeated
            // taps trigger a single backToTop.
            RxView.clicks(this.backToTopButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            backToTop();
                        }
                    });
        }
    }

    /**
     * 设置是否自动处理回到顶部按钮
     */
    public void setAutoScrollToTop(boolean autoScrollToTop) {
        this.autoScrollToTop = autoScrollToTop;
    }

    /**
     * 回到顶部(当前位置超过50时,不使用平滑滑动)
     */
    public void backToTop() {
        // For example, first visible item 80 jumps straight to the top, while item 20 animates.
        if (firstVisiblePosition() > 50) {
            scrollToPosition(0);
        } else {
            smoothScrollToPosition(0);
        }
    }

    /**
     * Empties an HMBaseAdapter and shows the empty layout loading; loading stays true until onOk
     * or onNg reaches stopLoading.
     */
    public void clear() {
        if (loading) {
            return;
        }
        loading = true;
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && adapter instanceof HMBaseAdapter) {
            HMBaseAdapter recyclerAdapter = (HMBaseAdapter) adapter;
            recyclerAdapter.clear();
            recyclerAdapter.setState(HMBaseAdapter.State.NONE);
        }
        if (emptyLayout != null) {
            emptyLayout.startLoading(true);
        }
    }

    /**
     * For a staggered grid only the first span's position is used; the null argument lets the
     * manager create the array.
     */
    public int firstVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int firstVisibility = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            firstVisibility = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            firstVisibility = ((FlexboxLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            firstVisibility = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return firstVisibility;
    }

    public View getBtnScrollToTop() {
        if (backToTopButton != null) {
            return backToTopButton;
        }
        return null;
    }

    public HMEmptyLayout getEmptyLayout() {
        return emptyLayout;
    }

    public boolean isBackToTopVisible() {
        return backToTopVisible;
    }

    /**
     * True when first visible + attached children + aheadCount reaches the item count: with 20
     * items, first visible 12 and 5 children, 12 + 5 + 3 = 20 >= 20 returns true.
     */
    public boolean isLastItemVisible(int aheadCount) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] viePositions = staggeredLayoutManager.findFirstVisibleItemPositions(null);
            if (viePositions[0] + staggeredLayoutManager.getChildCount() + aheadCount >= staggeredLayoutManager.getItemCount()) {
                return true;
            }
        } else if (layoutManager instanceof FlexboxLayoutManager) {
            FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) layoutManager;
            if (flexboxLayoutManager.findFirstVisibleItemPosition() + flexboxLayoutManager.getChildCount() + aheadCount >= flexboxLayoutManager.getItemCount()) {
                return true;
            }
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.getChildCount() + aheadCount >= linearLayoutManager.getItemCount()) {
                return true;
            }
        }
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNotScroll() {
        return notScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (notScroll) {
            return false;
        }
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                totalDx = 0;
                totalDy = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                if (totalDx > totalDy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Ends the load as failed; position is not used here.
     */
    public void onNg(int position, String msg) {
        stopLoading(true, msg);
    }

    /**
     * hasMore is stored before stopLoading so updateAdapterState chooses NONE or NO_MORE from it.
     */
    public void onOk(boolean hasMore, String msg) {
        loadMoreEnabled = hasMore;
        stopLoading(false, msg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (notScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Switches pull-to-refresh and load-more together.
     */
    public void setEnabledHM(boolean enabled) {
        setRefreshEnabled(enabled);
        setLoadMoreEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMyScrollListener(RecyclerView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setNotScroll(boolean notScroll) {
        this.notScroll = notScroll;
    }

    public void setOnLoadStateListener(OnLoadStateListener listener) {
        this.loadStateListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setOnScrollToTopVisibleListener(OnScrollToTopVisibleListener listener) {
        this.scrollToTopVisibleListener = listener;
    }

    /**
     * The value is in dp and converted to pixels; the other three paddings are set to zero, and
     * clipToPadding false lets items draw through the top padding while scrolling.
     */
    public void setPaddingTop(int top) {
        setPadding(0, DensityUtil.dp2px(top), 0, 0);
        setClipToPadding(false);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Does nothing while a load is running; otherwise marks loading, puts the adapter into
     * LOADING, shows the empty layout loading with the current emptiness, and sends onLoadStart.
     */
    public final void beginLoading() {
        if (loading) {
            return;
        }
        loading = true;
        boolean isEmpty = updateAdapterState(true, false);
        if (emptyLayout != null) {
            emptyLayout.startLoading(isEmpty);
        }
        if (loadStateListener != null) {
            loadStateListener.onLoadStart();
        }
    }

    /**
     * The adapter state is updated first because its result decides both the empty layout message
     * and whether this view is hidden; the loading flag is cleared last, so onLoadEnd still sees
     * loading as true.
     */
    public void stopLoading(boolean error, String msg) {
        boolean isEmpty = updateAdapterState(false, error);
        if (emptyLayout != null) {
            if (error) {
                emptyLayout.onNg(isEmpty, msg);
            } else {
                emptyLayout.onOk(isEmpty, msg);
            }
        }
        setVisibility(isEmpty ? GONE : VISIBLE);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if(loadStateListener != null){
            loadStateListener.onLoadEnd();
        }
        loading = false;
    }

    /**
     * Returns whether the list counts as empty: true with no adapter, fewer than 2 items for an
     * HMBaseAdapter, fewer than 1 for any other adapter. The loading argument shadows the field
     * and only selects which state to set.
     */
    public final boolean updateAdapterState(boolean loading, boolean canRetry) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return true;
        }
        if (adapter instanceof HMBaseAdapter) {
            HMBaseAdapter recyclerAdapter = (HMBaseAdapter) adapter;
            if (loading) {
                recyclerAdapter.setState(HMBaseAdapter.State.LOADING);
            } else {
                if (loadMoreEnabled) {
                    if (canRetry) {
                        // A new retry listener replaces the previous one on each failure; it
                        // checks loading and loadMoreEnabled again at tap time before requesting
                        // more.
                        recyclerAdapter.setOnRetryListener(new OnRetryListener() {
                            @Override
                            public void onRetry() {
                                if (HMRecyclerView.this.loading) {
                                    return;
                                }
                                if (!loadMoreEnabled) {
                                    return;
                                }
                                if (loadingListener != null) {
                                    beginLoading();
                                    loadingListener.onLoadMore();
                                }
                            }
                        });
                        recyclerAdapter.setState(HMBaseAdapter.State.ERROR);
                    } else {
                        recyclerAdapter.setState(HMBaseAdapter.State.NONE);
                    }
                } else {
                    recyclerAdapter.setState(HMBaseAdapter.State.NO_MORE);
                }
            }
            return recyclerAdapter.getItemCount() < 2;
        } else {
            return adapter.getItemCount() < 1;
        }
    }

    /**
     * 加载回调
     */
    public interface OnLoadingListener {
        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 刷新
         */
        void onRefresh();
    }

    /**
     * 加载状态
     */
    public interface OnLoadStateListener {
        /**
         * 开始加载
         */
        void onLoadStart();

        /**
         * 结束加载
         */
        void onLoadEnd();
    }

    /**
     * 回到顶部按钮，显示变化监听
     */
    public interface OnScrollToTopVisibleListener {
        void onVisibilityChanged(boolean visible);
    }
}
