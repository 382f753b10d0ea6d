package com.a3733.gamebox.adapter;

import android.app.Activity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * New games, one row each; the server's time of the list is kept.
 */
public class GameNewGameAdapter extends BaseGameAdapter {

    public GameNewGameAdapter(Activity activity) {
        super(activity);
    }

    /** The server time the list was made at. */
    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    /** Stops whatever video a row of the list is playing, before the screen goes away. */
    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
    }
}
