package bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The object the app's web pages reach as "BOX": they close their screen, report a payment that
 * went through (the screen then answers RESULT_OK to the one that opened it) or the result of a
 * verification page.
 */
public class JsBridge {

    public interface VerifyCallback {
        void onVerifySuccess(String token, String type);

        void onClose();
    }

    public Activity activity;
    public WebView webView;
    public VerifyCallback verifyCallback;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public JsBridge(Activity activity, VerifyCallback verifyCallback) {
        this.activity = activity;
        this.verifyCallback = verifyCallback;
    }

    public void runOnUi(Runnable runnable) {
        Activity target = activity;
        if (target != null && !target.isFinishing()) {
            target.runOnUiThread(runnable);
        }
    }

    @JavascriptInterface
    public void close() {
        runOnUi(() -> {
            if (verifyCallback != null) {
                verifyCallback.onClose();
            } else if (activity != null) {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void paySuccess() {
        runOnUi(() -> {
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void verifySuccess(String token, String type) {
        runOnUi(() -> {
            if (verifyCallback != null) {
                verifyCallback.onVerifySuccess(token, type);
            }
        });
    }

    /**
     * Drops the screen and its web view when the screen goes away.
     */
    public void release() {
        activity = null;
        webView = null;
        verifyCallback = null;
    }
}
