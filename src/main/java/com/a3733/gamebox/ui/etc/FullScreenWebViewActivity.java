/*
 * Shows one web page full screen in a WebView, started through the static start overloads, which
 * put the URL and options into an Intent. initData copies those extras into fields, onCreate sets
 * up the window, WebView settings, chrome client and event-bus subscription, and onPostCreate
 * attaches the optional "BOX" bridge and loads the URL. onCreate reads screenOrientation and
 * taskLabel, so initData must already have filled them during super.onCreate. File chooser
 * requests store their callback in filePathCallbacks, and either onActivityResult or a gallery or
 * permission callback answers it. Each new instance posts FINISH to close earlier ones.
 */
package com.a3733.gamebox.ui.etc;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.util.WebViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import app.account.PreferenceStore;
import app.account.UpdateChecker;

import util.ImmersiveModeHelper;
import app.util.FileUtils;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import bridge.JsBridge;

import bus.RxBus;

import util.DensityUtil;

public class FullScreenWebViewActivity extends BaseActivity {

    public static final String TASK_LABEL = "task_label";
    public static final String KEY_FROM_LAUNCHER = "from_launcher";
    /**
     * Bus event that onCreate both posts and listens for; one instance receiving it closes itself.
     */
    public static final String FINISH = "FullScreenWebViewActivity.finish";
    public static final String KEY_SCREEN_ORIENTATION = "screen_orientation";

