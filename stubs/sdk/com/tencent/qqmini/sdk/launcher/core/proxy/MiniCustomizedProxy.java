// Stand-in for the QQ mini-game SDK's customising proxy (the SDK can't be had): the host's navigation bar and the
// app-state notices; the defaults do nothing.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.content.Context;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.BaseGameNavigationBar;

public abstract class MiniCustomizedProxy {

    public BaseGameNavigationBar createCustomNavigationBar(Context context, MiniAppInfo miniAppInfo) {
        return null;
    }

    public void notifyMiniAppInfo(int index, MiniAppInfo miniAppInfo) {
    }

    public void onAppStateChange(MiniAppInfo miniAppInfo, int state) {
    }
}
