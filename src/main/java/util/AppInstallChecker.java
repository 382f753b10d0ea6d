/*
 * Wraps PackageManager queries and package intents. Lookups of a named package turn
 * NameNotFoundException into false, 0 or null instead of throwing. Signatures are compared as
 * lowercase hex MD5 strings from md5Hex, both when listing installed apps and when matching a
 * package against a given digest. Install, uninstall and launch all go through
 * ActivityLauncher.start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.bean.BeanApkInfo;

/**
 * Installed packages: lookup, versions, signatures, install, uninstall and launch.
 */
public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        // A null context or empty name returns false without asking the package manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0: only existence matters; a missing package throws and maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When the package was first installed on this device, in milliseconds; 0 when it is not
     * installed.
     */
    public static long getFirstInstallTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }

    /**
     * The apps the user installed (system apps and this one left out), as the game-update check
     * sends them: package, version name and code, and the MD5 (hex) of the first signature.
     */
    @SuppressWarnings("deprecation")
    public static List<BeanApkInfo> getInstalledApps(Context context) {
        List<BeanApkInfo> apps = new ArrayList<>();
        // GET_SIGNATURES is needed, otherwise info.signatures is null and no signature would be
        // set.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            // FLAG_SYSTEM marks preinstalled apps; an entry without applicationInfo counts as
            // non-system and is kept.
            boolean system = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (system || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            BeanApkInfo app = new BeanApkInfo(info.packageName, info.versionName, info.versionCode);
            // Packages without signatures are still listed, just with no signature set.
            if (info.signatures != null && info.signatures.length > 0) {
                app.setSignature(md5Hex(info.signatures[0].toByteArray()));
            }
            apps.add(app);
        }
        return apps;
    }

    public static ApplicationInfo getApplicationInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Version name of this app.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = ownPackage(context);
        // Empty string here and 0 below when this package's own info can't be read.
        return info == null ? "" : info.versionName;
    }

    /**
     * Version code of this app.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = ownPackage(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo ownPackage(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The theme's colorPrimary.
     */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so data holds the final value rather than a resource
        // id.
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static String getApkPackageName(Context context, File apkFile) {
        // Reads the archive's manifest without installing it; null when the file can't be parsed
        // as a package.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        return info == null ? null : info.packageName;
    }

    @SuppressWarnings("deprecation")
    public static Signature getApkSignature(String apkPath) {
        // Takes the package manager of the current application through ActivityThread, so no
        // context parameter is needed.
        PackageManager pm = android.app.ActivityThread.currentApplication().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        return info == null || info.signatures == null || info.signatures.length == 0 ? null : info.signatures[0];
    }

    /**
     * Whether one of the installed package's signatures has the given MD5 (hex).
     */
    @SuppressWarnings("deprecation")
    public static boolean isSignatureMatched(PackageManager pm, String packageName, String signature) {
        try {
            // Every signature of the package is tried; the match ignores case, so an upper-case
            // hex digest also matches.
            Signature[] signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature s : signatures) {
                    if (md5Hex(s.toByteArray()).equalsIgnoreCase(signature)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, e.g. byte 0x0f gives "0f", so the
            // 16-byte MD5 yields 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this is rethrown unchecked instead of being
            // declared.
            throw new IllegalStateException(e);
        }
    }

    public static void installApk(Context context, File apkFile) {
        installApk(context, apkFile, false);
    }

    /**
     * Opens the system installer for the apk; newTask starts it in a task of its own.
     */
    public static void installApk(Context context, File apkFile, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (newTask) {
            // ActivityLauncher.start adds this flag itself for non-activity contexts; newTask
            // forces it for an activity too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.start(context, intent);
    }

    public static void uninstall(Context context, String packageName) {
        // ACTION_DELETE with a package: uri opens the system's uninstall confirmation, so nothing
        // is removed without the user.
        ActivityLauncher.start(context, new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    /**
     * Starts the package's launcher activity; false when it has none.
     */
    public static boolean startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is not installed or has no launcher activity gives a null intent and
        // false.
        if (intent == null) {
            return false;
        }
        ActivityLauncher.start(context, intent);
        return true;
    }
}
