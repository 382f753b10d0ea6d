package util;

import android.content.Context;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * Readies the shared video player for a page's video: a video another page left playing stops
 * first.
 */
public class VideoHelper {

    public static void prepare(Context context) {
        JCVideoPlayer.releaseAllVideos();
    }
}
