package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * GM game lists, one row each; the list's type (which GM list) is kept for the rows.
 */
public class GameListAdapter extends BaseGameAdapter {

    public GameListAdapter(Activity activity) {
        super(activity);
    }

    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
