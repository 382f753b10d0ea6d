/*
 * Launches the emulator game screen and makes sure the libretro core it needs is on disk first.
 * prepareCoreAndLaunch maps a system name to the first core of its group and picks an ARM ABI. It
 * then either reports success at once, or downloads the core library on a background thread, plus
 * a support zip for remote cores. Progress and the outcome are reported through LoadCallback.
 * isCoreReady applies the same on-disk readiness rule without downloading, and isGameRunningWithId
 * scans the app's tasks for the game activity. The nested types are callback contracts, the plugin
 * URL source and serializable feedback data holders.
 */
package gameloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.app.mobile.feature.game.LoadGameIngActivity;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;
import com.pelreno.lemuroid.app.utils.android.HandlerTool;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

import coresource.LocalCoreSource;
import coresource.RemoteCoreSource;

import data.AccountManager;

import coredownload.CoreDownloader;

import cores.CoreGroup;
import cores.CoreId;

/**
 * 游戏启动工具类
 */
@SuppressWarnings("unused")
public class GameLauncher {

    /**
     * Shared instance created lazily by getInstance; it is the only state this class keeps.
     */
    public static GameLauncher instance;

    /**
     * Creates the instance on the first call and returns that same one on later calls, unless the
     * public field has been reassigned.
     */
    public static GameLauncher getInstance() {
        if (null == instance) {
            instance = new GameLauncher();
        }
        return instance;
    }

    /**
     * 启动游戏
     */
    public void startGame(Activity activity) {
        // putExtras copies every extra from the current activity's intent, so the game screen
        // receives whatever data launched this activity.
        activity.startActivity(new Intent(activity, MyGameActivity.class).putExtras(activity.getIntent()));
    }

    /**
     * 检查游戏是否运行
     */
    @SuppressLint("NewApi")
    public boolean isGameRunning(Activity activity) {
        // Passing -1 makes any task rooted at the game activity count, whatever game it runs.
        return isGameRunningWithId(activity, -1);
    }

