/*
 * Shows the amount of a received coupon in a layout given to the BaseDialog superclass, with views
 * filled through ButterKnife's @BindView fields; its one button closes it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.R;

import butterknife.BindView;

/**
 * Tells the user a coupon of the download activity was received, with its amount.
 */
public class Down2GetCouponDialog extends BaseDialog {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnOk)
    TextView btnOk;

    public Down2GetCouponDialog(Activity activity) {
        super(activity);
    }

    public void setCouponMoney(String money) {
        tvMoney.setText(money);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_down2_get_coupon;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.coupon_received);
    }

    /**
     * Nothing to load here: the amount comes in through setCouponMoney.
     */
    @Override
    public void initData() {
    }

    @Override
    public void bindEvents() {
        // Closing is the button's only action; nothing is reported to the caller.
        btnOk.setOnClickListener(v -> dismiss());
    }
}
