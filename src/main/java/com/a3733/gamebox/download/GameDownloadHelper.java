/*
 * Manages game downloads through one shared GameDownloadHelper. It turns BeanGame records into
 * DownloadInfo tasks, picks each task's folder and file name, and hands the task to the
 * DownloadManager from DownloadService together with a DownloadNotificationListener. Entry points
 * such as checkNetworkAndDownload, autoDownload and doDownload check the network, the Wi-Fi-only
 * preference and storage, then build a new task, rebuild one whose target path is empty, or resume
 * existing tasks. After download, installPackage sends zip files through a storage-permission
 * request and a background unzip, and checks that apk files parse and carry the expected package
 * name; doInstall then verifies the signature on an IO thread and, on the main thread, either
 * posts a DownloadEntry on RxBus or runs the installer path. State shared across calls is the
 * forceDownload flag, copied into each new task, and the static unpackingPackages list, which
 * holds a package name while its archive is being unzipped.
 */
package com.a3733.gamebox.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.cwbgamebox.widget.dialog.MIUIDownloadTipDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.error.PackageError;
import com.a3733.gamebox.bean.error.SignError;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.okserver.download.DownloadService;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bus.RxBus;
import com.blankj.utilcode.util.ActivityUtils;

import util.DialogUtil;
import util.ActivityLauncher;
import util.AppInstallChecker;
import util.PermissionCallback;
import utils.NetworkUtil;
import util.PermissionUtils;
import util.ToastUtil;
import util.CacheSizeUtils;
import util.LogUtil;
import com.blankj.utilcode.util.EncryptUtils;

import app.model.DownloadEntry;

import app.account.Analytics;
import manager.ErrorReporter;
import app.account.GameStatusChecker;
import app.account.PreferenceStore;

import app.util.CommentManager;

import api.GameApi;

import db.DownloadDao;

import downloader.DownloadManager;

import com.blankj.utilcode.util.FileUtils;

import zip.ZipUtils;

/**
 * 游戏下载帮助类：负责游戏的下载、安装和校验
 *
 * 主要功能：
 * 1. 游戏下载任务管理
 * 2. 下载后的解压与安装流程
 * 3. 安装包签名验证、包名验证、MD5校验
 * 4. 下载信息创建和转换
 * 5. 下载任务数量统计
 */
@SuppressLint("CheckResult")
public class GameDownloadHelper {

    /**
     * 日志标签
     */
    public static final String TAG;

    public static final int MAX_DOWNLOAD_COUNT = 2;
    /**
     * 读取超时时间（毫秒）
     */
    public static final long READ_TIMEOUT_MS = 10000L;
    /**
     * 正在解压安装包的包名列表
     */
    public static List<String> unpackingPackages;
    /**
     * 单例实例
     */
    public static GameDownloadHelper instance;
    
    /**
     * 是否强制下载
     */
    public boolean forceDownload = false;
    
    /**
     * 下载管理器
     */
    public final DownloadManager downloadManager = DownloadService.getDownloadManager();

    static {
        TAG = "OooO0O0";
        // unzipPackage adds a package name here before the background unzip starts and removes it
        // in both the success and the error handler. A package unzipped twice at once appears
        // twice, and each remove drops only one entry.
        unpackingPackages = new ArrayList<>();
        // The instance is built during class initialisation, after unpackingPackages, so
        // downloadManager is fetched from DownloadService the first time this class is touched.
        // getInstance always returns this one object, which means every caller shares its
        // forceDownload flag.
        instance = new GameDownloadHelper();
    }

    /**
     * 获取GameDownloadHelper单例实例
     * @return GameDownloadHelper实例
     */
    public static GameDownloadHelper getInstance() {
        return instance;
    }

    /**
     * 从BeanGame创建DownloadInfo
     * 将游戏对象的信息转换为下载信息对象，用于下载管理
     * 
     * @param game 游戏信息对象
     * @return 下载信息对象
     */
    public static DownloadInfo createDownloadInfo(BeanGame game) {
        // The game id becomes the task key, which is why findDownloadInfo and getDownloadInfo can
        // look a task up by BeanGame id. Target folder, file name and create time are left unset
        // here for downloadGame to fill in.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setTaskKey(game.getId());              // 设置游戏ID
        downloadInfo.setUrl(game.getDownA());               // 设置下载地址

        // 创建下载信息的扩展信息
        DownloadInfo.Extra ext = new DownloadInfo.Extra();
        ext.setTitle(game.getTitle());                      // 游戏名称
        ext.setTitlepic(game.getTitlepic());                // 游戏图标URL
        ext.setPackageName(game.getPackageName());          // 包名
        ext.setVersion(game.getVersion());                  // 版本号
        ext.setVersionCode(game.getVersionCode());          // 版本代码
        ext.setClassid(game.getClassid());                  // 游戏分类ID
        ext.setLicenseMd5(game.getLicenseMd5());            // 引擎授权文件MD5
        ext.setAppMd5(game.getAppMd5());                    // APK文件MD5
        ext.setCanSpeedup(game.isCanSpeedup2());            // 是否可加速
        ext.setAddSandbox(game.getAddSandbox());            // 是否内置模拟器
        ext.setIsSandboxOpen(game.getIsSandboxOpen());      // 盒子安装是否开启
        // Reads the shared flag at creation time, so the stored value depends on the most recent
        // checkNetworkAndDownload or setForceDownload call. doInstall later compares this stored
        // value with the flag again and saves any change.
        ext.setForceDownload(getInstance().forceDownload ? 1 : 0);   // 是否强制下载（1=是，0=否）
        ext.setDownloadFrom(game.getDownloadFrom());        // 下载来源
        ext.setSimulatorInfo(game.getSimulatorInfo());      // 模拟器信息
        downloadInfo.setExtra(ext);
        return downloadInfo;
    }
    
