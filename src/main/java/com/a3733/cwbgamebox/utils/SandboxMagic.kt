package com.a3733.cwbgamebox.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.account.PreferenceStore
import app.importer.SandBoxImporter
import com.a3733.cwbgamebox.bean.BeanSandboxInit
import com.blankj.utilcode.util.Utils
import model.AppItem
import java.io.File
import java.util.zip.ZipFile

/**
 * The game box's sandbox ("assist space"): the games put into it, in the order shown, each with its
 * own data folder under the app's files (sandbox/data/USER/PACKAGE) and, when copied or installed
 * from a file, its package (sandbox/apk/PACKAGE.apk). There is no virtual-app engine on this host:
 * a sandbox game is started as the app installed on the device, and a 32-bit game through the
 * helper app [EXT_PACKAGE].
 */
object SandboxMagic {

    const val EXT_PACKAGE = "com.shouyouhui.manyu.ext"
    private const val USER = "0"
    private const val KEY_APPS = "apps"
    private const val KEY_INSTALLING = "installing"

    private var context: Context? = null
    private var extInstalling = false
    private var extUninstalled = false
    private var waitingUninstall = false
    private var sandboxEnabled = true
    private val startedGames = HashSet<String>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun ctx(): Context = context ?: Utils.getApp()

    private fun prefs(): SharedPreferences = ctx().getSharedPreferences("sandbox_magic", Context.MODE_PRIVATE)

    private fun list(key: String): MutableList<String> =
        prefs().getString(key, "")!!.split('\n').filter { it.isNotEmpty() }.toMutableList()

    private fun saveList(key: String, list: List<String>) {
        prefs().edit().putString(key, list.joinToString("\n")).apply()
    }

    private fun apkFile(pkg: String) = File(ctx().filesDir, "sandbox/apk/$pkg.apk")

    private fun dataDir(pkg: String) = File(ctx().filesDir, "sandbox/data/$USER/$pkg")

    private fun add(pkg: String) {
        val apps = list(KEY_APPS)
        if (!apps.contains(pkg)) {
            apps.add(pkg)
            saveList(KEY_APPS, apps)
        }
        dataDir(pkg).mkdirs()
    }

    // ---------------- the games in the sandbox ----------------

    /** The sandbox games' packages, in the order shown. */
    fun getAppList(): List<PackageInfo> = list(KEY_APPS).mapNotNull { getPackageInfo(it) }

