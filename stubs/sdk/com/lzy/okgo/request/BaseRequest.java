// Stand-in for OkGo (com.lzy.net:okgo, served by no registry): a request's url and read timeout, the members the
// download module uses.
package com.lzy.okgo.request;

public class BaseRequest {

    private final String url;
    private long readTimeOut = 60000L;

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }
}
