/*
 * Checks the server for a newer app build, decides whether to show an upgrade dialog, and
 * downloads and installs the APK. requestUpdateCheck compares the server's version code with the
 * installed one. For automatic checks (okToUpdate false), a local database record per update id
 * limits how often and how many times the dialog appears. Accepting the dialog, or calling
 * startUpdate, runs downloadAndInstall; if no local file can be created, it opens the link in a
 * view intent instead. A download error with code -2 makes checkDownloadUrl ask the server for
 * another link and skip links already tried. The checking flag, updateData and downloadUrl are
 * shared by all these async callbacks.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUrlCheck;
import com.a3733.gamebox.bean.JBeanUpdateCheck;
import com.a3733.gamebox.bean.local.LBeanUpdateAlert;
import com.a3733.gamebox.bean.local.LBeanUpdateAlertDao;
import com.a3733.gamebox.widget.dialog.UpgradeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.ActivityLauncher;
import util.AppInstallChecker;
import util.CacheSizeUtils;
import util.LoadingHelper;
import utils.NetworkUtil;
import util.ToastUtil;

public class UpdateChecker {

    public static final String APP_VERSION_MAGIC = "AppVersionMagic";
    public Activity activity;
    public PackageManager packageManager;
    public String packageName;
    public final LBeanUpdateAlertDao alertDao;

    /**
     * Links that failed with code -2 during this object's lifetime; the list is never cleared.
     */
    public final List<String> skippedUrls = new ArrayList<>();
    /**
     * Latest server update data, also sent with the download and install logging calls.
     */
    public JBeanUpdateCheck.DataBean updateData;
    public UpdateListener listener;
    /**
     * Blocks overlapping checks; every success and failure path of the request resets it.
     */
    public boolean checking;
    public File apkFile;
    /**
     * Once set, this link is used ahead of the url argument for every later download.
     */
    public String downloadUrl;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        packageManager = activity.getPackageManager();
        packageName = activity.getPackageName();

        alertDao = DaoManager.getInstance().getDaoSession().getLBeanUpdateAlertDao();
    }

    public void checkUpdate() {
        // User-started check: the loading indicator and toast are shown, and throttling is skipped
        // because okToUpdate is true.
        requestUpdateCheck(true, false);
    }

    public void requestUpdateCheck(boolean okToUpdate, final boolean silent) {
        // A second call while a request is pending is dropped without notifying the listener.
        if (checking) return;
        checking = true;
        if (!silent) {
            LoadingHelper.show(activity, activity.getString(R.string.checking_for_updates));
        }
        GameApi.getInstance().checkUpdate(okToUpdate, activity, new HttpCallback<JBeanUpdateCheck>() {
            @Override
            public void onOk(JBeanUpdateCheck jBeanUpdate) {
                LoadingHelper.dismiss();
                if (!silent) {
                    ToastUtil.showToast(activity, jBeanUpdate.getMsg());
                }
                updateData = jBeanUpdate.getData();
                if (isNewerThanInstalled(updateData)) {
                    // Only automatic checks are throttled and counted; user-started checks always
                    // show the dialog.
                    if (!okToUpdate) {
                        LBeanUpdateAlert alert;
                        // Alert history is keyed by the server's update id, so each new update
                        // starts its count afresh.
                        List<LBeanUpdateAlert> alerts = alertDao.queryBuilder()
                                .where(LBeanUpdateAlertDao.Properties.UpdateId.eq(updateData.getUpdateId()))
                                .list();
                        if (!alerts.isEmpty()) {
                            alert = alerts.get(0);
                            if (!shouldAlert(activity, updateData, alert)) {
                                if (null != listener) {
                                    listener.onNoUpgradeDialog();
                                }
                                checking = false;
                                return;
                            }
                        } else {
                            // A new record for this update id is counted and saved below in the
                            // same way as an existing one.
                            alert = new LBeanUpdateAlert();
                            alert.setUpdateId(updateData.getUpdateId());
                        }
                        // The count and time are saved before the dialog is shown, so they feed
                        // the next shouldAlert call.
                        alert.setAlertCount(alert.getAlertCount() + 1);
                        alert.setLastAlertAt(System.currentTimeMillis());
                        alertDao.insertOrReplace(alert);
                    }
                    showUpgradeDialog(activity, okToUpdate, updateData);
                } else {
                    if (null != listener) {
                        listener.onNoUpgradeDialog();
                    }
                }

                checking = false;
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                checking = false;
                if (null != listener) {
                    listener.onNoUpgradeDialog();
                }
            }
        });
    }

    /**
     * The rules run in this order: a forced update always alerts, even off Wi-Fi or past the count
     * limit. A Wi-Fi-only update needs Wi-Fi. A positive alertNum caps the number of alerts, and a
     * positive alertPeriod, in seconds, sets the minimum gap. Example: with alertPeriod 86400 and
     * the last alert 10 hours ago, 36,000,000 ms is less than 86,400,000 ms, so no alert.
     */
    public final boolean shouldAlert(Context context, JBeanUpdateCheck.DataBean data, LBeanUpdateAlert alert) {
        if (data.isForceUpdate()) return true;
        if (data.isOnlyWifi() && !NetworkUtil.isWifi(context)) return false;
        int alertNum = data.getAlertNum();
        if (alertNum > 0 && alert.getAlertCount() >= alertNum) return false;
        long alertPeriod = data.getAlertPeriod();
        if (alertPeriod <= 0) return true;
        // lastAlertAt is stored in milliseconds, so the period is scaled by 1000.
        return System.currentTimeMillis() - alert.getLastAlertAt() >= alertPeriod * 1000;
    }

    public void showInstallDialog(final Activity activity, final String url) {
        if (url == null) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be dismissed by a touch outside it; the negative button only closes
        // it.
        builder.setTitle(R.string.start_installing_the_full_version);
        builder.setPositiveButton(R.string.install_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadAndInstall(url);
            }
        });
        builder.setNegativeButton(R.string.talk_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Example: installed versionCode 120 and server 121 gives true. Any lookup exception gives
     * false, so the app is then treated as current.
     */
    public final boolean isNewerThanInstalled(JBeanUpdateCheck.DataBean data) {
        if (data == null) return false;
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info.versionCode < data.getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void downloadAndInstall(final String url) {
        // Returns early when the activity is finishing, so no download is logged then.
        if (ActivityLauncher.isFinishing(activity)) return;
        GameApi.getInstance().logUpdateDownload(updateData);
        apkFile = CacheSizeUtils.createFile(CacheSizeUtils
                .getExternalDir(activity, Environment.DIRECTORY_DOWNLOADS) + "update", "update.apk");
        // If no file can be created, the link (downloadUrl first) goes to a view intent and
        // nothing is downloaded here.
        if (apkFile == null) {
            LoadingHelper.dismiss();
            Uri uri;
            if (!TextUtils.isEmpty(downloadUrl)) {
                uri = Uri.parse(downloadUrl);
            } else {
                uri = Uri.parse(url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ActivityLauncher.start(activity, intent);
            return;
        }

        FileDownloader.create().with(activity)
                .setTitle(activity.getString(R.string.le_mans))
                .setSavePath(apkFile.getAbsolutePath())
                .setUrl(!TextUtils.isEmpty(downloadUrl) ? downloadUrl : url)
                .setShowNotification(false)
                .setListener(new FileDownloader.DownloadListener() {
                    @Override
                    public void onStart() {
                        LoadingHelper.dismiss();
                        // Keeps the first link that starts, so later calls reuse it.
                        if (TextUtils.isEmpty(downloadUrl))
                            downloadUrl = url;
                    }
                    
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // The partial file is removed on every error.
                        CacheSizeUtils.deleteFile(apkFile);
                        // The fallback text is only read while the activity is alive; otherwise
                        // errMsg can stay null.
                        if (errMsg == null && !ActivityLauncher.isFinishing(activity)) {
                            errMsg = activity.getString(R.string.unknown_error);
                        }
                        // -2: this link failed, ask the server for another one
                        if (code == -2) {
                            // The failed link is recorded so a suggestion of the same link from
                            // the server ends the retries.
                            skippedUrls.add(url);
                            checkDownloadUrl(errMsg, url);
                        } else {
                            LoadingHelper.dismiss();
                            ToastUtil.showToast(activity, errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        LoadingHelper.dismiss();
                        GameApi.getInstance().logUpdateInstall(updateData);
                        AppInstallChecker.installApk(activity, file, true);
                    }
                }).start();
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the server about a failed link. A non-empty link that has not been tried becomes
     * downloadUrl and is downloaded; otherwise the loading indicator is dismissed and the first
     * error is shown with "~" appended.
     */
    public final void checkDownloadUrl(final String msg, final String url) {
        GameApi.getInstance().checkUrlRepeat(activity, url, new HttpCallback<BeanUrlCheck>() {
            @Override
            public void onOk(BeanUrlCheck data) {
                String redirUrl = data.getData().getUrl();
                if (TextUtils.isEmpty(redirUrl) || skippedUrls.contains(redirUrl)) {
                    LoadingHelper.dismiss();
                    ToastUtil.showToast(activity, msg + "~");
                } else {
                    downloadUrl = redirUrl;
                    downloadAndInstall(redirUrl);
                }
            }

            @Override
            public void onNg(int code, String errorMsg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, msg + "~");
            }
        });
    }

    public final void showUpgradeDialog(final Activity activity, final boolean userCheck, final JBeanUpdateCheck.DataBean data) {
        if (data == null || ActivityLauncher.isFinishing(activity)) return;
        data.getDialogStyle();
        // Example: version name 2.1 and size 35 give the titles "新版v2.1" and "本次更新大小：35M".
        String title = "新版v" + data.getVersionName();
        String desc = "本次更新大小：" + data.getSizeMb() + "M";
        // A user-started check can always be cancelled; an automatic check cannot be cancelled
        // only when the update is forced.
        boolean canCancel = userCheck || !data.isForceUpdate();
        UpgradeDialog dialog = new UpgradeDialog(activity, desc, title, data.getInfo(), canCancel);

        dialog.setOnClickCallback(new UpgradeDialog.OnClickCallback() {
            @Override
            public void onUpgrade(Dialog dialog) {
                if (!ActivityLauncher.isFinishing(activity)) {
                    // This loading indicator is dismissed by the download callbacks or by the
                    // view-intent fallback.
                    LoadingHelper.show(activity);
                }
                downloadAndInstall(data.getUrl());
            }

            @Override
            public void onClose(Dialog dialog) {
                // Closing notifies the listener, so callers can go on with work the dialog was
                // holding back.
                LoadingHelper.dismiss();
                if (null != listener) {
                    listener.onUpgradeDialogClosed();
                }
            }
        });
        dialog.show();
    }

    /**
     * Skips the version check, throttling and dialog; setting updateData first makes the logging
     * calls report this update.
     */
    public void startUpdate(JBeanUpdateCheck.DataBean data) {
        updateData = data;
        if (!ActivityLauncher.isFinishing(activity)) {
            LoadingHelper.show(activity);
        }
        downloadAndInstall(data.getUrl());
    }

    public interface UpdateFlags {
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
    }

    /**
     * onNoUpgradeDialog fires when the build is not newer, when throttling suppresses the dialog,
     * or when the check request fails.
     */
    public interface UpdateListener {
        void onUpgradeDialogClosed();

        void onNoUpgradeDialog();
    }
}
