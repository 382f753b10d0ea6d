/*
 * Game tab of the coupon centre: it pages through GameApi.getGameCoupons into a CouponGameAdapter
 * and shows fixed empty text. onRefresh resets page to 1, onLoadMore carries on from the current
 * page, and both call loadGames.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 游戏优惠券
 */
public class AllCouponGameFragment extends BaseRecyclerFragment {

    public CouponGameAdapter adapter;

    public static AllCouponGameFragment newInstance() {
        AllCouponGameFragment fragment = new AllCouponGameFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onViewCreated(view, parent, savedInstanceState);

        rootView.setBackgroundColor(getResources().getColor(R.color.gray245));
        adapter = new CouponGameAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        setupEmptyView();
    }

    public final void setupEmptyView() {
        View v = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = v.findViewById(R.id.tvEmpty);

        String tvCouponText = getString(R.string.cash_coupon);
        // The empty text is always built from the same three strings. AllCouponFragment instead
        // picks the middle string by tab type.
        String tvNoGetText = getString(R.string.not_yet) +
                getString(R.string.coupon_all_game) +
                tvCouponText;
        tvEmpty.setText(tvNoGetText);

        emptyLayout.setEmptyView(v);
    }

    public final void loadGames() {
        GameApi.getInstance().getGameCoupons(mActivity, page, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList o) {
                List<BeanGame> list = o.getData().getList();
                // The flag is true only for page 1. page advances before the result is reported,
                // and the report says whether any games came back and passes the server message.
                adapter.addItems(list, page == 1);
                page++;
                recyclerView.onOk(list.size() > 0, o.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page before loading makes the response count as page 1.
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

}
