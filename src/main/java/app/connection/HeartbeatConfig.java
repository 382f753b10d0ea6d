package app.connection;

public class HeartbeatConfig {
    /**
     * The heartbeat job runs every five minutes.
     */
    public static long jobInterval = 5 * 60 * 1000L;

    public static long getJobInterval() {
        return jobInterval;
    }
}
