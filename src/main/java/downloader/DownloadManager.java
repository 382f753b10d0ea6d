/*
 * Tasks sit in an insertion-ordered map guarded by this object's monitor and are loaded from
 * DownloadDao on first use. addTask takes a new run number and hands download() to the pool. A run
 * re-checks its state and run number around each blocking step and before each write, so stopTask,
 * removeTask or a newer addTask end it without interrupting the thread. Listener calls are posted
 * through the main-looper handler.
 */
package downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import db.DownloadDao;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the download tasks, two at a time, with OkHttp: a task resumes from the bytes already in
 * its file (a Range request), reports its state and progress to its listener on the main thread,
 * and is saved by DownloadDao at every state change, so the list outlives the process.
 */
public class DownloadManager {

    /**
     * With two worker threads, a third queued task stays WAITING in the executor queue until a
     * thread frees up.
     */
    private static final int POOL_SIZE = 2;
    /**
     * While bytes stream, speed and progress are posted at most once per interval rather than once
     * per buffer.
     */
    private static final long PROGRESS_INTERVAL_MS = 300L;

    /**
     * Insertion order makes getTaskList list saved tasks oldest first, then the ones added later.
     */
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    /** Each start of a task gets a new run number; an older run still going stops on seeing it. */
    private final Map<String, Integer> runs = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run derives a client with its request's read timeout; derived OkHttp clients share this
     * one's connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Read and written only under the monitor, so the saved tasks load once.
     */
    private boolean loaded;

