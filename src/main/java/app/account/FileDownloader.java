/*
 * A builder-style downloader: the setters fill the public fields, and start posts onStart and then
 * runs download on a new thread. download streams the response body to savePath and reports
 * progress, success or an error through post. Every listener call is queued on the main-thread
 * Handler, so callbacks arrive in the order they were posted.
 */
package app.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (the app's update package) to a path, on a background thread, telling its
 * listener on the main thread. Error -2: the link gave no file (an HTTP error or an empty body),
 * so another link may help; -1: the transfer or the saving failed.
 */
public class FileDownloader {

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onError(int code, String errMsg);

        void onSuccess(File file);
    }

    /**
     * One client is shared by every download, so its connection pool is reused across them.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Activity activity;
    public String title;
    public String savePath;
    public String url;
    public boolean showNotification;
    public DownloadListener listener;

    public static FileDownloader create() {
        return new FileDownloader();
    }

    public FileDownloader with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FileDownloader setTitle(String title) {
        this.title = title;
        return this;
    }

    public FileDownloader setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public FileDownloader setUrl(String url) {
        this.url = url;
        return this;
    }

    public FileDownloader setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public FileDownloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * url and savePath must be set before start; a malformed url makes the request builder throw
     * IllegalArgumentException, which is reported as error -1.
     */
    public void start() {
        post(() -> listener.onStart());
        new Thread(this::download, "FileDownloader").start();
    }

    private void download() {
        File file = new File(savePath);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, and that passes this check;
            // only a declared zero length is rejected here.
            if (!response.isSuccessful() || body == null || body.contentLength() == 0) {
                post(() -> listener.onError(-2, "下载失败（" + response.code() + "）"));
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The product uses long arithmetic, so large files do not overflow. Example:
                    // 3,000,000 of 12,000,000 bytes gives 25. With an unknown length (total -1)
                    // the progress stays 0.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a changed percentage is posted. With a known length this means at most
                    // 101 posts (0 to 100), not one per 8 KB buffer.
                    if (progress != shown) {
                        shown = progress;
                        post(() -> listener.onProgress(progress));
                    }
                }
            }
            // Reached only after both streams have closed, so the whole file is written when the
            // listener receives it.
            post(() -> listener.onSuccess(file));
        } catch (IOException | IllegalArgumentException e) {
            // Whatever was written to savePath before the failure is left in place.
            post(() -> listener.onError(-1, "下载失败，请检查网络后重试"));
        }
    }

    /**
     * Without a listener nothing is queued. The lambdas read the listener field when they run on
     * the main thread, not when they are posted.
     */
    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
