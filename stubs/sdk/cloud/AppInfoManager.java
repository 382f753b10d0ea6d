// Stand-in for the cloud-phone SDK's facade (its vendor SDK can't be had): there is no cloud phone service here, so a
// stream never connects; starting one reports a failed connection, and the rest does nothing.
package cloud;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AppInfoManager {

    /** What the SDK tells the page about its stream. */
    public abstract static class Callback {
        public void onConnectSuccess() {
        }

        public void onConnectFail(int code, String message) {
        }

        public void onDisconnected(int reason) {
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
            new Handler(Looper.getMainLooper()).post(() -> listener.onConnectFail(-1, "cloud phone service unavailable"));
        }
    }
}
