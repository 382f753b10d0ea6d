package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * The old home's games matching the search text as it is typed, one row each.
 */
public class QuickSearchSjwAdapter extends BaseGameAdapter {

    public QuickSearchSjwAdapter(Activity activity) {
        super(activity);
    }
}
