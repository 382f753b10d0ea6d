package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The games of a home collection, one row each with the download button.
 */
public class HomeCollectionGameAdapter extends BaseGameAdapter {

    public HomeCollectionGameAdapter(Activity activity) {
        super(activity);
    }
}
