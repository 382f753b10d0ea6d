// Stand-in for AndroidVideoCache (not served by Maven Central): a proxy on 127.0.0.1 that streams a video to the
// player while writing it to the cache folder; a fully cached video is then played from its file.
package o00OooOo;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import o00OoooO.HeaderInjector;
import o0O00o0.FileNameGenerator;
import o0O00o0.DefaultFileNameGenerator;

public class ProxyCache {
    public final Builder config;
    public final ExecutorService pool = Executors.newCachedThreadPool();
    public final List<Object[]> listeners = new CopyOnWriteArrayList<>();
    public ServerSocket server;

    public ProxyCache(Builder config) {
        this.config = config;
        config.cacheDir.mkdirs();
    }

    public static class Builder {
        public File cacheDir;
        public FileNameGenerator fileNameGenerator = new DefaultFileNameGenerator();
        public long maxCacheSize = 512L * 1024 * 1024;
        public int maxFilesCount;
        public HeaderInjector headerInjector;
        public HostnameVerifier hostnameVerifier;
        public TrustManager[] trustManagers;

        public Builder(Context context) {
            cacheDir = CacheFolder.getCacheFolder(context);
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            this.maxFilesCount = 0;
            return this;
        }

        public Builder setMaxFilesCount(int maxFilesCount) {
            this.maxFilesCount = maxFilesCount;
            return this;
        }

        public Builder setHeaderInjector(HeaderInjector headerInjector) {
            this.headerInjector = headerInjector;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder setTrustManagers(TrustManager[] trustManagers) {
            this.trustManagers = trustManagers;
            return this;
        }

        public Builder setFileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public ProxyCache build() {
            return new ProxyCache(this);
        }
    }

    public File cacheFile(String url) {
        return new File(config.cacheDir, config.fileNameGenerator.generate(url));
    }

    /**
     * A cached video's file uri, otherwise the proxy's url for it.
     */
    public synchronized String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            // In this stub the socket is bound on the first request for an uncached url, unlike
            // AndroidVideoCache, whose server binds it when constructed.
            if (server == null) {
                server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
                pool.execute(this::acceptLoop);
            }
            return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public void registerCacheListener(ProxyCacheListener listener, String url) {
        listeners.add(new Object[]{listener, url});
    }

    public void unregisterCacheListener(ProxyCacheListener listener) {
        for (Object[] entry : listeners) {
            if (entry[0] == listener) {
                listeners.remove(entry);
            }
        }
    }

    public synchronized void shutdown() {
        listeners.clear();
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    public void acceptLoop() {
        try {
            while (true) {
                Socket client = server.accept();
                pool.execute(() -> serve(client));
            }
        } catch (IOException closed) {
            // shut down
        }
    }

    /**
     * Answers one GET with the whole source, writing it to "name.download" and renaming that to
     * the cache file once complete.
     */
    public void serve(Socket client) {
        try (Socket socket = client; OutputStream out = socket.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String[] request = reader.readLine().split(" ");
            // All request headers, Range included, are skipped, so this stub always answers 200
            // with the whole source, unlike AndroidVideoCache, which answers a Range request with
            // 206 from that offset.
            while (!reader.readLine().isEmpty()) {
                // request headers are not needed
            }
            String url = URLDecoder.decode(request[1].substring(1), "UTF-8");
            // Each client opens its own source connection here, unlike AndroidVideoCache, which
            // shares one download per url among its clients.
            HttpURLConnection source = open(url);
            long length = source.getContentLengthLong();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + source.getContentType()
                    + (length >= 0 ? "\r\nContent-Length: " + length : "") + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            File done = cacheFile(url);
            File partial = new File(done.getPath() + ".download");
            long copied = 0;
            try (InputStream in = source.getInputStream(); FileOutputStream file = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    file.write(buffer, 0, n);
                    copied += n;
                    // Listeners hear of every buffer written, unlike AndroidVideoCache, which
                    // notifies only when the percentage changes.
                    notifyListeners(partial, url, length > 0 ? (int) (copied * 100 / length) : 0);
                }
            }
            // After a short read the partial file is not renamed, and the next request overwrites
            // it from the start, unlike AndroidVideoCache, which resumes its partial file.
            if (length < 0 || copied == length) {
                partial.renameTo(done);
                notifyListeners(done, url, 100);
                trim();
            }
        } catch (IOException | RuntimeException e) {
            // the player went away or the source failed: the partial file is not taken as cached
        }
    }

    public HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (config.headerInjector != null) {
            for (Map.Entry<String, String> header : config.headerInjector.addHeaders(url).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (connection instanceof HttpsURLConnection) {
            if (config.hostnameVerifier != null) {
                ((HttpsURLConnection) connection).setHostnameVerifier(config.hostnameVerifier);
            }
            if (config.trustManagers != null) {
                try {
                    SSLContext ssl = SSLContext.getInstance("TLS");
                    ssl.init(null, config.trustManagers, null);
                    ((HttpsURLConnection) connection).setSSLSocketFactory(ssl.getSocketFactory());
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        }
        return connection;
    }

    public void notifyListeners(File file, String url, int percents) {
        for (Object[] entry : listeners) {
            if (url.equals(entry[1])) {
                ((ProxyCacheListener) entry[0]).notifyCacheAvailable(file, url, percents);
            }
        }
    }

    /**
     * Drops the least recently used cached videos beyond the file count, or the size, limit.
     */
    public synchronized void trim() {
        File[] files = config.cacheDir.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).length();
            boolean over = config.maxFilesCount > 0 ? i >= config.maxFilesCount : total > config.maxCacheSize;
            if (over) {
                list.get(i).delete();
            }
        }
    }
}
