// Stand-in for AndroidVideoCache (not served by Maven Central): told how much of a source is cached.
package o00OooOo;

import java.io.File;

public interface ProxyCacheListener {
    void notifyCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
