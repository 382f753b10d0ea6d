/*
 * Registers a receiver for the finish action when created and unregisters it when destroyed,
 * handing the receiver this activity.
 */
package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Stays open while a clicked notification is handled; the finish broadcast closes it.
 */
public class NotificationClickedActivity extends Activity {
    public static final String ACTION_FINISH = "com.xiaomi.mipush.sdk.FINISH_CLICKED_ACTIVITY";
    public ClickFinishReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new ClickFinishReceiver(this);
        // Not exported, so broadcasts from other apps are not delivered to it.
        registerReceiver(receiver, new IntentFilter(ACTION_FINISH), RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
