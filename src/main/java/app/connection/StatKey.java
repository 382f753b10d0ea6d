/*
 * Statistic keys for connection events, numbered one to five in order.
 */
package app.connection;

public enum StatKey {
    PING_RTT(1),
    CHANNEL_STATS_COUNTER(2),
    GSLB_REQUEST_SUCCESS(3),
    GSLB_ERROR(4),
    CONN_ERROR(5);

    public final int value;

    StatKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
