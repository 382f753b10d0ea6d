package cache;

import android.content.Context;

import core.FileStorage;

/**
 * Cached files of the emulator, cleaned when they grow too large.
 */
public class ResourceCache {
    public final Context context;
    public final FileStorage fileStorage;

    public ResourceCache(Context context, FileStorage fileStorage) {
        this.context = context;
        this.fileStorage = fileStorage;
    }
}
