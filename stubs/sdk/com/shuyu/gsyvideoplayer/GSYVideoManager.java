// Stand-in for GSYVideoPlayer (not served by Maven Central): its player manager, the one media player the list's
// players share. No media is decoded here: it keeps whether it is playing and the source its media player was
// given, which with cacheWithPlay comes from the cache manager (video.cache.ProxyVideoCache, as GSY's
// ProxyCacheManager). No GSY player shows in a full-screen window here, so back is never taken by one.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import video.cache.ProxyVideoCache;

public class GSYVideoManager implements GSYVideoViewBridge {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean playing;
    private boolean pausedWhilePlaying;
    private Uri dataSource;
    private final IMediaPlayer mediaPlayer = (context, uri, headers) -> dataSource = uri;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the shared player when a screen pauses; onResume plays it again if it was playing. */
    public static void onPause() {
        INSTANCE.pausedWhilePlaying = INSTANCE.playing;
        INSTANCE.playing = false;
    }

    public static void onResume() {
        INSTANCE.playing |= INSTANCE.pausedWhilePlaying;
        INSTANCE.pausedWhilePlaying = false;
    }

    /** Stops the shared player and lets go of its source. */
    public static void releaseAllVideos() {
        INSTANCE.playing = false;
        INSTANCE.pausedWhilePlaying = false;
        INSTANCE.dataSource = null;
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

    /** Gives the media player the url, or with cache what the cache manager makes of it. */
    public void prepare(Context context, String url, Map<String, String> headers, boolean cache) {
        if (cache) {
            ProxyVideoCache.getInstance().prepareDataSource(context, mediaPlayer, url, headers, null);
        } else {
            dataSource = Uri.parse(url);
        }
    }

    public Uri getDataSource() {
        return dataSource;
    }
}
