/*
 * Records a MediaProjection into an MP4 file by routing a VirtualDisplay into a MediaRecorder's
 * input surface. A single shared instance holds all state. Callers set the projection and,
 * optionally, the config and callback, then call start(). start() prepares the recorder, creates
 * the display and begins encoding, and a main-looper timer then reports progress once per second.
 * stop() finalizes the file, reports success as onError(null), and asks the media scanner to index
 * the file. The recorder also calls stop() itself when its 60 s or 100 MiB limit is reported.
 */
package app.screenrecord;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import util.PermissionUtils;
import com.blankj.utilcode.util.PathUtils;

public class ScreenRecorder {

    public static final int MSG_TICK = 0x02;
    public static final int MSG_START_TIMER = 0x01;
    public static final int MSG_STOP_TIMER = 0x03;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    public static volatile ScreenRecorder instance;
    public MediaProjection projection;
    public MediaRecorder recorder;
    public VirtualDisplay virtualDisplay;
    public String outputPath = "";
    public RecordCallback callback;
    public int width = 1080;
    public int height = 1920;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bits per second unless setConfig overrides it.
     */
    public int bitRate = 2 * 1024 * 1024;
    public boolean landscape;
    public boolean recording = false;
    public final int sourceSurface = 1;
    public final int formatMp4 = MediaRecorder.OutputFormat.MPEG_4;
    public String fileName = "";
    public int elapsed = 0;
    /**
     * Only used as a suffix in the output file name.
     */
    public int quality = 1;

    // Reports the elapsed recording time to the callback once per second
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Each start resets the counter, and the first tick arrives after one second.
                case MSG_START_TIMER:
                    elapsed = 0;
                    handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                    break;
                case MSG_TICK:
                    // The tick chain ends as soon as recording is false or no callback is set,
                    // because no further tick is queued. After three ticks, elapsed is 3000.
                    if (recording && callback != null) {
                        elapsed += 1000;
                        callback.onProgress(elapsed);
                        handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                    }
                    break;
            }
        }
    };

    public ScreenRecorder() {
    }

    public static ScreenRecorder getInstance() {
        if (instance == null) {
            synchronized (ScreenRecorder.class) {
                if (instance == null) {
                    instance = new ScreenRecorder();
                }
            }
        }
        return instance;
    }

    private void onRecorderError(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            stop();
        }
    }

    /**
     * MediaRecorder reports the limits set in prepareRecorder here, and stop() finalizes the file.
     */
    private void onRecorderInfo(MediaRecorder mr, int what, int extra) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            stop();
        }
    }

    public void setupVirtualDisplay() {
        try {
            // Renders into the recorder's input surface, so this must run after prepareRecorder.
            // Failures are only printed, and virtualDisplay keeps its previous value.
            virtualDisplay = projection.createVirtualDisplay("VirtualScreen", width, height, 1, 16, recorder.getSurface(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getQuality() {
        return this.quality;
    }

    /**
     * Returns the directory with a trailing slash, or null when write permission is missing or the
     * directory cannot be created.
     */
    public String getSaveDirectory() {
        boolean isGranted = PermissionUtils.hasPermissions(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted) {
            String directory = PathUtils.getExternalStoragePath() + "/com.example.recorder/video/";
            File file = new File(directory);
            if (file.exists() || file.mkdirs()) {
                return directory;
            }
        }
        return null;
    }

    public void prepareRecorder() {
        // Rounds odd sizes down so the encoder gets even dimensions, e.g. 1081 becomes 1080.
        if (width % 2 == 1) {
            width--;
        }
        if (height % 2 == 1) {
            height--;
        }

        // Swaps 1080x1920 to 1920x1080. The fields themselves change, so later calls see width >=
        // height and do not swap back.
        if (landscape && width < height) {
            int temp = width;
            width = height;
            height = temp;
        }

        recorder = new MediaRecorder();
        recorder.setOnInfoListener((mr, what, extra) -> onRecorderInfo(mr, what, extra));
        recorder.setOnErrorListener((mr, what, extra) -> onRecorderError(mr, what, extra));

        // MediaRecorder requires the video source before the output format, and the format before
        // the file, size and encoder settings. prepare() must come last.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(formatMp4);
        // Timestamp to the second plus the quality, e.g. quality 1 gives a name ending in
        // "_quality1.mp4". Two starts within the same second produce the same name.
        fileName = new SimpleDateFormat("yyyyMMdd-HHmmss")
                .format(System.currentTimeMillis()) + "_quality" + quality + ".mp4";
        outputPath = getSaveDirectory() + fileName;
        recorder.setOutputFile(outputPath);
        recorder.setVideoSize(width, height);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoEncodingBitRate(bitRate);
        // 18 fps, capped at 60000 ms (60 s) or 104,857,600 bytes (100 MiB). Reaching either cap
        // triggers onRecorderInfo.
        recorder.setVideoFrameRate(18);
        recorder.setMaxDuration(60000);
        recorder.setMaxFileSize(1024 * 1024 * 100);

        // A prepare failure is reported through the callback rather than thrown to start().
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * A zero argument keeps the current value, but landscape is always replaced.
     */
    public void setConfig(boolean landscape, int width, int height, int quality, int bitRate) {
        this.landscape = landscape;
        if (quality != 0) {
            this.quality = quality;
        }
        if (width != 0) {
            this.width = width;
        }
        if (height != 0) {
            this.height = height;
        }
        if (bitRate != 0) {
            this.bitRate = bitRate;
        }
    }

    /**
     * Requires setProjection beforehand, and does nothing while a recording is running.
     */
    public void start() {
        if (projection == null) {
            return;
        }
        if (recording) {
            return;
        }

        prepareRecorder();
        setupVirtualDisplay();

        try {
            recorder.start();
            // Set only after start succeeds, because this flag also keeps the progress ticks
            // going.
            recording = true;
            if (callback != null) {
                callback.onStart();
            }
            if (handler != null) {
                handler.sendEmptyMessage(MSG_START_TIMER);
            }
        } catch (Exception e) {
            e.printStackTrace();
            recording = false;
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public void setProjection(MediaProjection projection) {
        this.projection = projection;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        // Cleared first so that the tick loop stops and any repeated stop call returns early.
        recording = false;

        try {
            recorder.stop();
            recorder.reset();
            virtualDisplay.release();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the recorder is still reset and the display released. The exception is
            // reported and the media scan is skipped.
            recorder.reset();
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }

        if (callback != null) {
            // A null error signals that the recording finished normally
            callback.onError(null);

            Context cx = Utils.getApp();
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // Rebuilds the path from the directory and fileName. It matches outputPath as long as
            // getSaveDirectory returns the same value.
            Uri contentUri = Uri.parse("file://" + getSaveDirectory() + fileName);
            mediaScanIntent.setData(contentUri);
            cx.sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * onError carries both failures and a null success signal. onProgress receives milliseconds in
     * steps of 1000.
     */
    public interface RecordCallback {
        void onStart();

        void onError(Throwable error);

        void onProgress(long millis);
    }
}