    /** The package of a sandbox game (its data folder as data dir), or null when it is not in the sandbox. */
    fun getPackageInfo(pkg: String?): PackageInfo? {
        if (pkg == null || !list(KEY_APPS).contains(pkg)) return null
        val pm = ctx().packageManager
        val apk = apkFile(pkg)
        val info = if (apk.exists()) {
            pm.getPackageArchiveInfo(apk.path, 0)?.also {
                it.applicationInfo?.sourceDir = apk.path
                it.applicationInfo?.publicSourceDir = apk.path
            }
        } else {
            try {
                pm.getPackageInfo(pkg, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        info?.applicationInfo?.dataDir = dataDir(pkg).path
        return info
    }

    fun isInstalled(pkg: String?): Boolean = getPackageInfo(pkg) != null

    /** True when the sandbox holds an older version than [versionCode] (or none). */
    @Suppress("DEPRECATION")
    fun needsUpdate(pkg: String?, versionCode: Int): Boolean = (getPackageInfo(pkg)?.versionCode ?: 0) < versionCode

    /** Installs the package file at [path]; [callback] gets success and, on failure, why. */
    @JvmOverloads
    fun installApk(path: String?, callback: (Boolean, String) -> Unit, flag: Int = 0) {
        val info = if (path == null) null else ctx().packageManager.getPackageArchiveInfo(path, 0)
        if (path == null || info == null) {
            callback(false, "安装包无效")
            return
        }
        try {
            val target = apkFile(info.packageName)
            target.parentFile?.mkdirs()
            File(path).copyTo(target, true)
            add(info.packageName)
            callback(true, "")
        } catch (e: Exception) {
            callback(false, "安装失败")
        }
    }

    /** Puts the device's installed [pkg] into the sandbox again, as [copyApp] does. */
    fun reinstall(pkg: String, copyApk: Boolean, callback: (Boolean, String) -> Unit, flag: Int) {
        copyApp(pkg, copyApk, callback)
    }

    /** Puts the device's installed [pkg] into the sandbox, with a copy of its package when [copyApk]. */
    @JvmOverloads
    fun copyApp(pkg: String, copyApk: Boolean, callback: (Boolean, String) -> Unit, flag: Int = 0) {
        val installed = try {
            ctx().packageManager.getPackageInfo(pkg, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            callback(false, "应用未安装")
            return
        }
        try {
            val source = installed.applicationInfo?.sourceDir
            if (copyApk && source != null) {
                val target = apkFile(pkg)
                target.parentFile?.mkdirs()
                File(source).copyTo(target, true)
            }
            add(pkg)
            callback(true, "")
        } catch (e: Exception) {
            callback(false, "复制失败")
        }
    }

    /** Brings the pending apps into the sandbox, telling [callback] the progress. */
    fun importApps(context: Context, callback: SandBoxImporter.ProgressCallback) {
        val pending = SandBoxImporter.getInstance().getPendingImports(context) ?: emptyList()
        pending.forEachIndexed { index, info ->
            copyApp(info.packageName, true, { _, _ -> })
            setInstalling(info.packageName, false)
            callback.onProgress(index + 1, pending.size)
        }
        callback.onComplete()
    }

    /** A new sandbox game shows first. */
    fun onInstallSuccess(pkg: String?) {
        pkg?.let { moveToTop(it) }
    }

    fun setInstalling(pkg: String?, installing: Boolean) {
        if (pkg == null) return
        val pending = list(KEY_INSTALLING)
        pending.remove(pkg)
        if (installing) pending.add(pkg)
        saveList(KEY_INSTALLING, pending)
    }

    fun isInstalling(pkg: String?): Boolean = pkg != null && list(KEY_INSTALLING).contains(pkg)

    /** The packages asked into the sandbox whose install has not finished. */
    fun getInstallingPackages(): List<String> = list(KEY_INSTALLING)

    /** A download goes into the sandbox when the sandbox is on and the game asks for it (type 1). */
    fun shouldInstallToSandbox(pkg: String?, sandboxType: Int): Boolean =
        sandboxEnabled && pkg != null && sandboxType == 1

    fun setSandboxEnabled(enabled: Boolean) {
        sandboxEnabled = enabled
    }

    /** The apps that can still be put into the sandbox: not this app, its helper or a sandbox game. */
    fun filterAppInfos(list: List<AppItem>): List<AppItem> {
        val inSandbox = list(KEY_APPS)
        return list.filter {
            it.packageName != ctx().packageName && it.packageName != EXT_PACKAGE && !inSandbox.contains(it.packageName)
        }
    }

    fun moveToTop(pkg: String) {
        val apps = list(KEY_APPS)
        if (apps.remove(pkg)) {
            apps.add(0, pkg)
            saveList(KEY_APPS, apps)
        }
    }

    /** Takes a game out of the sandbox with its package copy and data. */
    fun deleteApp(item: AppItem) {
        uninstallApp(USER, item.packageName)
    }

    // ---------------- running ----------------

    /** The sandbox user of a data folder (.../sandbox/data/USER/PACKAGE). */
    fun getUserName(dataDir: String?): String = dataDir?.let { File(it).parentFile?.name } ?: USER

    fun startGame(userName: String, pkg: String?) {
        if (pkg == null) return
        val intent = ctx().packageManager.getLaunchIntentForPackage(pkg) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx().startActivity(intent)
        startedGames.add(pkg)
    }

    fun isGameStarted(pkg: String): Boolean = startedGames.contains(pkg)

    fun isGameRunning(userName: String, pkg: String): Boolean = startedGames.contains(pkg)

    fun forceStop(userName: String, pkg: String) {
        startedGames.remove(pkg)
    }

    fun killPackage(pkg: String) {
        startedGames.remove(pkg)
    }

    fun clearCache(userName: String, pkg: String) {
        File(ctx().filesDir, "sandbox/data/$userName/$pkg/cache").deleteRecursively()
    }

    fun clearData(userName: String, pkg: String) {
        val dir = File(ctx().filesDir, "sandbox/data/$userName/$pkg")
        dir.deleteRecursively()
        dir.mkdirs()
    }

    fun uninstallApp(userName: String, pkg: String) {
        killPackage(pkg)
        val apps = list(KEY_APPS)
        apps.remove(pkg)
        saveList(KEY_APPS, apps)
        apkFile(pkg).delete()
        File(ctx().filesDir, "sandbox/data/$userName/$pkg").deleteRecursively()
    }

    /** False for a game whose package carries native code for 32-bit processors only. */
    fun is64Bit(info: ApplicationInfo?): Boolean {
        val path = info?.sourceDir ?: return true
        return try {
            ZipFile(path).use { zip ->
                val abis = zip.entries().toList().map { it.name }.filter { it.startsWith("lib/") }
                    .mapNotNull { it.split('/').getOrNull(1) }.toSet()
                abis.isEmpty() || abis.any { it.contains("64") }
            }
        } catch (e: Exception) {
            true
        }
    }

    // ---------------- the 32-bit helper app ----------------

    /** Starts [pkg] through the helper app. */
    fun startExt(activity: Activity, pkg: String?) {
        val intent = activity.packageManager.getLaunchIntentForPackage(EXT_PACKAGE) ?: return
        intent.putExtra("packageName", pkg)
        activity.startActivity(intent)
    }

    fun isExtInstalling(): Boolean = extInstalling

    fun setExtInstalling(installing: Boolean) {
        extInstalling = installing
    }

    fun setExtUninstalled(uninstalled: Boolean) {
        extUninstalled = uninstalled
    }

    /** Set while the helper app's uninstall, started from the box, is awaited. */
    fun isWaitingUninstall(): Boolean = waitingUninstall

    fun setWaitingUninstall(waiting: Boolean) {
        waitingUninstall = waiting
    }

    // ---------------- per-game settings from the server ----------------

    fun saveInitData(pkg: String?, data: BeanSandboxInit.BeanData?) {
        if (pkg == null || data == null) return
        data.package_name = pkg
        val records = PreferenceStore.getInstance().sandboxAppRecord.filter { it.package_name != pkg }.toMutableList()
        records.add(data)
        PreferenceStore.getInstance().setSandboxAppRecord(records)
    }

    fun getInitData(pkg: String): BeanSandboxInit.BeanData? =
        PreferenceStore.getInstance().sandboxAppRecord.firstOrNull { it.package_name == pkg }
}
