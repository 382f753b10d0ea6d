package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games of the old home's lists, one row each with the download button.
 */
public class GameSjwAdapter extends BaseGameAdapter {

    public GameSjwAdapter(Activity activity) {
        super(activity);
    }
}
