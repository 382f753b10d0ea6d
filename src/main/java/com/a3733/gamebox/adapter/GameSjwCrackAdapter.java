package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The old home's modded (crack) games, one row each with the download button.
 */
public class GameSjwCrackAdapter extends BaseGameAdapter {

    public GameSjwCrackAdapter(Activity activity) {
        super(activity);
    }
}
