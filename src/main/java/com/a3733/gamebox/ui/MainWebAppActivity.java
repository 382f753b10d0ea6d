/*
 * Hosts a full-screen web page in a WebView that is configured from intent extras, and exposes an
 * optional JavaScript bridge plus status-bar callbacks that the page can drive. Setup runs in
 * onCreate: status bar, cache clearing, progress bar, settings button and WebView clients, in that
 * order. Loading is left to onPostCreate, so the bridge is attached before the first page runs.
 * Web file inputs are served by a gallery picker or by the system content picker, whose result
 * comes back through onActivityResult to the stored callback. Later resumes either reload the page
 * after a fresh login or call the page's onResume() function, and Back walks WebView history
 * before a double-press exit.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;
import com.a3733.gamebox.widget.dialog.SetWebAppDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.DensityUtil;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import bus.RxBus;

import bridge.JsBridge;
import webapp.StatusBarCallback;

import app.account.UpdateChecker;
import app.account.UserSession;
import util.CacheSizeUtils;
import app.account.Analytics;

import app.util.FileUtils;
import util.CacheSizeUtils;
import util.StatusBarUtil;

/**
 * 网页类
 */
public class MainWebAppActivity extends BaseActivity implements StatusBarCallback {

    /**
     * Intent extra keys read once in initData; only the URL and add_js keys are written by the
     * start helpers below.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ADD_JS = "add_js";
    public static final String EXTRA_HIDE_STATUS_BAR = "hide_status_bar";
    public static final String EXTRA_PROGRESSBAR_COLOR = "progressbar_color";
    public static final String EXTRA_IS_MORE_PHOTO_UP = "is_more_photo_up";

    /**
     * Request code for the system content picker; onActivityResult routes this code to
     * filePathsCallback.
     */
    public static final int REQUEST_FILE_PICKER = 111;

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivSetting)
    View ivSetting;

    public String title;
    public String url;
    public boolean addJs;
    public JsBridge jsBridge;
    public int themeColor;
    public UpdateChecker helper;
    public long lastBackPressTime;
    public boolean hideStatusBar;
    public int progressBarColor;
    public boolean morePhotoUp;
    /**
     * Pending upload callbacks from the WebChromeClient; each is cleared to null once a result has
     * been delivered.
     */
    public ValueCallback<Uri> uriCallback;
    public ValueCallback<Uri[]> filePathsCallback;

    public String htmlContent;
    public Disposable subscription;


    /**
     * Shortcut that launches with the JavaScript bridge enabled.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    /**
     * An empty or null URL shows a toast and returns without starting anything.
     */
    public static void start(Context context, String url, boolean addJs) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(context, MainWebAppActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, addJs);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Same launch as start(), but the caller gets an activity result with requestCode; an empty
     * URL again only shows a toast.
     */
    public static void startForResult(Activity activity, String url, boolean addJs, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(activity, "url cannot be empty");
            return;
        }

        Intent intent = new Intent(activity, MainWebAppActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, addJs);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_webapp;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL);
            addJs = intent.getBooleanExtra(EXTRA_ADD_JS, false);
            hideStatusBar = intent.getBooleanExtra(EXTRA_HIDE_STATUS_BAR, false);
            // Defaults to the white colour resource, which setupProgressBar treats as "no custom
            // tint requested".
            progressBarColor = intent.getIntExtra(EXTRA_PROGRESSBAR_COLOR, getResources().getColor(R.color.white));
            morePhotoUp = intent.getBooleanExtra(EXTRA_IS_MORE_PHOTO_UP, false);
        }

        themeColor = AppInstallChecker.getThemeColor(mActivity);
        helper = new UpdateChecker(mActivity);

        // Login state captured at creation; onResume compares it with the live session to detect a
        // login that happened while the page was in the background.
        loggedIn = UserSession.getInstance().isLoggedIn();
    }

    /**
     * Exposes the bridge to page scripts as the global object BOX; onPostCreate calls this before
     * any load, so the first page already sees it.
     */
    public final void addJsBridge(WebView webView) {
        jsBridge = new JsBridge(mActivity, webView);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    public final void clearCache() {
        // Fires an update check with the flags false and true, then clears the application's cache
        // through CacheSizeUtils.
        new UpdateChecker(mActivity).requestUpdateCheck(false, true);
        CacheSizeUtils.clearCache(getApplication());
    }

    /**
     * Makes the status bar transparent, so the root view's background shows behind it;
     * changeStatusBarColor relies on this to tint that area.
     */
    public final void setupStatusBar() {
        StatusBarUtil.setTransparent(getWindow());
        // With a translucent status bar, the top padding equal to the bar height keeps page
        // content from drawing underneath it.
        if (mTranslucentStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        if (hideStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public final void setupWebView() {
        // Shared WebView setup receives the refresh layout, the progress bar and the client built
        // by getWebViewClient().
        WebViewUtils.init(webView, mActivity, swipeRefreshLayout, progressBar,
                getWebViewClient());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        // Appends a marker to the default user agent so that pages can tell they run inside this
        // app's WebView.
        settings.setUserAgentString(settings.getUserAgentString() + "; yyazwebview");

        webView.setWebChromeClient(new WebChromeClient() {
            // Single-file chooser entry with the older signature; it always opens the gallery and
            // reports one file Uri on success, or null on failure.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uriCallback = uploadMsg;
                GalleryMagic.openGallery(MainWebAppActivity.this.mActivity, new GalleryMagic.GalleryCallback() {
                    @Override
                    public void onFailure(String msg) {
                        uriCallback = null;
                        uploadMsg.onReceiveValue(null);
                    }

                    @Override
                    public void onSuccess(String path) {
                        uriCallback = null;
                        uploadMsg.onReceiveValue(Uri.fromFile(new File(path)));
                    }
                }, 0, 0);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar progressBar = MainWebAppActivity.this.progressBar;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Kept so that onActivityResult can deliver the system picker's result later.
                filePathsCallback = filePathCallback;
                // Only the first accept type is checked: anything not starting with "image" goes
                // to the generic picker after the storage permission is granted.
                if (!fileChooserParams.getAcceptTypes()[0].startsWith("image")) {
                    PermissionUtils.request(MainWebAppActivity.this.mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            getString(R.string.you_need_storage_permission_to_select_pictures), new PermissionCallback() {
                                @Override
                                public void onGranted(boolean previouslyGranted) {
                                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                    i.setType("*/*");
                                    // The result arrives in onActivityResult under
                                    // REQUEST_FILE_PICKER.
                                    startActivityForResult(i, REQUEST_FILE_PICKER);
                                }

                                @Override
                                public void onDenied() {
                                    filePathsCallback = null;
                                    // Answering with null on denial ends the page's pending file
                                    // request instead of leaving it open.
                                    filePathCallback.onReceiveValue(null);
                                    PermissionUtils.showDeniedDialog(MainWebAppActivity.this.mActivity, getString(R.string.authorization_denied1), getString(R.string.no_permission_no_way_to_choose_pictures));
                                }
                            });

                } else {
                    // With the multi-photo extra set, a multi-select gallery is used, otherwise a
                    // single-image gallery.
                    if (morePhotoUp) {
                        ArrayList<GalleryMagic.BeanImage> images = new ArrayList<>();
                        GalleryMagic.openGallery(MainWebAppActivity.this.mActivity, new GalleryMagic.ImageSelectListener() {
                            @Override
                            public void onFailure(String msg) {
                                images.clear();
                                filePathsCallback = null;
                                filePathCallback.onReceiveValue(null);
                            }

                            @Override
                            public void onSelected(List<GalleryMagic.BeanImage> resultList) {
                                images.clear();
                                // Each selected path becomes a file Uri in the same order, so
                                // three picked images reach the page as a three-element array.
                                if (resultList != null && resultList.size() > 0) {
                                    images.addAll(resultList);
                                    filePathsCallback = null;
                                    Uri[] uris = new Uri[resultList.size()];
                                    for (int i = 0; i < resultList.size(); i++) {
                                        Uri uri = Uri.fromFile(new File(resultList.get(i).getPath()));
                                        uris[i] = uri;
                                    }
                                    filePathCallback.onReceiveValue(uris);
                                }
                            }
                        }, 9, images);
                    } else {
                        GalleryMagic.openGallery(MainWebAppActivity.this.mActivity, new GalleryMagic.GalleryCallback() {
                            @Override
                            public void onFailure(String msg) {
                                filePathsCallback = null;
                                filePathCallback.onReceiveValue(null);
                            }

                            @Override
                            public void onSuccess(String path) {
                                filePathsCallback = null;
                                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                            }
                        }, 0, 0);
                    }
                }
                // Returning true tells the WebView that the chooser is handled here and that the
                // callback will be answered by one of the paths above.
                return true;
            }
        });
    }

    /**
     * Also switches to a light status bar style.
     */
    public final void setupProgressBar() {
        ActivityLauncher.setLightStatusBar(mActivity, true);

        try {
            // The progress bar is tinted only when a non-default colour was passed; if tinting
            // throws, the white progress drawable is used instead.
            if (progressBarColor != getResources().getColor(R.color.white)) {
                progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    @Override
    public void changeStatusBarColor(String colorStr) {
        try {
            if (rootView != null && !TextUtils.isEmpty(colorStr)) {
                rootView.setBackgroundColor(Color.parseColor(colorStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRootViewTopPadding(int top) {
        rootView.setPadding(rootView.getPaddingLeft(), top, rootView.getPaddingRight(),
                rootView.getPaddingBottom());
    }

    @Override
    public void setStatusBarVisibility(boolean visible) {
        try {
            if (rootView != null) {
                int top = visible ? DensityUtil.getStatusBarHeight(getResources()) : 0;
                // Posting queues the padding change on the view's UI thread, whichever thread
                // calls this method.
                rootView.post(() -> setRootViewTopPadding(top));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WebViewUtils.MyWebViewClient getWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            // URL of the last page that finished loading, used to spot a request to navigate to
            // that same page again.
            private String finishedUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String viewTitle = view.getTitle();
                // Pages without a title fall back to the generic web-browsing string.
                if (isEmpty(viewTitle)) {
                    viewTitle = getString(R.string.web_browsing);
                }

                title = viewTitle;
                finishedUrl = url;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The shared interceptor gets the first say, with the launch URL passed as
                // context; when it handles the URL the WebView does not load it.
                if (WebViewUtils.interceptUrl(MainWebAppActivity.this.mActivity, webView,
                        url, MainWebAppActivity.this.url)) {
                    return true;
                }

                // A navigation to the URL that just finished is loaded explicitly and consumed;
                // any other URL returns false so the WebView loads it normally.
                if (finishedUrl != null && finishedUrl.equals(url)) {
                    webView.loadUrl(url);
                    return true;
                }

                return false;
            }
        };
    }

    public final void initListener() {
        // throttleFirst drops further taps within 500 ms of the first, so a quick double tap opens
        // one dialog.
        RxView.clicks(ivSetting)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SetWebAppDialog dialog = new SetWebAppDialog(MainWebAppActivity.this.mActivity);
                        dialog.setOnChoose(new SetWebAppDialog.OnChooseListener() {
                            @Override
                            public void onChoose() {
                                // Choosing the dialog option closes this activity.
                                finish();
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (filePathsCallback != null) {
                    // A cancelled pick or missing data gives null, which is answered below with an
                    // empty array.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (result != null) {
                        // A content Uri is converted to a file Uri when a filesystem path can be
                        // resolved; otherwise the original Uri is passed through.
                        String realPathFromURI = FileUtils.getPath(getApplicationContext(), result);
                        if (realPathFromURI != null) {
                            result = Uri.fromFile(new File(realPathFromURI));
                            if (result != null) {
                                filePathsCallback.onReceiveValue(new Uri[]{result});
                            }
                        } else {
                            filePathsCallback.onReceiveValue(new Uri[]{result});
                        }
                    } else {
                        filePathsCallback.onReceiveValue(new Uri[0]);
                    }
                    // Cleared after answering, so a later result with this code is ignored.
                    filePathsCallback = null;
                }
                break;
            // Any successful result returned with request code 1001 reloads the current page.
            case 1001:
                if (resultCode == RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                // Other request codes are handed to GalleryMagic, which serves the gallery pickers
                // opened above.
                GalleryMagic.onActivityResult(mActivity, requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // History navigation comes first. Exit needs two presses less than 2000 ms apart: a press
        // at t=0 only records the time and shows a hint, a press at t=1500 exits, and a press at
        // t=2500 counts as a new first press.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(mActivity, getString(R.string.exit_once_again));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are used here, after super.onCreate; the page itself is not loaded until
        // onPostCreate.
        setupStatusBar();
        clearCache();
        setupProgressBar();
        initListener();
        setupWebView();
    }

    @Override
    public void onDestroy() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies were enabled for this WebView in setupWebView and are turned off
        // again before it is destroyed.
        cookieManager.setAcceptThirdPartyCookies(webView, false);

        // The WebView is destroyed before the bridge that was registered on it is released.
        webView.destroy();
        if (jsBridge != null)
            jsBridge.release();

        RxBus.unsubscribe(subscription);

        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The bridge is attached before either load below, so scripts on the first page can reach
        // BOX.
        if (addJs)
            addJsBridge(webView);

        if (!isEmpty(htmlContent)) {
            // Non-empty inline HTML is loaded with no base URL instead of the url extra.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            subscription = RxBus.getInstance().toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String msg) throws Exception {
                            // A "finish_activity" message on the bus does not close the activity
                            // at once; it sets a flag that the next onResume acts on.
                            if ("finish_activity".equals(msg)) {
                                finishRequested = true;
                            }
                        }
                    });
        } else {
            // Used whenever no inline HTML is set; start() guarantees a non-empty URL.
            webView.loadUrl(url);
        }
    }

    /**
     * Set true at the end of the first onResume, so the initial resume neither reloads nor
     * notifies the page.
     */
    public boolean resumed;
    public boolean finishRequested;
    public boolean loggedIn;

    @Override
    public void onResume() {
        super.onResume();

        Analytics.getInstance().onResume(mActivity);

        // A finish requested over the bus while the activity was paused takes effect here, before
        // any page work.
        if (finishRequested) {
            finish();
            return;
        }

        // 登录后首次返回时刷新页面，否则通知页面 onResume
        boolean loadUrlRequested = false;
        if (resumed) {
            // Example: not logged in at creation, the user logs in elsewhere and returns, so the
            // page reloads once and loggedIn becomes true; on every later resume the page's
            // onResume() function is called instead.
            if (!loggedIn && UserSession.getInstance().isLoggedIn()) {
                webView.reload();
                loggedIn = true;
            } else {
                loadUrlRequested = true;
            }
        }

        if (webView != null && loadUrlRequested) {
            try {
                // Calls a global onResume() defined by the page; failures are ignored, so pages
                // without it are unaffected.
                webView.loadUrl("javascript:onResume()");
            } catch (Exception e) {
            }
        }

        resumed = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Adds nothing beyond the superclass behaviour.
        super.onWindowFocusChanged(hasFocus);
    }

}
