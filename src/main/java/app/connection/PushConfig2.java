package app.connection;

public class PushConfig2 {
    /**
     * The heartbeat job runs every five minutes.
     */
    public static long jobInterval = 5 * 60 * 1000L;

    public static long getJobInterval() {
        return jobInterval;
    }
}
