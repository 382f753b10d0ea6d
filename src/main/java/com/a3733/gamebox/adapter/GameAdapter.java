package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games, one row each (icon, title, facts, pitch, download button); type 1 is the list of the user's downloaded games.
 */
public class GameAdapter extends BaseGameAdapter {

    public GameAdapter(Activity activity) {
        super(activity);
    }

    public GameAdapter(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    /** 0 a plain game list, 1 the games the user downloaded. */
    public int type;
}
