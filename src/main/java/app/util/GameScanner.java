/*
 * Finds installed apps that contain a particular SDK activity and the HS_ meta-data keys, and
 * turns each into a PackageInfo3733 game titled with its app label. scanSdkGames walks every
 * package from AppInstallChecker, checks it with hasSdkActivity, then reads its meta-data. The
 * other methods start a package's launcher activity or open this app's notification settings.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.pkg.PackageInfo3733;

import java.util.ArrayList;
import java.util.List;

import util.ActivityLauncher;
import util.AppInstallChecker;

/**
 * 游戏扫描工具 - 检测设备上已安装的、接入SDK的游戏
 */
public class GameScanner {

    /**
     * 扫描设备上所有已安装的、具有游戏盒SDK的游戏应用
     */
    public static List<BeanGame> scanSdkGames(Context context) {
        List<android.content.pm.PackageInfo> allApps = AppInstallChecker.getInstalledPackages(context);
        List<BeanGame> pkgGameList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (android.content.pm.PackageInfo packageInfo : allApps) {
            // An app must pass both tests: the activity exists, and the meta-data holds nonzero
            // HS_APPID and HS_CLIENTID and a non-empty HS_CLIENTKEY; Bundle.getInt returns 0 for a
            // missing key, so absent ids drop the app.
            if (hasSdkActivity(context, packageInfo.packageName)) {
                ApplicationInfo applicationInfo = AppInstallChecker.getApplicationInfo(context, packageInfo.packageName, PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    int appId = applicationInfo.metaData.getInt("HS_APPID");
                    int clientId = applicationInfo.metaData.getInt("HS_CLIENTID");
                    String clientKey = applicationInfo.metaData.getString("HS_CLIENTKEY");
                    if (appId != 0 && clientId != 0 && !TextUtils.isEmpty(clientKey)) {
                        BeanGame beanGame = new PackageInfo3733(appId, clientId, clientKey, packageInfo);
                        // The label is converted to a plain String, whatever CharSequence type
                        // it is.
                        String appName = String.valueOf(pm.getApplicationLabel(packageInfo.applicationInfo));
                        beanGame.setTitle(appName);
                        pkgGameList.add(beanGame);
                    }
                }
            }
        }
        return pkgGameList;
    }

    public static boolean hasSdkActivity(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(pkgName, "com.c3733.sdk.SDKActivity");
        try {
            // getActivityInfo throws when the package or component is missing, and the catch turns
            // that into false.
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 0);
            return activityInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 启动指定包名的游戏应用
     */
    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // A null intent, as for a package with no launcher activity, and any exception are
            // silently ignored.
            if (intent != null) {
                ActivityLauncher.start(context, intent);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 跳转到系统通知设置页，让用户开启通知权限
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // API 26 and later open the app's notification page directly; older versions fall back to
        // the app details screen addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        }
        ActivityLauncher.start(context, intent);
    }
}
