package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games offering a transfer of play, one row each; a tap opens the game's page.
 */
public class GameTransformAdapter extends BaseGameAdapter {

    public GameTransformAdapter(Activity activity) {
        super(activity);
    }
}