    /**
     * Request code for the ACTION_GET_CONTENT picker opened from onShowFileChooser;
     * onActivityResult matches it to answer filePathCallbacks.
     */
    public static final int REQUEST_FILE_PICKER = 111;
    public static final String KEY_URL = "url";
    public static final String KEY_ADD_JS = "add_js";
    public static final String KEY_FULL_S = "full_s";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ll)
    LinearLayout ll;

    public int statusBarHeight;

    public String url;
    public UpdateChecker webHelper;
    public boolean addJs;
    public boolean fullScreen;
    public String taskLabel;
    public JsBridge jsBridge;

    /**
     * Single-Uri callback from the openFileChooser hook, held only until the gallery answers it.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array callback from onShowFileChooser; it stays set until one path answers it and sets it
     * back to null.
     */
    public ValueCallback<Uri[]> filePathCallbacks;

    /**
     * Time of the last back press that only showed the toast, used by onBackPressed's two-second
     * window.
     */
    public long lastBackPressTime;

    /**
     * When true, onDestroy opens MainActivity; a FINISH event clears it so an instance replaced by
     * a newer one does not.
     */
    public boolean fromLauncher;
    public Disposable finishSubscription;

    /**
     * Lets onResume skip the page's onResume script on the first resume that follows onCreate.
     */
    public boolean isFirstResume = true;

    public boolean screenOrientation = false;

    public static void start(Context context, String url, Map<String, String> map) {
        if (map != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(url)
                    .append("?");
            for (String key : map.keySet()) {
                sb.append(key)
                        .append("=")
                        .append(map.get(key))
                        .append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }
        start(context, url, true);
    }

    public static void start(Context context, String url) {
        start(context, url, true, true);
    }

    public static void start(Context context, String url, String label) {
        start(context, url, true, true, false, label);
    }

    public static void start(Context context, String url, boolean screenO, String label) {
        start(context, url, true, true, screenO, label);
    }

    /**
     * Sets only the URL and bridge flag, so full screen and landscape stay false and the page
     * opens in the caller's task without the new-document flags.
     */
    public static void start(Context context, String url, boolean addJs) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        ActivityLauncher.start(context, intent);
    }

    public static void start(Context context, String url, boolean addJs, boolean fullS) {
        start(context, url, addJs, fullS, false, null);
    }

    /**
     * Full variant that every remaining overload funnels into; an empty label leaves TASK_LABEL
     * unset, so onCreate keeps the default task description.
     */
    public static void start(Context context, String url, boolean addJs, boolean fullS, boolean screenO, String label) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        intent.putExtra(KEY_FULL_S, fullS);
        intent.putExtra(KEY_SCREEN_ORIENTATION, screenO);
        if (!TextUtils.isEmpty(label)) {
            intent.putExtra(TASK_LABEL, label);
        }

        // Together these flags give each launch its own task and recents entry, even for a
        // repeated URL; onCreate titles that entry with the label.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_toolbar_webview;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no Intent every option keeps its default and url stays null for onPostCreate.
        if (intent != null) {
            url = intent.getStringExtra(KEY_URL);
            addJs = intent.getBooleanExtra(KEY_ADD_JS, false);
            fullScreen = intent.getBooleanExtra(KEY_FULL_S, false);
            fromLauncher = intent.getBooleanExtra(KEY_FROM_LAUNCHER, false);
            screenOrientation = intent.getBooleanExtra(KEY_SCREEN_ORIENTATION, false);
            taskLabel = intent.getStringExtra(TASK_LABEL);
        }

        statusBarHeight = DensityUtil.getStatusBarHeight(mActivity);
        webHelper = new UpdateChecker(mActivity);
    }

    public void addJsBridge(WebView webView) {
        jsBridge = new JsBridge(mActivity);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    /**
     * Called from onCreate and again from every onResume, so the full-screen and hidden-navigation
     * flags are set again each time the activity comes back to the foreground.
     */
    public void hideSystemUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
    }


    @Override
    public void finish() {
        // When not in portrait, it first asks for portrait and calls finish again after 400 ms. It
        // repeats until the configuration reports portrait, and only then does super.finish run.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FullScreenWebViewActivity.this.finish();
                }
            }, 400);
            return;
        }
        super.finish();
    }

    /**
     * Supplies the client that onCreate hands to WebViewUtils.init, so it is called once per
     * activity.
     */
    public WebViewUtils.MyWebViewClient getWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            // Per-client record of the last URL whose load finished, compared in
            // shouldOverrideUrlLoading.
            private String lastUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                lastUrl = url;
                // Passes both the URL the activity was opened with and the one that just finished.
                WebViewUtils.handlePageFinished(mActivity,
                        FullScreenWebViewActivity.this.url, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils gets the first chance at every navigation; true means it handled
                // the URL, so the WebView must not load it.
                if (WebViewUtils.interceptUrl(mActivity,
                        view, url, FullScreenWebViewActivity.this.url)) {
                    return true;
                }
                // 与上次加载完成的地址相同时直接重新加载
                if (lastUrl != null && lastUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }
                // False lets the WebView navigate on its own.
                return false;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (filePathCallbacks == null)
                    break;

                // A cancelled pick or one with no data gives null, which ends in an empty array,
                // so the page sees no file chosen.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    if (path != null) {
                        Uri uri = Uri.fromFile(new File(path));
                        if (uri != null) {
                            filePathCallbacks.onReceiveValue(new Uri[]{uri});
                        }
                    } else {
                        filePathCallbacks.onReceiveValue(new Uri[]{result});
                    }
                } else {
                    filePathCallbacks.onReceiveValue(new Uri[0]);
                }
                // Cleared after answering so a later result cannot answer a callback twice.
                filePathCallbacks = null;
                break;

            // Same request code GMWebViewActivity.startPay uses; that screen's finish sets
            // RESULT_OK outside is3733 mode, so returning from it reloads this page.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    webView.reload();
                }
                break;

            default:
                // Every other request code goes to GalleryMagic, which the image file-chooser path
                // opens.
                GalleryMagic.onActivityResult(mActivity, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits: presses at 0 and 1500 ms close the screen, while
        // presses at 0 and 2500 ms only show the toast again and reset the timestamp.
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = curTime;
            ToastUtil.showToast(mActivity, getString(R.string.press_again_to_exit_the_game));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Posted before this instance subscribes further down, so only earlier instances receive
        // it and close, and the new one survives.
        RxBus.getInstance().post(FINISH);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUi();


        PreferenceStore sp = PreferenceStore.getInstance();
        if (sp.isH5KeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Landscape requested here is undone in finish, which switches back to portrait before
        // closing.
        if (screenOrientation) {
            ActivityLauncher.setLandscape(mActivity);
        }

        WebViewUtils.init(webView, mActivity,
                swipeRefreshLayout,
                progressBar,
                getWebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);

        ImmersiveModeHelper.setup(this);

        if (sp.isWebAppIs()) {
            // Appends a fixed marker to the existing user agent instead of replacing it.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "; yyazwebview");
        }

        // Third-party cookies are enabled for this WebView only while it lives; onDestroy turns
        // them off again.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        if (webView.isHardwareAccelerated()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            // Legacy single-file chooser hook that older WebView versions call by name, hence no
            // @Override; every path answers the callback once.
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                filePathCallback = callback;
                GalleryMagic.openGallery(mActivity, new GalleryMagic.GalleryCallback() {
                    @Override
                    public void onFailure(String msg) {
                        filePathCallback = null;
                        callback.onReceiveValue(null);
                    }

                    @Override
                    public void onSuccess(String path) {
                        filePathCallback = null;
                        callback.onReceiveValue(Uri.fromFile(new File(path)));
                    }
                }, 0, 0);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar can be absent, so progress updates are ignored then.
                if (progressBar == null)
                    return;

                // At 100 the bar hides; any lower value shows it and moves it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Kept in the field so onActivityResult can answer it after the generic picker
                // returns.
                filePathCallbacks = filePathCallback;

                if (!fileChooserParams.getAcceptTypes()[0].startsWith("image")) {
                    PermissionUtils.request(mActivity, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            getString(R.string.you_need_storage_permission_to_select_pictures),
                            new PermissionCallback() {
                                @Override
                                public void onGranted(boolean justNow) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    startActivityForResult(intent, REQUEST_FILE_PICKER);
                                }

                                @Override
                                public void onDenied() {
                                    // Answering null on denial releases the page's pending file
                                    // input.
                                    filePathCallbacks = null;
                                    filePathCallback.onReceiveValue(null);
                                    PermissionUtils.showDeniedDialog(mActivity,
                                            getString(R.string.authorization_denied1),
                                            getString(R.string.no_permission_no_way_to_choose_pictures));
                                }
                            });
                } else {
                    GalleryMagic.openGallery(mActivity, new GalleryMagic.GalleryCallback() {
                        @Override
                        public void onFailure(String msg) {
                            filePathCallbacks = null;
                            filePathCallback.onReceiveValue(null);
                        }

                        @Override
                        public void onSuccess(String path) {
                            filePathCallbacks = null;
                            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                        }
                    }, 0, 0);
                }
                // True tells the WebView this activity will invoke the callback later.
                return true;
            }
        });

        finishSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String event) throws Exception {
                        // Other strings on the bus are ignored; fromLauncher is cleared first so
                        // closing here does not reopen MainActivity.
                        if (FINISH.equals(event)) {
                            fromLauncher = false;
                            FullScreenWebViewActivity.this.finish();
                        }
                    }
                });

        if (!TextUtils.isEmpty(taskLabel)) {
            // Gives this document-mode task its own title in recents.
            setTaskDescription(new ActivityManager.TaskDescription(taskLabel));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Third-party cookies are switched off before the WebView is destroyed.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
        webView.destroy();
        if (jsBridge != null) {
            jsBridge.release();
        }
        // Without this the destroyed instance would still react to FINISH events.
        RxBus.unsubscribe(finishSubscription);
        if (fromLauncher) {
            ActivityLauncher.start(mActivity, MainActivity.class);
        }
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The bridge is added before loadUrl so scripts on the first page can already see "BOX".
        if (addJs) {
            addJsBridge(webView);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        hideSystemUi();
        // From the second resume on, the page's onResume script is called; any exception is
        // swallowed so resuming continues.
        if (!isFirstResume && webView != null) {
            try {
                webView.loadUrl("javascript:onResume()");
            } catch (Exception e) {

            }
        }
        isFirstResume = false;
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
