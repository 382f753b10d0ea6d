/*
 * Turns the lifecycle callbacks of one download task into a status-bar progress notification,
 * RxBus posts of the DownloadInfo and, on finish, an install step. The constructor derives the
 * notification id from the task key and builds one NotificationCompat builder that is reused for
 * every update. onFinish may first verify the file's MD5 on an IO thread, then either installs
 * into the sandbox through startSandboxInstall and prepareSandboxInstall, whose string result
 * onSandboxInstalled handles on the main thread, or opens the system installer when auto-install
 * is on. In that sandbox path an empty result string means success and any other string is an
 * error text shown as a toast.
 */
package com.a3733.gamebox.download;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.a3733.cwbgamebox.ui.gameLibrary.SandBoxSplashActivity;
import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.gamebox.R;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.manage.AppManagerActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import bus.RxBus;

import util.HtmlUtils;
import util.ToastUtil;
import util.LogUtil;

import util.AppInstallChecker;
import appinfo.SandboxAppRefresher;

import app.account.Analytics;
import app.account.GameStatusChecker;
import app.account.PreferenceStore;

import api.GameApi;

import downloader.DownloadTask;

public class DownloadNotificationListener extends DownloadTask {

    public static final String TAG = "OooO00o";

    @SuppressWarnings("WeakerAccess")
    public final Activity activity;
    public final NotificationCompat.Builder notificationBuilder;
    public final NotificationManagerCompat notificationManager;
    /**
     * Read by createNotificationChannel and the builder in the constructor; field initializers run
     * before the constructor body, so it is set by then.
     */
    public String channelId = "CHANNEL_ID";
    /**
     * -1 when no id could be parsed from the task key; showNotification and cancelNotification
     * then do nothing.
     */
    public final int notificationId;
    /**
     * When set, it receives download error messages instead of a toast being shown.
     */
    public ErrorListener errorListener;
    /**
     * Kept so onRemove can dispose a sandbox install still in progress.
     */
    public Disposable sandboxSubscription;

    public DownloadNotificationListener(Activity activity, DownloadInfo downloadInfo) {
        // Assigned first because createNotificationChannel, called next, uses it to reach the
        // NotificationManager.
        this.activity = activity;

        notificationId = parseNotificationId(downloadInfo);
        createNotificationChannel();
        notificationBuilder = new NotificationCompat.Builder(activity, channelId);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(activity);
        taskStackBuilder.addParentStack(AppManagerActivity.class);
        taskStackBuilder.addNextIntent(new Intent(activity, AppManagerActivity.class));
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        // Tasks that need verification get no tap action; others open AppManagerActivity on top of
        // its parent stack.
        notificationBuilder.setContentIntent(GameStatusChecker.INSTANCE.needsVerify(downloadInfo) ? null : pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher_logo))
                .setTicker(String.format(activity.getString(R.string.start_downloading_placeholder), downloadInfo.getName()))
                .setOngoing(true); // 设置为一个正在进行的通知。因为用户不能清除此通知，所以它通常用来显示正在进行的任务或等待某事件的发生。
        notificationManager = NotificationManagerCompat.from(activity);

