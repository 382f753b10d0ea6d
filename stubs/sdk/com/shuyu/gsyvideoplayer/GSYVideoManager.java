// Stand-in for GSYVideoPlayer (not served by Maven Central): its player manager, which knows the one player that
// plays; no GSY player shows in a window here, so back is never taken by one.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoView current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    /** The player that starts or resumes becomes the one that plays; the one before it pauses. */
    public void setPlaying(GSYVideoView player) {
        if (current != null && current != player) {
            current.onVideoPause();
        }
        current = player;
    }

    public boolean isPlaying() {
        return current != null && current.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }
}
