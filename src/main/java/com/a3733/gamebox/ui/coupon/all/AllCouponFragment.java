/*
 * Lists one tab of coupons from GameApi.getCouponList, page by page, and sends the tab type from
 * the arguments as the list type. BaseRecyclerFragment triggers onRefresh and onLoadMore, which
 * both call loadCoupons, and the shared page counter decides the add flag passed to the adapter.
 * While the tab is shown it listens on RxBus for coupon beans, marks matching items as taken, and
 * redraws the list once the tab is hidden again.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import util.DensityUtil;

import bus.RxBus;

/**
 * 全场优惠券
 */
public class AllCouponFragment extends BaseRecyclerFragment {

    /**
     * Set when a bus message marks an item as taken. The redraw waits until the tab is hidden, and
     * then this flag is cleared.
     */
    public boolean needRefresh;
    /**
     * Bundle key shared by newInstance and readArguments.
     */
    public final static String TAB_TYPE = "tab_type";
    /**
     * Sent to the server as a string. AllCouponActivity passes 3, 1 or 2, and it is -1 when the
     * argument is missing.
     */
    public int tabType;

    public CouponGameDetailNewAdapter adapter;
    public Disposable subscription;

    public static AllCouponFragment newInstance(int tabType) {
        AllCouponFragment fragment = new AllCouponFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE, tabType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void readArguments() {
        tabType = getArguments().getInt(TAB_TYPE, -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onViewCreated(view, parent, savedInstanceState);

        rootView.setBackgroundColor(getResources().getColor(R.color.gray245));

        adapter = new CouponGameDetailNewAdapter(mActivity);
        adapter.setFromCouponList(false);
        adapter.setCouponCenter(false);
        recyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(12.0F),
                DensityUtil.dp2px(18.0F), true));
        recyclerView.setAdapter(adapter);

        setupEmptyView();
    }

    public final void setupEmptyView() {
        View v = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = v.findViewById(R.id.tvEmpty);

        String tvCouponText = getString(R.string.cash_coupon);
        String tvNoGetText = getString(R.string.not_yet);
        String text = null;
        // The empty text depends on tabType. Any value other than 3, 1 or 2 leaves the text null.
        switch (tabType) {
            case 3:
                text = tvNoGetText + getString(R.string.coupon_all_hot) + tvCouponText;
                break;
            case 1:
                text = tvNoGetText + getString(R.string.coupon_all_highest_discount) + tvCouponText;
                break;
            case 2:
                text = tvNoGetText + getString(R.string.coupon_all_recently) + tvCouponText;
                break;
        }
        tvEmpty.setText(text);

        emptyLayout.setEmptyView(v);
    }

    public final void loadCoupons() {
        GameApi.getInstance().getCouponList(mActivity, String.valueOf(tabType), page,
                new HttpCallback<JBeanAllCoupon>() {
                    @Override
                    public void onOk(JBeanAllCoupon o) {
                        List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = o.getData().getList();
                        // The second argument is true only for page 1, which is the first request
                        // after a refresh.
                        adapter.addItems(list, page == 1);

                        // Reports whether this page had any coupons; a null or empty list counts
                        // as none. page advances only on success, so a failed load-more asks for
                        // the same page again.
                        recyclerView.onOk(list != null && !list.isEmpty(), null);

                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // A failure that arrives after the fragment is destroyed is dropped and
                        // touches no views.
                        if (destroyed)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    @Override
    public void onShownChanged(boolean prevShown, boolean shown) {
        super.onShownChanged(prevShown, shown);

        if (shown) { // 显示时监听
            // Each show replaces the earlier subscription, so repeated show events leave one
            // listener.
            RxBus.unsubscribe(subscription);
            subscription = RxBus.getInstance()
                    .toObservable(JBeanAllCoupon.DataBean.BeanAllCoupon.class)
                    .subscribe(new Consumer<JBeanAllCoupon.DataBean.BeanAllCoupon>() {
                        @Override
                        public void accept(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) throws Exception {
                            List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = adapter.getItems();
                            if (list != null && !list.isEmpty()) {
                                for (JBeanAllCoupon.DataBean.BeanAllCoupon beanAllCoupon : list) {
                                    // Items are matched by getId, and only the first match is
                                    // marked. The adapter is not notified here; needRefresh
                                    // records the change for later.
                                    if (beanAllCoupon.getId() == coupon.getId()) {
                                        beanAllCoupon.setTakeStatus(true);
                                        needRefresh = true;
                                        break;
                                    }
                                }

                            }
                        }
                    });
        } else {
            // The list is redrawn only on a shown-to-hidden change, and only after at least one
            // item was marked.
            if (prevShown && needRefresh) {
                needRefresh = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page before loading makes the response count as page 1.
        page = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        loadCoupons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscription stays live while the tab is hidden, so it is disposed here.
        RxBus.unsubscribe(subscription);
    }
}
