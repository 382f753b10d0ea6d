/*
 * Lists a user's coupons for one status tab, showing amount, spending threshold, title, expiry and
 * a corner tag. Taps go either to a coupon's own jump target, the game itself, or a usage-details
 * screen. The adapter's status, fixed at construction, picks the action label and period wording
 * for every row. Each coupon's type picks the tag icon, the text colours and whether the details
 * link appears. Holder views come from the ButterKnife binding class and are set again on every
 * onBind.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.mine.CouponUsageDetailsActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.AppInstallChecker;
import util.ClickUtil;
import util.TimeFormatter;
import util.ToastUtil;

import app.util.GameScanner;
import app.util.PushAdJumper;

public class CouponNewAdapter extends HMBaseAdapter<BeanCoupon> {

    /**
     * Selects the wording in onBind for all rows. Values outside 0 to 2 leave tvAction and
     * tvPeriod as the inflated or recycled view already had them.
     */
    public int status;

    public CouponNewAdapter(Activity activity, int status) {
        super(activity);
        this.status = status;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type inflates the same item_coupon_new layout.
        return new Holder(inflate(parent, R.layout.item_coupon_new));
    }

    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvXhCanUse)
        TextView tvXhCanUse;
        @BindView(R.id.tagView)
        ImageView tagView;
        @BindView(R.id.tvUseDetail)
        View tvUseDetail;

        public Holder(View itemView) {
            super(itemView);
            // Binds through the generated CouponNewAdapter$Holder_ViewBinding, which fails at once
            // if the layout lacks any of these ids.
            ButterKnife.bind(this, itemView);
        }

        @Override
        @SuppressLint("CheckResult")
        public void onBind(int position) {
            final BeanCoupon item = getItem(position);
            // A null item returns before any view is set, so the row keeps whatever it last
            // showed.
            if (item == null) return;

            String money = item.getMoney();
            String reachMoney = item.getReachMoney();
            tvMoney.setText(String.valueOf(money));
            // Font size follows the threshold's length, not the amount's. A reachMoney of "10000"
            // (5 chars) gives 20, while "500", an empty one or a null one gives 23.
            if (!TextUtils.isEmpty(reachMoney) && reachMoney.length() > 4) {
                tvMoney.setTextSize(20);
            } else {
                tvMoney.setTextSize(23);
            }
            tvReachMoney.setText(String.format(mActivity.getString(R.string.full_yuan_available), reachMoney));

            tvRemark.setText(item.getTitle());
            if (TextUtils.isEmpty(item.getXhName())) {
                tvXhCanUse.setVisibility(View.GONE);
            } else {
                tvXhCanUse.setVisibility(View.VISIBLE);
                tvXhCanUse.setText(item.getXhName());
            }
            // Formatted once here and reused by all three status branches.
            String period = TimeFormatter.format(item.getExpireTime(), TimeFormatter.DATE_FORMAT);

            int couponType = item.getType();
            boolean vipFlag = (couponType == 1); //会员特权券

            switch (status) { // 0:可使用, 1:已过期, 2:已使用
                case 0:
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setSelected(true);
                    tvAction.setText(R.string.use);
                    tvPeriod.setText(String.format("%s%s", mActivity.getString(R.string.valid_until), period));
                    break;
                case 1:
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setSelected(false);
                    tvAction.setText(R.string.expired);
                    // Expired rows put the date first and append the expired label, while the
                    // other two cases prefix the valid-until label.
                    tvPeriod.setText(String.format("%s%s", period, mActivity.getString(R.string.expired)));
                    break;
                case 2:
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setSelected(false);
                    tvAction.setText(R.string.used);
                    tvPeriod.setText(String.format("%s%s", mActivity.getString(R.string.valid_until), period));
                    break;
            }

            switch (couponType) { //优惠券角标：1-会员特权券，2-无门槛券
                // default shares case 0, so any type other than 1 or 2, including 7, hides the
                // tag.
                default:
                case 0:
                    tagView.setVisibility(View.GONE);
                    break;
                case 1:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setImageResource(R.mipmap.ic_svip_coupon);
                    break;
                case 2:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setImageResource(R.mipmap.ic_up_coupon_sign_no_threshold);
                    break;
            }

            // Only type 1 gets the alternate palette. Period and Xh text reuse the title's RGB at
            // 0x80 alpha, about half opacity.
            if (vipFlag) {
                tvRemark.setTextColor(0xFF75440D);
                tvPeriod.setTextColor(0x8075440D);
                tvXhCanUse.setTextColor(0x8075440D);
            } else {
                tvRemark.setTextColor(0xFF333333);
                tvPeriod.setTextColor(0xFF999999);
                tvXhCanUse.setTextColor(0xFF999999);
            }

            // After an accepted click, further clicks within the next second are dropped.
            // ClickUtil.isFastClick then adds a second gate, so both must pass before anything
            // opens.
            RxView.clicks(tvAction)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (ClickUtil.isFastClick()) return;

                            if (item != null) {
                                // A coupon-supplied action takes priority over the game route. Its
                                // extra is passed as both the jump id and the URL.
                                if (item.getAction() != null) {
                                    BeanPushAd pushAd = new BeanPushAd();
                                    pushAd.setTuiType(item.getAction().getType());
                                    pushAd.setTuiTypeId(item.getAction().getExtra());
                                    pushAd.setUrl(item.getAction().getExtra());
                                    PushAdJumper.goJumpWithViews(mActivity, pushAd, null, null, null, null);
                                } else {
                                    String gameId = item.getGameId();
                                    String pkgName = item.getPackageName();
                                    // Without an action, an empty package name shows a generic
                                    // toast. An installed package is launched directly; otherwise
                                    // the game's detail page opens with its id and package.
                                    if (isEmpty(pkgName)) {
                                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.any_3733_game_recharge_is_available));
                                    } else if (AppInstallChecker.isInstalled(mActivity, pkgName)) {
                                        GameScanner.launchApp(mActivity, pkgName);
                                    } else {
                                        BeanGame beanGame = new BeanGame();
                                        beanGame.setPackageName(pkgName);
                                        beanGame.setId(String.valueOf(gameId));
                                        GameDetailActivity.start(mActivity, beanGame);
                                    }
                                }

                            }

                        }
                    });

            // The usage-details link is visible for type 7 only. A GONE view receives no taps, so
            // its click handler below has no effect on other rows.
            if (item.getType() == 7) {
                tvUseDetail.setVisibility(View.VISIBLE);
            } else {
                tvUseDetail.setVisibility(View.GONE);
            }
            RxView.clicks(tvUseDetail)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // Opens the details keyed by the coupon id captured when this row was
                            // bound.
                            CouponUsageDetailsActivity.Companion.start(mActivity, item.getId());
                        }
                    });

        }

    }

}
