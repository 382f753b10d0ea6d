package com.a3733.gamebox.adapter;

import android.app.Activity;

/**
 * Games that earn gold when played, one row each with the download button.
 */
public class MakeGoldAdapter extends BaseGameAdapter {

    public MakeGoldAdapter(Activity activity) {
        super(activity);
    }
}