    /**
     * 将DownloadInfo转换为BeanGame
     * 用于从下载信息恢复游戏对象
     * 
     * @param downloadInfo 下载信息对象
     * @return 游戏信息对象
     */
    public static BeanGame toBeanGame(DownloadInfo downloadInfo) {
        BeanGame bean = new BeanGame();
        bean.setId(downloadInfo.getTaskKey());           // 设置游戏ID
        bean.setDownA(downloadInfo.getUrl());            // 设置下载地址
        DownloadInfo.Extra ext = downloadInfo.getExtra(); // 获取扩展信息
        // With a null extra only the id and the download url come back, and downloadGame would
        // then stop at its empty package-name check. The force-download value in the extra is not
        // copied back onto the bean.
        if(ext != null) {
            bean.setTitle(ext.getTitle());                // 设置游戏名称
            bean.setTitlepic(ext.getTitlepic());          // 设置游戏图标URL
            bean.setPackageName(ext.getPackageName());    // 设置包名
            bean.setVersion(ext.getVersion());            // 设置版本号
            bean.setVersionCode(ext.getVersionCode());    // 设置版本代码
            bean.setClassid(ext.getClassid());            // 设置游戏分类ID
            bean.setAddSandbox(ext.getAddSandbox());      // 设置是否内置模拟器
            bean.setIsSandboxOpen(ext.getIsSandboxOpen()); // 设置盒子安装是否开启
            bean.setCanSpeedup(ext.getCanSpeedup());      // 设置是否可加速
            bean.setLicenseMd5(ext.getLicenseMd5());      // 设置引擎授权文件MD5
            bean.setAppMd5(ext.getAppMd5());              // 设置APK文件MD5
            bean.setDownloadFrom(ext.getDownloadFrom());  // 设置下载来源
            bean.setSimulatorInfo(ext.getSimulatorInfo()); // 设置模拟器信息
        }
        return bean;
    }

    /**
     * 开始下载
     * 根据是否为内置模拟器安装，选择不同的下载目录
     * 
     * @param activity 调用下载的Activity
     * @param bean 游戏信息对象
     * @param hint 是否显示提示信息
     */
    public final void downloadGame(Activity activity, BeanGame bean, boolean hint) {
        // 检查下载地址是否为空
        if(TextUtils.isEmpty(bean.getDownA())) {
            // Each validation failure returns without creating a task. The toast appears only when
            // hint is true, so the auto-download paths, which pass false, fail silently.
            if(hint) {
                ToastUtil.showToast(activity, "download url is empty");
            }
            return;
        }
        // 检查游戏ID是否为空
        if(TextUtils.isEmpty(bean.getId())) {
            if(hint) {
                ToastUtil.showToast(activity, "id is empty");
            }
            return;
        }

        // 检查包名是否为空
        if(TextUtils.isEmpty(bean.getPackageName())) {
            if(hint) {
                ToastUtil.showToast(activity, "package name is empty");
            }
            return;
        }

        // 检查SD卡是否可用
        if (!CacheSizeUtils.isSdCardAvailable()) {
            if(hint) {
                ToastUtil.showToast(activity, activity.getString(R.string.sd_card_not_detected));
            }
            return;
        }
        
        // 确定下载目录
        // 默认使用系统下载目录
        String dirPath = CacheSizeUtils.getExternalDir(activity, Environment.DIRECTORY_DOWNLOADS);
        // Non-simulator games go to the app's external Downloads folder; simulator games get the
        // folder GameStatusChecker chooses for that bean.
        GameStatusChecker gameStatusChecker = GameStatusChecker.INSTANCE;
        // 如果是通过内置模拟器安装的游戏，使用模拟器的目录
        if (gameStatusChecker.isSimulatorGame(bean)) {
            dirPath = gameStatusChecker.getSimulatorDir(activity, bean);
        }
        
        // 创建下载目录（如果不存在）
        File dirFile = new File(dirPath);
        // exists is checked first, so an existing folder never reaches mkdirs. A failed mkdirs
        // stops the download with a toast when hints are on.
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            if(hint) {
                ToastUtil.showToast(activity, activity.getString(R.string.download_directory_creation_error));
            }
            return;
        }
        
        // 创建下载信息对象
        DownloadInfo downloadInfo = createDownloadInfo(bean);
        // The folder chosen above is stored on the task; the file name is decided next and written
        // into the same folder.
        downloadInfo.setTargetFolder(dirPath);// 设置下载信息的目录
        
        // 确定下载文件名
        if (gameStatusChecker.isSimulatorGame(bean) && bean.getSimulatorInfo() != null) {
            // 如果是通过内置模拟器安装，使用模拟器配置的文件名
            if (TextUtils.isEmpty(bean.getSimulatorInfo().getDown_filename())) {
                if(hint) {
                    ToastUtil.showToast(activity, activity.getString(R.string.unconfigured_file_name));
                }
                return;
            }
            downloadInfo.setFileName(bean.getSimulatorInfo().getDown_filename());// 使用模拟器配置的文件名
        } else if(bean.getDownA().contains(".zip")) {
            // 如果是ZIP文件，使用游戏ID和版本号作为文件名
            downloadInfo.setFileName(bean.getId() + "_" + bean.getVersionCode() + ".zip");
        } else {
            // 如果是APK文件，使用游戏ID和版本号作为文件名
            downloadInfo.setFileName(bean.getId() + "_" + bean.getVersionCode() + ".apk");
        }
        
