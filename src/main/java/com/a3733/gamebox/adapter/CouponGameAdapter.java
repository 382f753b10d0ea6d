package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games that have coupons, one row each; a tap opens the game's page.
 */
public class CouponGameAdapter extends BaseGameAdapter {

    public CouponGameAdapter(Activity activity) {
        super(activity);
    }
}
