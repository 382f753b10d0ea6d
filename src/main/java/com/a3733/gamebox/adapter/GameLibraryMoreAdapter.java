package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * More games of the game library, one row each with the download button.
 */
public class GameLibraryMoreAdapter extends BaseGameAdapter {

    public GameLibraryMoreAdapter(Activity activity) {
        super(activity);
    }
}
