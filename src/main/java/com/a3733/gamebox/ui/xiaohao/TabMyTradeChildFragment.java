/*
 * A paged list page whose tab type, read from its arguments, decides everything else: which of two
 * adapters is attached, which empty-state text is shown, which of two list endpoints loadData
 * calls and which filter value is sent with it. Types 1 to 3 use the order list and types 4 to 8
 * use the trade list. onRefresh resets page to 1, while onLoadMore reuses the current page. Each
 * successful response replaces or appends items and then advances page. tabType must be set before
 * onViewCreated runs, because every switch reads it.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.OrderAdapter;
import com.a3733.gamebox.adapter.TradeAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * @Describe 小号--我的交易--全部子页面类
 */
public class TabMyTradeChildFragment extends BaseRecyclerFragment {

    /**
     * Key under which newInstance stores the tab type and readArguments reads it back.
     */
    public static final String CHILD_TYPE_KEY = "child_Type";
    /**
     * Values 1 to 3 select the order list with OrderAdapter; values 4 to 8 select the trade list
     * with TradeAdapter.
     */
    public static final int TAB_MY_ORDER_ALL = 1;
    public static final int TAB_MY_ORDER_WAIT_PAY = 2;
    public static final int TAB_MY_ORDER_HAVE_PAY = 3;
    public static final int TAB_MY_TRADE_ALL = 4;
    public static final int TAB_MY_TRADE_CHECKING = 5;
    public static final int TAB_MY_TRADE_SELLIING = 6;
    public static final int TAB_MY_TRADE_SELLED = 7;
    public static final int TAB_MY_TRADE_SOLDOUT = 8;

    /**
     * Holds -1 when the argument is absent. That value matches no case, so no adapter is created,
     * the empty text stays null and loadData does nothing.
     */
    public int tabType;
    /**
     * Only the adapter matching tabType's group is created; the other one stays null.
     */
    public OrderAdapter orderAdapter;
    public TradeAdapter tradeAdapter;

    /**
     * Stores the tab type in the arguments bundle so the fragment can read it again through
     * readArguments.
     */
    public static TabMyTradeChildFragment newInstance(int pageType) {
        TabMyTradeChildFragment fragment = new TabMyTradeChildFragment();
        Bundle args = new Bundle();
        args.putInt(CHILD_TYPE_KEY, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onViewCreated(view, parent, savedInstanceState);
        // The tab group picks the adapter, and loadOrders and loadTrades write into only that one.
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY:
                orderAdapter = new OrderAdapter(mActivity, this);
                recyclerView.setAdapter(orderAdapter);
                break;
            case TAB_MY_TRADE_ALL:
            case TAB_MY_TRADE_CHECKING:
            case TAB_MY_TRADE_SELLIING:
            case TAB_MY_TRADE_SELLED:
            case TAB_MY_TRADE_SOLDOUT:
                tradeAdapter = new TradeAdapter(mActivity, this);
                recyclerView.setAdapter(tradeAdapter);
                break;
        }
        // A fresh empty view is inflated for each call, with text chosen per tab.
        setupEmptyView();
    }

    @Override
    public void readArguments() {
        tabType = getArguments().getInt(CHILD_TYPE_KEY, -1);
    }

    public final void setupEmptyView() {
        View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tvEmpty);
        String txtInfo = null;
        // An unknown tab type matches no case, so the text set below is null.
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
                txtInfo = getString(R.string.no_information);
                break;
            case TAB_MY_ORDER_WAIT_PAY:
                txtInfo = getString(R.string.no_pending_payment_information);
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                txtInfo = getString(R.string.no_purchased_information);
                break;
            case TAB_MY_TRADE_ALL:
                txtInfo = getString(R.string.no_information);
                break;
            case TAB_MY_TRADE_CHECKING:
                txtInfo = getString(R.string.no_information_under_review);
                break;
            case TAB_MY_TRADE_SELLIING:
                txtInfo = getString(R.string.no_information_on_sale);
                break;
            case TAB_MY_TRADE_SELLED:
                txtInfo = getString(R.string.no_sold_information);
                break;
            case TAB_MY_TRADE_SOLDOUT:
                txtInfo = getString(R.string.no_offline_information);
                break;
        }
        tvEmpty.setText(txtInfo);
        emptyLayout.setEmptyView(empty);
    }

    /**
     * Converts the tab type into the filter value sent to the server. Both "all" tabs and any
     * unknown type fall through to -1. For example, TAB_MY_TRADE_SELLIING gives 3, which is sent
     * as "3". The order and trade tabs that both give 0 go to different endpoints, so the same
     * value does not collide.
     */
    public final int getRequestType() {
        int type = -1;
        switch (tabType) {
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_TRADE_CHECKING:
                type = 0;
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                type = 1;
                break;
            case TAB_MY_TRADE_SELLIING:
                type = 3;
                break;
            case TAB_MY_TRADE_SELLED:
                type = 7;
                break;
            case TAB_MY_TRADE_SOLDOUT:
                type = 4;
                break;
        }
        return type;
    }

    public final void loadData() {
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY:
                loadOrders();
                break;
            case TAB_MY_TRADE_ALL:
            case TAB_MY_TRADE_CHECKING:
            case TAB_MY_TRADE_SELLIING:
            case TAB_MY_TRADE_SELLED:
            case TAB_MY_TRADE_SOLDOUT:
                loadTrades();
                break;
        }
    }

    public final void loadOrders() {
        // Sends the current page number and the filter value as a string.
        GameApi.getInstance().getMyOrderList(mActivity, page, String.valueOf(getRequestType()), new HttpCallback<JBeanXiaoHaoOrder>() {
            @Override
            public void onOk(JBeanXiaoHaoOrder result) {
                JBeanXiaoHaoOrder.DataBean data = result.getData();
                if (data != null) {
                    List<BeanXiaoHaoOrder> list = data.getList();
                    // When page is 1 the adapter replaces its items; on any later page it appends
                    // them.
                    orderAdapter.addItems(list, page == 1);
                    // Reports whether this page returned any items.
                    recyclerView.onOk(list.size() > 0, null);
                    // page only advances after a response that carries data, so a failed load
                    // makes the next load request the same page again.
                    page++;
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                // Errors are not shown once the page's views are gone.
                if (destroyed) return;
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    public final void loadTrades() {
        GameApi.getInstance().getMyTradeList(mActivity, page, String.valueOf(getRequestType()), new HttpCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade result) {
                JBeanXiaoHaoTrade.DataBean data = result.getData();
                if (data != null) {
                    List<BeanXiaoHaoTrade> list = data.getList();
                    tradeAdapter.addItems(list, page == 1);
                    // Unlike the order list, this passes the server's message along with the
                    // result.
                    recyclerView.onOk(list.size() > 0, result.getMsg());
                    page++;
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
                // Besides the list error, this also switches the empty layout into its error
                // state.
                emptyLayout.onNg(true, null);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page here makes the response replace the list, through the page == 1 check.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Uses page as it was last advanced, so the next page is fetched.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Request code 1 refreshes only on success.
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
            case 2:
                // Request code 2 refreshes only when the result code is 4 or 5; any other result
                // leaves the list as it is.
                if (resultCode == 4 || resultCode == 5) {
                    onRefresh();
                }
                break;
        }
    }
}
