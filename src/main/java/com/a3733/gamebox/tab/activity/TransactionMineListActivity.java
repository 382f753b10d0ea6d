/*
 * Shows one of four of the user's trade lists in the vest screen's recycler view. listType, read
 * from the intent, chooses the adapter in onCreate, the toolbar title and the GameApi endpoint in
 * loadPage. Refresh resets page to 1 and load-more keeps the current page. Each successful
 * response goes through showPage, which fills the adapter and advances page, while each failure
 * goes to the recycler view.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import cn.melsavio.libraries.base.HMBaseAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.OrderAdapter;
import com.a3733.gamebox.adapter.XiaoHaoManageAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.tab.adapter.TransactionBuyXiaoHaoAdapter;
import util.ActivityLauncher;

/**
 * The vest "mine" tab's lists, one per type: the accounts on sale the user collected, the user's
 * purchases, the user's sales and the user's game accounts, page by page.
 */
public class TransactionMineListActivity extends BaseVestActivity {

    /**
     * Values of EXTRA_LIST_TYPE.
     */
    public static final String EXTRA_LIST_TYPE = "list_type";
    public static final int LIST_TYPE_MY_COLLECT = 1;
    public static final int LIST_TYPE_MY_ACCOUNT_BUY = 2;
    public static final int LIST_TYPE_MY_ACCOUNT_SELL = 3;
    public static final int LIST_TYPE_MY_XIAO_HAO = 4;
    /** The collection class of accounts on sale. */
    public static final String COLLECT_CLASS_TRADE = "5";
    /** Every state of an order or a sale. */
    public static final String STATUS_ALL = "-1";

    public int listType;
    public HMBaseAdapter<?> adapter;

    public static void start(Context context, int listType) {
        Intent intent = new Intent(context, TransactionMineListActivity.class);
        intent.putExtra(EXTRA_LIST_TYPE, listType);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_mine_list;
    }

    @Override
    public void initData() {
        // A missing extra means the collection list. An unknown number falls into the default
        // branch of each switch below, so it also behaves as the collection list.
        listType = getIntent().getIntExtra(EXTRA_LIST_TYPE, LIST_TYPE_MY_COLLECT);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getTitleRes());
        super.setupToolbar(toolbar);
    }

    public final int getTitleRes() {
        switch (listType) {
            case LIST_TYPE_MY_ACCOUNT_BUY:
                return R.string.my_account_buy;
            case LIST_TYPE_MY_ACCOUNT_SELL:
                return R.string.my_account_sell;
            case LIST_TYPE_MY_XIAO_HAO:
                return R.string.my_xiao_hao;
            default:
                return R.string.my_collect_trade;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sales and collections share TransactionBuyXiaoHaoAdapter through the default branch. The
        // adapter chosen here must match the item type that loadPage's endpoint returns for the
        // same list type.
        switch (listType) {
            case LIST_TYPE_MY_ACCOUNT_BUY:
                adapter = new OrderAdapter(mActivity, null);
                break;
            case LIST_TYPE_MY_XIAO_HAO:
                adapter = new XiaoHaoManageAdapter(mActivity);
                break;
            default:
                adapter = new TransactionBuyXiaoHaoAdapter(mActivity);
                break;
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Page numbers start at 1, and showPage increments page after each loaded page, so
        // load-more asks for the next one.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    public final void loadPage() {
        switch (listType) {
            case LIST_TYPE_MY_ACCOUNT_BUY:
                // STATUS_ALL asks for orders in every state.
                GameApi.getInstance().getMyOrderList(mActivity, page, STATUS_ALL, new HttpCallback<JBeanXiaoHaoOrder>() {
                    @Override
                    public void onOk(JBeanXiaoHaoOrder bean) {
                        // A response without data counts as a null list, which showPage treats as
                        // the end of the list.
                        showPage(bean.getData() == null ? null : bean.getData().getList());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failure leaves page unchanged, so a retry asks for the same page.
                        recyclerView.onNg(code, msg);
                    }
                });
                break;
            case LIST_TYPE_MY_ACCOUNT_SELL:
                GameApi.getInstance().getMyTradeList(mActivity, page, STATUS_ALL, new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade bean) {
                        showPage(bean.getData() == null ? null : bean.getData().getList());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
                break;
            case LIST_TYPE_MY_XIAO_HAO:
                GameApi.getInstance().getManageList(mActivity, page, "", "", new HttpCallback<JBeanXiaoHaoManage>() {
                    @Override
                    public void onOk(JBeanXiaoHaoManage bean) {
                        showPage(bean.getData() == null ? null : bean.getData().getList());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
                break;
            default:
                // The argument order differs from the other calls: the collection class and page
                // come before the activity.
                GameApi.getInstance().getCollectionXiaoHaoTrades(COLLECT_CLASS_TRADE, page, mActivity, new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade bean) {
                        showPage(bean.getData() == null ? null : bean.getData().getList());
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
                break;
        }
    }

    /** Page 1 replaces the list, later pages append; an empty page ends it. */
    public final void showPage(List<?> list) {
        // A null list reports that there is nothing more to load, and leaves page and the adapter
        // as they are.
        if (list == null) {
            recyclerView.onOk(false, null);
            return;
        }
        // page == 1 makes addItems replace the old items. For example, after a refresh page is 1,
        // so the list is replaced and page becomes 2; the next load-more then appends page 2, and
        // page moves on even when the page was empty.
        adapter.addItems(list, page == 1);
        recyclerView.onOk(!list.isEmpty(), null);
        page++;
    }
}
