package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The old home's GM game lists, one row each; the list's type (which GM list) is kept for the rows.
 */
public class GameSjwListAdapter extends BaseGameAdapter {

    public GameSjwListAdapter(Activity activity) {
        super(activity);
    }

    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