    /**
     * 检查游戏是否运行，gameId 为 -1 时不比较游戏 id
     */
    @SuppressLint("NewApi")
    public boolean isGameRunningWithId(Activity activity, int gameId) {
        // The flag is rewritten for each task rooted at MyGameActivity and the loop never breaks,
        // so the last such task decides. Example: tasks for games 5 then 7 with gameId 5 set it
        // true, then false, so the method returns false.
        boolean isExist = false;
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> taskList = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : taskList) {
            Class<?> activityCls;
            // Tasks with no base activity are skipped; the class name is loaded by reflection so
            // it can be compared with the class object.
            if (task.getTaskInfo().baseActivity == null) {
                continue;
            }
            try {
                activityCls = Class.forName(task.getTaskInfo().baseActivity.getClassName());
                if (activityCls == MyGameActivity.class) {
                    isExist = true;
                    if (gameId == -1) {
                        continue;
                    }
                    // A base intent without a gameId extra yields -2, so unless -2 is requested it
                    // does not match and the flag is cleared.
                    if(gameId == task.getTaskInfo().baseIntent.getIntExtra("gameId",-2)){
                        continue;
                    }
                    isExist = false;
                }
            } catch (Exception e) {
                // A class that cannot be loaded is logged and that task is ignored; the flag keeps
                // its earlier value.
                e.printStackTrace();
            }
        }
        return isExist;
    }

    /**
     * Success/error callback with a typed result; extending Serializable lets instances be stored
     * wherever a Serializable is required.
     */
    public interface ResultCallback<T> extends Serializable {

        void onSu(T result);

        void onError();
    }

    /**
     * Same contract as ResultCallback but with an int result.
     */
    public interface IntCallback extends Serializable {

        void onSu(int result);

        void onError();
    }


    /**
     * Receives the outcome of prepareCoreAndLaunch: onProgress with values up to 99, onErr with a
     * message and numeric code, and onSu when the core is usable.
     */
    public interface LoadCallback {
        void onProgress(int progress);

        void onErr(String msg,int code);

        void onSu();
    }



    /**
     * 准备游戏核心，结果通过回调返回
     */
    public void prepareCoreAndLaunch(Activity activity, PluginSource gameCoreSource, String systemName, boolean armv7, LoadCallback loadCallback ) {
        try {
            // Only the first core of the system's group is used. An unknown systemName leaves
            // group null, and the resulting exception is caught below and reported with code
            // 10099.
            CoreGroup group = CoreGroup.Companion.getGroupMap().get(systemName);
            CoreId coreId = group.getCores().get(0).getCoreID();
            // Core libraries live under files/cores/1.16.1; mkdirs makes sure the download target
            // exists even on the first run.
            File coresFolder = new File(activity.getFilesDir(), "cores/" + "1.16.1");
            coresFolder.mkdirs();
            File soFile = new File(coresFolder, coreId.getLibretroFileName());

            // An ABI starting with arm is used as reported. Otherwise the supported ABI list
            // decides. On x86 devices armeabi-v7a is preferred when armv7 is true, else arm64-v8a.
            // On other devices arm64-v8a is preferred. With no usable choice the callback gets
            // code 10003 and nothing is downloaded.
            String cpu_abi = Build.CPU_ABI;
            if (cpu_abi == null || !cpu_abi.startsWith("arm")) {
                Set<String> abis = ArraysKt.toSet(Build.SUPPORTED_ABIS);
                boolean isx86 = abis.contains("x86_64") || abis.contains("x86");
                if (isx86) {
                    if (abis.contains("armeabi-v7a") && armv7) {
                        cpu_abi = "armeabi-v7a";
                    }else if(abis.contains("arm64-v8a")){
                        cpu_abi = "arm64-v8a";
                    }else{
                        if (null != loadCallback) {
                            loadCallback.onErr("暂不支持该设备~",10003);
                        }
                        return;
                    }
                } else if (abis.contains("arm64-v8a")) {
                    cpu_abi = "arm64-v8a";
                } else if (abis.contains("armeabi-v7a") && armv7) {
                    cpu_abi = "armeabi-v7a";
                }else{
                    if (null != loadCallback) {
                        loadCallback.onErr("暂不支持该设备~",10003);
                    }
                    return;
                }
            }

            CoreId.CoreSource coreSource = CoreId.Companion.getCoreSource(coreId);
            File versionFile = new File(activity.getFilesDir().getAbsolutePath() + "/system/" + coreId.getCoreDisplayName(), "version.1.15");
            // The core counts as ready when its library file exists and either the version marker
            // exists or the core source is local. In that case onSu is called directly on the
            // caller's thread, with no download.
            if (soFile.isFile() && (versionFile.isFile() || coreSource instanceof LocalCoreSource)) {
                //已经有so了,onsuccess
                if (null != loadCallback) {
                    loadCallback.onSu();
                }
            } else {
                //开始下载 assetUrl
                //远程下载链接为null
                if(null == gameCoreSource){
                    // Without a plugin source there is nothing to download, so code 10005 is
                    // reported and the method returns.
                    loadCallback.onErr("游戏插件加载异常~",10005);
                    return;
                }
                // These checks run before any thread starts and call loadCallback directly. Each
                // URL must be non-null, non-empty and start with http, ignoring case. Codes 10006
                // and 10007 cover the URL for the chosen ABI, and 10008 covers the PSP URL when
                // systemName is psp.
                if (cpu_abi.equals("armeabi-v7a") && (null == gameCoreSource.getArmv7Url() || gameCoreSource.getArmv7Url().isEmpty() || !gameCoreSource.getArmv7Url().toLowerCase().startsWith("http"))) {
                    loadCallback.onErr("游戏插件加载异常~",10006);
                    return;
                }
                if (cpu_abi.equals("arm64-v8a") && (null == gameCoreSource.getArm64Url() || gameCoreSource.getArm64Url().isEmpty() || !gameCoreSource.getArm64Url().toLowerCase().startsWith("http"))) {
                    loadCallback.onErr("游戏插件加载异常~",10007);
                    return;
                }
                if (systemName.equals("psp") && (null == gameCoreSource.getPspUrl() || gameCoreSource.getPspUrl().isEmpty() || !gameCoreSource.getPspUrl().toLowerCase().startsWith("http"))) {
                    loadCallback.onErr("游戏插件加载异常~",10008);
                    return;
                }

                // url stays empty for an ABI other than armeabi-v7a or arm64-v8a, such as another
                // arm value taken as is from Build.CPU_ABI.
                String url = "";
                if (cpu_abi.equals("armeabi-v7a")){
                    url = gameCoreSource.getArmv7Url();
                }else if (cpu_abi.equals("arm64-v8a")) {
                    url = gameCoreSource.getArm64Url();
                }
                Log.e("TestMainActivitys", "下载=" +url);
                String zipUrl = null;

                // Only remote cores need the extra zip, which is taken from the PSP URL; for other
                // sources zipUrl stays null and that step is skipped.
                if (coreSource instanceof RemoteCoreSource) {
                    //远程插件
                    zipUrl = gameCoreSource.getPspUrl();
                }
                // Effectively final copies so the anonymous thread can capture them.
                String finalUrl = url;


                String finalZipUrl = zipUrl;
                // Downloads run on a new thread so this method returns at once; later progress and
                // results are posted through HandlerTool.
                new Thread() {
                    @SuppressLint("NewApi")
                    public void run() {
                        // size counts the pending downloads (0 to 2) and becomes tsize, the
                        // progress divisor. If the library exists and no zip is needed, tsize is
                        // 0, nothing is fetched, and the final equality 0 == 0 posts success.
                        int size = 0;
                        final int tsize;
                        if (!soFile.isFile()) {
                            size++;
                        }
                        if (null != finalZipUrl && !versionFile.isFile()) {
                            size++;
                        }
                        // One-element array so the listeners can change it: each finished download
                        // adds 1 and a failure sets it to -1.
                        final int[] allSuc = {0};

                        Log.e("TestMainActivitys", "soFile");
                        tsize = size;
                        if (!soFile.isFile()) {
                            // The library is written into coresFolder; the 0.2f argument is passed
                            // to CoreDownloader as is.
                            CoreDownloader.getInstance().downloadFile(activity.getApplication(), finalUrl, coresFolder.getAbsolutePath(), 0.2f, new CoreDownloader.DownloadListener() {

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSu() {
                                    // Counts a finished download; the total is compared with tsize
                                    // at the end.
                                    allSuc[0]++;
                                }

                                private void postProgress(int max, int progress) {
                                    if (progress == 0) return;
                                    if (null != loadCallback) {
                                        HandlerTool.instance().post(() -> {

                                            // Each finished download is worth 100 / tsize, and the
                                            // running one adds progress * 99 / max / tsize,
                                            // evaluated left to right in integers. Example: tsize
                                            // 2, one finished, 50 of 100 gives 1*50 + 4950/100/2 =
                                            // 50 + 24 = 74.
                                            int finalLastSize = 100 / tsize;
                                            loadCallback.onProgress(allSuc[0] * finalLastSize + progress * 99 / max / tsize);

                                        });
                                    }
                                }

                                @Override
                                public void onProgress(int max, int p1) {
                                    postProgress(max, p1);
                                }

                                @Override
                                public void onFail() {
                                    // Marks failure, so the zip step and the success report are
                                    // skipped.
                                    allSuc[0] = -1;
                                }
                            });
                        }
                        // Checked after downloadFile returns: the zip is fetched only if the
                        // library step has not marked failure, a zip URL exists and the version
                        // marker is missing.
                        if (allSuc[0] != -1 && null != finalZipUrl && !versionFile.isFile()) {
                            Log.e("TestMainActivitys", "下载zip");
                            // The zip target is files/system/<core display name>, the same folder
                            // that holds the version marker.
                            CoreDownloader.getInstance().downloadZip(activity.getApplication(), finalZipUrl, new File(activity.getFilesDir(), "system/" + coreId.getCoreDisplayName()).getAbsolutePath(), 0.6f, new CoreDownloader.DownloadListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSu() {
                                    try {
                                        // Creating the marker is what later makes the core count
                                        // as ready. If it throws, the count is not incremented, so
                                        // the final equality fails and neither onSu nor onErr is
                                        // posted.
                                        versionFile.createNewFile();
                                        allSuc[0]++;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                private void postProgress(int max, int progress) {
                                    if (progress == 0) return;
                                    if (null != loadCallback) {
                                        HandlerTool.instance().post(() -> {

                                            // Same formula as the library listener. Here allSuc[0]
                                            // is 1 with tsize 2 when the library was downloaded in
                                            // this run, otherwise 0 with tsize 1.
                                            int finalLastSize = 100 / tsize;
                                            loadCallback.onProgress(allSuc[0] * finalLastSize + progress * 99 / max / tsize);

                                        });
                                    }
                                }

                                @Override
                                public void onProgress(int max, int p1) {
                                    postProgress(max, p1);
                                }

                                @Override
                                public void onFail() {
                                    // A zip failure also suppresses the success report.
                                    allSuc[0] = -1;
                                }
                            });
                        }
                        // Any failure takes precedence over partial success and is reported as
                        // code 10004.
                        if (allSuc[0] == -1) {
                            //下载失败,回调
                            if (null != loadCallback) {
                                HandlerTool.instance().post(() -> loadCallback.onErr("插件加载失败！",10004));
                            }
                            return;
                        }
                        // Success is posted only when the number of finished downloads equals the
                        // number counted at the start.
                        if (tsize == allSuc[0]) {
                            //全部下载成功,回调
                            HandlerTool.instance().post(() -> {
                                if (null != loadCallback) {
                                    loadCallback.onSu();
                                }
                            });
                        }


                    }
                }.start();
            }
        } catch (Exception e) {
            // Exceptions thrown while resolving the core or choosing the ABI end here with code
            // 10099; exceptions inside the download thread are not caught by this block.
            e.printStackTrace();
            if (null != loadCallback) {
                loadCallback.onErr("游戏启动异常！",10099);
            }
        }
    }



    /**
     * Returns true when the first core of the system's group is on disk, by the same rule
     * prepareCoreAndLaunch uses: the library file is present and, unless the core source is local,
     * the version marker is too. Uses the application context, creates the cores folder as a side
     * effect, and returns false on any exception, such as an unknown system.
     */
    public boolean isCoreReady(String systemName) {
        try {
            CoreGroup group = CoreGroup.Companion.getGroupMap().get(systemName);
            CoreId coreId = group.getCores().get(0).getCoreID();
            File coresFolder = new File(LemuroidApplication.Companion.getContext().getFilesDir(), "cores/" + "1.16.1");
            coresFolder.mkdirs();
            File soFile = new File(coresFolder, coreId.getLibretroFileName());

            //返回 true 表示核心已就绪

            if (!soFile.isFile()) {
                //无，需要
                return false;
            } else {
                CoreId.CoreSource coreSource = CoreId.Companion.getCoreSource(coreId);
                File versionFile = new File(LemuroidApplication.Companion.getContext().getFilesDir().getAbsolutePath() + "/system/" + coreId.getCoreDisplayName(), "version.1.15");
                if (!(coreSource instanceof LocalCoreSource)) {
                    if (!versionFile.isFile()) {
                        //版本文件不存在，需要
                        return false;
                    } else {
                        return true;
                    }
                }

                else {
                    //本地核心
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 启动游戏
     */
    public void startLoadGame(Activity activity, AccountManager source) {
        // Exceptions from opening the loading screen are logged and swallowed, so callers get no
        // sign of failure.
        try {
            LoadGameIngActivity.start(activity, source);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("StartGameTool", "error:no game load error");
        }
    }

    /**
     * Serializable id and title pair describing one feedback option.
     */
    public static class FeedbackItem implements Serializable {

        public int id;

        public String title;

        public int getId() {
            return id;
        }

        public FeedbackItem() {
        }

        public FeedbackItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 问题反馈数据
     */
    public static class FeedbackResult implements Serializable {
        /**
         * Serializable feedback record holding an id, a result text and a contact string.
         */
        public int id;

        public String result;

        public String contact;

        public FeedbackResult(int id, String result, String contact) {
            this.id = id;
            this.result = result;
            this.contact = contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContact() {
            return contact;
        }

        public int getId() {
            return id;
        }

        public String getResult() {
            return result;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Settings for the feedback form. Fields not passed to a constructor keep their initial
     * values; for example, the one-argument constructor leaves both input fields shown with their
     * default hints.
     */
    public static class FeedbackConfig implements Serializable {

        public ArrayList<FeedbackItem> feedbackList;

        public boolean showUserEditFeedback = true;

        //用户自定义反馈内容预告
        public String userEditFeedbackHint = "请输入备注";

        //是否展示联系方式输入框
        public boolean showContact = true;

        //联系方式预告
        public String contactHint = "请输入QQ号";


        public ArrayList<FeedbackItem> getFeedbackList() {
            return feedbackList;
        }

        public void setFeedbackList(ArrayList<FeedbackItem> feedbackList) {
            this.feedbackList = feedbackList;
        }

        /**
         * Leaves showContact and contactHint at their initial values.
         */
        public FeedbackConfig(ArrayList<FeedbackItem> feedbackList, boolean showUserEditFeedback, String userEditFeedbackHint) {
            this.feedbackList = feedbackList;
            this.showUserEditFeedback = showUserEditFeedback;
            this.userEditFeedbackHint = userEditFeedbackHint;
        }

        public FeedbackConfig(ArrayList<FeedbackItem> feedbackList) {
            this.feedbackList = feedbackList;
        }

        public FeedbackConfig(ArrayList<FeedbackItem> feedbackList, boolean showUserEditFeedback, String userEditFeedbackHint, boolean showContact, String contactHint) {
            this.feedbackList = feedbackList;
            this.showUserEditFeedback = showUserEditFeedback;
            this.userEditFeedbackHint = userEditFeedbackHint;
            this.showContact = showContact;
            this.contactHint = contactHint;
        }

        public FeedbackConfig() {
        }

        public boolean isShowUserEditFeedback() {
            return showUserEditFeedback;
        }

        public void setShowUserEditFeedback(boolean showUserEditFeedback) {
            this.showUserEditFeedback = showUserEditFeedback;
        }

        public String getUserEditFeedbackHint() {
            return userEditFeedbackHint;
        }

        public void setUserEditFeedbackHint(String userEditFeedbackHint) {
            this.userEditFeedbackHint = userEditFeedbackHint;
        }

        public boolean isShowContact() {
            return showContact;
        }

        public void setShowContact(boolean showContact) {
            this.showContact = showContact;
        }

        public String getContactHint() {
            return contactHint;
        }

        public void setContactHint(String contactHint) {
            this.contactHint = contactHint;
        }
    }

    /**
     * Download URLs read by prepareCoreAndLaunch. The armv7 and arm64 URLs supply the core library
     * by ABI. The PSP URL is both the zip source for remote cores and a required http URL when the
     * system is psp.
     */
    public interface PluginSource {
        String getArmv7Url();

        String getArm64Url();

        String getPspUrl();
    }


}
