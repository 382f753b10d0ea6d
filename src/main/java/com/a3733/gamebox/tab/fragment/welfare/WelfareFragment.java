/*
 * Shows the user's coin balance above a list of welfare tasks fetched through GameApi.getWelfare.
 * The RecyclerViewHeader holding the coin text is attached to the list, and loadData fills both
 * the balance and the adapter. A finished task in the adapter triggers onRefresh, so balance and
 * tasks reload from page 1. A subscription to user refresh events on the RxBus is opened in
 * onViewCreated and released in onDestroyView, and it marks the fragment as needing to repopulate.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.tab.adapter.WelfareAdapter;
import com.a3733.gamebox.tab.adapter.WelfareTaskAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;

import api.GameApi;

import app.api.HttpCallback;

import app.account.UserSession;

/**
 * 福利
 */
public class WelfareFragment extends BaseRecyclerFragment {
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    public boolean transStatusBar;
    public WelfareAdapter welfareAdapter;
    /**
     * Kept so onDestroyView can release the RxBus subscription; without it the consumer would stay
     * registered after the view is gone.
     */
    public Disposable rxSubscription;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    public static WelfareFragment newInstance(boolean transStatusBar) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        welfareAdapter = new WelfareAdapter(mActivity);
        welfareAdapter.setCallback(new WelfareTaskAdapter.Callback() {
            @Override
            public void onTaskComplete(JBeanStrategyAddGold.DataBean dataBean) {
                // Reloads from page 1, so the balance and the task states reflect the completed
                // task.
                onRefresh();
            }
        });
        recyclerView.setAdapter(welfareAdapter);
        header.attachTo(recyclerView);

        rxSubscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class)
                .subscribe(new Consumer<UserSession.UserRefreshEvent>() {
                    @Override
                    public void accept(@NonNull UserSession.UserRefreshEvent loginEvent) throws Exception {
                        // Only sets the inherited needPopulate flag; the event's contents are
                        // ignored and nothing is loaded here.
                        needPopulate = true;
                    }
                });
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    public final void loadData() {
        GameApi.getInstance().getWelfare(mActivity, new HttpCallback<JBeanWelfare>() {
            @Override
            public void onOk(JBeanWelfare jBeanWelfare) {
                JBeanWelfare.Data data = jBeanWelfare.getData();
                // Without data nothing changes, not even the page counter.
                if (data == null) {
                    return;
                }

                // When isEmpty reports the gold value as empty, "0" is shown instead.
                tvCoin.setText(isEmpty(data.getGold()) ? "0" : data.getGold());
                List<JBeanWelfare.BeanList> list = data.getList();
                if (list == null) {
                    return;
                }
                // On page 1 the adapter replaces its items and the list scrolls back to the top;
                // later pages append. Unlike VideoFragment, onOk always receives false here,
                // whatever the list size.
                welfareAdapter.addItems(list, page == 1);
                recyclerView.onOk(false, null);
                if (page == 1) {
                    recyclerView.scrollToPosition(0);
                }
                page++;
            }

            @Override
            public void onNg(int code, String message) {
                recyclerView.onNg(code, message);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Released before super so the subscription ends while this fragment's view teardown is
        // still in progress.
        RxBus.unsubscribe(rxSubscription);
        super.onDestroyView();
    }
}
