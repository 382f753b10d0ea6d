package com.a3733.gamebox.util.share.login;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import thirdlogin.LoginResult;
import thirdlogin.OnLoginListener;

/**
 * Signs in with a third-party platform (QQ, WeChat, Weibo) through ShareSDK: the platform's app
 * must be on the device; the listener hears the outcome (the user's details from the platform).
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
            return;
        }
        // The platform's app answers with the user's details, an error or a cancel.
        target.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform answered, int action, HashMap<String, Object> userInfo) {
                if (onLoginListener != null) {
                    onLoginListener.onLoginSuccess(answered.getName(), userInfo);
                }
            }

            @Override
            public void onError(Platform answered, int action, Throwable error) {
                if (onLoginListener != null) {
                    onLoginListener.onLoginError(new LoginResult(answered.getName(), String.valueOf(error.getMessage())));
                }
            }

            @Override
            public void onCancel(Platform answered, int action) {
                if (onLoginListener != null) {
                    onLoginListener.onLoginError(new LoginResult(answered.getName(), "cancelled"));
                }
            }
        });
        target.showUser(null);
    }
}
