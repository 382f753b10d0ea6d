/*
 * Fetches the signed-in user's downloaded games that carry coupons and fills a horizontal
 * container with up to five coupon cards. loadCoupons, reached directly or through initCoupons,
 * checks the session and the container, then requests the list. On success it passes the list
 * through showCoupons to fillCoupons, which filters the games and adds a tip view followed by one
 * card per game built by createCouponItem. A failed request or an empty list hides the container,
 * and each card opens the coupon list for its game when tapped.
 */
package com.a3733.gamebox.widget;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import image.ImageLoader;

import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;

/**
 * 游戏代金券展示的公用类
 */
public class CouponGameHelper {

    /**
     * 显示代金券
     * @param llGameCoupon 代金券容器
     * @param activity 页面
     * @param games 游戏列表
     */
    public static void showCoupons(LinearLayout llGameCoupon, BasicActivity activity, List games) {
        // Passes the list straight on to fillCoupons, which reads each element as a BeanGame.
        fillCoupons(llGameCoupon, activity, games);
    }

    /**
     * 生成代金券视图，最多显示 5 个含有代金券的游戏
     * @param llGameCoupon 代金券容器
     * @param activity 页面
     * @param games 游戏列表
     */
    public static void fillCoupons(LinearLayout llGameCoupon, BasicActivity activity, List<BeanGame> games) {
        // Keeps only games flagged as having coupons with a positive count, and stops as soon as
        // five are collected; with eight qualifying games, only the first five in list order are
        // shown.
        List<BeanGame> tmp = new ArrayList<>();
        for (BeanGame game : games) {
            if (game.isHasCoupon() && game.getCouponNum() > 0) {
                tmp.add(game);
            }
            if (tmp.size() >= 5) {
                break;
            }
        }

        // With no qualifying game the container is returned untouched, keeping whatever visibility
        // and children it already had.
        if (tmp.size() == 0)
            return;

        llGameCoupon.setVisibility(View.VISIBLE);
        // Clearing first means a repeated call replaces the cards instead of appending to them.
        llGameCoupon.removeAllViews();

        // The tip view is always the first child, so the cards start at child index one.
        llGameCoupon.addView(View.inflate(activity, R.layout.item_coupon_all_horizontal_tip, null));
        for (int i = 0; i < tmp.size(); i++) {
            llGameCoupon.addView(createCouponItem(activity, tmp.get(i), i, tmp.size()));
        }
    }

    /**
     * 构建代金券
     * @param activity 页面
     * @param game 含有代金券的游戏
     * @param index 当前遍历的计数器
     * @param maxCount 代金券总共显示的计数
     * @return 视图
     */
    public static View createCouponItem(BasicActivity activity, BeanGame game,
                                                 int index, int maxCount) {
        View couponItem = View.inflate(activity, R.layout.item_coupon_all_horizontal, null);
        ImageView ivGameIcon = couponItem.findViewById(R.id.ivGameIcon);
        TextView tvGameName = couponItem.findViewById(R.id.tvGameName);
        TextView tvGameCoupon = couponItem.findViewById(R.id.tvGameCoupon);

        ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 6, R.drawable.shape_place_holder);
        tvGameName.setText(game.getTitle());

        // The count is wrapped in red font markup, and Html.fromHtml turns it into styled text.
        String coupon = "<font color=#FF0000> " + game.getCouponNum() + "</font>张未领取";
        tvGameCoupon.setText(Html.fromHtml(coupon + ""));

        // The width is a quarter of the screen width minus 30dp, so about four cards fit across; a
        // 1080px-wide screen at density 3 gives (1080 - 90) / 4 = 247px.
        int itemWidth = (activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(30)) / 4;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first card gets a 3dp left gap and the last a 15dp right gap, while the others get
        // none; because index 0 is tested first, a lone card only gets the left gap.
        if (index == 0) {
            lp.leftMargin = DensityUtil.dp2px(3);
            lp.rightMargin = DensityUtil.dp2px(0);
        } else if (index == maxCount - 1) {
            lp.leftMargin = DensityUtil.dp2px(0);
            lp.rightMargin = DensityUtil.dp2px(15);
        } else {
            lp.leftMargin = DensityUtil.dp2px(0);
            lp.rightMargin = DensityUtil.dp2px(0);
        }

        couponItem.setLayoutParams(lp);

        // throttleFirst lets through only the first click in any one-second window, so rapid taps
        // open the coupon list once.
        RxView.clicks(couponItem)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CouponListActivity.start(activity, game.getId());
                    }
                });
        return couponItem;
    }

    /**
     * 加载代金券
     * @param llGameCoupon 代金券容器
     * @param activity 页面
     */
    public static void loadCoupons(LinearLayout llGameCoupon, BasicActivity activity) {
        // Nothing is requested for a guest, and the container is left as it is.
        if (!UserSession.getInstance().isLoggedIn())
            return;

        if (llGameCoupon == null) {
            return;
        }

        GameApi.getInstance().getDownloadedGamesWithCoupon(activity, true, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                // A null or empty list hides the container instead of showing a bare tip.
                List<BeanGame> games = jBeanGameList.getData().getList();
                if (games == null || games.isEmpty()) {
                    llGameCoupon.setVisibility(View.GONE);
                    return;
                }

                showCoupons(llGameCoupon, activity, games);
            }

            @Override
            public void onNg(int code, String msg) {
                // Any request failure hides the whole section.
                llGameCoupon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Delegates to loadCoupons with the same login and null checks.
     */
    public static void initCoupons(LinearLayout llCCoupons, BasicActivity activity) {
        loadCoupons(llCCoupons, activity);
    }
}
