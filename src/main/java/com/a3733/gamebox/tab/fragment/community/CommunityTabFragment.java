/*
 * Pages through the dynamics list with PAGE_SIZE items per request. onRefresh resets page to 1,
 * and onLoadMore asks for the current page. Each successful reply is added to the list, reports
 * whether a full page came back, and advances page. The trans_status_bar argument, read in
 * readArguments, decides whether the root layout is padded down by the status bar height.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import butterknife.BindView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserHomePageAdapter;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import util.DensityUtil;

/**
 * The vest home's community tab (动态): everyone's posts, newest first, page by page
 * (api/dynamic/find).
 */
public class CommunityTabFragment extends BaseRecyclerFragment {

    /**
     * Serves both as the requested page size and as the more-to-load test.
     */
    public static final int PAGE_SIZE = 20;

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    public boolean transStatusBar;
    public UserHomePageAdapter adapter;

    /**
     * Stores the flag in the arguments, where it survives the system recreating the fragment.
     */
    public static CommunityTabFragment newInstance(boolean transStatusBar) {
        CommunityTabFragment fragment = new CommunityTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_community;
    }

    @Override
    public void readArguments() {
        // Without the argument the padding is applied, because the default is true.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        if (transStatusBar) {
            // Top padding equal to the status bar height keeps the content below a status bar
            // drawn over the layout.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        adapter = new UserHomePageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDynamics();
    }

    @Override
    public void onLoadMore() {
        loadDynamics();
    }

    public final void loadDynamics() {
        GameApi.getInstance().getDynamicList(0, page, PAGE_SIZE, mActivity, new HttpCallback<JBeandDynamic>() {
            @Override
            public void onOk(JBeandDynamic bean) {
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = bean.getData() == null ? null : bean.getData().getList();
                if (list == null) {
                    recyclerView.onOk(false, null);
                    return;
                }
                // page is read when the reply arrives, so true marks a reply to the first page.
                adapter.addItems(list, page == 1);
                // A full page means there may be more: 20 items report more to load, and 13 end
                // the list.
                recyclerView.onOk(list.size() >= PAGE_SIZE, null);
                // Advanced only after success, so a failed load-more retries the same page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Ignores failures that arrive after the fragment is destroyed, when its views may
                // be gone.
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }
}
