/*
 * Launches mini games through MiniSDK for the app's signed-in user. A lazily created singleton
 * keeps an init flag that init() sets once while it configures MiniSDK and the open-SDK login
 * manager. startMiniApp checks that flag and the session, then asks the server through GameApi for
 * stored QQ or WeChat authorization JSON. It turns that JSON into OpenSdkLoginInfo, registers the
 * account with MiniSDK and launches by link or id, and a default ResultReceiver sets startedGame
 * on result code 0. upQQMiniGameOpenLoginInfo handles freshly obtained authorization: it feeds it
 * to the SDK, broadcasts it and uploads it to the server.
 */
package com.tencent.qqminisdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.a3733.cwbgamebox.bean.BeanQQMiniGameFCM;
import com.a3733.cwbgamebox.ui.home.OnlinePlaySynthesisActivity;
import com.a3733.cwbgamebox.ui.home.UpGameListActivity;
import com.a3733.cwbgamebox.ui.home.UpIndexActivity;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager;
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.ExtParams;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.qqminisdk.activity.JumpActivity;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.SharePlatformConfig;

import org.json.JSONObject;

public class QQMiniGameManager {
    /**
     * get() uses double-checked locking, which relies on this field being volatile so that no
     * thread sees a partly built instance.
     */
    public static volatile QQMiniGameManager manager;

    public static final String ACTION_QQ_MINI_GAME_LOGIN = "com.a3733.gamebox.action_QQ_MINI_GAME_LOGIN";
    public static final String AUTH_KEY_EXPIRES_IN = "expires_in";
    public static final String AUTH_KEY_EXPIRES_TIME = "expires_time";
    public static final String AUTH_KEY_ACCESS_TOKEN = "access_token";
    public static final String AUTH_KEY_OPEN_ID = "openid";
    public static final String AUTH_KEY_PAY_TOKEN = "pay_token";

    public final String logTag = QQMiniGameManager.class.getSimpleName();
    /**
     * Checked by startMiniApp and setUserInfo; once true, init() does nothing.
     */
    public boolean initialized = false;
    /**
     * Set to true by the default receiver in startMiniGame on result code 0, and can also be set
     * from outside through setStartedGame.
     */
    public boolean startedGame = false;

