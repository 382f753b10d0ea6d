/*
 * Shows one tab's list of the user's orders, filtered by an order type and a search keyword that
 * newInstance stores in the arguments and readArguments reads back. loadOrders fetches the current
 * page. onRefresh and searchOrder reset page to 1 first, so page 1 replaces the list while later
 * pages append. page advances after each response that carries data. searchOrder ignores its first
 * call and afterwards reloads from page 1 with the new keyword.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.OrderMyAdapter;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class MyOrderTabFragment extends BaseRecyclerFragment {
    public static final String KEY_ORDER_TYPE = "order_type";
    public static final String KEY_KEYWORD = "keyword";
    public static final int ORDER_TYPE_ALL = 0;
    public static final int ORDER_TYPE_NO_PAY = 1;
    public static final int ORDER_TYPE_FINISH = 2;
    public int orderType;
    public String keyword = "";
    public OrderMyAdapter adapter;
    /**
     * Makes the first searchOrder call on each fragment instance a no-op.
     */
    public boolean isFirstSearch = true;

    public static MyOrderTabFragment newInstance(int orderType, String keyword) {
        MyOrderTabFragment f = new MyOrderTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORDER_TYPE, orderType);
        bundle.putString(KEY_KEYWORD, keyword);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initAdapter();
        initEmptyView();
        initListener();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: type 0 (all orders) and an empty keyword.
        if (bundle != null) {
            orderType = bundle.getInt(KEY_ORDER_TYPE);
            keyword = bundle.getString(KEY_KEYWORD);
        }
    }

    public final void initAdapter() {
        // Reuses an existing adapter when the view is recreated, so the rows already loaded are
        // kept.
        if (adapter == null) {
            adapter = new OrderMyAdapter(mActivity, this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_order);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void initListener() {
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 so the response replaces the list instead of appending to it.
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        loadOrders();
    }

    public final void loadOrders() {
        GameApi.getInstance().getMyOrders(mActivity, page, orderType, keyword, new HttpCallback<JBeanMyOrder>() {
            @Override
            public void onOk(JBeanMyOrder receiveRebateJBean) {
                JBeanMyOrder.DataBean data = receiveRebateJBean.getData();
                // When the response has no data, page stays the same and the list is told there is
                // nothing more to load.
                if (data != null) {
                    List<JBeanMyOrder.BeanMyOrderList> items = data.getList();
                    // page == 1 marks the first page, whose items replace the old rows; items from
                    // later pages are added to them.
                    adapter.addItems(items, page == 1);
                    recyclerView.onOk(items.size() > 0, null);
                    // For example, after page 1 loads, the next load-more asks for page 2.
                    page++;
                } else {
                    recyclerView.onOk(false, null);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // Failure leaves page unchanged, so the next load asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });


    }

    @Override
    public void onShownChanged(boolean shown, boolean changedInCallback) {
        super.onShownChanged(shown, changedInCallback);
        if (shown) {
            if (null != adapter) {
                // Redraws the rows whenever this tab becomes visible again.
                adapter.notifyDataSetChanged();
            }

        }
    }

    public void searchOrder(String keyword) {
        // 第一次调用时直接跳过
        if (isFirstSearch) {
            isFirstSearch = false;
            return;
        }
        // The new keyword is kept for later refreshes and load-more calls too.
        this.keyword = keyword;
        page = 1;
        loadOrders();
        // Returns to the top so the new results are seen from their first row.
        recyclerView.scrollToPosition(0);
    }
}
