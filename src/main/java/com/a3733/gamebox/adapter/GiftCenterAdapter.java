package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games with gifts in the gift centre, one row each; a tap opens the game's page.
 */
public class GiftCenterAdapter extends BaseGameAdapter {

    public GiftCenterAdapter(Activity activity) {
        super(activity);
    }
}
