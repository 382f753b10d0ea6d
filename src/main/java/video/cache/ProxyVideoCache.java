/*
 * Routes player data sources through a local caching proxy held by a lazily created singleton,
 * whose proxyCache is shared by every caller. prepareDataSource first copies request headers into
 * HeaderProvider's static map. For plain http URLs it then asks getProxyCacheForFile for a proxy
 * and hands the player the proxy URL instead. getProxyCacheForFile rebuilds the proxy when the
 * requested folder differs from the one recorded in cacheDir, while getProxyCache reuses whatever
 * proxy already exists. Size limits and TLS settings are read only when a proxy is built, so they
 * must be set before that build.
 */
package video.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;

import o00OooOo.ProxyCache;
import o00OooOo.ProxyCacheListener;
import o00OooOo.CacheFolder;

import o0O00o0.FileNameGenerator;
import o0O00o0.DefaultFileNameGenerator;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ProxyVideoCache for IjkPlayer
 */
public class ProxyVideoCache implements VideoCache, ProxyCacheListener {

    /**
     * When set, fileNameGenerator names the cached files, in createProxyCache, createProxyCacheInDir
     * and clearCache.
     */
    public static FileNameGenerator fileNameGenerator;
    /**
     * 512 * 1024 * 1024 = 536,870,912, which still fits in an int; it is passed to setMaxCacheSize
     * whenever customCacheSize is zero or negative.
     */
    public static int defaultCacheSize = 512 * 1024 * 1024;
    /**
     * -1 means unset. Any positive value replaces the size limit with setMaxFilesCount, so it
     * counts files rather than bytes: for example, 20 caps the cache at 20 files.
     */
    public static int customCacheSize = -1;
    /**
     * Set only by createProxyCacheInDir. It stays null when the only proxy built so far came from
     * createProxyCache, in which case getProxyCacheForFile reuses that proxy.
     */
    public File cacheDir;
    public ProxyCache proxyCache;
    /**
     * Given to every builder, so each proxy reads HeaderProvider's static header map.
     */
    public HeaderProvider headerProvider = new HeaderProvider();
    public CacheListener cacheListener;
    public HostnameVerifier hostnameVerifier;
    public TrustManager[] trustManagers;
    public static ProxyVideoCache instance;
    /**
     * Updated by prepareDataSource. For loopback, rtmp, rtsp or m3u8 URLs it is left untouched and
     * keeps its previous value.
     */
    public boolean sourceIsLocal;

    /**
     * When called on the singleton, later getProxyCache calls return this proxy; the previous one
     * is not shut down here.
     */
    public void setProxyCache(ProxyCache proxyCache) {
        this.proxyCache = proxyCache;
    }

    public static void clearFileNameGenerator() {
        fileNameGenerator = null;
    }

    /**
     * Returns the singleton's proxy, building it on first use with createProxyCache, which leaves
     * cacheDir null.
     */
    public static ProxyCache getProxyCache(Context context) {

        if (getInstance().proxyCache != null) {
            return getInstance().proxyCache;
        }

        getInstance().proxyCache = getInstance().createProxyCache(context);
        return getInstance().proxyCache;
    }

