package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * New games open for reservation, one row each with the download button.
 */
public class GameNewGameSubscribeAdapter extends BaseGameAdapter {

    public GameNewGameSubscribeAdapter(Activity activity) {
        super(activity);
    }
}
