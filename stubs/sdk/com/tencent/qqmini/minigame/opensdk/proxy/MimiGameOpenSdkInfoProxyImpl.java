// Stand-in for the QQ mini-game SDK's open-SDK login proxy (the SDK can't be had): the host's answers about logins.
package com.tencent.qqmini.minigame.opensdk.proxy;

import android.content.Context;

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

public class MimiGameOpenSdkInfoProxyImpl {

    public boolean needCheckAntiAddictionToken() {
        return true;
    }

    /** Whether the host handles an expired login itself. */
    public boolean handleTokenInvalid(Context context, MiniAppInfo appInfo, int loginType, AsyncResult asyncResult) {
        return false;
    }
}
