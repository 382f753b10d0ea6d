/*
 * A screen where the user picks strategies from a three-column grid filled with page 1 of the
 * list, with no stored ids sent. The follow button is enabled only once enough are chosen, and
 * tapping it stores the selection in PreferenceStore, sets the stored flag, posts a refresh event
 * on RxBus and finishes. Back needs two presses within two seconds and then ends the whole
 * process.
 */
package com.a3733.gamebox.tab.activity;

import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.tab.adapter.SelectStrategyAdapter;

import java.util.List;

import bus.RxBus;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.PreferenceStore;

import common.CollectionUtils;
import util.ClickUtil;

public class ChooseStrategyActivity extends BaseVestActivity {

    @BindView(R.id.tvFollow)
    TextView tvFollow;

    public SelectStrategyAdapter strategyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_strategy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and grid are built after super.onCreate, so styleData is already loaded when
        // the callback restyles the button.
        strategyAdapter = new SelectStrategyAdapter(mActivity);
        strategyAdapter.setOnClickCallback(new SelectStrategyAdapter.OnClickCallback() {
            @Override
            public void onSelectionChanged(List<BeanStrategy> list) {
                updateFollowButton(list);
            }

            public final void updateFollowButton(List<BeanStrategy> list) {
                // Nothing selected gives a disabled grey button showing the at-least-four text.
                if (CollectionUtils.isEmpty(list)) {
                    tvFollow.setEnabled(false);
                    tvFollow.setTextColor(getResources().getColor(R.color.text_999));
                    tvFollow.setBackgroundResource(R.drawable.shape_gray_radius_25);
                    tvFollow.setText(R.string.focus_on_at_least_4_game_strategies);
                } else {
                    // at least 4 selections are required when more than 3 strategies are offered
                    if (strategyAdapter.getItemCount() > 3) {
                        // size > 3 means four or more. With ten strategies shown, three picks keep
                        // the button disabled and a fourth enables it.
                        if (list.size() > 3) {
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
                            tvFollow.setText(R.string.follow);
                        } else {
                            tvFollow.setEnabled(false);
                            tvFollow.setTextColor(getResources().getColor(R.color.text_999));
                            tvFollow.setBackgroundResource(R.drawable.shape_gray_radius_25);
                            tvFollow.setText(R.string.focus_on_at_least_4_game_strategies);
                        }
                    } else {
                        // With three or fewer strategies offered, a single pick is enough, for
                        // example one of two.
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
                        tvFollow.setText(R.string.follow);
                    }
                }
            }
        });
        recyclerView.setAdapter(strategyAdapter);
        LinearLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
    }

    public final void submitSelection() {
        if (strategyAdapter == null) {
            return;
        }
        // The store is written before the event is posted, so listeners that reload from
        // PreferenceStore get this list.
        List<BeanStrategy> list = strategyAdapter.getSelectManager().getSelectedItems();
        PreferenceStore.getInstance().setSelectedStrategyList(list);
        PreferenceStore.getInstance().setSelectedStrategy(true);
        RxBus.getInstance().post("code_refresh_strategy_list");
        finish();
    }

    public final void requestStrategies() {
        // Sends the page with an empty id string and false, so no stored ids go with the request
        // and nothing is prepended to the reply.
        GameApi.getInstance().getSelectStrategy(mActivity, page, "", false, new HttpCallback<JBeanSelectStrategy>() {
            @Override
            public void onOk(JBeanSelectStrategy o) {
                JBeanSelectStrategy.Data data = o.getData();
                if (data == null) {
                    return;
                }
                List<BeanStrategy> list = data.getList();
                if (null != list) {
                    // page == 1 marks the first page, and onOk reports whether anything arrived.
                    // page advances only after a list is delivered; null data or a null list
                    // leaves it as it was.
                    strategyAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    if (page == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    page++;
                }
            }

            @Override
            public void onNg(int code, String message) {
                recyclerView.onNg(code, message);
            }
        });
    }

    @OnClick(R.id.tvFollow)
    public void onClick(View view) {
        // Ignores taps that ClickUtil reports as too quick, so the selection is not saved and
        // posted twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvFollow:
                submitSelection();
                break;
        }

    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * just shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms runs the normal back handling and then kills the process.
        // Otherwise the time is recorded and a toast asks for another press.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
            Process.killProcess(Process.myPid());
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(mActivity, getString(R.string.exit_once_again));
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Reports load-more as disabled to the base list; onRefresh still loads page 1.
        return false;
    }

    @Override
    public void onRefresh() {
        // Set back to 1 so the reply is treated as the first page and the list scrolls to the top.
        page = 1;
        requestStrategies();
    }

    @Override
    public void onLoadMore() {
        requestStrategies();
    }
}
