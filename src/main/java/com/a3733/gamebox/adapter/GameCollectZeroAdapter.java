package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The games of a zero-cost collection, one row each with the download button.
 */
public class GameCollectZeroAdapter extends BaseGameAdapter {

    public GameCollectZeroAdapter(Activity activity) {
        super(activity);
    }
}
