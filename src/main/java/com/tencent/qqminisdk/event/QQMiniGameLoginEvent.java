package com.tencent.qqminisdk.event;

/**
 * Bus event: a mini game needs the player's WeChat or QQ login (status 1: a login is needed before paying,
 * 2: the login expired), with a message to show.
 */
public class QQMiniGameLoginEvent {

    private final int status;
    private final String appId;
    private final String msg;

    public QQMiniGameLoginEvent(int status, String appId, String msg) {
        this.status = status;
        this.appId = appId;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getAppId() {
        return appId;
    }

    public String getMsg() {
        return msg;
    }
}
