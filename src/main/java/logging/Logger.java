/*
 * Writes log lines under a shared tag, or under a caller's tag when one is given. Each message
 * goes through String.valueOf, so a null message logs as "null". It also times steps: getBucket
 * logs a start and returns an id. releaseBucket logs the time passed since that start and forgets
 * the id.
 */
package logging;

import android.util.Log;

/**
 * Log lines of the push and channel clients, under one tag unless one is given.
 */
public class Logger {
    /**
     * The default tag for every method that takes no tag.
     */
    private static final String TAG = "PushClient";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(String msg, Throwable e) {
        error(TAG, msg, e);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
    /**
     * Maps each open bucket id to its start time in milliseconds; a concurrent map lets several
     * threads time steps at once.
     */
    public static final java.util.Map<Integer, Long> bucketStarts = new java.util.concurrent.ConcurrentHashMap<>();
    public static final java.util.concurrent.atomic.AtomicInteger nextBucket = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * Logs the start of a timed step; releaseBucket logs how long it took.
     */
    public static int getBucket(String msg) {
        // Ids count up from 1 and are never reused.
        int bucket = nextBucket.incrementAndGet();
        bucketStarts.put(bucket, System.currentTimeMillis());
        debug(msg + " [" + bucket + "]");
        return bucket;
    }

    public static void releaseBucket(int bucket) {
        // Removing the entry means a second release of the same id, or an unknown id, logs
        // nothing.
        Long start = bucketStarts.remove(bucket);
        if (start != null) {
            debug("[" + bucket + "] took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
