/*
 * Lists the current user's vouchers for one tab, chosen by the integer tabType that newInstance
 * stores and readArguments reads back. The tab value sets the adapter's mode, the empty-view text
 * and the type string sent to getMyCoupons. Pages load through the inherited page counter:
 * onRefresh resets it to 1 and each successful response advances it. A "coupon_refresh" string
 * posted on RxBus reloads from the first page; that subscription lives from onViewCreated to
 * onDestroyView. setupHeader builds a header with a notice text and a divider and attaches it to
 * the list.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponNewAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import app.api.HttpCallback;
import api.GameApi;

import app.account.IndexConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;

import util.DensityUtil;


public class CouponFragment extends BaseRecyclerFragment {

    public static final String TAB_TYPE = "tab_type";
    @BindView(R.id.container)
    FrameLayout container;
    public CouponNewAdapter adapter;
    @SuppressWarnings("FieldCanBeLocal")
    public RecyclerViewHeader headerView;
    public Disposable disposable;
    public int tabType;

    /**
     * The tab value travels in the arguments bundle, which Android keeps when it recreates the
     * fragment, so it survives recreation.
     */
    public static CouponFragment newInstance(int tabType) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        rootView.setBackgroundColor(getResources().getColor(R.color.gray245));

        // This relies on tabType having been read from the arguments before this point, because
        // both the adapter and setupEmptyView branch on it.
        adapter = new CouponNewAdapter(mActivity, tabType);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(12f), DensityUtil.dp2px(18f), true));

        setupEmptyView();

        subscribeRefresh();
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // A missing argument yields -1, which matches no case in setupEmptyView and leaves the
        // empty text null.
        tabType = args.getInt(TAB_TYPE, -1);
    }

    public final void subscribeRefresh() {
        disposable = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String type) throws Exception {
                // Other string events on the same bus are ignored, because the match is exact and
                // case-sensitive.
                if (type.equals("coupon_refresh"))
                    onRefresh();
            }
        });
    }

    public final int getTabType() {
        return tabType;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing when the view goes away stops a later refresh event from reloading into a
        // torn-down recycler view.
        RxBus.unsubscribe(disposable);
        super.onDestroyView();
    }


    public final void setupEmptyView() {
        View v = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = v.findViewById(R.id.tvEmpty);
        String text = null;
        // Case 2 selects the used-vouchers text and case 1 the expired text. Any other value
        // leaves text null.
        switch (tabType) {
            case 0:
                text = getString(R.string.no_voucher_available);
                break;
            case 2:
                text = getString(R.string.no_vouchers_used);
                break;
            case 1:
                text = getString(R.string.no_expired_vouchers);
                break;
        }
        tvEmpty.setText(text);
        emptyLayout.setEmptyView(v);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        loadCoupons();
    }

    public final void loadCoupons() {
        // The tab is sent as its decimal string, so tab 2 becomes "2".
        GameApi.getInstance().getMyCoupons(mActivity, String.valueOf(getTabType()), page, new HttpCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon statusMsg) {
                List<BeanCoupon> list = statusMsg.getData().getCouponList();
                // page == 1 is checked before the increment, so only a first page is flagged as
                // fresh. After onRefresh, page 1 loads here and page becomes 2 for the next
                // onLoadMore. A failed load leaves page unchanged.
                adapter.addItems(list, page == 1);
                // Reports only whether this page had items. Unlike the game list, no server
                // message is passed.
                recyclerView.onOk(list.size() > 0, null);
                ++page;
            }

            @Override
            public void onNg(int code, String msg) {
                // Once the fragment is destroyed the error is dropped, so no error state is pushed
                // into a view that is gone.
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void setupHeader() {
        headerView = new RecyclerViewHeader(mActivity);
        headerView.setBackgroundColor(Color.WHITE);
        headerView.setOrientation(LinearLayout.VERTICAL);
        {
            TextView tv = new TextView(mActivity);
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mActivity.getResources().getColor(R.color.orange_normal));
            // The notice text depends on whether IndexConfig reports the official package.
            if (IndexConfig.getInstance().isOfficialPackage()) {
                tv.setText(R.string.cash_coupon_limit1);
            } else {
                tv.setText(R.string.cash_coupon_limit2);
            }
            // The width -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the notice spans the full
            // width at a fixed 45dp height.
            headerView.addView(tv, -1, DensityUtil.dp2px(45));

            View lineView = new View(mActivity);
            lineView.setBackgroundColor(mActivity.getResources().getColor(R.color.gray245));
            // A 1-pixel line in gray245 separates the notice from the list, the same color as the
            // root background set in onViewCreated.
            headerView.addView(lineView, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        // The header is attached to the recycler view and is also added to the container at full
        // width and its own content height.
        headerView.attachTo(recyclerView);
        container.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
