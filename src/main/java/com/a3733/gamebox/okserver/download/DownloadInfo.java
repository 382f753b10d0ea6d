/*
 * Holds one download's record: its key, source url, the place the file goes, the state code and
 * byte counts, and an Extra with the game's details. Most members are plain getters and setters.
 * The derived getters for name, icon, summary, package, version code, signature, sandbox and force
 * download all read Extra, and give null, 0, false or an empty string when Extra is missing. The
 * transient speed, listener task and request belong to the running download and are not
 * serialized.
 */
package com.a3733.gamebox.okserver.download;

import android.text.TextUtils;

import com.a3733.cwbgamebox.bean.SimulatorConfigBean;
import com.lzy.okgo.request.BaseRequest;

import java.io.Serializable;

import downloader.DownloadTask;

/**
 * One download task: its key (the game id), url, target file, state and progress, and the game's
 * details it was started with (Extra). It is saved by db.DownloadDao, all but its listener and request.
 */
public class DownloadInfo implements Serializable {

    /**
     * State codes kept in state; NONE is the value of a new record.
     */
    public static final int NONE = 0;
    /** Queued, waiting for a free download slot. */
    public static final int WAITING = 1;
    /** Connecting to the server. */
    public static final int PREPARING = 2;
    public static final int DOWNLOADING = 3;
    public static final int PAUSE = 4;
    public static final int FINISH = 5;
    /** A failed download, or a finished file whose check failed. */
    public static final int ERROR = 6;

    private String taskKey;
    private String url;
    private String targetFolder;
    private String fileName;
    private String targetPath;
    /**
     * Holds one of the state constants above.
     */
    private int state = NONE;
    /**
     * totalLength is the file's size in bytes; downloadLength is how many bytes have been written
     * so far.
     */
    private long totalLength;
    private long downloadLength;
    private long createTime;
    private Extra extra;
    /**
     * These three fields are transient, so after the record is restored from its serialized form
     * the speed is 0 and the listener and request are null until a new download sets them.
     */
    private transient long networkSpeed;
    private transient DownloadTask listener;
    private transient BaseRequest request;

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The full path of the downloaded file, set once the download has begun (empty before).
     */
    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    /** Bytes per second of the running download. */
    public long getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(long networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public DownloadTask getListener() {
        return listener;
    }

    public void setListener(DownloadTask listener) {
        this.listener = listener;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    /** The game's title. */
    public String getName() {
        // Gives null when no Extra is set.
        return extra == null ? null : extra.getTitle();
    }

    public String getGameIcon() {
        return extra == null ? null : extra.getTitlepic();
    }

    /** The line under the title in the download list: the game's version. */
    public String getSummary() {
        String version = extra == null ? null : extra.getVersion();
        // For example, version "1.2.0" gives "v1.2.0", while a null or empty version gives "".
        return TextUtils.isEmpty(version) ? "" : "v" + version;
    }

    public String getPackageName() {
        return extra == null ? null : extra.getPackageName();
    }

    public int getVersionCode() {
        try {
            // Extra keeps the version code as text. For example, "120" gives 120, while null,
            // empty or non-numeric text throws NumberFormatException and gives 0.
            return extra == null ? 0 : Integer.parseInt(extra.getVersionCode());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The MD5 of the signing certificate the server gives for the package. */
    public String getSignature() {
        return extra == null ? null : extra.getLicenseMd5();
    }

    public boolean isSignatureCheckEnabled() {
        // The check is on only when the server gave a non-empty MD5.
        return !TextUtils.isEmpty(getSignature());
    }

    public boolean isForceDownload() {
        // Only the value 1 means forced; 0 or any other value does not.
        return extra != null && extra.getForceDownload() == 1;
    }

    public void setForceDownload(int forceDownload) {
        // Creates an empty Extra, so the flag is kept even for a task started without game
        // details; the other fields of that Extra stay at their defaults.
        if (extra == null) {
            extra = new Extra();
        }
        extra.setForceDownload(forceDownload);
    }

    /** The game's sandbox setting (0: installed on the device). */
    public int getSandboxType() {
        // Gives 0 when no Extra is set.
        return extra == null ? 0 : extra.getAddSandbox();
    }

    /** Installed into the sandbox once downloaded. */
    public boolean isSandbox() {
        // All three conditions must hold: Extra present, a sandbox setting other than 0, and
        // isSandboxOpen true. For example, addSandbox 2 with isSandboxOpen false gives false.
        return extra != null && extra.getAddSandbox() != 0 && extra.getIsSandboxOpen();
    }

    /**
     * The game's details a task keeps, to show it in lists and to check and install its file.
     */
    public static class Extra implements Serializable {

        private String title;
        private String titlepic;
        private String packageName;
        private String version;
        /**
         * Kept as text, and read as a number only by DownloadInfo.getVersionCode.
         */
        private String versionCode;
        private String classid;
        /**
         * Read by getSignature; an empty value turns the signature check off.
         */
        private String licenseMd5;
        private String appMd5;
        private boolean canSpeedup;
        /**
         * addSandbox and isSandboxOpen together decide isSandbox, while getSandboxType reports
         * addSandbox alone.
         */
        private int addSandbox;
        private boolean isSandboxOpen;
        /**
         * The value 1 means forced; see isForceDownload.
         */
        private int forceDownload;
        private int downloadFrom;
        private SimulatorConfigBean.InfoBean simulatorInfo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getLicenseMd5() {
            return licenseMd5;
        }

        public void setLicenseMd5(String licenseMd5) {
            this.licenseMd5 = licenseMd5;
        }

        public String getAppMd5() {
            return appMd5;
        }

        public void setAppMd5(String appMd5) {
            this.appMd5 = appMd5;
        }

        public boolean getCanSpeedup() {
            return canSpeedup;
        }

        public void setCanSpeedup(boolean canSpeedup) {
            this.canSpeedup = canSpeedup;
        }

        public int getAddSandbox() {
            return addSandbox;
        }

        public void setAddSandbox(int addSandbox) {
            this.addSandbox = addSandbox;
        }

        public boolean getIsSandboxOpen() {
            return isSandboxOpen;
        }

        public void setIsSandboxOpen(boolean isSandboxOpen) {
            this.isSandboxOpen = isSandboxOpen;
        }

        public int getForceDownload() {
            return forceDownload;
        }

        public void setForceDownload(int forceDownload) {
            this.forceDownload = forceDownload;
        }

        public int getDownloadFrom() {
            return downloadFrom;
        }

        public void setDownloadFrom(int downloadFrom) {
            this.downloadFrom = downloadFrom;
        }

        public SimulatorConfigBean.InfoBean getSimulatorInfo() {
            return simulatorInfo;
        }

        public void setSimulatorInfo(SimulatorConfigBean.InfoBean simulatorInfo) {
            this.simulatorInfo = simulatorInfo;
        }
    }
}