    /**
     * @param cacheFile 缓存位置
     */
    public static ProxyCache getProxyCacheForFile(Context context, File cacheFile) {

        // A null folder falls back to the shared default proxy.
        if (cacheFile == null) {
            return getProxyCache(context);
        }

        // Folder switch: cacheDir is /a and the request is for /b, so the old proxy is shut down,
        // a new one is built in /b, and cacheDir becomes /b. Paths are compared as absolute-path
        // strings.
        if (getInstance().cacheDir != null && !getInstance().cacheDir.getAbsolutePath().equals(cacheFile.getAbsolutePath())) {
            if (getInstance().proxyCache != null) {
                getInstance().proxyCache.shutdown();
            }
            getInstance().proxyCache = getInstance().createProxyCacheInDir(context, cacheFile);
            return getInstance().proxyCache;
        }

        // Same folder, or no folder recorded yet, so the existing proxy is reused, even one that
        // getProxyCache built in the default folder.
        if (getInstance().proxyCache != null) {
            return getInstance().proxyCache;
        }

        getInstance().proxyCache = getInstance().createProxyCacheInDir(context, cacheFile);
        return getInstance().proxyCache;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ProxyVideoCache getInstance() {
        if (instance == null) {
            instance = new ProxyVideoCache();
        }
        return instance;
    }

    /**
     * Affects proxies built after this call, and clearCache immediately.
     */
    public static void setFileNameGenerator(FileNameGenerator fileNameGenerator) {
        ProxyVideoCache.fileNameGenerator = fileNameGenerator;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    public void setTrustManagers(TrustManager[] trustManagers) {
        this.trustManagers = trustManagers;
    }

    public TrustManager[] getTrustManagers() {
        return trustManagers;
    }

    /**
     * Progress arrives only for URLs registered in prepareDataSource. It is dropped when no
     * cacheListener is set.
     */
    @Override
    public void notifyCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (cacheListener != null) {
            cacheListener.onCacheAvailable(cacheFile, url, percentsAvailable);
        }
    }

    @Override
    public boolean isSourceLocal() {
        return sourceIsLocal;
    }

    @Override
    public void setCacheListener(CacheListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    @Override
    public void prepareDataSource(Context context,
                                  IMediaPlayer mediaPlayer,
                                  String url,
                                  Map<String, String> mapHeadData,
                                  File cacheFile) {
        // Cleared first so that headers from the previous URL are not sent for this one, since the
        // map is static and shared.
        HeaderProvider.headers.clear();

        if (mapHeadData != null) {
            HeaderProvider.headers.putAll(mapHeadData);
        }

        if (url.startsWith("http") && !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
            ProxyCache proxyCache = ProxyVideoCache.getProxyCacheForFile(context.getApplicationContext(), cacheFile);
            if (proxyCache != null) {
                // A returned URL that does not start with http counts as local, and no listener is
                // registered for it. Otherwise progress for the original url reaches
                // notifyCacheAvailable.
                String newUrl = proxyCache.getProxyUrl(url);

                sourceIsLocal = !newUrl.startsWith("http");

                if (!sourceIsLocal)
                    proxyCache.registerCacheListener(this, url);

                url = newUrl;
            }
        } else if (!url.startsWith("http")
                && !url.startsWith("rtmp")
                && !url.startsWith("rtsp")
                && !url.contains(".m3u8")
        ) {
            //for the local
            sourceIsLocal = true;
        }

        // The player gets the possibly rewritten URL together with the original headers. An
        // IOException is only printed.
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), mapHeadData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a proxy in the builder's default folder using the application context. It does not
     * record cacheDir.
     */
    public ProxyCache createProxyCache(Context context) {

        ProxyCache.Builder builder = new ProxyCache.Builder(context.getApplicationContext())
                .setHeaderInjector(headerProvider);
        if (customCacheSize > 0) {
            builder.setMaxFilesCount(customCacheSize);
        } else {
            builder.setMaxCacheSize(defaultCacheSize);
        }
        builder.setHostnameVerifier(hostnameVerifier);
        builder.setTrustManagers(trustManagers);
        if (fileNameGenerator != null) {
            builder.setFileNameGenerator(fileNameGenerator);
        }
        return builder.build();
    }

    public ProxyCache createProxyCacheInDir(Context context, File file) {

        // The result of mkdirs is ignored.
        if (!file.exists()) {
            file.mkdirs();
        }

        ProxyCache.Builder builder = new ProxyCache.Builder(context);
        builder.setCacheDir(file);
        if (customCacheSize > 0) {
            builder.setMaxFilesCount(customCacheSize);
        } else {
            builder.setMaxCacheSize(defaultCacheSize);
        }
        builder.setHeaderInjector(headerProvider);
        builder.setHostnameVerifier(hostnameVerifier);
        builder.setTrustManagers(trustManagers);

        // Without a fileNameGenerator, the builder keeps its own file name generator.
        if (fileNameGenerator != null) {
            builder.setFileNameGenerator(fileNameGenerator);
        }

        // Recorded so that getProxyCacheForFile can detect a later folder change.
        cacheDir = file;

        return builder.build();
    }

    /**
     * True when the proxy answers with a non-http URL. Without a proxy the original url is tested
     * instead. This may shut down and rebuild the shared proxy if the folder differs.
     */
    @Override
    public boolean cachePreview(Context context, File cacheFile, String url) {
        ProxyCache proxyCache = ProxyVideoCache.getProxyCacheForFile(context.getApplicationContext(), cacheFile);
        String proxyUrl = proxyCache != null ? proxyCache.getProxyUrl(url) : url;
        return !proxyUrl.startsWith("http");
    }

    @Override
    public void clearCache(Context context, File cacheFile, String url) {
        // A null or empty url wipes the whole default cache folder, even when cacheFile is given.
        if (TextUtils.isEmpty(url)) {
            String path = CacheFolder.getCacheFolder(context.getApplicationContext()).getAbsolutePath();
            File file = new File(path);
            FileUtils.deleteFiles(file);
        } else {
            DefaultFileNameGenerator defaultFileNameGenerator = new DefaultFileNameGenerator();
            FileNameGenerator generator = fileNameGenerator != null ? fileNameGenerator : defaultFileNameGenerator;
            // Uses the same generator the proxies use, unless it changed after they were built. If
            // the name is N, both N.download and N are deleted.
            String fileName = generator.generate(url);

            if (cacheFile != null) {
                String tmpPath = cacheFile.getAbsolutePath() + File.separator + fileName + ".download";
                String completePath = cacheFile.getAbsolutePath() + File.separator + fileName;
                CommonUtil.deleteFile(tmpPath);
                CommonUtil.deleteFile(completePath);
            } else {
                String tmpPath = CacheFolder.getCacheFolder(context.getApplicationContext()).getAbsolutePath() + File.separator + fileName + ".download";
                String completePath = CacheFolder.getCacheFolder(context.getApplicationContext()).getAbsolutePath() + File.separator + fileName;
                CommonUtil.deleteFile(tmpPath);
                CommonUtil.deleteFile(completePath);
            }

        }
    }

    /**
     * Only unregisters this listener. The proxy stays alive for reuse, and any exception is
     * printed.
     */
    @Override
    public void release() {
        if (proxyCache != null) {
            try {
                proxyCache.unregisterCacheListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
