/*
 * Hosts a web page inside a main tab, loading either the argument URL or inline HTML into a
 * WebView with an optional script bridge. readArguments copies options from the argument bundle
 * into fields, and onViewCreated then applies the progress-bar colour, configures the WebView and
 * starts the load. File-chooser requests from the page go to a gallery picker or the system
 * content picker. The pending callback is kept in fileCallback or filePathsCallback until a result
 * arrives, partly through onActivityResult. onResume either reloads after a new login or notifies
 * the page, and scroll positions are turned into a header alpha for the listener given to
 * setOnScrollListener.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.PermissionCallback;
import util.PermissionUtils;

import bridge.JsBridge;

import app.account.UpdateChecker;
import app.account.UserSession;

import app.util.FileUtils;
import util.DensityUtil;


import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

public class MainWebViewFragment extends BaseFragment implements MainTabScrollable {

    /**
     * Argument bundle keys; readArguments supplies a default for each one that is absent.
     */
    public static final String URL_KEY = "url";
    public static final String ADD_JS_KEY = "add_js";
    public static final String HIDE_STATUS_BAR_KEY = "hide_status_bar";
    public static final String PROGRESSBAR_COLOR_KEY = "progressbar_color";
    public static final String IS_MORE_PHOTO_UP_KEY = "is_more_photo_up";
    public static final String IS_AUTO_LAYOUT_HEIGHT_KEY = "is_auto_layout_height";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public boolean finishActivity;
    public boolean loggedIn;
    public String url;
    public int statusBarHeight;
    public boolean addJavascript;
    public boolean hideStatusBar;
    public boolean resumed;
    public String htmlData;
    public int progressBarColor;
    public JsBridge jsBridge;
    public AppCompatActivity activity;
    public long timestamp;
    public boolean morePhotoUp;
    public UpdateChecker pageHelper;
    public String pageTitle;
    public boolean autoLayoutHeight;
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathsCallback;
    /**
     * Request code for the system content picker launched from onShowFileChooser; onActivityResult
     * matches it to answer filePathsCallback.
     */
    public static final int REQUEST_FILE_PICKER = 111;
    public Disposable eventDisposable;
    public HeaderAlphaListener scrollListener;

    public MainWebViewFragment() {
    }

    /**
     * Only the url and this flag go into the bundle, so every other option falls back to the
     * defaults in readArguments.
     */
    public static MainWebViewFragment newInstance(String url, boolean hideStatusBar) {
        MainWebViewFragment fragment = new MainWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putBoolean("trans_status_bar", hideStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_webview;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        onPrepare();

        setProgressBarColor();
        setupWebView();

        if (addJavascript) {
            addJsBridge(webView);
        }
        // Inline HTML is loaded with no base URL, and only in that branch is an RxBus string
        // subscription kept in eventDisposable, which sets finishActivity when "finish_activity"
        // is posted.
        if (isEmpty(htmlData)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            eventDisposable = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if ("finish_activity".equals(s)) {
                        finishActivity = true;
                    }
                }
            });
        }

        // The header alpha is recomputed on scroll only while the fragment is shown, so a hidden
        // tab does not change the shared header.
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }

    @Override
    public void readArguments() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(URL_KEY);
            // The script bridge is on unless turned off, and the progress colour defaults to
            // white, which setProgressBarColor treats as keeping the default tint.
            addJavascript = bundle.getBoolean(ADD_JS_KEY, true);
            hideStatusBar = bundle.getBoolean(HIDE_STATUS_BAR_KEY, false);
            progressBarColor = bundle.getInt(PROGRESSBAR_COLOR_KEY, getResources().getColor(R.color.white));
            morePhotoUp = bundle.getBoolean(IS_MORE_PHOTO_UP_KEY, false);
            autoLayoutHeight = bundle.getBoolean(IS_AUTO_LAYOUT_HEIGHT_KEY, false);
        }

        statusBarHeight = DensityUtil.getStatusBarHeight(mActivity);
        pageHelper = new UpdateChecker(mActivity);

        // Login state is captured once here; onResume compares it with the current session to
        // detect a login that happened while the page was away.
        loggedIn = UserSession.getInstance().isLoggedIn();


    }

    public final void onPrepare() {
    }

    /**
     * Makes the status bar transparent, then tints the progress bar only when the colour differs
     * from white; if tinting throws, the white progress drawable is set instead.
     */
    public final void setProgressBarColor() {
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        try {
            if (progressBarColor != getResources().getColor(R.color.white)) {
                progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    public final void setupWebView() {
        // WebViewUtils.init links the WebView to the refresh layout, the progress bar and the
        // client from createWebViewClient; third-party cookies enabled below are disabled again in
        // onDestroy.
        WebViewUtils.init(webView, mActivity, swipeRefreshLayout, progressBar, createWebViewClient());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {

            // Single-file chooser path: the callback is stored, the gallery opens, and the page
            // gets either null on failure or the picked file as a file Uri, with the field cleared
            // in both cases.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                GalleryMagic.openGallery(activity, new GalleryMagic.GalleryCallback() {
                    @Override
                    public void onFailure(String path) {
                        fileCallback = null;
                        uploadMsg.onReceiveValue(null);
                    }

                    @Override
                    public void onSuccess(String path) {
                        fileCallback = null;
                        uploadMsg.onReceiveValue(Uri.fromFile(new File(path)));
                    }
                }, 0, 0);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar progressBar = MainWebViewFragment.this.progressBar;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                filePathsCallback = filePathCallback;
                if (fileChooserParams.getAcceptTypes()[0].startsWith("image")) {
                    if (morePhotoUp) {
                        List<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
                        GalleryMagic.openGallery(activity, new GalleryMagic.ImageSelectListener() {
                            @Override
                            public void onFailure(String error) {
                                selectedImages.clear();
                                filePathsCallback = null;
                                filePathCallback.onReceiveValue(null);
                            }

                            @Override
                            public void onSelected(List<GalleryMagic.BeanImage> newImages) {
                                selectedImages.clear();
                                // Only a non-empty selection is delivered; each image path becomes
                                // a file Uri, so three picked images yield a three-element array.
                                if (newImages != null && newImages.size() > 0) {
                                    selectedImages.addAll(newImages);
                                    filePathsCallback = null;

                                    Uri[] uris = new Uri[newImages.size()];
                                    for (int i = 0; i < newImages.size(); i++) {
                                        uris[i] = Uri.fromFile(new File(newImages.get(i).getPath()));
                                    }
                                    filePathCallback.onReceiveValue(uris);
                                }
                            }
                        }, 9, selectedImages);
                    } else {
                        GalleryMagic.openGallery(activity, new GalleryMagic.GalleryCallback() {
                            @Override
                            public void onFailure(String error) {
                                filePathsCallback = null;
                                filePathCallback.onReceiveValue(null);
                            }

                            @Override
                            public void onSuccess(String path) {
                                filePathsCallback = null;
                                Uri[] uris = new Uri[1];
                                uris[0] = Uri.fromFile(new File(path));
                                filePathCallback.onReceiveValue(uris);
                            }
                        }, 0, 0);
                    }
                } else {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String errorStr = getString(R.string.you_need_storage_permission_to_select_pictures);
                    PermissionUtils.request(mActivity, permissions, errorStr, new PermissionCallback() {
                        @Override
                        public void onGranted(boolean all) {
                            // The picker result returns through onActivityResult under
                            // REQUEST_FILE_PICKER, where filePathsCallback is answered.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            startActivityForResult(intent, REQUEST_FILE_PICKER);
                        }

                        @Override
                        public void onDenied() {
                            String error1 = getString(R.string.authorization_denied1);
                            String error2 = getString(R.string.no_permission_no_way_to_choose_pictures);
                            PermissionUtils.showDeniedDialog(mActivity, error1, error2);
                            // On denial the pending callback gets null so the page's chooser does
                            // not stay waiting.
                            filePathsCallback = null;
                            filePathCallback.onReceiveValue(null);
                        }
                    });
                }
                return true;
            }
        });
    }

    public final void addJsBridge(WebView webView) {
        jsBridge = new JsBridge(mActivity, webView);
        // Page scripts reach the bridge as the global object "BOX"; the bridge is released in
        // onDestroy.
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    @Override
    public void backToTop() {
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            public String currentUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (MainWebViewFragment.this.isEmpty(title)) {
                    title = "网页浏览";
                }
                pageTitle = title;
                currentUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils.interceptUrl decides first and also receives the fragment's
                // starting URL; if it handles the link, navigation stops here.
                if (WebViewUtils.interceptUrl(mActivity, view, url, MainWebViewFragment.this.url)) {
                    return true;
                }

                // A link to the page that last finished loading is loaded explicitly and consumed;
                // any other URL returns false so the WebView navigates itself.
                if (currentUrl != null && currentUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }

                return false;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three routes: the file-picker result, request 1001 reloading the page on RESULT_OK, and
        // everything else forwarded to GalleryMagic so its picker listeners can fire.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FILE_PICKER: // 文件选择器
                if (null == filePathsCallback) return;
                Uri results = null;
                // Check that the response is a good one
                if (resultCode != Activity.RESULT_OK) {
                    // If we didn't get a URI, we can assume that we had
                    // back-flipped out of the file browser.
                    // So, we cancel the upload
                    results = null;
                } else {
                    // An Intent will be returned if we get back
                    // a result from the file browser.
                    if (data != null) {
                        results = data.getData();
                    } else {
                        results = null;
                    }
                }
                // A returned content Uri is resolved to a file path and sent as a one-element file
                // Uri array; a Uri that FileUtils cannot resolve sends null, and a cancel or
                // missing data sends an empty array.
                if (null != results) {
                    String path = FileUtils.getPath(mActivity.getApplicationContext(), results);
                    if (null != path) {
                        results = Uri.fromFile(new File(path));
                        if (null != results) {
                            filePathsCallback.onReceiveValue(new Uri[]{results});
                        }
                    } else {
                        filePathsCallback.onReceiveValue(null);
                    }
                } else {
                    filePathsCallback.onReceiveValue(new Uri[]{});
                }
                // Cleared after answering so a later chooser request can store a fresh callback.
                filePathsCallback = null;
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                GalleryMagic.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtil.init(mActivity);
        // The chooser callbacks open the gallery with this activity field, so it is set from
        // mActivity here.
        activity = mActivity;
    }

    @Override
    public void onDestroy() {
        // Third-party cookies are turned off for this view before it is destroyed, undoing
        // setupWebView; the bridge and the RxBus subscription are then released.
        if (webView != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, false);
            webView.destroy();
        }
        if (jsBridge != null) {
            jsBridge.release();
        }
        RxBus.unsubscribe(eventDisposable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is false on the first onResume after creation, so only later resumes reach this
        // branch.
        if (resumed) {
            boolean legal = true;
            // If the user logged in since the last snapshot, the page is reloaded once and the
            // snapshot updated; legal then blocks the script call so the page is not notified
            // during the reload.
            if (!loggedIn && UserSession.getInstance().isLoggedIn()) {
                webView.reload();
                loggedIn = true;
                legal = false;
            }

            if (webView != null && legal) {
                try {
                    // Calls the page's global onResume function, and any exception from this call
                    // is ignored.
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception e) {
                }
            }
        }
        resumed = true;
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (scrollListener != null && webView != null) {
            // The scroll offset is divided by the screen height and doubled, so the alpha reaches
            // 1.0 at half a screen; for example, scrollY 540 on a 2160 screen gives 0.25 × 2 =
            // 0.5, and larger offsets pass values above 1 unchanged.
            float alpha = webView.getScrollY() * 1.0f / DensityUtil.getScreenHeight();
            alpha *= 2;
            scrollListener.onHeaderAlphaChanged(alpha);
        }
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener onScrollListener) {
        // Only one listener is held, and each call replaces the previous one.
        scrollListener = onScrollListener;
    }
}
