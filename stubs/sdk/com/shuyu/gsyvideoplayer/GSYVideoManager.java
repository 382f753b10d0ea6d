// Stand-in for GSYVideoPlayer (not served by Maven Central): its player manager, the one media player the list's
// players share. No media is decoded here: it keeps which player holds it and whether it is playing. No GSY player
// shows in a full-screen window here, so back is never taken by one.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean playing;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
