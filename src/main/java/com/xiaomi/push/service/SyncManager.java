/*
 * A lazily created singleton that keeps namespaced string values in a private preferences file and
 * schedules sync work. addTask registers each action key once and schedules it after a random
 * delay, while sync schedules a SyncRoundTask at most once an hour. Each SyncAction reads the
 * singleton when it runs and skips its work when there is no instance, no network, or too little
 * time since its stored last-run time outside the foreground.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import app.connection.AppUtils;
import app.connection.ScheduledJobManager;
import utils.NetworkUtil;
import app.connection.PrefsUtils;

import push.client.SyncHandler;

public final class SyncManager implements SyncHandler {

    /**
     * One file holds both values stored under "namespace:key" and action run times stored under
     * ":ts-" plus the key.
     */
    public SharedPreferences prefs;

    // static
    public static volatile SyncManager instance;

    // State
    public Context appContext;
    /**
     * Starts at 0, so the first sync call always passes the hourly check.
     */
    public long lastSyncTime;
    public volatile boolean syncing = false;
    /**
     * putIfAbsent keeps the first action registered under a key, so a later action with the same
     * key is neither stored nor scheduled.
     */
    public ConcurrentHashMap<String, SyncAction> tasks = new ConcurrentHashMap<>();


    public SyncManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("sync", Context.MODE_PRIVATE);
    }


    public String getSyncValue(String namespace, String key) {
        // A missing value comes back as an empty string.
        return prefs.getString(namespace + ":" + key, "");
    }

    public void putSyncValue(String namespace, String key, String value) {
        PrefsUtils.apply(instance.prefs.edit().putString(namespace + ":" + key, value));
    }


    public static SyncManager getInstanceOrNull() {
        return instance;
    }

    /**
     * Double-checked locking on the volatile field creates one instance, and the context passed in
     * later calls is ignored.
     */
    public static SyncManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    instance = new SyncManager(context);
                }
            }
        }
        return instance;
    }

    public void addTask(SyncAction task) {
        if (tasks.putIfAbsent(task.key, task) == null) {
            // Math.random() lies in [0, 1), so the delay is 10 to 39; for example, 0.5 gives 15 +
            // 10 = 25.
            int random = (int) (Math.random() * 30.0) + 10;
            ScheduledJobManager.getInstance(appContext).schedule(task, random);
        }
    }


    @Override
    public void sync() {
        if (syncing) return;
        long now = System.currentTimeMillis();
        // Sync at most once an hour
        if (now - lastSyncTime < 3600_000) return;

        lastSyncTime = now;
        syncing = true;
        // The delay is 0 to 9; for example, 0.37 gives 3.
        int random = (int) (10.0 * Math.random());
        ScheduledJobManager.getInstance(appContext).schedule(new SyncRoundTask(this), random);
    }

    public static abstract class SyncAction implements Runnable {
        public long intervalMillis;
        public String key;

        public SyncAction(String key, long intervalMillis) {
            this.key = key;
            this.intervalMillis = intervalMillis;
        }

        @Override
        public void run() {
            if (SyncManager.getInstanceOrNull() == null) return;

            Context ctx = SyncManager.getInstanceOrNull().appContext;
            if (!NetworkUtil.isConnected(ctx)) return;

            // Run when the interval has passed since the last run, or always in the foreground
            if ((System.currentTimeMillis() - SyncManager.getInstanceOrNull().prefs.getLong(":ts-" + key, 0)) > intervalMillis
                    || AppUtils.isInForeground(ctx)) {

                // The run time is stored before execute, so a failing action still counts as run.
                PrefsUtils.apply(SyncManager.getInstanceOrNull().prefs.edit().putLong(":ts-" + key, System.currentTimeMillis()));
                execute(SyncManager.getInstanceOrNull());
            }
        }

        public abstract void execute(SyncManager client);
    }


}
