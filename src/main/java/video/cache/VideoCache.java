/*
 * Contract for a cache that rewrites a player's data source, reports caching progress through
 * CacheListener, tells whether a URL is already served locally, and deletes cached files.
 */
package video.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Cache used when preparing a player's data source.
 */
public interface VideoCache {

    void prepareDataSource(Context context, IMediaPlayer player, String url, Map<String, String> mapHeadData, File file);

    boolean isSourceLocal();

    void setCacheListener(CacheListener cacheListener);

    void release();

    boolean cachePreview(Context context, File file, String url);

    void clearCache(Context context, File file, String url);

    interface CacheListener {
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }
}