        // Needs notificationManager, so it must come after the line above; it clears any
        // notification left under the same id.
        cancelNotification();
    }

    /**
     * Runs on the main thread with the MD5 result: a mismatch sets state 6 and saves it, and the
     * info is posted either way so listeners see the final state.
     */
    public static void onFinishCheck(DownloadInfo info, Boolean match) throws Exception {
        if (!match) {
            info.setState(6);
            GameDownloadHelper.getInstance().updateInfo(info);
        }
        RxBus.getInstance().post(info);
    }

    /**
     * Emits exactly one Boolean and completes, so the subscriber in onFinish runs once.
     */
    public static void emitCheckResult(DownloadInfo info, ObservableEmitter emitter) throws Exception {
        emitter.onNext(GameDownloadHelper.verifyMd5(info));
        emitter.onComplete();
    }

    /**
     * Serves as the Kotlin callback of the sandbox install calls: it broadcasts a sandbox refresh
     * intent, emits an empty string when complete is true or the message otherwise, and completes
     * the stream.
     */
    public static Unit broadcastAndEmit(ObservableEmitter e, Boolean complete, String msg) {
        Intent intent = new Intent("android.intent.action.SANDBOX_REFRESH");
        com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);

        String status = complete ? "" : msg;
        e.onNext(status);
        e.onComplete();
        return null;
    }

    /**
     * Clears the installing flag set in startSandboxInstall first, so a later finish can start a
     * new install. An empty status counts as success and opens the app through
     * SandBoxSplashActivity; any other status is shown as a toast.
     */
    public static void onSandboxInstalled(String pkg, DownloadInfo info, String status) throws Exception {
        SandboxMagic.INSTANCE.setInstalling(pkg, false);
        SandboxAppRefresher.Companion.getInstance().refreshAll();
        if (TextUtils.isEmpty(status)) {
            SandboxMagic.INSTANCE.onInstallSuccess(pkg);
            // 安装成功后自动打开APP
            SandBoxSplashActivity.Companion.start(com.blankj.utilcode.util.Utils.getApp(), pkg, info.getName());
        } else {
            ToastUtil.showToast(com.blankj.utilcode.util.Utils.getApp(), status);
        }
    }

    /**
     * Runs on an IO thread and ends the emitter with one string, either directly or through
     * broadcastAndEmit.
     */
    public static void prepareSandboxInstall(String pkg, int versionCode, File file,
                                             ObservableEmitter emitter) throws Exception {
        SandboxMagic phantom = SandboxMagic.INSTANCE;

        // 已安装且无需更新时，不再安装
        boolean restoreState = phantom.isInstalled(pkg) && !phantom.needsUpdate(pkg, versionCode);
        // Emitting an empty string makes onSandboxInstalled treat this as success and launch the
        // app without installing anything.
        if (restoreState) {
            emitter.onNext("");
            emitter.onComplete();
            return;
        }

        Function2<Boolean, String, Unit> callback = (b, s) -> broadcastAndEmit(emitter, b, s);

        // True when the package is on the device with exactly the downloaded versionCode;
        // reinstall is then used instead of the downloaded file.
        boolean duplicateInstall = AppInstallChecker.isInstalled(com.blankj.utilcode.util.Utils.getApp(), pkg)
                && com.blankj.utilcode.util.AppUtils.getAppVersionCode(pkg) == versionCode;
        if (duplicateInstall) {
            // The last argument passed on is 1 when the sandbox already has the package and 0
            // otherwise.
            boolean doNotThrowException = phantom.isInstalled(pkg);
            phantom.reinstall(pkg, false, callback, doNotThrowException ? 1 : 0);
        } else if (file != null) {
            boolean doNotThrowException = phantom.isInstalled(pkg);
            phantom.installApk(file.getAbsolutePath(), callback, doNotThrowException ? 1 : 0);
        } else {
            // This text reaches onSandboxInstalled and is shown as a toast.
            emitter.onNext("安装失败");
            emitter.onComplete();
        }
    }

    @Override
    public void onAdd(DownloadInfo downloadInfo) {
        LogUtil.d(TAG, "onAdd -> " + downloadInfo.getState());
        RxBus.getInstance().post(downloadInfo);
    }

    @Override
    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
        LogUtil.e(TAG, "onError -> " + downloadInfo.getState());
        String msg = errorMsg;
        // An IOException whose message contains ENOSPC, the disk-full error, replaces the given
        // message with a fixed text; any other error keeps errorMsg.
        if (e instanceof IOException && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("ENOSPC")) {
            msg = "内存不足";
        }
        if (errorListener != null) {
            errorListener.onError(downloadInfo, msg);
        } else {
            ToastUtil.showToast(activity, msg);
        }
        // Posted after the message so badges and lists refresh for the failed task.
        RxBus.getInstance().post(downloadInfo);
        cancelNotification();
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public void onFinish(DownloadInfo downloadInfo) {
        LogUtil.i(TAG, "onFinish -> " + downloadInfo.getState());
        // Removed first so the ongoing progress notification does not stay after the download
        // ends.
        cancelNotification();
        if (GameStatusChecker.INSTANCE.needsVerify(downloadInfo)) {
            // The MD5 check runs on an IO thread and its result is handled on the main thread;
            // errors go to RxJava's default error consumer.
            Observable.create((ObservableEmitter<Boolean> e) -> emitCheckResult(downloadInfo, e))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(match -> {
                        onFinishCheck(downloadInfo, match);
                        // A checked file installs like an unchecked one: a sandbox game into the sandbox, else when
                        // auto-install is on.
                        if (match && downloadInfo.isSandbox()) {
                            startSandboxInstall(downloadInfo);
                        } else if (match && PreferenceStore.getInstance().isAutoInstall()) {
                            GameDownloadHelper.installPackage(activity, new File(downloadInfo.getTargetPath()), downloadInfo);
                        }
                    }, Functions.ERROR_CONSUMER);
        } else if (downloadInfo.isSandbox()) {
            // Without verification the info is posted at once, before the install starts.
            RxBus.getInstance().post(downloadInfo);
            startSandboxInstall(downloadInfo);
        } else {
            RxBus.getInstance().post(downloadInfo);

            // 如果设置自动安装，下载完成后，自动弹出安装界面 (a ROM for the emulator is no package to install)
            if (PreferenceStore.getInstance().isAutoInstall() && !GameStatusChecker.INSTANCE.isSimulatorTask(downloadInfo)) {
                GameDownloadHelper.installPackage(activity, new File(downloadInfo.getTargetPath()), downloadInfo);
            }
        }
        // Runs right away in every branch, without waiting for the MD5 check or the install to
        // finish.
        notifyDownloadDone(downloadInfo);
    }

    @Override
    public void onRemove(DownloadInfo downloadInfo) {
        LogUtil.w(TAG, "onRemove -> " + downloadInfo.getState());
        cancelNotification();
        // Disposing means onSandboxInstalled is not called for a task that has been removed.
        if (sandboxSubscription != null) {
            RxBus.unsubscribe(sandboxSubscription);
        }
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        LogUtil.v(TAG, "onProgress -> " + downloadInfo.getState());
        // Every progress callback is posted whatever the state; only the notification depends on
        // it.
        RxBus.getInstance().post(downloadInfo);
        // States 1 and 4 remove the notification, 2 shows an indeterminate bar, 3 shows bytes done
        // out of total with the speed; any other state leaves the notification as it is.
        switch (downloadInfo.getState()) {
            case 1:
                cancelNotification();
                break;
            case 2:
                notificationBuilder.setProgress(100, 0, true)
                        .setContentTitle(String.format(activity.getString(R.string.download_placeholder), downloadInfo.getName()))
                        .setContentText(activity.getString(R.string.in_preparation));
                showNotification(notificationBuilder);
                break;
            case 3:
                notificationBuilder.setProgress((int) downloadInfo.getTotalLength(), (int) downloadInfo.getDownloadLength(), false)
                        .setContentTitle(String.format(activity.getString(R.string.download_placeholder), downloadInfo.getName()))
                        .setContentText(formatSpeed(downloadInfo));
                showNotification(notificationBuilder);
                break;
            case 4:
                cancelNotification();
                break;
        }
    }

    public final void createNotificationChannel() {
        // Channels exist only from Android 8.0 (API 26); on earlier versions the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notify_name";
            String description = "Notify_description";
            // IMPORTANCE_LOW shows the notification without a sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void cancelNotification() {
        if (notificationId != -1) {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Keeps only the digits of the task key: a key "game_12_3" gives "123" and so 123. A key with
     * no digits, or with more digits than fit in an int, makes parseInt throw, and the caught
     * exception leaves -1.
     */
    public final int parseNotificationId(DownloadInfo downloadInfo) {
        int value = -1;
        try {
            value = Integer.parseInt(downloadInfo.getTaskKey().replaceAll("\\D", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public String formatSpeed(DownloadInfo downloadInfo) {
        long totalLength = downloadInfo.getTotalLength();
        // A total of 0 or less is treated as unknown, and the content text is then empty.
        if (totalLength > 0) {
            return HtmlUtils.formatSize(downloadInfo.getNetworkSpeed()) + "/s";
        }
        return "";
    }

    public final void showNotification(NotificationCompat.Builder notificationBuilder) {
        if (notificationId != -1) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Logs an analytics event whose id is "download_done" plus the task key, then reports
     * completion through GameApi.
     */
    public final void notifyDownloadDone(DownloadInfo downloadInfo) {
        final String id = downloadInfo.getTaskKey();
        String eventId = "download_done" + id;
        Analytics.getInstance().onEvent(activity, eventId);
        GameApi.getInstance().reportDownloadDone(downloadInfo.getTaskKey(), id);
    }

    public interface ErrorListener {

        void onError(DownloadInfo downloadInfo, String errorMsg);

    }

    public final void startSandboxInstall(DownloadInfo info) {
        if (info == null) return;

        SandboxMagic phantom = SandboxMagic.INSTANCE;
        // While this package is already being installed, only its entry is refreshed, so a second
        // finish does not start a second install.
        if (phantom.isInstalling(info.getPackageName())) {
            SandboxAppRefresher.Companion.getInstance().refreshApp(com.blankj.utilcode.util.Utils.getApp(), info.getName());
            return;
        }

        // Marked installing before the async work; the flag is cleared when a result or an error
        // arrives.
        phantom.setInstalling(info.getPackageName(), true);
        SandboxAppRefresher.Companion.getInstance().refreshApp(com.blankj.utilcode.util.Utils.getApp(), info.getName());

        // Captured as final locals for the lambda that runs on the IO thread.
        final String pkg = info.getPackageName();
        final int versionCode = info.getVersionCode();
        final File file = new File(info.getTargetPath());
        // 在后台线程安装，结果回到主线程处理
        sandboxSubscription = Observable.create((ObservableEmitter<String> emitter) -> prepareSandboxInstall(pkg, versionCode, file, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aString -> onSandboxInstalled(pkg, info, aString), throwable -> {
                    phantom.setInstalling(pkg, false);
                    Functions.ERROR_CONSUMER.accept(throwable);
                });
    }
}
