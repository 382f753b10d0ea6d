package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The games of an UP category tab, one row each with the download button.
 */
public class UpClassifyGameListAdapter extends BaseGameAdapter {

    public UpClassifyGameListAdapter(Activity activity) {
        super(activity);
    }
}
