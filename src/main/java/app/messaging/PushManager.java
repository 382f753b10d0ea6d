/*
 * Reads the aggregate push switch from OcConfigStore when constructed, treating a missing value as
 * on. It then registers an AggregateSwitchCallback, which uses the static accessors below to keep
 * aggregateSwitch current and to notify PushDispatcher when it changes.
 */
package app.messaging;

import android.content.Context;

import app.connection.OcKeyType;
import push.client.OcConfigStore;

/**
 * Holds whether vendor push channels are used, following the server's aggregate switch.
 */
public class PushManager {
    public final Context context;
    public boolean aggregateSwitch;

    public PushManager(Context context) {
        // Keeping the application context means the manager holds no activity's context.
        this.context = context.getApplicationContext();
        OcConfigStore store = OcConfigStore.getInstance(this.context);
        aggregateSwitch = store.getBoolean(OcKeyType.AggregatePushSwitch.getValue(), true);
        store.addCallback(new AggregateSwitchCallback(this, OcKeyType.AggregatePushSwitch.getValue(), "aggregate_switch"));
    }

    public static Context getContext(PushManager manager) {
        return manager.context;
    }

    public static boolean aggregateSwitch(PushManager manager) {
        return manager.aggregateSwitch;
    }

    public static void setAggregateSwitch(PushManager manager, boolean on) {
        manager.aggregateSwitch = on;
    }
}
