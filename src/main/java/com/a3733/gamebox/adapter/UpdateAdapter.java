package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Installed games that have an update, one row each with the download button (which fetches the new version); whether the list is of web apps is kept.
 */
public class UpdateAdapter extends BaseGameAdapter {

    public UpdateAdapter(Activity activity, boolean webApp) {
        super(activity);
        this.webApp = webApp;
    }

    public final boolean webApp;
}