    public static QQMiniGameManager get() {
        if (manager == null) {
            synchronized (QQMiniGameManager.class) {
                if (manager == null) {
                    manager = new QQMiniGameManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is raised before the SDK calls, so if MiniSDK.init throws, later init() calls
        // still return early and do not retry.
        initialized = true;

        // The application context is passed even when the caller hands in an Activity.
        MiniSDK.init(context.getApplicationContext());
        // OAuth and the debug environment are both turned off, and the QQ and WeChat app ids come
        // from SharePlatformConfig.
        OpenSdkLoginManager.init(new OpenSdkConfig.Builder()
                .setUseOauth(false)
                .setQqOpenAppId(SharePlatformConfig.getInstance().getQqAppId())
                .setWxOpenAppId(SharePlatformConfig.getInstance().getWxAppId())
                .setIsDebugEnv(false)
                .build());
    }

    public void setStartedGame(boolean startedGame) {
        this.startedGame = startedGame;
    }

    public void startMiniAppByLink(Activity activity, String link) {
        // An empty id plus a null receiver means startMiniGame installs its default receiver and
        // launches by link.
        startMiniApp(activity, "", link,null);
    }

    public void startMiniAppById(Activity activity, String miniAppId) {
        startMiniApp(activity, miniAppId, "", null);
    }

    /**
     * Runs in order: the init check, then the login check, then a server request, and the launch
     * itself happens only in the async onOk callback.
     */
    public void startMiniApp(Activity activity, String miniAppId, String link, ResultReceiver receiver) {
        if (!initialized) {
            ToastUtil.showToast(activity, "小游戏sdk未初始化");
            if (activity instanceof JumpActivity) {
                activity.finish();
            }
            return;
        }

        if (!UserSession.getInstance().isLoggedIn()) {
            // The launch is dropped rather than queued, so the caller has to start it again after
            // login.
            LoginActivity.startForResult(activity);
            if (activity instanceof JumpActivity) {
                activity.finish();
            }
            return;
        }

        GameApi.getInstance().getQqMiniGameFcm(activity, miniAppId, link,"1", new HttpCallback<BeanQQMiniGameFCM>() {
            @Override
            public void onOk(BeanQQMiniGameFCM beanQQMiniGameFCM) {
                // This stays null when the response has no data or both parses fail, and
                // setUserInfo still registers the account with null open-SDK info.
                OpenSdkLoginInfo openSdkLoginInfo = null;
                if (beanQQMiniGameFCM != null && beanQQMiniGameFCM.getData() != null) {
                    String wechat_info = beanQQMiniGameFCM.getData().getWechat_info();
                    String qq_info = beanQQMiniGameFCM.getData().getQq_info();
                    if (!TextUtils.isEmpty(wechat_info)) {
                        openSdkLoginInfo = jsonToWxInfo(activity, wechat_info);
                    }
                    // QQ is parsed after WeChat, so when both strings are present the QQ result
                    // replaces the WeChat one.
                    if (!TextUtils.isEmpty(qq_info)) {
                        openSdkLoginInfo = jsonToQQInfo(activity, qq_info);
                    }
                }
                setUserInfo(activity, openSdkLoginInfo);
                // A non-empty link takes precedence over the id.
                if (!TextUtils.isEmpty(link)) {
                    startMiniGame(activity, "", link, receiver);
                } else {
                    startMiniGame(activity, miniAppId, "", receiver);
                }
                // This finishes every JumpActivity instance, not just the activity that started
                // the launch.
                ActivityUtils.finishActivity(JumpActivity.class);
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(activity, msg);
                // -30、-31 时不关闭跳转页
                if (code != -31 && code != -30) {
                    if (activity instanceof JumpActivity) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Puts the device uuid from PreferenceStore into ExtParams as custom info and launches by link
     * when one is given, otherwise by id.
     */
    public final void startMiniGame(Activity activity, String miniAppId, String link, ResultReceiver receiver) {
        ExtParams extParams = new ExtParams();
        extParams.setCustomInfo(PreferenceStore.getInstance().getUuid());
        if (receiver == null) {
            // This receiver is only used when the caller passes none, so a caller-supplied
            // receiver never updates startedGame.
            receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    // For example, result 1 from SearchActivity does nothing, while result 1 from
                    // any activity not listed in isQQMiniGamePage opens MainActivity.
                    if (resultCode != 0 && !isQQMiniGamePage(activity)) {
                        MainActivity.start(activity, null);
                    }
                    if (resultCode == 0) {
                        startedGame = true;
                    }
                }
            };
        }
        extParams.setResultReceiver(receiver);
        if (!TextUtils.isEmpty(link)) {
            MiniSDK.startMiniAppByLink(activity, link, extParams);
        } else {
            MiniSDK.startMiniAppById(activity, miniAppId, extParams);
        }
    }


    public boolean isQQMiniGamePage(Activity activity) {
        // This is an instanceof test, so subclasses of these five activity types also count.
        if (activity instanceof UpIndexActivity
                || activity instanceof MainActivity
                || activity instanceof SearchActivity
                || activity instanceof UpGameListActivity
                || activity instanceof OnlinePlaySynthesisActivity) {
            return true;
        }
        return false;
    }

    public boolean isStartedGame() {
        return startedGame;
    }

    /**
     * QQ登陆信息
     */
    public OpenSdkLoginInfo jsonToQQInfo(Activity activity, String qqAuthKey) {
        // Builds QQ login info (type 2). Any missing key leaves its field unset: access_token
        // becomes the pay access token, openid the pay open id and pay_token the pay open key.
        // Malformed JSON is logged and yields null.
        if (TextUtils.isEmpty(qqAuthKey)) {
            return null;
        }
        try {
            OpenSdkLoginInfo info = new OpenSdkLoginInfo();
            JSONObject openidJson = new JSONObject(qqAuthKey);
            info.setAppId(SharePlatformConfig.getInstance().getQqAppId());
            info.setLoginType(2);
            if (openidJson.has(AUTH_KEY_EXPIRES_TIME)) {
                // optLong gives 0 when the value is present but not numeric.
                long expires_time = openidJson.optLong(AUTH_KEY_EXPIRES_TIME);
                info.setExpiresTime(expires_time);
            }
            if (openidJson.has(AUTH_KEY_ACCESS_TOKEN)) {
                String access_token = openidJson.optString(AUTH_KEY_ACCESS_TOKEN);
                info.setPayAccessToken(access_token);
            }
            if (openidJson.has(AUTH_KEY_OPEN_ID)) {
                String openid = openidJson.optString(AUTH_KEY_OPEN_ID);
                info.setPayOpenId(openid);
            }
            if (openidJson.has(AUTH_KEY_PAY_TOKEN)) {
                String pay_token = openidJson.optString(AUTH_KEY_PAY_TOKEN);
                info.setPayOpenKey(pay_token);
            }
            return info;
        } catch (Exception e) {
            Log.e(logTag, "fromJson:QQ failed.", e);
            return null;
        }
    }

    /**
     * 微信登陆信息
     */
    public OpenSdkLoginInfo jsonToWxInfo(Activity activity, String wxAuthKey) {
        // Builds WeChat login info (type 1). For example, {"openid":"o","access_token":"t"} yields
        // payOpenId "o", both payOpenKey and payAccessToken set to "t", and no expiry time.
        // Malformed JSON yields null.
        if (TextUtils.isEmpty(wxAuthKey)) {
            return null;
        }
        try {
            OpenSdkLoginInfo info = new OpenSdkLoginInfo();
            JSONObject loginJson = new JSONObject(wxAuthKey);
            info.setAppId(SharePlatformConfig.getInstance().getWxAppId());
            info.setLoginType(1);
            if (loginJson.has(AUTH_KEY_EXPIRES_TIME)) {
                long expires_time = loginJson.optLong(AUTH_KEY_EXPIRES_TIME);
                info.setExpiresTime(expires_time);
            }
            if (loginJson.has(AUTH_KEY_ACCESS_TOKEN)) {
                String payOpenKey = loginJson.optString(AUTH_KEY_ACCESS_TOKEN);
                info.setPayOpenKey(payOpenKey);
                info.setPayAccessToken(payOpenKey);
            }
            if (loginJson.has(AUTH_KEY_OPEN_ID)) {
                String openid = loginJson.optString(AUTH_KEY_OPEN_ID);
                info.setPayOpenId(openid);
            }
            return info;
        } catch (Exception e) {
            Log.e(logTag, "fromJson:Wechat failed.", e);
            return null;
        }
    }

    public void setUserInfo(Activity activity, OpenSdkLoginInfo info) {
        BeanUser currentUser = UserSession.getInstance().getCurrentUser();
        // Returns after only a log line when the manager is not initialized or no user is logged
        // in.
        if (!initialized || currentUser == null) {
            Log.e(logTag, "未初始化或未登录=" + (currentUser == null));
            return;
        }
        // The account is built from the user id, the username and the decrypted session token as
        // bytes in the platform default charset; info may be null.
        MiniSDK.setLoginInfo(activity,
                new AccountInfo(
                        currentUser.getUserId(),
                        currentUser.getUsername(),
                        UserSession.getInstance().getDecryptedToken().getBytes()
                ),
                info);
    }

    public void sendLoginResult(Activity activity, OpenSdkLoginInfo openSdkLoginInfo) {
        Intent intent = new Intent(ACTION_QQ_MINI_GAME_LOGIN);
        // setPackage limits delivery to a single package.
        intent.setPackage("com.shouyouhui.manyu");
        String content = null;
        // With null info, the "content" extra is sent as null.
        if (openSdkLoginInfo != null) {
            content = openSdkLoginInfo.toLoginInfoJson().toString();
        }
        intent.putExtra("content", content);
        activity.sendBroadcast(intent);
    }

    public void upQQMiniGameOpenLoginInfo(Activity activity, String qqAuthKey, String wxAuthKey) {
        // WeChat is tried first here, the opposite order to startMiniApp, and QQ is used only when
        // WeChat yields null.
        OpenSdkLoginInfo openSdkLoginInfo = jsonToWxInfo(activity, wxAuthKey);
        if (openSdkLoginInfo == null) {
            openSdkLoginInfo = jsonToQQInfo(activity, qqAuthKey);
        }
        if (openSdkLoginInfo != null) {
            setUserInfo(activity, openSdkLoginInfo);
            sendLoginResult(activity, openSdkLoginInfo);
        }
        // The raw keys are uploaded even when neither could be parsed.
        GameApi.getInstance().upQqMiniGameAuthKey(activity, qqAuthKey, wxAuthKey);
    }
}
