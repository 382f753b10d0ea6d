/*
 * Hooks the open-SDK info proxy so that invalid QQ or WeChat tokens are handled by the host app.
 * The anti-addiction token check is turned off. An invalid token becomes a QQMiniGameLoginEvent on
 * RxBus, and the SDK's pending AsyncResult is parked on OpenSdkLoginReceiver.
 */
package com.tencent.qqminisdk.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.tencent.qqmini.minigame.opensdk.proxy.MimiGameOpenSdkInfoProxyImpl;
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqminisdk.event.QQMiniGameLoginEvent;
import com.tencent.qqminisdk.receiver.OpenSdkLoginReceiver;

import bus.RxBus;

public class MiniGameProxyImpl extends MimiGameOpenSdkInfoProxyImpl {

    public final String simpleClassName = MiniGameProxyImpl.class.getSimpleName();

    @Override
    public boolean needCheckAntiAddictionToken() {
        return false;
    }

    @Override
    public boolean handleTokenInvalid(Context context, @Nullable MiniAppInfo appInfo, int loginType, @Nullable AsyncResult asyncResult) {
        // Only login types 1 (WeChat) and 2 (QQ) with a non-null appInfo are claimed with true;
        // anything else returns false.
        if (appInfo != null && (loginType == 1 || loginType == 2)) {
            // The event is posted later on the main thread, so this method returns true before any
            // subscriber runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                //发送登陆通知
                postLoginEvent(loginType, appInfo, asyncResult);
            });
            return true;
        }
        return false;
    }

    public static void postLoginEvent(int loginType, MiniAppInfo appInfo, AsyncResult asyncResult) {
        // The third event argument is always an empty string here.
        RxBus.getInstance().post(new QQMiniGameLoginEvent(loginType, appInfo.appId, ""));
        // The single static slot is overwritten, so a second invalid-token call replaces an
        // earlier pending result.
        OpenSdkLoginReceiver.asyncResult = asyncResult;
    }
}
