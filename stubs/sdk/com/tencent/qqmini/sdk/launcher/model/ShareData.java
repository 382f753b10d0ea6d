// Stand-in for the QQ mini-game SDK (not served by Maven Central): a share a mini game asked for, told how it ended
// (0 shared, 1 failed, 2 cancelled).
package com.tencent.qqmini.sdk.launcher.model;

import android.content.Context;

public class ShareData {

    public int shareResult = -1;

    public void notifyShareResult(Context context, int result) {
        shareResult = result;
    }
}
