package video;

import android.media.MediaPlayer;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

/**
 * Pauses the video that plays when its screen goes away and plays it again when the screen
 * comes back, for the JiaoZi (jiecao) player: a screen keeps the returned flag and hands it back.
 */
public class VideoPlayback {

    /**
     * resume false: pauses the playing video, and returns whether it did. resume true: plays the
     * video again when paused says this screen paused it; returns false.
     */
    public static boolean setVideoPause(boolean resume, boolean paused) {
        JCVideoPlayer player = JCVideoPlayerManager.getCurrentJcvd();
        MediaPlayer mediaPlayer = JCMediaManager.instance().mediaPlayer;
        if (player == null || mediaPlayer == null) {
            return false;
        }
        try {
            if (resume) {
                if (paused && player.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                    mediaPlayer.start();
                    player.onStatePlaying();
                }
                return false;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                player.onStatePause();
                return true;
            }
        } catch (IllegalStateException e) {
            // The player was released meanwhile.
        }
        return false;
    }
}
