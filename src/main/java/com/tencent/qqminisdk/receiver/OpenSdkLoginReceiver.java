package com.tencent.qqminisdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears the login result the box sends after a mini game asked for the player's WeChat or QQ login
 * (QQMiniGameManager.sendLoginResult, extra "content": the login info as JSON, or none) and answers
 * the mini game's waiting request with it.
 */
public class OpenSdkLoginReceiver extends BroadcastReceiver {

    /** The mini game's request that waits for the login (MiniGameProxyImpl.handleTokenInvalid). */
    public static AsyncResult asyncResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra("content");
        JSONObject result = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                result = new JSONObject(content);
            } catch (JSONException e) {
                result = null;
            }
        }
        setResult(result);
    }

    /** Answers the waiting request once: a login, or none (null) when the player gave up. */
    public void setResult(JSONObject result) {
        AsyncResult waiting = asyncResult;
        asyncResult = null;
        if (waiting != null) {
            waiting.onReceiveResult(result != null, result);
        }
    }
}
