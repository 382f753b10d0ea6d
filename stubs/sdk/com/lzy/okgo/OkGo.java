// Stand-in for OkGo (com.lzy.net:okgo, served by no registry): only the request builder the download helper calls;
// the download module (downloader.DownloadManager) runs the request itself with OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;

public class OkGo {

    /** A GET request of the url, run later by whoever takes it. */
    public static BaseRequest get(String url) {
        return new BaseRequest(url);
    }
}
