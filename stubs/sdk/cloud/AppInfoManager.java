// Stand-in for the cloud-phone SDK's facade (its vendor SDK can't be had): there is no cloud phone service here, so a
// stream never connects; starting one reports a failed connection, and the rest does nothing.
package cloud;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCloudApkInfo;
import com.a3733.gamebox.bean.BeanGame;

public class AppInfoManager {

    /** What the SDK tells the page about its stream. */
    public abstract static class Callback {
        public void onConnectSuccess() {
        }

        public void onConnectFail(int code, String message) {
        }

        public void onDisconnected(int reason) {
        }

        public void onInitSuccess() {
        }

        public void onInitFail(int code, String message) {
        }

        public void onMessage(String msg) {
        }

        public void onStopped() {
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

    private static Callback callback;

    public static void init(Application application) {
    }

    /** The SDK's own loading tips, none here. */
    public static String getLoadingTips() {
        return null;
    }

    /** Streams the cloud device uid into the container; here the connection fails at once. */
    public static void startCloud(Activity activity, String uid, ViewGroup container, Callback listener) {
        callback = listener;
        fail();
    }

    /** Reconnects with a server token; here the connection fails at once. */
    public static void startWithToken(String serverToken) {
        fail();
    }

    public static void sendKey(int action, int keyCode) {
    }

    /** Installs a game's package on the cloud device; there is no device here. */
    public static void installApk(Activity activity, String equipId, BeanGame game, BeanCloudApkInfo apkInfo) {
    }

    public static void pause() {
    }

    public static void resume() {
    }

    public static void release() {
        callback = null;
    }

    private static void fail() {
        final Callback listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConnectFail(-1, "云手机服务暂不可用"));
        }
    }
}
