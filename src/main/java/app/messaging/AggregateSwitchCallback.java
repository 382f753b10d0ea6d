/*
 * Keeps the manager's cached aggregate push switch in step with the config store, notifying the
 * dispatcher only when an update flips the value.
 */
package app.messaging;

import app.connection.OcKeyType;

import push.client.OcConfigStore;

public class AggregateSwitchCallback extends OcConfigStore.Callback {
    public AggregateSwitchCallback(final PushManager manager, final int id, final String tag) {
        super(id, tag);
        this.manager = manager;
    }

    // Re-reads the stored aggregate push switch and notifies the dispatcher when it changed
    @Override
    public void onConfigUpdated() {
        // A missing key reads as true, so an absent setting counts as on.
        final boolean switchOn = OcConfigStore.getInstance(PushManager.getContext(this.manager)).getBoolean(OcKeyType.AggregatePushSwitch.getValue(), true);
        if (PushManager.aggregateSwitch(this.manager) != switchOn) {
            PushManager.setAggregateSwitch(this.manager, switchOn);
            PushDispatcher.onSwitchChanged(PushManager.getContext(this.manager));
        }
    }

    /**
     * Held so the callback can reach this manager's context and cached switch.
     */
    public final PushManager manager;
}
