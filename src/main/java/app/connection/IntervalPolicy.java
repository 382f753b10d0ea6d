/*
 * Periodic policy whose interval is a fixed one hour, 3,600,000 ms, read from a mutable static
 * field.
 */
package app.connection;

import android.content.Context;

public class IntervalPolicy extends PeriodicPolicy {
    public static int DEFAULT_INTERVAL_MS = 60 * 60 * 1000;

    public IntervalPolicy(Context context) {
        super(context);
    }

    @Override
    public long getInterval() {
        return DEFAULT_INTERVAL_MS;
    }
}
