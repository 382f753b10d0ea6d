/*
 * Shows the user's chosen strategy guides in a three-column grid, loaded page by page from the
 * server using the IDs saved in PreferenceStore. Once the view exists, it either refreshes the
 * list or, if nothing has been selected, opens the chooser screen. Items from each response are
 * accumulated, and when an empty page arrives the saved selection is rewritten to the accumulated
 * items if the counts differ. A String event on RxBus triggers a delayed refresh, the add button
 * opens the add screen, and the bus subscription is released in onDestroyView.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.tab.activity.AddStrategyActivity;
import com.a3733.gamebox.tab.activity.ChooseStrategyActivity;
import com.a3733.gamebox.tab.adapter.MyStrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.WavesImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LogUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.PreferenceStore;

import util.ClickUtil;

/**
 * 我的攻略
 */
public class StrategyFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivAdd)
    WavesImageView ivAdd;

    public MyStrategyAdapter adapter;
    public boolean transStatusBar;
    /**
     * Made in readArguments and released in onDestroyView.
     */
    public Disposable subscription;
    /**
     * Holds every item returned since the last page-1 response, in arrival order; applySelection
     * compares its size with the saved selection once an empty page comes back.
     */
    private final List<BeanStrategy> loadedStrategies = new ArrayList<>();

    /**
     * The flag is read back in readArguments, where it defaults to true when absent.
     */
    public static StrategyFragment newInstance(boolean transStatusBar) {
        Bundle args = new Bundle();

        StrategyFragment fragment = new StrategyFragment();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strategy;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initView();
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);

        // Receives every String posted on the bus, but only the refresh tag triggers a reload;
        // other strings are ignored.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(tag -> {
                    if ("code_refresh_strategy_list".equals(tag)) {
                        // With no list view yet there is nothing to refresh, so the event is
                        // dropped.
                        if (recyclerView == null) {
                            return;
                        }
                        // Waits 300 ms, then shows the spinner if it exists and reloads from page
                        // 1.
                        recyclerView.postDelayed(() -> {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                            LogUtil.d("onReceiveEvent");
                            onRefresh();
                        }, 300);
                    }
                });
    }

    /**
     * 加载攻略
     */
    public final void loadStrategies() {

        List<BeanStrategy> selected = PreferenceStore.getInstance().getSelectedStrategyList();
        // Joins the selected IDs with commas and no trailing comma, so IDs 4, 7 and 9 become
        // "4,7,9".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            if (i == selected.size() - 1) {
                sb.append(selected.get(i).getId());
            } else {
                sb.append(selected.get(i).getId());
                sb.append(",");
            }
        }
        // Sends the current page number, which only onOk advances and only after a non-null list,
        // so a failed call leaves the same page to be asked for again.
        GameApi.getInstance()
                .getSelectStrategy(mActivity, page, sb.toString(), false, new HttpCallback<JBeanSelectStrategy>() {
                    @Override
                    public void onOk(JBeanSelectStrategy jBeanSelectStrategy) {
                        JBeanSelectStrategy.Data data = jBeanSelectStrategy.getData();
                        if (data == null) {
                            return;
                        }

                        List<BeanStrategy> list = data.getList();

                        // Runs before the list is shown; once the last page has come back the
                        // stored selection is replaced if the server returned a different number
                        // of items in total than were selected.
                        applySelection(selected, list);

                        if (list != null) {
                            // Page 1 replaces the adapter contents and later pages append; passing
                            // false for an empty list tells the recycler view that no more data
                            // came.
                            adapter.addItems(list, page == 1);
                            recyclerView.onOk(list.size() > 0, null);

                            if (page == 1) {
                                // A page-1 response is a refresh, so the grid jumps back to the
                                // top.
                                recyclerView.scrollToPosition(0);
                            }
                            // Incremented after applySelection has run, so applySelection still
                            // sees the page number this response belongs to.
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * Refreshes only when the store reports a selection and that selection holds at least one
     * item; otherwise the user is sent to ChooseStrategyActivity.
     */
    public final void loadOrChoose() {
        List<BeanStrategy> selected = PreferenceStore.getInstance().getSelectedStrategyList();
        if (PreferenceStore.getInstance().isSelectedStrategy() && selected != null && !selected.isEmpty()) {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        } else {
            ActivityLauncher.start(mActivity, ChooseStrategyActivity.class);
        }
    }

    /**
     * Example: 5 IDs are saved and the pages return 3, 1 and then 0 items. The accumulator reaches
     * 4, the empty page passes the check, and the saved selection becomes those 4 items, each
     * flagged as selected.
     */
    public final void applySelection(List<BeanStrategy> selected, List<BeanStrategy> list) {
        // Null on either side leaves the stored selection untouched.
        if (selected == null || list == null) {
            return;
        }
        // A first page starts a new accumulation, so a refresh does not count items twice.
        if (page == 1) {
            loadedStrategies.clear();
        }
        loadedStrategies.addAll(list);

        // Only an empty page marks the end; equal totals mean the stored selection already
        // matches the response, so nothing is rewritten.
        if (!list.isEmpty() || selected.size() == loadedStrategies.size()) {
            return;
        }

        for (BeanStrategy item : loadedStrategies) {
            item.setSelected(true);
        }

        // 重置为已经选中
        PreferenceStore.getInstance().setSelectedStrategyList(new ArrayList<>(loadedStrategies));
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    public final void initData() {
        loadOrChoose();
    }

    public final void initView() {
        // With a transparent status bar, the root is padded by the bar height so the content
        // starts below it.
        if (transStatusBar) {
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        BeanStyleData beanStyleData = IndexConfig.getInstance().getStyleData();
        // A style colour value of 1 swaps in the blue add icon; any other value, or missing style
        // data, keeps the layout's icon.
        if (beanStyleData != null && beanStyleData.getColor() == 1) {
            ivAdd.setImageResource(R.mipmap.ic_add_strategy_blue);
        }

        adapter = new MyStrategyAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Uses three columns that scroll vertically; GridLayoutManager extends
        // LinearLayoutManager, which allows the declared type.
        LinearLayoutManager llm = new GridLayoutManager(mActivity, 3);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
    }

    @Override
    public void onLoadMore() {
        loadStrategies();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the grid and restart the accumulation in
        // applySelection.
        page = 1;
        loadStrategies();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load once the view exists; initView is called from the other
        // onViewCreated overload.
        initData();
    }

    @OnClick({R.id.ivAdd})
    public void onClick(View view) {
        // Ignores taps that follow the previous one too quickly.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.ivAdd) {
            ActivityLauncher.start(mActivity, AddStrategyActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unsubscribe(subscription);
    }
}
