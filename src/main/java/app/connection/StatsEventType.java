/*
 * Connection statistics event types: id 1 for success, 2 for failure.
 */
package app.connection;

public enum StatsEventType {
    BATCH_TCP_CONN_SUCCESS(1),
    BATCH_TCP_CONN_FAIL(2);

    public final int id;

    StatsEventType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
