package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games an account can be transferred to, one row each; a tap opens the game's page.
 */
public class ZhuanyouGameAdapter extends BaseGameAdapter {

    public ZhuanyouGameAdapter(Activity activity) {
        super(activity);
    }
}
