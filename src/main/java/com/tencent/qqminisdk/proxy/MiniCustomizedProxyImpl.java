/*
 * Customizes the mini-game SDK's host hooks. It supplies CustomNavigationBar as the game
 * navigation bar. It also republishes each app state change on RxBus as a
 * QQMiniGameStateChangeEvent carrying the state and app id, before the base class handles it.
 */
package com.tencent.qqminisdk.proxy;

import android.content.Context;

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniCustomizedProxy;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.BaseGameNavigationBar;
import com.tencent.qqminisdk.custom.CustomNavigationBar;
import com.tencent.qqminisdk.event.QQMiniGameStateChangeEvent;

import java.util.HashMap;

import bus.RxBus;

public class MiniCustomizedProxyImpl extends MiniCustomizedProxy {

    public HashMap<String, Context> contextsByKey = new HashMap<>();

    @Override
    public BaseGameNavigationBar createCustomNavigationBar(Context context, MiniAppInfo miniAppInfo) {
        return new CustomNavigationBar(context);
    }

    @Override
    public void notifyMiniAppInfo(int index, MiniAppInfo miniAppInfo) {
        super.notifyMiniAppInfo(index, miniAppInfo);
    }

    @Override
    public void onAppStateChange(MiniAppInfo miniAppInfo, int state) {
        // A null info skips the event but still reaches the base handler.
        if (miniAppInfo != null) {
            RxBus.getInstance().post(new QQMiniGameStateChangeEvent(state, miniAppInfo.appId));
        }
        super.onAppStateChange(miniAppInfo, state);
    }
}
