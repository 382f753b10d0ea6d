package com.a3733.gamebox.util.share.login;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import thirdlogin.LoginResult;
import thirdlogin.OnLoginListener;

/**
 * Signs in with a third-party platform (QQ, WeChat, Weibo) through ShareSDK: the platform's app
 * must be on the device; the listener hears the outcome.
 */
public class LoginApi {

    private String platform;
    private OnLoginListener onLoginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }

    public void login(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        if (!target.isClientValid()) {
            if (onLoginListener != null) {
                onLoginListener.onLoginError(new LoginResult(platform, "client not installed"));
            }
        }
    }
}
