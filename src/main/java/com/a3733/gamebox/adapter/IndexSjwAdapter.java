package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The old home's featured games, one row each with the download button.
 */
public class IndexSjwAdapter extends BaseGameAdapter {

    public IndexSjwAdapter(Activity activity) {
        super(activity);
    }
}