        // 开始下载
        downloadInfo.setCreateTime(System.currentTimeMillis());
        // The create time is set just before the task is queued. reportDownloadAdded runs right
        // after addTask without waiting on any progress, so the analytics event and server record
        // are sent as soon as the task is queued.
        startTask(activity, downloadInfo);
        reportDownloadAdded(activity, downloadInfo);
    }

    /**
     * 开始下载
     * 创建下载监听器并开始下载任务
     * 
     * @param activity 调用下载的Activity
     * @param downloadInfo 下载信息对象
     */
    public final void startTask(Activity activity, DownloadInfo downloadInfo) {
        // 创建下载监听器
        DownloadNotificationListener listener = new DownloadNotificationListener(activity, 
                downloadInfo);
        // 获取OkGo请求对象
        BaseRequest request = OkGo.get(downloadInfo.getUrl());
        // 设置读取超时时间
        request.readTimeOut(READ_TIMEOUT_MS);
        // 开始下载
        downloadManager.addTask(downloadInfo, request, listener);
    }

    /**
     * 获取任务列表
     * @return 任务列表
     */
    public List<DownloadInfo> getDownloadingList() {
        // Passes true to getTaskList; restartAll resumes this same list, and getDownloadingInfo
        // indexes into it.
        return downloadManager.getTaskList(true);
    }

    /**
     * 获取任务
     * @param index 下标
     * @return DownloadInfo对象
     */
    public DownloadInfo getDownloadingInfo(int index) {
        // The list is fetched again on every call, so the index must be valid for the list as it
        // is at this moment; an out-of-range index throws IndexOutOfBoundsException from List.get.
        return getDownloadingList().get(index);
    }

    /**
     * 获取下载任务
     * @param taskId 任务ID
     * @return DownloadInfo对象
     */
    public DownloadInfo getDownloadInfo(@NonNull String taskId) {
        return downloadManager.getDownloadInfo(taskId);
    }

    /**
     * 根据游戏bean获取下载信息
     * @param bean 游戏bean
     * @return DownloadInfo对象（如果不存在返回null）
     */
    public final DownloadInfo findDownloadInfo(BeanGame bean) {
        // A null bean or an empty id returns null without touching the manager. Otherwise the bean
        // id works as the task key that createDownloadInfo set.
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return null;
        }
        return getInstance().getDownloadInfo(bean.getId());
    }

    /**
     * 统计非模拟器游戏的任务数量
     * @param finished true时只统计状态为5的任务，false时只统计状态不为5的任务
     * @return 任务数量
     */
    public int countTasks(boolean finished) {
        // Simulator tasks are skipped before the state test, so they never count in either mode.
        int count = 0;
        List<DownloadInfo> downloading = downloadManager.getAllTask();
        for (DownloadInfo info : downloading) {
            if (GameStatusChecker.INSTANCE.isSimulatorTask(info)) {// 忽略模拟器游戏的任务
                continue;
            }
            // With finished true only state 5 counts, with false every other state does;
            // non-simulator tasks in states 5, 2 and 5 give 2 for true and 1 for false.
            if(finished ? info.getState() != 5 : info.getState() == 5) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * 获取全部任务数量
     * @return 任务数量
     */
    public int getTaskCount() {
        // Unlike countTasks and countNormalTasks, simulator tasks are included in this total.
        List<DownloadInfo> downloading = downloadManager.getAllTask();
        return downloading.size();
    }

    /**
     * 获取状态为3、1或2的任务数量
     * @return 任务数量
     */
    public int countActiveTasks() {
        int count = 0;
        List<DownloadInfo> downloading = downloadManager.getAllTask();
        for (DownloadInfo info : downloading) {
            // Counts tasks in state 3, 1 or 2, simulator tasks included; a list with states 1, 3,
            // 5 and 4 gives 2.
            if(info.getState() == 3
                    || info.getState() == 1
                    || info.getState() == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取非模拟器游戏的任务数量
     * @return 任务数量
     */
    public int countNormalTasks() {
        // The filtered list is built only to be counted; its size is the number of tasks
        // GameStatusChecker does not mark as simulator tasks.
        List<DownloadInfo> list = new ArrayList<>();
        List<DownloadInfo> downloading = downloadManager.getAllTask();
        for (DownloadInfo info : downloading) {
            if(!GameStatusChecker.INSTANCE.isSimulatorTask(info)) {
                list.add(info);
            }
        }
        return list.size();
    }

    /**
     * @param taskId 任务ID
     */
    public void stopTask(String taskId) {
        downloadManager.stopTask(taskId);
    }

    /**
     * 是否已安装
     * @param activity Activity对象
     * @param bean 游戏bean
     * @return 是否已安装
     */
    public final boolean isInstalled(Activity activity, BeanGame bean) {
        // A null bean or an empty package name counts as not installed without asking the system.
        if(bean == null || TextUtils.isEmpty(bean.getPackageName())) {
            return false;
        }
        return AppInstallChecker.isInstalled(activity, bean.getPackageName());
    }

    /**
     * Sends one analytics event and one server download record per new task, and both depend on
     * whether context is a GameDetailActivity. For a task named Foo started there, the event id is
     * download_addedFoo_xq and the record source is 2; from any other context it is
     * download_addedFoo_lb and 1. getExtra must be non-null, as it is for tasks built by
     * createDownloadInfo.
     */
    public final void reportDownloadAdded(Context context, DownloadInfo downloadInfo) {
        String appTitle = downloadInfo.getName();
        String eventId = context instanceof GameDetailActivity ?
                "download_added" + appTitle + "_xq" : "download_added" + appTitle + "_lb";
        // 统计
        Analytics.getInstance().onEvent(context, eventId);
        // 增加下载次数接口
        GameApi.getInstance().addDownloadRecord(
                downloadInfo.getTaskKey(), downloadInfo.getExtra().getClassid(), context instanceof GameDetailActivity ? "2" : "1");
    }

    /**
     * 根据任务ID获取游戏信息
     * @param taskId 任务ID
     * @return BeanGame对象
     */
    public BeanGame getGame(String taskId) {
        return downloadManager.getGame(taskId);
    }

    /**
     * 暂停所有下载
     */
    public void pauseAll() {
        downloadManager.pauseAllTasks();
    }

    /**
     * 删除下载任务
     * @param taskId 任务ID
     */
    public void removeTask(String taskId) {
        downloadManager.removeTask(taskId);
    }

    /**
     * 删除全部下载任务（及其文件）
     * @param finishedOnly true时只删除已完成的任务
     */
    public void clearTasks(boolean finishedOnly) {
        // With finishedOnly false every task is removed whatever its state; with true only tasks
        // whose state equals DownloadInfo.FINISH are removed.
        for (DownloadInfo info : downloadManager.getAllTask()) {
            if (!finishedOnly || info.getState() == DownloadInfo.FINISH) {
                downloadManager.removeTask(info.getTaskKey());
            }
        }
    }

    /**
     * 继续下载
     * @param activity Activity对象
     * @param downloadInfo 下载信息对象
     */
    public void resumeTask(Activity activity, DownloadInfo downloadInfo) {
        // Storage is checked before the task is re-added. The re-add goes through startTask, which
        // builds a new listener and a new request for the same DownloadInfo.
        if(!CacheSizeUtils.isSdCardAvailable()) {
            ToastUtil.showToast(activity, activity.getString(R.string.sd_card_not_detected));
            return;
        }
        startTask(activity, downloadInfo);
    }

    /**
     * 恢复所有下载
     * @param errorOnly 传给下载管理器的参数
     */
    public void resumeAll(boolean errorOnly) {
        downloadManager.resumeAllTasks(errorOnly);
    }

    /**
     * 给任务的下载监听器设置回调
     * @param taskId 任务ID
     * @param listener 回调
     */
    public void setDownloadCallback(String taskId, DownloadNotificationListener.ErrorListener listener) {
        // Unknown task ids are ignored.
        DownloadInfo downloadInfo = getDownloadInfo(taskId);
        if(downloadInfo == null) {
            return;
        }

        // Only a DownloadNotificationListener accepts the error listener; after attaching it, the
        // task is saved through DownloadDao. Any other listener type leaves the task untouched and
        // unsaved.
        if (downloadInfo.getListener() instanceof DownloadNotificationListener) {
            DownloadNotificationListener downloadListener = (DownloadNotificationListener)downloadInfo.getListener();
            downloadListener.setErrorListener(listener);
            updateInfo(downloadInfo);
        }
    }

    /**
     * Has the same effect as pauseAll; both call pauseAllTasks on the manager.
     */
    public void stopAll() {
        downloadManager.pauseAllTasks();
    }

    /**
     * 设置是否强制下载
     * @param forceDownload 是否强制下载
     */
    public void setForceDownload(boolean forceDownload) {
        // Changes the flag that later createDownloadInfo calls copy into new tasks and that
        // doInstall compares against each stored task.
        this.forceDownload = forceDownload;
    }

    /**
     * 开始下载并显示提示信息
     * @param activity Activity对象
     * @param bean 游戏bean
     * @param downloadInfo 下载信息对象
     */
    public final void download(Activity activity, BeanGame bean, DownloadInfo downloadInfo) {
        // Always passes hint true, so validation failures in downloadGame show toasts.
        doDownload(activity, bean, downloadInfo, true);
    }

    /**
     * 开始下载
     * 有游戏bean时新建任务，否则继续已有任务，两者都为空时继续全部任务
     * @param activity Activity对象
     * @param hint 是否显示提示信息
     */
    public final void doDownload(Activity activity, BeanGame bean, DownloadInfo downloadInfo, boolean hint) {
        // 模拟器游戏和强制下载的任务不显示MIUI下载提示
        boolean skipMiuiTip = GameStatusChecker.INSTANCE.isSimulatorGame(bean) || GameStatusChecker.INSTANCE.isSimulatorTask(downloadInfo) || (downloadInfo != null && downloadInfo.isForceDownload());
        if (!skipMiuiTip) {
            MIUIDownloadTipDialog.Companion.showIfNeeded(activity, downloadInfo == null);
        }
        // bean wins when both arguments are given. A task with an empty target path is rebuilt
        // into a BeanGame and run through downloadGame, which assigns folder, file name and create
        // time again; a task that has a path is resumed; with neither argument every listed task
        // is resumed.
        if(bean != null) {
            downloadGame(activity, bean, hint);
        } else if(downloadInfo != null) {
            if(TextUtils.isEmpty(downloadInfo.getTargetPath())) {
                BeanGame game = toBeanGame(downloadInfo);
                downloadGame(activity, game, hint);
            } else {
                resumeTask(activity, downloadInfo);
            }
        } else {
            restartAll(activity);
        }
    }

    /**
     * 检查网络后开始下载
     * @param activity Activity对象
     * @param bean 游戏bean
     * @param downloadInfo 下载信息对象
     */
    public void requestDownload(Activity activity, BeanGame bean, DownloadInfo downloadInfo) {
        // Passes the current shared flag back in, so the force setting is left as it was.
        checkNetworkAndDownload(activity, bean, downloadInfo,null, forceDownload);
    }

    /**
     * Sets the shared force flag first, so any DownloadInfo created further down records it.
     * Simulator games and tasks bypass both the connectivity and the Wi-Fi checks. Without Wi-Fi,
     * the Wi-Fi-only preference shows a dialog leading to SettingsActivity and downloads nothing;
     * without that preference the user must confirm mobile data first. The optional click listener
     * fires just before the download starts, on either path.
     */
    public void checkNetworkAndDownload(Activity activity, BeanGame bean, DownloadInfo downloadInfo,
                        DownloadButton.DownloadClickListener listener, boolean forceDownload){
        this.forceDownload = forceDownload;
        boolean zycjaz = GameStatusChecker.INSTANCE.isSimulatorGame(bean)
                || GameStatusChecker.INSTANCE.isSimulatorTask(downloadInfo);
        // Returns when there is no connection, unless the game or task is a simulator one.
        boolean isNetworkConnected = NetworkUtil.checkConnected(activity, true);
        if(!isNetworkConnected && !zycjaz) {
            return;
        }
        boolean isWifiConnected = NetworkUtil.isWifi(activity);
        if(!isWifiConnected && !zycjaz) {
            if (PreferenceStore.getInstance().isOnlyWifiDownload()) {// 检查是否启用仅限WiFi下载设置
                DialogUtil.showConfirm(activity,
                        activity.getString(R.string.tips),
                        activity.getString(R.string.currently_wifi_only_download),
                        (dialog, which) -> {
                            ActivityLauncher.start(activity, SettingsActivity.class);
                        });
                return;
            }
            DialogUtil.showConfirm(activity,
                    activity.getString(R.string.you_are_not_using_wifi_network_connection),
                    (dialog, which) -> {
                        if (listener != null) {
                            listener.onClick();
                        }
                        // startDownload only calls download on this helper, so both the confirmed
                        // path and the Wi-Fi path end in doDownload with hint true.
                        startDownload(this, activity, bean, downloadInfo);
                    });
        } else {
            if (listener != null) {
                listener.onClick();
            }
            download(activity, bean, downloadInfo);
        }
    }

    /**
     * 在WiFi下自动开始或继续游戏的下载
     * @param activity Activity对象
     * @param bean 游戏bean
     */
    public void autoDownloadOnWifi(Activity activity, BeanGame bean) {
        // A silent path with hint false; nothing happens unless the device is on Wi-Fi. An
        // existing task is resumed or rebuilt even if the game is already installed, while a new
        // task is created only when it is not installed.
        boolean isNetworkConnected = NetworkUtil.checkConnected(activity, true);
        if(!isNetworkConnected) {
            return;
        }
        boolean isWifiConnected = NetworkUtil.isWifi(activity);
        if(isWifiConnected) {
            DownloadInfo downloadInfo = findDownloadInfo(bean);
            if (downloadInfo != null) {
                doDownload(activity, null, downloadInfo, false);
            } else if(!isInstalled(activity, bean)) {
                // 只有应用未安装时才开始下载
                doDownload(activity, bean, null, false);
            }
        }
    }

    /**
     * 自动开始或继续游戏的下载（不检查是否为WiFi）
     * @param activity Activity对象
     * @param bean 游戏bean
     */
    public void autoDownload(Activity activity, BeanGame bean) {
        // Behaves like autoDownloadOnWifi, but any connection type is enough to start or resume.
        boolean isNetworkConnected = NetworkUtil.checkConnected(activity, true);
        if(!isNetworkConnected) {
            return;
        }

        DownloadInfo downloadInfo = findDownloadInfo(bean);
        if (downloadInfo != null) {
            doDownload(activity, null, downloadInfo, false);
        } else if(!isInstalled(activity, bean)) {
            // 只有应用未安装时才开始下载
            doDownload(activity, bean, null, false);
        }
    }

    /**
     * 继续全部任务
     * @param activity Activity对象
     */
    public final void restartAll(Activity activity) {
        // Storage is checked once here and again by resumeTask for each task, so a storage loss
        // part way through stops the remaining resumes with toasts.
        if(!CacheSizeUtils.isSdCardAvailable()) {
            ToastUtil.showToast(activity, activity.getString(R.string.sd_card_not_detected));
            return;
        }

        List<DownloadInfo> downloadInfos = downloadManager.getTaskList(true);
        // Every task getTaskList(true) returns is re-added through startTask, each with a fresh
        // listener and request.
        for (DownloadInfo downloadInfo : downloadInfos) {
            resumeTask(activity, downloadInfo);
        }
    }

    /**
     * 更新保存的下载信息
     * @param downloadInfo 下载信息对象
     */
    public void updateInfo(DownloadInfo downloadInfo) {
        // Persists the task through DownloadDao; setDownloadCallback and doInstall call this after
        // changing a task.
        DownloadDao.INSTANCE.update(downloadInfo);
    }

    /**
     * 安装游戏
     * @param activity 上下文Activity
     * @param apkFile APK文件
     * @param bean 游戏信息对象
     */
    public static void installFromGame(Activity activity, File apkFile, BeanGame bean) {
        // The DownloadInfo built here has no target path or file name; installPackage reads from
        // apkFile, so the file checks still run on the given file.
        DownloadInfo downloadInfo = createDownloadInfo(bean);
        installPackage(activity, apkFile, downloadInfo);
    }

    /**
     * 验证安装包包名
     * 从安装包中提取包名并与服务器提供的包名比较，判断是否篡改
     * 
     * @param activity 上下文Activity
     * @param apkFile APK文件
     * @param downloadInfo 下载信息对象
     * @return 是否通过验证（true=通过，false=不通过）
     */
    public static boolean verifyPackageName(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // A blank expected package name and an APK whose name can't be read both pass, so this
        // check fails only on a definite mismatch. The compare ignores case: com.a.b matches
        // COM.A.B.
        String S = downloadInfo.getPackageName();// 服务器提供的包名
        LogUtil.w(TAG, "S -> " + S);
        // 如果服务器未提供包名，则不进行验证
        if(TextUtils.isEmpty(S)) {
            return true;
        }
        String L = AppInstallChecker.getApkPackageName(activity, apkFile);// 从安装包中提取的包名
        LogUtil.w(TAG, "L -> " + L);
        // 如果无法从安装包中提取包名，则不进行验证
        if(TextUtils.isEmpty(L)){
            return true;
        }
        // 验证S是否与L一致
        if (!S.equalsIgnoreCase(L)) {
            // A mismatch records an analytics event and reports a PackageError holding both names
            // before returning false.
            Analytics.getInstance().onEvent(activity,
                    "apk_verify_err" + downloadInfo.getName());
            PackageError packageError = new PackageError(downloadInfo.getTaskKey(),
                    downloadInfo.getName(), S, L);
            ErrorReporter.getInstance().report(packageError);
            return false;
        }
        return true;
    }

    /**
     * 验证安装包签名信息
     * 从安装包中提取签名信息并与服务器提供的签名信息比较，判断是否篡改
     * 
     * @param activity 上下文Activity
     * @param apkFile APK文件
     * @param downloadInfo 下载信息对象
     * @return 是否通过验证（true=通过，false=不通过）
     */
    public static boolean verifySignature(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // Follows the same pass-when-unknown rule as verifyPackageName: a blank expected value, a
        // null signature from the APK or an empty hash all return true.
        String S = downloadInfo.getSignature();// 服务器提供的签名信息
        LogUtil.d(TAG, "S -> " + S);
        // 如果服务器未提供签名信息，则不进行验证
        if(TextUtils.isEmpty(S)) {
            return true;
        }
        Signature signature = AppInstallChecker.getApkSignature(apkFile.getAbsolutePath());
        if (signature != null) {
            // The expected value is compared, case ignored, with the MD5 hex string of the APK
            // signature's byte form.
            String L = EncryptUtils.encryptMD5ToString(signature.toByteArray());// 从安装包中提取的签名信息
            LogUtil.d(TAG, "L -> " + L);
            // 如果无法从安装包中提取签名信息，则不进行验证
            if(TextUtils.isEmpty(L)) {
                return true;
            }
            // 验证S是否与L一致
            if (!S.equalsIgnoreCase(L)) {
                // A mismatch records an analytics event and reports a SignError with both values
                // before returning false.
                Analytics.getInstance().onEvent(activity,
                        "cert_verify_err" + downloadInfo.getName());
                SignError signError = new SignError(downloadInfo.getTaskKey(),
                        downloadInfo.getName(), S, L);
                ErrorReporter.getInstance().report(signError);
                return false;
            }
        }

        return true;
    }

    /**
     * 校验文件的MD5是否与给定的MD5一致
     * @param localPath 文件完整路径
     * @param serverMd5 服务器提供的MD5
     * @return 是否匹配（true=匹配，false=不匹配）
     */
    public static boolean isMd5Match(String localPath, String serverMd5) {
        // Unlike verifyMd5, a null or empty serverMd5 never matches, because equalsIgnoreCase
        // returns false for null; an empty local path also returns false without reading any file.
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }
        // 计算本地文件MD5
        String localMd5 = FileUtils.getFileMD5ToString(localPath);
        // 验证本地文件MD5是否与服务器MD5一致
        if (!TextUtils.isEmpty(localMd5) && localMd5.equalsIgnoreCase(serverMd5)) {
            return true;
        }
        return false;
    }

    /**
     * 校验指定任务的MD5是否匹配
     * @param downloadInfo 下载信息对象
     * @return 是否匹配（true=匹配，false=不匹配）
     */
    public static boolean verifyMd5(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }

        // 计算本地文件MD5
        String localMd5 = FileUtils.getFileMD5ToString(downloadInfo.getTargetPath());
        // 服务器提供的MD5
        String serverMd5 = downloadInfo.getExtra().getAppMd5();

        // 服务器未提供MD5时只要求本地MD5不为空
        boolean verified = !TextUtils.isEmpty(localMd5) && (TextUtils.isEmpty(serverMd5) || localMd5.equalsIgnoreCase(serverMd5));
        LogUtil.i(TAG, "文件md5=" + localMd5 + "  验证md5=" + serverMd5 + (verified ? "" : "  md5不一致"));

        return verified;
    }

    /**
     * 安装已校验包名的安装包
     * 后台校验签名后，按情况走模拟器安装、签名冲突处理或普通安装
     * @param activity 上下文Activity
     * @param apkFile APK文件
     * @param downloadInfo 下载信息对象
     */
    public static void doInstall(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // SandboxInstallEvent values 1 and 2 bracket the background signature check: 1 is posted
        // before it and 2 on the main thread after it, whatever the result.
        RxBus.getInstance().post(new DownloadButton.SandboxInstallEvent(downloadInfo.getPackageName(), downloadInfo.getSignature(),
                1));
        // The APK signature is read on an IO thread. The result is handled on the main thread,
        // where dialogs and the installer can be started.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // 校验签名
            emitter.onNext(checkSignature(activity, apkFile, downloadInfo));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkOK -> {
                    RxBus.getInstance().post(new DownloadButton.SandboxInstallEvent(downloadInfo.getPackageName(), downloadInfo.getSignature(),
                            2));
                    // On failure the dialog goes to the current top activity if it is still
                    // usable, otherwise only a toast is shown. Confirming removes the task and
                    // sends the same DownloadInfo back through requestDownload without a bean.
                    if (!checkOK) {
                        String msg = activity.getString(R.string.verification_failed_the_downloaded_file_is_inconsistent_with_the_server_information);
                        Activity availableActivity = ActivityUtils.getTopActivity();
                        if (ActivityLauncher.isFinishing(availableActivity)) {
                            ToastUtil.showToast(activity, msg);
                            return;
                        }
                        DialogUtil.showConfirm(availableActivity, msg, (dialog, which) -> {
                            // 删除任务，然后重新下载
                            getInstance().removeTask(downloadInfo.getTaskKey());
                            getInstance().requestDownload(activity, null, downloadInfo);
                        });
                        return;
                    }
                    // Brings the task's stored force value in line with the helper's current flag
                    // and saves it, so the branch below and later reads of this task see the
                    // newest choice.
                    if (downloadInfo.isForceDownload() != isForceDownload(getInstance())) {
                        downloadInfo.setForceDownload(isForceDownload(getInstance()) ? 1 : 0);
                        getInstance().updateInfo(downloadInfo);
                    }
                    // Forced tasks skip the tip, the conflict check and the system installer; they
                    // are only posted as a DownloadEntry on RxBus.
                    if (downloadInfo.isForceDownload()) {
                        RxBus.getInstance().post(new DownloadEntry(downloadInfo, apkFile));
                    } else {
                        MIUIDownloadTipDialog.Companion
                                .showIfNeeded(activity, false);
                        // When an installed copy's signature conflicts, the conflict prompt
                        // replaces the installer; otherwise the APK goes to the system installer.
                        if(checkSignatureConflict(activity, downloadInfo)) {
                            CommentManager.getInstance().showSignatureConflict(activity,
                                    downloadInfo.getPackageName(), () -> null);
                        } else {
                            AppInstallChecker.installApk(activity, apkFile);
                        }
                        // Independently of the installer branch above, a DownloadEntry is also
                        // posted when SandboxMagic says this package and sandbox type should go to
                        // the sandbox.
                        if(SandboxMagic.INSTANCE.shouldInstallToSandbox(downloadInfo.getPackageName(), downloadInfo.getSandboxType())){
                            RxBus.getInstance().post(new DownloadEntry(downloadInfo, apkFile));
                        }
                    }
                });
    }

    /**
     * 安装下载好的文件
     * zip文件先申请权限再解压，apk文件检查完整性和包名后安装
     * @param activity 上下文Activity
     * @param apkFile 下载好的文件
     * @param downloadInfo 下载信息对象
     */
    public static void installPackage(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // Handles three cases in turn: a zip archive, an apk file, or a file that no longer
        // exists.
        if(apkFile.exists()) {
            if(apkFile.getAbsolutePath().endsWith(".zip")) {
                // Zip handling needs a live top activity for the permission request. If it is
                // finishing, nothing is shown and the method still returns, so the zip is neither
                // unzipped nor installed on this call.
                Activity availableActivity = ActivityUtils.getTopActivity();
                // 解压zip文件需要存储权限
                String[] permissions = {
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                };
                if(!ActivityLauncher.isFinishing(availableActivity)) {
                    PermissionUtils.request(availableActivity, permissions,
                            "需要申请存储权限才能进行安装", new PermissionCallback() {
                                @Override
                                public void onGranted(boolean granted) {
                                    // Below Android O there is no per-app install-unknown-apps
                                    // permission, so unzip proceeds; from O on,
                                    // canRequestPackageInstalls must be true before unzipping.
                                    boolean canPackageInstalls = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
                                    if(canPackageInstalls) {
                                        startUnzip(activity, apkFile, downloadInfo);
                                    } else {
                                        DialogUtil.showConfirm(availableActivity,
                                                "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装",
                                                (dialog, which) -> {
                                                    // Clears the pending-install flag, then opens the
                                                    // system unknown-sources screen for this app, using
                                                    // a package: uri built from the app's package name.
                                                    PreferenceStore.getInstance().setInstallPending(false);
                                                    Uri uri = Uri.parse("package:" + availableActivity.getPackageName());
                                                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
                                                    availableActivity.startActivity(intent);
                                                });
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    PermissionUtils.showDeniedDialog(availableActivity,
                                            activity.getString(R.string.authorization_denied1), "没有权限无法进行安装");
                                }
                            });
                }
                return;
            }

            // 安装包损坏的情况
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            // getPackageArchiveInfo returns null when the file can't be parsed as a package.
            // Without a usable top activity the file and task are deleted at once with a toast;
            // with one the user is asked first.
            if (packageInfo == null) {
                Activity availableActivity = ActivityUtils.getTopActivity();
                if(ActivityLauncher.isFinishing(availableActivity)) {
                    ToastUtil.showToast(activity,
                            activity.getString(R.string.installation_package_damaged));
                    apkFile.delete();
                    DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                    return;
                }
                DialogUtil.showConfirm(availableActivity,
                        availableActivity.getString(R.string.installation_package_is_damaged_want_to_delete_it),
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                apkFile.delete();
                                DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                            }
                        });
                return;
            }

            // 验证安装包包名是否一致
            if (verifyPackageName(activity, apkFile, downloadInfo)) {
                doInstall(activity, apkFile, downloadInfo);
            } else {
                String msg = activity.getString(R.string.verification_failed_the_downloaded_file_is_inconsistent_with_the_server_information);
                Activity availableActivity = ActivityUtils.getTopActivity();
                if(ActivityLauncher.isFinishing(availableActivity)) {
                    ToastUtil.showToast(activity, msg);
                    return;
                }

                // The dialog can't be dismissed by touching outside. Download again removes the
                // task and requests it anew; continue installation goes to doInstall, which still
                // checks the signature.
                AlertDialog.Builder builder = new AlertDialog.Builder(availableActivity);
                String title = downloadInfo.getName();
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title);
                }
                builder.setMessage(msg);
                builder.setPositiveButton(activity.getString(R.string.download_again),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 删除任务，然后重新下载
                                String taskId = downloadInfo.getTaskKey();
                                getInstance().removeTask(taskId);
                                getInstance().requestDownload(activity,
                                        null, downloadInfo);
                            }
                        });
                builder.setNegativeButton(R.string.continue_installation,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 继续安装
                                startInstall(activity, apkFile, downloadInfo);
                            }
                        });
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            // A missing file offers only task removal, since there is nothing on disk left to
            // delete.
            DialogUtil.showConfirm(activity,
                    activity.getString(R.string.the_installation_package_does_not_exist_please_download_it_again),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // 删除任务
                            DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                        }
                    });
        }
    }

    /**
     * 校验安装包签名
     * @param activity 上下文Activity
     * @param apkFile APK文件
     * @param downloadInfo 下载信息对象
     * @return 是否通过验证
     */
    public static boolean checkSignature(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // Delegates to verifySignature; doInstall calls this on its IO thread.
        return verifySignature(activity, apkFile, downloadInfo);
    }

    /**
     * 开始安装
     * @param activity 上下文Activity
     * @param apkFile APK文件
     * @param downloadInfo 下载信息对象
     */
    public static void startInstall(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // Goes straight to doInstall, skipping the parse and package-name checks that
        // installPackage makes.
        doInstall(activity, apkFile, downloadInfo);
    }

    /**
     * 开始解压
     * @param activity 上下文Activity
     * @param apkFile zip文件
     * @param downloadInfo 下载信息对象
     */
    public static void startUnzip(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // Called only after storage permission and, from Android O on, the unknown-apps permission
        // are granted.
        unzipPackage(activity, apkFile, downloadInfo);
    }

    /**
     * 解压zip安装包，成功后安装解压出的apk
     * @param activity 上下文Activity
     * @param apkFile zip文件
     * @param downloadInfo 下载信息对象
     **/
    public static void unzipPackage(Activity activity, File apkFile, DownloadInfo downloadInfo) {
        // Event value 3 marks the start of unzipping; value 4 is posted on both success and error,
        // each time after the package has left unpackingPackages.
        RxBus.getInstance().post(new DownloadButton.SandboxInstallEvent(
                downloadInfo.getPackageName(), downloadInfo.getSignature(), 3));
        // Added on the calling thread before the IO work starts, so the package stays listed for
        // the whole unzip.
        unpackingPackages.add(downloadInfo.getPackageName());// 添加到正在解压的包名列表中

        // 在IO线程中执行解压操作，避免阻塞主线程
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // ZipUtils.unzip returns the path of the extracted APK. An empty result is
                        // treated as failure below, and a thrown exception goes to the error
                        // handler.
                        emitter.onNext(ZipUtils.unzip(apkFile.getPath()));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())      // 在IO线程中执行
                .observeOn(AndroidSchedulers.mainThread())     // 在主线程中处理结果
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String apkPath) throws Exception {
                        unpackingPackages.remove(downloadInfo.getPackageName());
                        RxBus.getInstance().post(new DownloadButton.SandboxInstallEvent(
                                downloadInfo.getPackageName(), downloadInfo.getSignature(), 4));
                        // A non-empty path goes straight to doInstall through startInstall; the
                        // parse and package-name checks in installPackage are not run on the
                        // extracted file.
                        if (!TextUtils.isEmpty(apkPath)) {
                            // 安装解压后的apk
                            startInstall(activity, new File(apkPath), downloadInfo);
                        } else {
                            // An empty result follows the damaged-package flow: delete at once
                            // with a toast when no activity is usable, otherwise ask before
                            // deleting the zip and removing the task.
                            Activity availableActivity = ActivityUtils.getTopActivity();
                            if (ActivityLauncher.isFinishing(availableActivity)) {
                                ToastUtil.showToast(activity,
                                        "解压安装包失败，请重新下载");
                                apkFile.delete();
                                DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                            } else {
                                DialogUtil.showConfirm(availableActivity,
                                        "解压安装包失败，是否删除安装包？",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                apkFile.delete();
                                                DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                                            }
                                        });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        unpackingPackages.remove(downloadInfo.getPackageName());
                        RxBus.getInstance().post(new DownloadButton.SandboxInstallEvent(
                                downloadInfo.getPackageName(), downloadInfo.getSignature(), 4));
                        Activity availableActivity = ActivityUtils.getTopActivity();
                        if(ActivityLauncher.isFinishing(availableActivity)) {
                            // When needRestartToInstall is set, the zip and the task are kept so
                            // installation can be retried after a restart; otherwise they are
                            // deleted or offered for deletion.
                            if(PreferenceStore.getInstance().needRestartToInstall()) {
                                ToastUtil.showToast(activity,
                                        "解压安装包失败，请重启应用后再安装");
                            } else {
                                ToastUtil.showToast(activity,
                                        "解压安装包失败，请重新下载");
                                apkFile.delete();
                                DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                            }
                        } else if (PreferenceStore.getInstance().needRestartToInstall()) {
                            DialogUtil.showConfirm(availableActivity,
                                "解压安装包失败，请重启应用后再次安装", (dialog, which) -> {
                                    // Marks an install as pending, then relaunches the app 500 ms
                                    // later through a Handler created in this dialog click on the
                                    // main thread.
                                    PreferenceStore.getInstance().setInstallPending(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override public void run() {
                                            AppUtils.relaunchApp(true);
                                        }
                                    }, 500);
                                });
                        } else {
                            DialogUtil.showConfirm(availableActivity,
                                "解压安装包失败，是否删除安装包？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        apkFile.delete();
                                        DownloadService.getDownloadManager().removeTask(downloadInfo.getTaskKey());
                                    }
                                });
                        }
                    }
                });
    }

    /**
     * 检查是否强制下载
     * @param downloadHelper 下载助手实例
     * @return 是否强制下载
     */
    public static boolean isForceDownload(GameDownloadHelper downloadHelper) {
        return downloadHelper.forceDownload;
    }

    /**
     * 开始下载并显示提示信息
     * @param downloadHelper 下载助手实例
     * @param activity Activity对象
     * @param bean 游戏bean
     * @param downloadInfo 下载信息对象
     */
    public static void startDownload(GameDownloadHelper downloadHelper, Activity activity, BeanGame bean,
                                     DownloadInfo downloadInfo) {
        // Gives the dialog lambda in checkNetworkAndDownload a static route into download, with
        // hint true.
        downloadHelper.download(activity, bean, downloadInfo);
    }

    /**
     * 检查已安装应用与安装包是否签名冲突
     * @param activity 上下文Activity
     * @param downloadInfo 下载信息对象
     * @return 是否冲突
     */
    public static boolean checkSignatureConflict(Activity activity, DownloadInfo downloadInfo) {
        return isSignatureConflict(activity, downloadInfo);
    }

    /**
     * 检查已安装应用与安装包是否签名冲突
     * 应用已安装且任务要求检查签名时，比较已安装应用的签名
     * 
     * @param activity 上下文Activity
     * @param downloadInfo 下载信息对象
     * @return 是否冲突
     */
    public static boolean isSignatureConflict(Activity activity, DownloadInfo downloadInfo) {
        // A null task, or an app that isn't installed, means no conflict. When the task enables
        // signature checking, a conflict is an installed signature that isSignatureMatched
        // rejects; with checking off, the answer is always false.
        if(downloadInfo == null) {
            return false;
        }

        // 应用未安装时不存在冲突
        if(!AppInstallChecker.isInstalled(activity, downloadInfo.getPackageName())) {
            return false;
        }

        // 已安装应用的签名与任务的签名不一致时即为冲突
        if(downloadInfo.isSignatureCheckEnabled()) {
            return !AppInstallChecker.isSignatureMatched(activity.getPackageManager(),
                    downloadInfo.getPackageName(), downloadInfo.getSignature());
        }
        return false;
    }

}
