// Stand-in for the QQ mini-game SDK's start parameters.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.ResultReceiver;

public class ExtParams {

    private String customInfo;
    private ResultReceiver resultReceiver;

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setResultReceiver(ResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }
}
