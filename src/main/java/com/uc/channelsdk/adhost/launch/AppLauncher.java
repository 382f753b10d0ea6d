/*
 * Launches an installed app described by a LaunchTarget, and can wait for that app to be installed
 * before launching it. launchTarget tries up to three intents in order: a deep link built from
 * action, then a VIEW link built from page, then the package's launcher page when showBack is set.
 * It stops at the first intent that resolves. While pendingTarget is set, PackageAddedReceiver
 * waits for that package to be added, then records an install event, stops monitoring and launches
 * the target. timeoutTask ends the wait instead, and both paths unregister the receiver through
 * stopMonitoring.
 */
package com.uc.channelsdk.adhost.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import pathfinder.LaunchTarget;
import pathfinder.Pathfinder;

import install.InstallTracker;

import logging.Logger;
import util.StringUtils;

import report.ErrorReporter;

import handler.HandlerUtils;

import stat.EventTracker;

import channel.ChannelSdk;
import channel.StatReporter;

public final class AppLauncher {
    public Context context;
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * stopMonitoring only unregisters while this flag is true.
     */
    public boolean receiverRegistered = false;
    /**
     * The target waiting to be installed. While it is null, every PACKAGE_ADDED broadcast is
     * ignored.
     */
    public LaunchTarget pendingTarget;
    public final PackageAddedReceiver packageReceiver;
    public final InstallTracker installTracker;
    public Pathfinder.LaunchHandler statusListener;
    /**
     * Ends the wait: clears the pending target and unregisters the receiver, so a later install no
     * longer launches anything.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            Logger.info("ChannelSDK", "installation monitor time out");
            pendingTarget = null;
            stopMonitoring();
        }
    };

    public AppLauncher(Context context) {
        this.context = context;
        this.packageReceiver = new PackageAddedReceiver();
        this.installTracker = new InstallTracker(InstallTracker.DEFAULT_CONFIG);
    }

    public final void stopMonitoring() {
        if (!receiverRegistered) {
            return;
        }
        context.unregisterReceiver(packageReceiver);
        receiverRegistered = false;
    }

    /**
     * Returns true only when an activity was started. Any exception, including one from a null
     * target, is logged and reported, and false is returned.
     */
    public final boolean launchTarget(LaunchTarget target) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (!StringUtils.isEmpty(target.action)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(target.action));
                // Limits resolution to the target's own package, so another app handling the same
                // URI is never picked.
                intent.setPackage(target.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MATCH_DEFAULT_ONLY keeps only activities that an implicit startActivity can
                // reach, so a non-empty list means the start below should resolve.
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfos != null && resolveInfos.size() > 0) {
                    Logger.info("ChannelSDK", "start target application by DeepLink");
                    context.startActivity(intent);
                    return true;
                }
            }

            // Second attempt uses page with an explicit ACTION_VIEW. The deep-link intent above
            // carries only data and no action.
            if (!StringUtils.isEmpty(target.page)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(target.page));
                intent.setPackage(target.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfos != null && resolveInfos.size() > 0) {
                    Logger.info("ChannelSDK", "start target application by host own link");
                    context.startActivity(intent);
                    return true;
                }
            }

            if (target.showBack) {
                // Returns null when the package is missing or has no launcher activity, and the
                // method then falls through to false.
                Intent intent = packageManager.getLaunchIntentForPackage(target.getPackageName());
                if (intent != null) {
                    context.startActivity(intent);
                    Logger.info("ChannelSDK", "start target application launcher page");
                    return true;
                }
            }

        } catch (Exception e) {
            Logger.error("TAG", "start activity error ", e);
            ErrorReporter.report(e);
        }
        return false;
    }

    /**
     * Unlike launchTarget, no package is set, so any app that resolves the channel URI may open
     * it. An empty channel returns false without a query.
     */
    public final boolean openHostLink(LaunchTarget target) {
        if (StringUtils.isEmpty(target.channel)) {
            return false;
        }
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(target.channel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfos != null && resolveInfos.size() > 0) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            Logger.error("TAG", "start activity error ", e);
            ErrorReporter.report(e);
        }
        return false;
    }

    public final class PackageAddedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (isInitialStickyBroadcast()) {
                // Ignore sticky broadcast.
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                // For data "package:com.example.app", getSchemeSpecificPart yields
                // "com.example.app".
                String packageName = intent.getData() == null
                        ? null : intent.getData().getSchemeSpecificPart();
                // A broadcast for any other package leaves the receiver registered and the timeout
                // still pending.
                if (!StringUtils.isEmpty(packageName)
                        && pendingTarget != null
                        && StringUtils.isSame(pendingTarget.getPackageName(), packageName)) {
                    EventTracker statsTracker = ChannelSdk.Holder.getInstance().statsTracker;
                    String[] params = {"tgt_pkg", packageName};
                    EventTracker.Sink sink = statsTracker.sink;
                    if (sink.enabled) {
                        HashMap<String, String> map = new HashMap<>();
                        // Pairs consecutive entries as key and value: {"tgt_pkg",
                        // "com.example.app"} becomes {tgt_pkg=com.example.app}. An unpaired
                        // trailing key would be dropped by the i + 1 check.
                        for (int i = 0; i + 1 < params.length; i += 2) {
                            map.put(params[i], params[i + 1]);
                        }
                        sink.send("ad_sdk", "c_il_fh", map);
                    }
                    // Monitoring stops and the timeout is cancelled before launching, so neither a
                    // later broadcast nor the timeout acts on this target again.
                    stopMonitoring();
                    HandlerUtils.cancel(timeoutTask);
                    boolean success = launchTarget(pendingTarget);
                    if (success) {
                        // Report activation once the installed target has been launched.
                        StatReporter.reportActivate(pendingTarget, 0);
                    }
                    // Cleared whether or not the launch succeeded, so one install triggers at most
                    // one launch attempt.
                    pendingTarget = null;
                }
            }
        }
    }
}
