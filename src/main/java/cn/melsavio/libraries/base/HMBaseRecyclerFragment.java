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
 * (onRefresh) unless isAutoRefreshFirstTime says not to; the list asks for later pages
 * (onLoadMore). page is the page to ask for next.
 */
public abstract class HMBaseRecyclerFragment extends HMBaseFragment implements HMRecyclerView.OnLoadingListener {

    public HMRecyclerView recyclerView;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    public int page = 1;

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
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown && firstShown && isAutoRefreshFirstTime() && recyclerView != null) {
            recyclerView.beginLoading();
            onRefresh();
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
