/*
 * Shows a paged list of the user's own trade orders, filtered by a tab type passed in the fragment
 * arguments. newInstance stores the tab type and readArguments reads it back. For the three known
 * tab types, onViewCreated attaches an order adapter, and for any type it sets an empty view with
 * tab-specific text. onRefresh resets page to 1, while onLoadMore keeps the current page. Both go
 * through loadData to fetchOrders, which turns the tab into a status string, then adds the
 * returned orders and advances page on success.
 */
package com.a3733.gamebox.ui.pickup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.pickup.PickUpOrderAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

/**
 * 我的消号交易
 */
public class PickUpTradeChildFragment extends BaseRecyclerFragment {

    /**
     * Bundle key under which newInstance stores the tab type and readArguments reads it back.
     */
    public static final String childTypeKey = "child_Type";
    public static final int TAB_MY_ORDER_ALL = 1;
    public static final int TAB_MY_ORDER_WAIT_PAY = 2;
    public static final int TAB_MY_ORDER_HAVE_PAY = 3;
    public int tabType;
    public PickUpOrderAdapter orderAdapter;

    public PickUpTradeChildFragment() {
    }

    public static PickUpTradeChildFragment newInstance(int tabType) {
        PickUpTradeChildFragment fragment = new PickUpTradeChildFragment();
        Bundle args = new Bundle();
        args.putInt(childTypeKey, tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        // Defaults to -1 when the key is absent. -1 matches no tab constant, so no adapter is
        // created, the empty view gets no text, and loadData does nothing.
        tabType = getArguments().getInt(childTypeKey, -1);
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container,  savedInstanceState);
        // Only the three known tab types get an adapter, and fetchOrders writes into orderAdapter.
        if(tabType == TAB_MY_ORDER_ALL || tabType == TAB_MY_ORDER_WAIT_PAY || tabType == TAB_MY_ORDER_HAVE_PAY){
            orderAdapter = new PickUpOrderAdapter(mActivity,this);
            recyclerView.setAdapter(orderAdapter);
        }
        showEmptyView();
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        String emptyTitle = null;
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
                emptyTitle = getString(R.string.no_information);
                break;
            case TAB_MY_ORDER_WAIT_PAY:
                emptyTitle = getString(R.string.no_pending_payment_information);
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                emptyTitle = getString(R.string.no_purchased_information);
                break;
        }
        tvEmpty.setText(emptyTitle);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Maps the tab to the status sent to the server: all gives -1, wait-pay gives 0 and have-pay
     * gives 1. Any other tab type also gives -1.
     */
    public final int getOrderStatus() {
        int status = -1;
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
                status = -1;
                break;
            case TAB_MY_ORDER_WAIT_PAY:
                status = 0;
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                status = 1;
                break;
        }
        return status;
    }

    public final void loadData() {
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY: {
                fetchOrders();
                break;
            }
        }
    }

    public final void fetchOrders() {
        // The status goes out as a string, so the wait-pay tab sends "0". page is read once when
        // the request is built and again inside the callback.
        GameApi.getInstance().getMyXiaoHaoOrderList(mActivity, page, String.valueOf(getOrderStatus()), new HttpCallback<JBeanXiaoHaoOrder>() {
            @Override
            public void onOk(JBeanXiaoHaoOrder jBeanXiaoHaoOrderRecord) {
                JBeanXiaoHaoOrder.DataBean data = jBeanXiaoHaoOrderRecord.getData();
                if (data != null) {
                    List<BeanXiaoHaoOrder> list = data.getList();
                    // page == 1 marks a first page for the adapter, which tells a refresh (page
                    // reset to 1) apart from a load-more.
                    orderAdapter.addItems(list, page == 1);
                    // Reports to the list view whether this page had any items.
                    recyclerView.onOk(list.size() > 0, null);
                    // page advances only when data is present, so after a failure or a null data
                    // the next load-more asks for the same page again.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // After the fragment is destroyed, a failure no longer touches the list view.
                if (destroyed)
                    return;
                recyclerView.onNg(code, msg);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 returning RESULT_OK reloads from page 1; any other result is
        // ignored.
        if(requestCode == 1 && resultCode== Activity.RESULT_OK){
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the current page, which the last successful fetch has already advanced past the
        // loaded page.
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }
}
