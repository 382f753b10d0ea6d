package com.a3733.gamebox.adapter;

import android.app.Activity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * The old home's featured games, one row each with the download button.
 */
public class IndexSjwAdapter extends BaseGameAdapter {

    public IndexSjwAdapter(Activity activity) {
        super(activity);
    }

    /** The tab shown or hidden: a video a row is playing does not go on while the tab is hidden. */
    public void onShownChanged(boolean shown) {
        if (!shown) {
            JCVideoPlayer.releaseAllVideos();
        }
    }
}
