package downloader;

import com.a3733.gamebox.okserver.download.DownloadInfo;

/**
 * Listener of one download task, called on the main thread by DownloadManager: when the task is
 * added, at every state or progress change, when it finishes, fails or is removed.
 */
public abstract class DownloadTask {

    public void onAdd(DownloadInfo downloadInfo) {
    }

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    public void onRemove(DownloadInfo downloadInfo) {
    }
}
