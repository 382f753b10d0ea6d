package cloud;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCloudApkInfo;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The cloud play (cloud phone) session of the hook-up screen: starts the stream of a cloud device
 * into a view, forwards keys, and reports the SDK's events to a Callback. This build carries no
 * cloud-phone SDK, so a session cannot start: startCloud reports onInitFail and the screen shows
 * its own failure tip. A game update found on the device is reported to the server.
 */
public class AppInfoManager {

    public static final int ERROR_NO_SDK = -1;

    private static Application application;
    private static Callback callback;

    public static void init(Application app) {
        application = app;
    }

    /** The text shown while the device connects; none from the SDK, so the screen's own. */
    public static String getLoadingTips() {
        return null;
    }

    public static void startCloud(Activity activity, String uid, FrameLayout sdkView, Callback cb) {
        callback = cb;
        if (cb != null) {
            cb.onInitFail(ERROR_NO_SDK, "云手机服务暂不可用");
        }
    }

    public static void startWithToken(String token) {
        if (callback != null) {
            callback.onConnectFail(ERROR_NO_SDK, "云手机服务暂不可用");
        }
    }

    public static void sendKey(int action, int keyCode) {
    }

    public static void resume() {
    }

    public static void pause() {
    }

    public static void release() {
        if (callback != null) {
            callback.onStopped();
            callback = null;
        }
    }

    /** The cloud device runs another version of the game: the server is told which one. */
    public static void installApk(Activity activity, String equipId, BeanGame game, BeanCloudApkInfo apkInfo) {
        if (activity == null || game == null) {
            return;
        }
        GameApi.getInstance().updateCloudGameVersion(activity, equipId, game.getAppId(), apkInfo, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /** The session's events; a screen overrides those it handles. */
    public static class Callback {
        public void onInitSuccess() {
        }

        public void onInitFail(int code, String message) {
        }

        public void onConnectSuccess() {
        }

        public void onConnectFail(int code, String message) {
        }

        public void onDisconnected(int reason) {
        }

        public void onStopped() {
        }

        public void onMessage(String msg) {
        }

        public void onDelay(long delay) {
        }

        public void onAction(BeanAction action) {
        }

        public void onApkInstall(BeanCloudApkInfo apkInfo) {
        }

        public void onScreenRotation(int state) {
        }

        public void onRetry() {
        }

        public void onRenderedFirstFrame(int width, int height) {
        }
    }
}
