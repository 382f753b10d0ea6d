package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The featured tab's games, one row each with the download button.
 */
public class IndexAdapter extends BaseGameAdapter {

    public IndexAdapter(Activity activity) {
        super(activity);
    }
}
