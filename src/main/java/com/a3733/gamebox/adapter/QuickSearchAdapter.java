package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games matching the search text as it is typed, one row each; from the publish search, whether the user has a draft is kept.
 */
public class QuickSearchAdapter extends BaseGameAdapter {

    public QuickSearchAdapter(Activity activity) {
        super(activity);
    }

    public QuickSearchAdapter(Activity activity, boolean hasDraft) {
        super(activity);
        this.hasDraft = hasDraft;
    }

    public boolean hasDraft;
}
