package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import com.a3733.gamebox.adapter.BaseGameAdapter;

/**
 * The new-games page's top games, one row each with the download button.
 */
public class GameNewGameTopAdapter extends BaseGameAdapter {

    public GameNewGameTopAdapter(Activity activity) {
        super(activity);
    }
}
