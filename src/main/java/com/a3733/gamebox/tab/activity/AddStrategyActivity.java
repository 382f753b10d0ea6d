/*
 * Shows a three-column grid of strategies the user can pick, with the ones already stored in
 * PreferenceStore listed first. A refresh resets page to 1, and requestStrategies fetches a page
 * while sending the stored ids. The reply goes through addItems, which marks matches, hands the
 * list to the adapter and advances page. Selection changes from the adapter restyle the follow
 * button. Tapping the button stores the selection, sets the stored flag, posts a refresh event on
 * RxBus and closes the screen.
 */
package com.a3733.gamebox.tab.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.tab.adapter.SelectStrategyAdapter;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import util.LogUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.PreferenceStore;

import common.CollectionUtils;
import util.ClickUtil;

public class AddStrategyActivity extends BaseVestActivity {

    @BindView(R.id.tvFollow)
    TextView tvFollow;

    /**
     * Null until initView runs, which is why submitSelection returns early when it is missing.
     */
    public SelectStrategyAdapter strategyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_strategy;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.add_strategy);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so BaseVestActivity.initStyle has already loaded styleData
        // before any button shape is chosen.
        initView();
    }

    @Override
    public void initData() {
    }

    public final void submitSelection() {
        if (strategyAdapter == null) {
            return;
        }
        // The selection is taken from the adapter's select manager, not from the items' own flags.
        List<BeanStrategy> list = strategyAdapter.getSelectManager().getSelectedItems();
        // The store is written before the event is posted, so listeners that read PreferenceStore
        // on the event see the new list.
        PreferenceStore.getInstance().setSelectedStrategyList(list);
        PreferenceStore.getInstance().setSelectedStrategy(true);
        RxBus.getInstance().post("code_refresh_strategy_list");
        finish();
    }

    public final void requestStrategies() {
        List<BeanStrategy> selected = PreferenceStore.getInstance().getSelectedStrategyList();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the stored ids with commas and no trailing comma: ids 3 and 7 give "3,7", and an
        // empty store gives an empty string.
        for (int i = 0; i < selected.size(); i++) {
            if (i == selected.size() - 1) { // 最后一个
                stringBuilder.append(selected.get(i).getId());
            } else {
                stringBuilder.append(selected.get(i).getId());
                stringBuilder.append(",");
            }
        }
        // selected is read once here and reused in the callback, so the items prepended below are
        // the ones whose ids were sent.
        GameApi.getInstance().getSelectStrategy(mActivity, page, stringBuilder.toString(), true, new HttpCallback<JBeanSelectStrategy>() {
            @Override
            public void onOk(JBeanSelectStrategy o) {
                JBeanSelectStrategy.Data data = o.getData();
                // A null data or list returns without touching page, so the next request asks for
                // the same page again.
                if (data == null) {
                    return;
                }
                List<BeanStrategy> list = data.getList();
                if (null != list) {
                    if (page == 1) {
                        // previously selected strategies are listed first on the first page
                        List<BeanStrategy> merged = new ArrayList<>();
                        merged.addAll(selected);
                        merged.addAll(list);
                        addItems(merged);
                        // When something was already stored, the button is enabled at once. It
                        // uses the blue shape for style color 1 and the primary shape for any
                        // other color, or when no style is loaded.
                        if (selected.size() > 0) {
                            tvFollow.setEnabled(true);
                            tvFollow.setTextColor(getResources().getColor(R.color.white));
                            if (styleData != null) {
                                if (styleData.getColor() == 1) {
                                    tvFollow.setBackgroundResource(R.drawable.shape_primary_radius_25_blue);
                                } else {
                                    tvFollow.setBackgroundResource(R.drawable.shape_primary_radius_25);
                                }
                            } else {
                                tvFollow.setBackgroundResource(R.drawable.shape_primary_radius_25);
                            }
                        }
                    } else {
                        // Later pages are appended as received, without the stored items.
                        addItems(list);
                    }
                }
            }

            @Override
            public void onNg(int code, String message) {
                // Errors go to the list view, and page is left unchanged.
                recyclerView.onNg(code, message);
            }
        });
    }

    public final void addItems(List<BeanStrategy> list) {
        // Only on the first page, each incoming entry whose id equals an id currently selected in
        // the adapter is flagged selected. Every pair is compared with equals.
        if (page == 1) {
            List<BeanStrategy> selectedItems = strategyAdapter.getSelectManager().getSelectedItems();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < selectedItems.size(); j++) {
                    BeanStrategy strategy = list.get(i);
                    if (strategy.getId().equals(selectedItems.get(j).getId())) {
                        strategy.setSelected(true);
                    }
                }
            }
        }
        // page == 1 tells the adapter this is the first page. onOk learns whether anything
        // arrived.
        strategyAdapter.addItems(list, page == 1);
        recyclerView.onOk(list.size() > 0, null);
        if (page == 1) {
            recyclerView.scrollToPosition(0);
        }
        // Advanced after each delivered page, so onLoadMore asks for the next page; onRefresh must
        // set it back to 1.
        page++;
    }

    public final void initView() {
        strategyAdapter = new SelectStrategyAdapter(mActivity);
        strategyAdapter.setOnClickCallback(new SelectStrategyAdapter.OnClickCallback() {
            @Override
            public void onSelectionChanged(List<BeanStrategy> list) {
                updateFollowButton(list);
            }

            public final void updateFollowButton(List<BeanStrategy> list) {
                // A null or empty selection greys out and disables the button. Any entry enables
                // it, using the same blue-or-primary shape choice as the first-page load.
                if (CollectionUtils.isEmpty(list)) {
                    tvFollow.setEnabled(false);
                    tvFollow.setTextColor(getResources().getColor(R.color.text_999));
                    tvFollow.setBackgroundResource(R.drawable.shape_gray_radius_25);
                } else if (list.size() > 0) {
                    tvFollow.setEnabled(true);
                    tvFollow.setTextColor(getResources().getColor(R.color.white));
                    if (styleData != null) {
                        if (styleData.getColor() == 1) {
                            tvFollow.setBackgroundResource(R.drawable.shape_primary_radius_25_blue);
                        } else {
                            tvFollow.setBackgroundResource(R.drawable.shape_primary_radius_25);
                        }
                    } else {
                        tvFollow.setBackgroundResource(R.drawable.shape_primary_radius_25);
                    }
                } else {
                    tvFollow.setEnabled(false);
                    tvFollow.setTextColor(getResources().getColor(R.color.text_999));
                    tvFollow.setBackgroundResource(R.drawable.shape_gray_radius_25);
                }
            }
        });
        recyclerView.setAdapter(strategyAdapter);
        // GridLayoutManager is a LinearLayoutManager subclass; here it lays out 3 columns that
        // scroll vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.tvFollow)
    public void onClick(View view) {
        // Drops taps that ClickUtil reports as too quick, so one selection is not saved, posted
        // and finished twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvFollow:
                submitSelection();
                break;
        }
    }

    @Override
    public void onRefresh() {
        LogUtil.d("onRefresh");
        // Resetting to 1 makes the reply treated as the first page again, so the stored items are
        // prepended and the list scrolls to the top.
        page = 1;
        requestStrategies();
    }

    @Override
    public void onLoadMore() {
        requestStrategies();
    }
}
