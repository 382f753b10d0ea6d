/*
 * Fills a list with coupon rows inflated from an item layout and runs one bottom button in either
 * of two modes. By default the button reads confirm and closes the dialog; setGetMode changes its
 * text and hands its click to the caller. The close icon dismisses the dialog in both modes.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCoupon;

import java.util.List;

/**
 * Coupons for the user: each with its amount, the spend it needs, its title and expiry. With a get
 * mode the button claims them all (the caller's listener); without, the coupons are the user's
 * already and the button closes the dialog.
 */
public class GetCouponDialog extends Dialog {

    public final Activity activity;
    public final LinearLayout llCoupons;
    public final TextView btnGet;

    public GetCouponDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_get_coupon);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        llCoupons = findViewById(R.id.llCoupons);
        btnGet = findViewById(R.id.btnGet);
        btnGet.setText(R.string.start_confirm);
        btnGet.setOnClickListener(v -> dismiss());
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    public void setCouponList(List<BeanCoupon> list) {
        // Cleared first, so a second call replaces the rows instead of adding to them; a null list
        // leaves the list empty.
        llCoupons.removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (BeanCoupon coupon : list) {
            // Inflated against llCoupons to get its layout params, but not attached, because
            // addView attaches it below.
            View item = inflater.inflate(R.layout.item_get_coupon, llCoupons, false);
            ((TextView) item.findViewById(R.id.tvMoney)).setText(coupon.getMoney());
            ((TextView) item.findViewById(R.id.tvReachMoney)).setText(
                    activity.getString(R.string.start_coupon_reach, coupon.getReachMoney()));
            ((TextView) item.findViewById(R.id.tvTitle)).setText(coupon.getTitle());
            ((TextView) item.findViewById(R.id.tvExpireTime)).setText(coupon.getExpireTime());
            llCoupons.addView(item);
        }
    }

    public void setGetMode(View.OnClickListener listener) {
        btnGet.setText(R.string.start_coupon_get_all);
        // This replaces the dismiss listener, so in get mode the dialog stays open unless the
        // caller's listener closes it.
        btnGet.setOnClickListener(listener);
    }
}
