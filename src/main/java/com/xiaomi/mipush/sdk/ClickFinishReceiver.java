/*
 * Finishes the NotificationClickedActivity it was built with, logging first, whenever it receives
 * a broadcast. The intent is not inspected, so which broadcasts arrive depends entirely on how it
 * is registered.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

public class ClickFinishReceiver extends BroadcastReceiver {
    public final NotificationClickedActivity activity;

    public ClickFinishReceiver(NotificationClickedActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Logger.info("clicked activity finish by normal.");
        this.activity.finish();
    }
}
