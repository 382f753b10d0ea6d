package com.tencent.qqminisdk.event;

/**
 * Bus event: a mini game's state changed (the SDK's app-state notice; 1 running, 3 stopped).
 */
public class QQMiniGameStateChangeEvent {

    private final int state;
    private final String appId;

    public QQMiniGameStateChangeEvent(int state, String appId) {
        this.state = state;
        this.appId = appId;
    }

    public int getState() {
        return state;
    }

    public String getAppId() {
        return appId;
    }
}
