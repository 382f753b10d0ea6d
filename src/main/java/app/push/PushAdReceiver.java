/*
 * Ties activity lifecycle tracking to push message delivery. register installs one receiver both
 * as the lifecycle callbacks and as the dispatcher's message callback, then starts the push
 * service. onMessage parses each message and posts the ad to the main looper, where resumed
 * decides whether the ad opens at once or is left pending.
 */
package app.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.a3733.gamebox.bean.BeanPushAd;
import com.xiaomi.push.service.XMPushService;

import app.connection.MessageCallback;
import app.connection.MessageDispatcher;
import app.util.PushAdJumper;
import push.client.XmsfMessengerClient;
import util.GsonHolder;

/**
 * Starts the push service (as XmsfMessengerClient starts it) and hands the push messages it
 * receives to PushAdJumper: a message is a push ad (BeanPushAd's JSON); it opens over the screen in front, or, with no screen up, waits for the main screen
 * (PushAdJumper.jumpPending).
 */
public class PushAdReceiver implements MessageCallback, Application.ActivityLifecycleCallbacks {
    /**
     * The activity last resumed and not yet paused, or null. It is read and written only on the
     * main thread.
     */
    public Activity resumed;

    public static void register(Application app) {
        PushAdReceiver receiver = new PushAdReceiver();
        app.registerActivityLifecycleCallbacks(receiver);
        MessageDispatcher.getInstance(app).configure(app.getPackageName(), "", PushConstants.MODE_ONE, receiver);
        XmsfMessengerClient.getInstance(app).sendIntent(new Intent(app, XMPushService.class));
    }

    @Override
    public void onMessage(Context context, String packageName, String appId, String content) {
        BeanPushAd ad;
        try {
            ad = GsonHolder.getGson().fromJson(content, BeanPushAd.class);
        } catch (RuntimeException e) {
            return;
        }
        // Gson returns null for empty content, so such a message is dropped too.
        if (ad == null) {
            return;
        }
        // Posting to the main looper keeps the reads of resumed and the pending ad on the UI
        // thread, where the lifecycle callbacks also run.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resumed != null && !resumed.isFinishing()) {
                PushAdJumper.openPushAd(resumed, ad);
            } else {
                // Only one ad can be pending, so a later ad replaces an earlier one that was never
                // shown.
                PushAdJumper.pendingPushAd = ad;
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing only when the paused activity is the recorded one keeps a stray pause from
        // wiping out a newer resumed activity.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
