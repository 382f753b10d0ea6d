// Stand-in for the QQ mini-game SDK: the mini-game engine can't be had here, so no game starts; a start reports
// failure to the caller's receiver.
package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Context;

import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

public class MiniSDK {

    /** The result a receiver gets when a mini game does not start. */
    public static final int RESULT_NOT_STARTED = -1;

    private static Context appContext;
    private static AccountInfo accountInfo;
    private static OpenSdkLoginInfo loginInfo;

    public static void init(Context context) {
        appContext = context;
    }

    public static void startMiniAppByLink(Activity activity, String link, ExtParams extParams) {
        notStarted(extParams);
    }

    public static void startMiniAppById(Activity activity, String appId, ExtParams extParams) {
        notStarted(extParams);
    }

    public static void setLoginInfo(Context context, AccountInfo account, OpenSdkLoginInfo info) {
        accountInfo = account;
        loginInfo = info;
    }

    /** Stops a running mini game; none runs here. */
    public static void stopMiniApp(Activity activity, MiniAppInfo miniAppInfo, boolean finish) {
    }

    private static void notStarted(ExtParams extParams) {
        if (extParams != null && extParams.getResultReceiver() != null) {
            extParams.getResultReceiver().send(RESULT_NOT_STARTED, null);
        }
    }
}
