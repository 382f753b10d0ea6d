/*
 * Hosts a WebView page whose URL, title, status-bar padding, progress colour and JS bridge come
 * from fragment arguments. readArguments fills the fields, and onViewCreated applies them through
 * applyTitleAndPadding, setupProgressBar and setupWebView, then loads either htmlData or url. File
 * uploads from the page go through onShowFileChooser, either to the gallery picker or to a system
 * content picker. The system picker's answer comes back through onActivityResult via the shared
 * filePathCallback field. On later resumes the page is reloaded if the user has logged in since
 * the last check, and otherwise the page's JavaScript onResume function is called.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.Map;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.PermissionCallback;
import util.PermissionUtils;
import util.DensityUtil;

import bridge.JsBridge;

import app.account.UpdateChecker;
import app.account.UserSession;

import app.util.FileUtils;

import bus.RxBus;

public class WebViewFragment extends BaseFragment {

    /**
     * Argument keys read by readArguments. newInstance writes only URL_KEY and the title, so the
     * other keys keep their defaults unless a caller puts them into the bundle.
     */
    public static final String URL_KEY = "url";
    public static final String ADD_JS_KEY = "add_js";
    public static final String HIDE_STATUS_BAR_KEY = "hide_status_bar";
    public static final String PROGRESSBAR_COLOR_KEY = "progressbar_color";
    public static final String IS_MORE_PHOTO_UP_KEY = "is_more_photo_up";
    public static final String IS_AUTO_LAYOUT_HEIGHT_KEY = "is_auto_layout_height";
    public static final String TITLE_KEY = "title";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public String url;
    public String title;
    public boolean addJs;
    /**
     * Set on the first onResume, so only later resumes reload the page or fire its onResume
     * script.
     */
    public boolean resumed;
    /**
     * Set to true when the RxBus posts the "finish_activity" tag while htmlData is being shown.
     */
    public boolean finishRequested;
    public boolean hideStatusBar;
    public boolean transStatusBar; // 是否支持沉浸式状态栏
    public int progressBarColor; // progressBar颜色
    public int defaultColor;
    public boolean isMorePhotoUp;
    public boolean autoLayoutHeight;
    /**
     * Holds the login state from UserSession, not a network state. onResume compares it with the
     * current login state to decide whether to reload.
     */
    public boolean networkAvailable;
    public long lastTime;

    public AppCompatActivity hostActivity;
    public JsBridge jsInterface;
    public Disposable subscription;
    /**
     * Request code for the system content picker. onActivityResult routes results with this code
     * to filePathCallback.
     */
    public static final int REQUEST_FILE_PICKER = 333;
    /**
     * Pending single-uri chooser callback from openFileChooser, cleared once the gallery answers.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Pending multi-uri chooser callback. onActivityResult returns early when it is null, and
     * otherwise answers it and clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Stores only the url, the title and the status-bar flag, so in readArguments addJs defaults
     * to true and progressBarColor defaults to white.
     */
    public static WebViewFragment newInstance(String url, String title, boolean transStatusBar) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends params as a query string. For example, url "a?x=1" with {k=v} builds "a?x=1&k=v&",
     * then trims it to "a?x=1&k=v". A null map leaves the url untouched.
     */
    public static WebViewFragment newInstance(String url, String title, boolean transStatusBar, Map<String, String> params) {
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }

            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            // Drops the trailing separator. That is the "&" after the last pair, or the lone "?"
            // or "&" when params is empty, so "a" with an empty map stays "a".
            sb.deleteCharAt(sb.length() - 1);
            url =sb.toString();
        }
        return WebViewFragment.newInstance(url, title, transStatusBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * When non-empty at view creation, this HTML is shown instead of loading url, and only then is
     * the RxBus subscription made.
     */
    public String htmlData;

    @Override
    public void onViewCreated(View view, ViewGroup parent, Bundle savedInstanceState) {
        // Uses the fields set by readArguments. The bridge is added before any content loads, so
        // the first page already sees the "BOX" object.
        applyTitleAndPadding(); // 设置标题

        setupProgressBar(); // 设置进度样式
        setupWebView(); // 设置webView

        if (addJs)
            addJsBridge(webView);

        if (!isEmpty(htmlData)) {
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

            // Listens for String events on the RxBus. The subscription is kept so onDestroy can
            // unsubscribe it.
            subscription = RxBus.getInstance()
                    .toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String tag) throws Exception {
                            if ("finish_activity".equals(tag)) {
                                finishRequested = true;
                            }
                        }
                    });


        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(URL_KEY);
            addJs = bundle.getBoolean(ADD_JS_KEY, true);
            hideStatusBar = bundle.getBoolean(HIDE_STATUS_BAR_KEY, false);

            // White is the default on purpose, because setupProgressBar only tints the bar when
            // the colour differs from white.
            progressBarColor = bundle.getInt(PROGRESSBAR_COLOR_KEY, getResources().getColor(R.color.white));
            isMorePhotoUp = bundle.getBoolean(IS_MORE_PHOTO_UP_KEY, false);
            autoLayoutHeight = bundle.getBoolean(IS_AUTO_LAYOUT_HEIGHT_KEY, false);
            title = bundle.getString(TITLE_KEY, "");
            // Defaults to true, so a bundle without the flag pads the root layout below the status
            // bar.
            transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        }
        // These run even when there are no arguments. networkAvailable records the login state at
        // creation, for onResume to compare against.
        defaultColor = AppInstallChecker.getThemeColor(mActivity);
        bridgeHelper = new UpdateChecker(mActivity);
        networkAvailable = UserSession.getInstance().isLoggedIn();
    }

    public UpdateChecker bridgeHelper;

    public final void addJsBridge(WebView webView) {
        jsInterface = new JsBridge(mActivity, webView);
        // Pages reach the bridge as window.BOX. onDestroy releases it.
        webView.addJavascriptInterface(jsInterface, "BOX");
    }

    public final void applyTitleAndPadding() {
        if (transStatusBar) {
            // Pads the root layout by the status bar height, so the content is not drawn under the
            // transparent status bar that setupProgressBar requests.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        // An empty title keeps whatever text the layout gives tvTitle.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            // The last URL this client saw finish loading.
            public String pageUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getTitle();
                pageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils.interceptUrl gets the first say, and is also given the fragment's
                // start url. A true result means it handled the URL.
                if (WebViewUtils.interceptUrl(mActivity, view, url, WebViewFragment.this.url)) {
                    return true;
                }

                // A navigation to the page that just finished is loaded in place with loadUrl and
                // consumed. Any other URL returns false, so the WebView loads it itself.
                if (pageUrl != null && pageUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }

                return false;
            }
        };
    }

    public final void setupWebView() {
        WebViewUtils.init(webView, mActivity, swipeRefreshLayout, progressBar, createWebViewClient());
        // Allows third-party cookies for this view. onDestroy turns this off again.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setUseWideViewPort(true);

        // This chrome client replaces any chrome client that WebViewUtils.init may have set on the
        // view.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Kept in the field so onActivityResult can answer the system picker. The branches
                // below clear it when they answer.
                filePathCallback = callback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                // Only the first accepted MIME type decides. Anything not starting with "image"
                // goes to the system picker, after a storage permission check.
                boolean isImage = acceptTypes[0].startsWith("image");
                if (!isImage) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    String rationaleDesc = getString(R.string.you_need_storage_permission_to_select_pictures);
                    PermissionUtils.request(mActivity, permissions, rationaleDesc, new PermissionCallback() {
                        @Override
                        public void onGranted(boolean doNotAskAgain) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // Accepts any file type. The result comes back in onActivityResult
                            // under REQUEST_FILE_PICKER.
                            intent.setType("*/*");
                            startActivityForResult(intent, REQUEST_FILE_PICKER);
                        }

                        @Override
                        public void onDenied() {
                            // On denial, the page gets null, so its chooser does not stay pending.
                            filePathCallback = null;
                            callback.onReceiveValue(null);
                            PermissionUtils.showDeniedDialog(mActivity,
                                    getString(R.string.authorization_denied1),
                                    getString(R.string.no_permission_no_way_to_choose_pictures));
                        }
                    });
                } else {
                    // Multi-select: selectedImages is handed to the gallery and refilled by
                    // onSelected. A null or empty selection calls nothing back and leaves
                    // filePathCallback set.
                    if (isMorePhotoUp) {
                        ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
                        GalleryMagic.openGallery(
                                hostActivity, new GalleryMagic.ImageSelectListener() {
                                    @Override
                                    public void onSelected(List<GalleryMagic.BeanImage> beanImages) {
                                        selectedImages.clear();
                                        if (beanImages != null && beanImages.size() > 0) {
                                            selectedImages.addAll(beanImages);
                                            filePathCallback = null;
                                            Uri[] uris = new Uri[beanImages.size()];
                                            for (int i = 0; i < beanImages.size(); i++) {
                                                uris[i] = Uri.fromFile(new File(
                                                        beanImages.get(i).getPath()));
                                            }
                                            callback.onReceiveValue(uris);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        selectedImages.clear();
                                        filePathCallback = null;
                                        callback.onReceiveValue(null);
                                    }
                                }, 9, selectedImages);
                    } else {
                        // Single-image pick: success answers with a one-element array, and failure
                        // answers with null.
                        GalleryMagic.openGallery(hostActivity, new GalleryMagic.GalleryCallback() {
                            @Override
                            public void onSuccess(String filePath) {
                                filePathCallback = null;
                                callback.onReceiveValue(new Uri[]{Uri.fromFile(new File(filePath))});
                            }

                            @Override
                            public void onFailure(String message) {
                                filePathCallback = null;
                                callback.onReceiveValue(null);
                            }
                        }, 0, 0);
                    }
                }
                // Returning true tells the WebView that the callback will be answered here,
                // through the gallery, the permission denial or onActivityResult.
                return true;
            }

            // Picks a single image for the single-uri chooser callback
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // acceptType and capture are ignored; this always opens the single-image gallery.
                // uploadMsg is kept in fileCallback until the gallery answers.
                fileCallback = uploadMsg;

                GalleryMagic.openGallery(hostActivity, new GalleryMagic.GalleryCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        fileCallback = null;
                        uploadMsg.onReceiveValue(Uri.fromFile(new File(filePath)));
                    }

                    @Override
                    public void onFailure(String message) {
                        fileCallback = null;
                        uploadMsg.onReceiveValue(null);
                    }
                }, 0, 0);
            }

        });
    }

    public final void setupProgressBar() {
        // Also makes the status bar transparent, which is what the padding in applyTitleAndPadding
        // makes room for.
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        try {
            // Only a caller-supplied, non-white colour tints the bar. If tinting throws, the white
            // progress drawable is used instead.
            if (progressBarColor != getResources().getColor(R.color.white)) {
                progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                // Nothing is pending, for example because the chooser was already answered, so
                // there is nothing to deliver.
                if (filePathCallback == null)
                    return;

                Uri resultUri = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    resultUri = intent.getData();
                }

                if (resultUri != null) {
                    String filePath = FileUtils.getPath(mActivity.getApplicationContext(), resultUri);
                    if (filePath != null) {
                        resultUri = Uri.fromFile(new File(filePath));
                        if (resultUri != null) {
                            filePathCallback.onReceiveValue(new Uri[]{resultUri});
                        }
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{});
                }
                // Cleared after answering, so a later result cannot be delivered to the same
                // callback twice.
                filePathCallback = null;
                break;
            // Results under 1001 that are not RESULT_OK are ignored.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // 刷新当前页
                    webView.reload();
                }
                break;
            default:
                // All other request codes are forwarded to GalleryMagic, along with the host
                // activity.
                GalleryMagic.onActivityResult(getActivity(), requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity is the activity that the gallery pickers receive.
        DensityUtil.init(mActivity);
        hostActivity = mActivity;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Undoes the third-party cookie setting before the view is destroyed.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
            webView.destroy();
        }
        if (jsInterface != null) {
            jsInterface.release();
        }
        // subscription is only created on the htmlData path in onViewCreated.
        RxBus.unsubscribe(subscription);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!resumed)    // is first create ？
        {
            // The first resume comes right after view creation has already loaded the page, so it
            // only sets the flag.
            resumed = true;
            return;
        }

        // If the user was logged out at the last check and is logged in now, the page is reloaded
        // and the script call is skipped. In every other case the script fires.
        boolean shouldFireEvent = true;
        if (!networkAvailable) {
            if (UserSession.getInstance().isLoggedIn()) {
                webView.reload();
                networkAvailable = true;
                shouldFireEvent = false;
            }
        }
        // Refreshes the stored login state, so a later logout followed by a login triggers another
        // reload.
        networkAvailable = UserSession.getInstance().isLoggedIn();

        // 调用js运行
        if (webView != null && shouldFireEvent) {
            try {
                // Calls the page's global onResume function. Exceptions thrown by loadUrl are
                // swallowed.
                webView.loadUrl("javascript:onResume()");
            } catch (Exception e) {
                // do nothing
            }
        }
    }
}
