/*
 * Creates one DownloadManager on the first call and returns that same manager afterwards;
 * synchronized so two first calls can't create two.
 */
package com.a3733.gamebox.okserver.download;

import downloader.DownloadManager;

/**
 * Holds the app's one download manager.
 */
public class DownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
