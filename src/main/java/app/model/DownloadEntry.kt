/*
 * Pairs a download record with an optional local file; both fields stay mutable after
 * construction.
 */
package app.model

import com.a3733.gamebox.okserver.download.DownloadInfo
import java.io.File

class DownloadEntry {
    var downloadInfo: DownloadInfo
    /**
     * Null when the caller has no file to pair with the download record.
     */
    var file: File?

    constructor(downloadInfo: DownloadInfo, file: File?) {
        this.downloadInfo = downloadInfo
        this.file = file
    }
}
