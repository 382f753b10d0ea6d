/*
 * Lazily creates one Handler on the main looper, then reuses it.
 */
package com.pelreno.lemuroid.app.utils.android;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler.
 */
public class HandlerTool {
    public static Handler handler;

    /**
     * The first call builds the handler; later calls return that same handler.
     */
    public static Handler instance() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
