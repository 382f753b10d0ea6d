package com.tencent.qqminisdk.event;

/**
 * How the WeChat sign-in asked for by a QQ mini game ended (1 signed in, 2 failed, 3 cancelled,
 * 4 refused), posted on the bus from WXEntryActivity.
 */
public class QQMiniGameLoginResultEvent {

    public final int loginResult;

    public QQMiniGameLoginResultEvent(int loginResult) {
        this.loginResult = loginResult;
    }

    public int getLoginResult() {
        return loginResult;
    }
}
