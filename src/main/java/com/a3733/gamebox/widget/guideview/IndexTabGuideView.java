package com.a3733.gamebox.widget.guideview;

import app.account.PreferenceStore;

/**
 * The featured page's one-time guide to its row of tab actions.
 */
public class IndexTabGuideView {

    /**
     * True the first time only: the guide is due now and is marked as shown.
     */
    public static boolean showTabGuide() {
        if (!PreferenceStore.getInstance().isIndexTabGuide()) {
            return false;
        }
        PreferenceStore.getInstance().setIndexTabGuide(false);
        return true;
    }
}
