package app.connection;

import android.content.Context;

/**
 * Holds the scheduler that wakes the push service for its heartbeat.
 */
public class TimerHolder {
    public interface Scheduler {
        void cancel();

        void schedule(boolean forceSchedule);

        boolean isScheduled();
    }

    public static volatile Scheduler scheduler;

    public static synchronized Scheduler getScheduler(Context context) {
        if (scheduler == null) {
            scheduler = new JobTimer(context.getApplicationContext());
        }
        return scheduler;
    }
}
