package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import com.a3733.gamebox.adapter.BaseGameAdapter;

/**
 * Games found when choosing one to recommend, one row each; whether the user has a draft and whether the wish footer shows are kept.
 */
public class PublishSearchResultGameAdapter extends BaseGameAdapter {

    public PublishSearchResultGameAdapter(Activity activity, boolean hasDraft) {
        super(activity);
        this.hasDraft = hasDraft;
    }

    public final boolean hasDraft;
    public boolean showWishFooter;

    public void setShowWishFooter(boolean showWishFooter) {
        this.showWishFooter = showWishFooter;
    }
}
