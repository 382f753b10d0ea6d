package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The games of a category, one row each with the download button.
 */
public class ClassifyGameListAdapter extends BaseGameAdapter {

    public ClassifyGameListAdapter(Activity activity) {
        super(activity);
    }
}
