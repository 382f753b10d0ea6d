package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * Page of one paged list: its layout holds recyclerView, and may hold swipeRefreshLayout,
 * emptyLayout and btnBackToTop. The first time the page is shown it loads its first page
 * (onRefresh) unless isAutoRefreshFirstTime says not to or the page asked for it itself, in its
 * setup, when first shown or before; shown again after its pager dropped it, it loads again. The
 * list asks for later pages (onLoadMore). page is the page to ask for next.
 */
public abstract class HMBaseRecyclerFragment extends HMBaseFragment implements HMRecyclerView.OnLoadingListener {

    public HMRecyclerView recyclerView;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    public int page = 1;
    /** The page was shown once: a later first show (its pager dropped it) loads it again. */
    public boolean firstShowPassed;

    public boolean isAutoRefreshFirstTime() {
        return true;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        if (recyclerView != null) {
            recyclerView.attach(swipeRefreshLayout, emptyLayout, view.findViewById(R.id.btnBackToTop));
            recyclerView.setOnLoadingListener(this);
            if (isAutoRefreshFirstTime()) {
                // 0 until a first page is asked for (a page's onRefresh sets page to 1)
                page = 0;
            }
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown && firstShown && isAutoRefreshFirstTime() && recyclerView != null) {
            final boolean again = firstShowPassed;
            firstShowPassed = true;
            // After what the page itself does on this show (a pager's caller may refresh it next)
            recyclerView.post(() -> {
                if (!destroyed && (again || page == 0)) {
                    page = 1;
                    recyclerView.beginLoading();
                    onRefresh();
                }
            });
        }
    }

    public void setRefreshEnable(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    public void setOnLoadStateListener(HMRecyclerView.OnLoadStateListener listener) {
        if (recyclerView != null) {
            recyclerView.setOnLoadStateListener(listener);
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
