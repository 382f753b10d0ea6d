package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The app's video player, on the library's standard one: a thumbnail from a URL, a pause made by
 * the user told apart from one the list made, the sound off while the player is only partly on
 * screen, and a way out of the full-screen player.
 */
public class JCVideoPlayerInner extends JCVideoPlayerStandard {

    public boolean userPause;
    public boolean totallyShow = true;

    public JCVideoPlayerInner(Context context) {
        super(context);
    }

    public JCVideoPlayerInner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumb(String url) {
        Glide.with(getContext()).load(url).into(thumbImageView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == fm.jiecao.jcvideoplayer_lib.R.id.start) {
            userPause = currentState == CURRENT_STATE_PLAYING;
        }
        super.onClick(v);
    }

    public boolean isUserPause() {
        return userPause;
    }

    /**
     * A player only partly on screen plays without sound.
     */
    public void setIsTotallyShow(boolean totallyShow) {
        this.totallyShow = totallyShow;
        if (totallyShow) {
            restoreVolume();
        } else if (JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().mediaPlayer.setVolume(0.0F, 0.0F);
        }
    }

    public static void restoreVolume() {
        if (JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().mediaPlayer.setVolume(1.0F, 1.0F);
        }
    }

    public void clearFullScreen() {
        sClearFullScreen();
    }

    /**
     * Leaves the full-screen player, if one shows, back to the player in the page.
     */
    public static void sClearFullScreen() {
        if (JCVideoPlayerManager.getSecondFloor() != null) {
            JCVideoPlayer.backPress();
        }
    }

    public static void sRelease() {
        JCVideoPlayer.releaseAllVideos();
    }
}
