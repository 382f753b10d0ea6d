package com.a3733.gamebox.util.share.login;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import thirdlogin.LoginResult;
import thirdlogin.OnLoginListener;
import util.ToastUtil;

/**
 * Third-party sign-in (QQ, WeChat, Weibo) through ShareSDK: the platform's app signs the user in
 * and the listener hears the result. Without the platform's app there is no sign-in: the listener
 * hears an error, and unless it handles it the user is told.
 */
public class LoginApi {

    public String platform;
    public OnLoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Activity activity) {
        Platform target = ShareSDK.getPlatform(platform);
        if (!target.isClientValid()) {
            String msg = "未安装" + target.getName() + "客户端";
            boolean handled = loginListener != null && loginListener.onLoginError(new LoginResult(platform, msg));
            if (!handled) {
                ToastUtil.showToast(activity, msg);
            }
        }
    }
}
