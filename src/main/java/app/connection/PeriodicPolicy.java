package app.connection;

import android.content.Context;

/**
 * How often a periodic push chore runs.
 */
public abstract class PeriodicPolicy {
    public final Context context;

    public PeriodicPolicy(Context context) {
        this.context = context;
    }

    public abstract long getInterval();
}
