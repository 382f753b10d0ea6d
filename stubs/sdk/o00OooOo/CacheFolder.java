// Stand-in for AndroidVideoCache (not served by Maven Central): the default folder of cached videos.
package o00OooOo;

import android.content.Context;

import java.io.File;

public class CacheFolder {
    public static File getCacheFolder(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "video-cache");
    }
}