    /** The saved tasks come back paused: nothing runs them after a restart. */
    private synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (DownloadInfo info : DownloadDao.INSTANCE.getAll()) {
            int state = info.getState();
            if (state == DownloadInfo.WAITING || state == DownloadInfo.PREPARING || state == DownloadInfo.DOWNLOADING) {
                // No run survives a restart, so a task saved mid-download becomes PAUSE. Otherwise
                // resumeAllTasks would skip it and stopTask would treat it as running.
                info.setState(DownloadInfo.PAUSE);
            }
            tasks.put(info.getTaskKey(), info);
        }
    }

    /**
     * Queues the task (a task of the same key already running only takes the new listener).
     */
    public void addTask(DownloadInfo info, BaseRequest request, DownloadTask listener) {
        ensureLoaded();
        synchronized (this) {
            DownloadInfo existing = tasks.get(info.getTaskKey());
            // Re-adding the same object, as resumeAllTasks does, restarts it. A different object
            // under a key whose task is still running only hands over the listener, so two objects
            // do not download into one file at once.
            if (existing != null && existing != info && isRunning(existing)) {
                existing.setListener(listener);
                return;
            }
            // Replaces any stopped or finished record kept under this key.
            tasks.put(info.getTaskKey(), info);
        }
        info.setListener(listener);
        info.setRequest(request);
        info.setState(DownloadInfo.WAITING);
        DownloadDao.INSTANCE.update(info);
        postAdd(info);
        postProgress(info);
        // Taking a new number after WAITING is set makes any older run of this key fail isCurrent
        // at its next check and return.
        int run = nextRun(info.getTaskKey());
        executor.execute(() -> download(info, run));
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        ensureLoaded();
        return tasks.get(taskKey);
    }

    /** The game a task downloads, or null when there is no such task. */
    public BeanGame getGame(String taskKey) {
        DownloadInfo info = getDownloadInfo(taskKey);
        return info == null ? null : GameDownloadHelper.toBeanGame(info);
    }

    /** The tasks, or only those not finished yet. */
    public synchronized List<DownloadInfo> getTaskList(boolean unfinishedOnly) {
        ensureLoaded();
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : tasks.values()) {
            // Only FINISH is left out; paused, failed and NONE tasks are listed.
            if (!unfinishedOnly || info.getState() != DownloadInfo.FINISH) {
                list.add(info);
            }
        }
        return list;
    }

    public List<DownloadInfo> getAllTask() {
        return getTaskList(false);
    }

    /** Pauses a waiting or running task; its file keeps what came so far. */
    public void stopTask(String taskKey) {
        DownloadInfo info = getDownloadInfo(taskKey);
        // The running run sees PAUSE at its next check and returns. The partial file stays for a
        // later Range resume.
        if (info == null || !isRunning(info)) {
            return;
        }
        info.setState(DownloadInfo.PAUSE);
        info.setNetworkSpeed(0);
        DownloadDao.INSTANCE.update(info);
        postProgress(info);
    }

    public void pauseAllTasks() {
        for (DownloadInfo info : getAllTask()) {
            stopTask(info.getTaskKey());
        }
    }

    /** Restarts the paused and failed tasks, or only the failed ones. */
    public void resumeAllTasks(boolean errorOnly) {
        for (DownloadInfo info : getAllTask()) {
            int state = info.getState();
            if (state == DownloadInfo.ERROR || (!errorOnly && state == DownloadInfo.PAUSE)) {
                // A task with no request, as one read back from DownloadDao may be, gets a plain
                // GET of its stored URL.
                BaseRequest request = info.getRequest() != null ? info.getRequest() : OkGo.get(info.getUrl());
                addTask(info, request, info.getListener());
            }
        }
    }

    /** Drops the task and its file. */
    public void removeTask(String taskKey) {
        DownloadInfo info;
        synchronized (this) {
            ensureLoaded();
            // Taking the task out of the map makes isCurrent false for any run still going.
            info = tasks.remove(taskKey);
        }
        if (info == null) {
            return;
        }
        // NONE makes isRunning false, so a run failing after this reports no error.
        info.setState(DownloadInfo.NONE);
        DownloadDao.INSTANCE.delete(taskKey);
        if (!TextUtils.isEmpty(info.getTargetPath())) {
            new File(info.getTargetPath()).delete();
        }
        DownloadTask listener = info.getListener();
        if (listener != null) {
            handler.post(() -> listener.onRemove(info));
        }
    }

    private static boolean isRunning(DownloadInfo info) {
        int state = info.getState();
        return state == DownloadInfo.WAITING || state == DownloadInfo.PREPARING || state == DownloadInfo.DOWNLOADING;
    }

    private synchronized int nextRun(String taskKey) {
        Integer run = runs.get(taskKey);
        // Numbers start at 1 per key and only grow; removeTask does not reset them.
        int next = run == null ? 1 : run + 1;
        runs.put(taskKey, next);
        return next;
    }

    /** The task is still the one kept under its key, and this run is its latest start. */
    private synchronized boolean isCurrent(DownloadInfo info, int run) {
        Integer latest = runs.get(info.getTaskKey());
        // A run stays current only while its object is still the one in the map and no newer
        // addTask has taken a number.
        return tasks.get(info.getTaskKey()) == info && latest != null && latest == run;
    }

    private void download(DownloadInfo info, int run) {
        // A task paused, removed or re-queued before a pool thread picked it up is dropped here.
        if (info.getState() != DownloadInfo.WAITING || !isCurrent(info, run)) {
            return;
        }
        info.setState(DownloadInfo.PREPARING);
        postProgress(info);
        File target = new File(info.getTargetFolder(), info.getFileName());
        info.setTargetPath(target.getAbsolutePath());
        // The bytes already on disk set the resume offset: 4096 bytes on disk sends "bytes=4096-".
        long start = target.exists() ? target.length() : 0;
        BaseRequest baseRequest = info.getRequest() != null ? info.getRequest() : OkGo.get(info.getUrl());
        OkHttpClient httpClient = client.newBuilder()
                .readTimeout(baseRequest.getReadTimeOut(), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        // An address OkHttp cannot use fails here, in the try: the task ends in ERROR as any failed download does.
        try (Response response = httpClient.newCall(builder.url(baseRequest.getUrl()).build()).execute()) {
            // A 416 when the bytes on disk equal the known total means the file is already whole.
            // For example, a total of 10000 with 10000 bytes on disk finishes without reading a
            // body.
            if (response.code() == 416 && start > 0 && start == info.getTotalLength()) {
                finish(info, start);
                return;
            }
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Re-checked after the blocking call, since a pause or remove may have arrived
            // meanwhile.
            if (info.getState() != DownloadInfo.PREPARING || !isCurrent(info, run)) {
                return;
            }
            // Only 206 means the Range was honoured. A plain 200 resends everything, so the file
            // is overwritten from byte 0.
            boolean append = response.code() == 206;
            if (!append) {
                start = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            // A 206 body length is the remainder, so start 4000 plus 6000 gives a total of 10000.
            // An unknown length of -1 leaves the total at 0 for finish to fill in.
            info.setTotalLength(length >= 0 ? start + length : 0);
            info.setDownloadLength(start);
            info.setState(DownloadInfo.DOWNLOADING);
            DownloadDao.INSTANCE.update(info);
            postProgress(info);
            long done = start;
            long lastTime = System.currentTimeMillis();
            long lastDone = done;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked before each write, so a paused or superseded run appends nothing
                    // more.
                    if (info.getState() != DownloadInfo.DOWNLOADING || !isCurrent(info, run)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    info.setDownloadLength(done);
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                        // Bytes per second over the window: 600000 bytes in 300 ms gives 2000000.
                        info.setNetworkSpeed((done - lastDone) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastDone = done;
                        postProgress(info);
                    }
                }
            }
            // The recorded length is the bytes actually counted, not the reported total.
            if (info.getState() == DownloadInfo.DOWNLOADING && isCurrent(info, run)) {
                finish(info, done);
            }
        } catch (Exception e) {
            // Failures of a paused, removed or superseded run stay silent; only a run still in
            // charge records ERROR.
            if (!isRunning(info) || !isCurrent(info, run)) {
                return;
            }
            info.setState(DownloadInfo.ERROR);
            info.setNetworkSpeed(0);
            DownloadDao.INSTANCE.update(info);
            DownloadTask listener = info.getListener();
            if (listener != null) {
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                handler.post(() -> listener.onError(info, msg, e));
            }
        }
    }

    private void finish(DownloadInfo info, long length) {
        info.setDownloadLength(length);
        // An unknown total of 0 takes the bytes written, so progress reads as full.
        if (info.getTotalLength() <= 0) {
            info.setTotalLength(length);
        }
        info.setNetworkSpeed(0);
        info.setState(DownloadInfo.FINISH);
        DownloadDao.INSTANCE.update(info);
        DownloadTask listener = info.getListener();
        if (listener != null) {
            handler.post(() -> {
                // Progress goes first so the listener sees the final length before onFinish.
                listener.onProgress(info);
                listener.onFinish(info);
            });
        }
    }

    private void postAdd(DownloadInfo info) {
        DownloadTask listener = info.getListener();
        if (listener != null) {
            handler.post(() -> listener.onAdd(info));
        }
    }

    private void postProgress(DownloadInfo info) {
        DownloadTask listener = info.getListener();
        if (listener != null) {
            handler.post(() -> listener.onProgress(info));
        }
    }
}
