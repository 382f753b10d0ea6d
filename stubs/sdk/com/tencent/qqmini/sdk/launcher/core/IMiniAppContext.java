// Stand-in for the QQ mini-game SDK's running-app context (the SDK can't be had): the app, its page and context.
package com.tencent.qqmini.sdk.launcher.core;

import android.app.Activity;
import android.content.Context;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

public interface IMiniAppContext {

    MiniAppInfo getMiniAppInfo();

    Activity getAttachedActivity();

    Context getContext();
}
