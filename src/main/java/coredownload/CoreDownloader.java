/*
 * Fetches a URL with OkHttp and streams the body to disk, either as one file or unpacked from a
 * zip. Both public methods give download a sink. download calls onStart, then onSu or onFail, and
 * copy reports byte progress in between.
 */
package coredownload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the emulator's cores and resource packs; each call blocks until it is done, so it runs on
 * a worker thread.
 */
public class CoreDownloader {
    public static CoreDownloader instance;
    public final OkHttpClient client = new OkHttpClient();

    public static CoreDownloader getInstance() {
        if (instance == null) {
            instance = new CoreDownloader();
        }
        return instance;
    }

    public interface DownloadListener {
        void onStart();

        void onSu();

        void onProgress(int max, int progress);

        void onFail();
    }

    /**
     * Saves the file at url into the folder dir, under the last part of the url's path.
     */
    public void downloadFile(Context context, String url, String dir, float progressShare, DownloadListener listener) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        File target = new File(dir, query < 0 ? name : name.substring(0, query));
        // Bytes go to a ".part" file and are renamed only after a full copy, so the final name
        // never holds a partial file. A failed rename throws, which leads to onFail.
        File part = new File(dir, target.getName() + ".part");
        download(url, listener, (in, max) -> {
            try (OutputStream out = new FileOutputStream(part)) {
                copy(in, out, max, listener);
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot move " + part);
            }
        });
    }

    /**
     * Unpacks the zip at url into the folder dir.
     */
    public void downloadZip(Context context, String url, String dir, float progressShare, DownloadListener listener) {
        File root = new File(dir);
        download(url, listener, (in, max) -> {
            try (ZipInputStream zip = new ZipInputStream(in)) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File file = new File(root, entry.getName());
                    // Rejects an entry that resolves outside root, such as "../x", and this aborts
                    // the rest of the zip. The separator is appended so a sibling folder like
                    // "rootX" does not pass the prefix test.
                    if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                        throw new java.io.IOException("bad entry " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // Parent folders are created because a file entry may come before the entry
                    // for its folder.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // The zip stream reads only the current entry. done restarts at zero for
                        // each entry, while max stays the length of the whole download.
                        copy(zip, out, max, listener);
                    }
                }
            }
        });
    }

    interface Sink {
        void write(InputStream in, int max) throws Exception;
    }

    void download(String url, DownloadListener listener, Sink sink) {
        listener.onStart();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx reply or a missing body fails without calling the sink.
            if (!response.isSuccessful() || body == null) {
                listener.onFail();
                return;
            }
            // contentLength is -1 when the size is unknown, and copy then reports no progress.
            sink.write(body.byteStream(), (int) body.contentLength());
            listener.onSu();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail();
        }
    }

    void copy(InputStream in, OutputStream out, int max, DownloadListener listener) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int done = 0;
        // Stops when read returns -1 at end of stream. Math.min keeps reported progress from
        // passing max.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            done += n;
            if (max > 0) {
                listener.onProgress(max, Math.min(done, max));
            }
        }
    }
}
