package com.a3733.gamebox.adapter;

import android.app.Activity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * New games open for reservation, one row each with the download button.
 */
public class GameNewGameSubscribeAdapter extends BaseGameAdapter {

    public GameNewGameSubscribeAdapter(Activity activity) {
        super(activity);
    }

    /** Stops whatever video a row of the list is playing, before the screen goes away. */
    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
    }
}
