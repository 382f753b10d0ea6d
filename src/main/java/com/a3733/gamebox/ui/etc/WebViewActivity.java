/*
 * Shows one web page, configured entirely by intent extras written by the static start helpers.
 * Each address-based helper goes through newIntent, which refuses an empty url with a toast and
 * returns null, so every caller checks for null before launching and then adds its own extras.
 * initData copies all extras into fields, which the code after super.onCreate uses to set up the
 * toolbar, colours, WebView, optional "BOX" bridge and content. Subclasses can reset those fields
 * in initData, replace the client through getWebViewClient, or react to each finished page in
 * onPageLoaded.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

import java.util.Map;

import bridge.JsBridge;
import util.ActivityLauncher;
import util.ToastUtil;

/**
 * The app's web page screen: a title bar with back (through the page history) and close, pull to
 * reload, and the "BOX" bridge for pages that talk to the app. Pay pages are started for a result:
 * the page reports a payment that went through, and the screen then answers RESULT_OK.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Extra names shared by the start helpers and initData; subclasses also write them directly.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_HTML = "html";
    public static final String KEY_ADD_JS = "add_js";
    public static final String KEY_NO_TOOLBAR = "no_toolbar";
    public static final String KEY_TOOLBAR_COLOR = "toolbar_color";
    public static final String KEY_STATUS_BAR_COLOR = "status_bar_color";
    public static final String KEY_MENU = "menu";
    public static final String KEY_SOURCE_TITLE = "source_title";
    public static final String KEY_IS_ACTIVE_STAR = "is_active_star";
    public static final String KEY_NEWS_ID = "newsId";

    /**
     * A text on the right of the title bar that opens another page.
     */
    public static class MenuData implements java.io.Serializable {
        /**
         * MenuData is Serializable so it can travel as an intent extra and come back through
         * getSerializableExtra.
         */
        public final String title;
        public final String url;

        public MenuData(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnClose)
    View btnClose;

    /**
     * Taken from the toolbar in onCreate; it stays null when the screen has no toolbar.
     */
    public TextView tvTitle;
    public String url;
    public String html;
    /**
     * Starts as the KEY_SOURCE_TITLE extra and is replaced by each finished page's title.
     */
    public String pageTitle;
    public boolean addJs;
    public boolean noToolbar;
    /**
     * 0 means no colour was given, so the default colour is kept; the same holds for
     * statusBarColor.
     */
    public int toolbarColor;
    public int statusBarColor;
    public MenuData menuData;
    public boolean isActiveStar;
    public String newsId;
    public JsBridge jsBridge;

    public static void start(Context context, String url) {
        // The plain form: no right-hand menu, bridge on.
        start(context, url, (MenuData) null, true);
    }

    /**
     * Appends params as a query string, keys and values as given, in the map's own key order. For
     * example, "a?x=1" with {k=v} becomes "a?x=1&k=v", and "a" becomes "a?k=v".
     */
    public static void start(Context context, String url, Map<String, String> params) {
        if (params != null && url != null) {
            StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? "&" : "?");
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            // Drops the trailing '&'. With an empty map it drops the '?' or '&' just added, so "a"
            // stays "a".
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }
        start(context, url);
    }

    public static void start(Context context, String url, MenuData menuData, boolean addJs) {
        Intent intent = newIntent(context, url, addJs);
        if (intent != null) {
            // A null menuData is also written, and initData reads it back as null.
            intent.putExtra(KEY_MENU, menuData);
            ActivityLauncher.start(context, intent);
        }
    }

    public static void startNoToolBar(Context context, String url) {
        startNoToolBar(context, url, true);
    }

    public static void startNoToolBar(Context context, String url, boolean addJs) {
        Intent intent = newIntent(context, url, addJs);
        if (intent != null) {
            ActivityLauncher.start(context, intent.putExtra(KEY_NO_TOOLBAR, true));
        }
    }

    public static void startNoToolBarForResult(Activity activity, String url, boolean addJs, int requestCode) {
        Intent intent = newIntent(activity, url, addJs);
        if (intent != null) {
            ActivityLauncher.startForResult(activity, intent.putExtra(KEY_NO_TOOLBAR, true), requestCode);
        }
    }

    /**
     * The pay page of an account trade; the trade screen reloads when it comes back (1001).
     */
    public static void startByXiaoHaoDetail(Activity activity, String url, boolean addJs) {
        Intent intent = newIntent(activity, url, addJs);
        if (intent != null) {
            // The request code is fixed at 1001.
            ActivityLauncher.startForResult(activity, intent, 1001);
        }
    }

    /**
     * The pay page of an order, answering RESULT_OK to requestCode once the page reports it paid.
     */
    public static void startByOrder(Activity activity, String url, int requestCode) {
        Intent intent = newIntent(activity, url, true);
        if (intent != null) {
            ActivityLauncher.startForResult(activity, intent, requestCode);
        }
    }

    /**
     * The editor page of a player recommendation; a requestCode below 0 wants no result.
     */
    public static void startByPlayerRecommend(Activity activity, String url, int requestCode, boolean addJs,
                                              boolean noToolbar) {
        Intent intent = newIntent(activity, url, addJs);
        if (intent == null) {
            return;
        }
        intent.putExtra(KEY_NO_TOOLBAR, noToolbar);
        // A negative code means a plain start with no result expected.
        if (requestCode < 0) {
            ActivityLauncher.start(activity, intent);
        } else {
            ActivityLauncher.startForResult(activity, intent, requestCode);
        }
    }

    public static void startByGameActive(Context context, String url, boolean isActiveStar, String newsId) {
        Intent intent = newIntent(context, url, true);
        if (intent != null) {
            intent.putExtra(KEY_IS_ACTIVE_STAR, isActiveStar);
            intent.putExtra(KEY_NEWS_ID, newsId);
            ActivityLauncher.start(context, intent);
        }
    }

    public static void startByWeekMonthCard(Activity activity, String url, boolean addJs) {
        Intent intent = newIntent(activity, url, addJs);
        if (intent != null) {
            ActivityLauncher.start(activity, intent);
        }
    }

    public static void startColorToolbar(Activity activity, String url, int toolbarColor, int statusBarColor) {
        Intent intent = newIntent(activity, url, true);
        if (intent != null) {
            intent.putExtra(KEY_TOOLBAR_COLOR, toolbarColor);
            intent.putExtra(KEY_STATUS_BAR_COLOR, statusBarColor);
            ActivityLauncher.start(activity, intent);
        }
    }

    /**
     * A page given as its HTML text rather than an address.
     */
    public static void startFromHtml(Context context, String html) {
        // An empty html shows a toast and launches nothing; HTML pages always get the bridge.
        if (TextUtils.isEmpty(html)) {
            ToastUtil.showToast(context, "页面地址为空");
            return;
        }
        ActivityLauncher.start(context, new Intent(context, WebViewActivity.class).putExtra(KEY_HTML, html)
                .putExtra(KEY_ADD_JS, true));
    }

    /**
     * The intent for the page, or null (after a toast) when there is no address.
     */
    public static Intent newIntent(Context context, String url, boolean addJs) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "页面地址为空");
            return null;
        }
        return new Intent(context, WebViewActivity.class).putExtra(KEY_URL, url).putExtra(KEY_ADD_JS, addJs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra(KEY_URL);
        html = intent.getStringExtra(KEY_HTML);
        // Missing extras mean the bridge is off, the toolbar is shown, the colours are 0 and there
        // is no menu.
        addJs = intent.getBooleanExtra(KEY_ADD_JS, false);
        noToolbar = intent.getBooleanExtra(KEY_NO_TOOLBAR, false);
        toolbarColor = intent.getIntExtra(KEY_TOOLBAR_COLOR, 0);
        statusBarColor = intent.getIntExtra(KEY_STATUS_BAR_COLOR, 0);
        menuData = (MenuData) intent.getSerializableExtra(KEY_MENU);
        pageTitle = intent.getStringExtra(KEY_SOURCE_TITLE);
        isActiveStar = intent.getBooleanExtra(KEY_IS_ACTIVE_STAR, false);
        newsId = intent.getStringExtra(KEY_NEWS_ID);
    }

    @Override
    public boolean isToolbarEnabled() {
        return !noToolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every toolbar step is guarded because the toolbar can be absent, for example when
        // noToolbar is set.
        if (toolbar != null) {
            tvTitle = toolbar.tv_title;
            if (toolbarColor != 0) {
                toolbar.setBackgroundColor(toolbarColor);
            }
            if (menuData != null) {
                toolbar.setTextRightTitle(menuData.title);
                // The menu opens its url in a new web screen through start(context, url): bridge
                // on, no menu.
                toolbar.setRightTitleClickListener(v -> start(mActivity, menuData.url));
            }
        }
        if (statusBarColor != 0) {
            getWindow().setStatusBarColor(statusBarColor);
        }
        // Shows the caller's title until the first page finishes loading.
        setTitleText(pageTitle);
        btnClose.setOnClickListener(v -> finish());

        // The client comes from getWebViewClient so subclasses can supply their own.
        WebViewUtils.init(webView, mActivity, swipeRefreshLayout, progressBar, getWebViewClient());
        // The "BOX" interface is exposed to the page only when addJs is set; otherwise jsBridge
        // stays null.
        if (addJs) {
            jsBridge = new JsBridge(mActivity, webView);
            webView.addJavascriptInterface(jsBridge, "BOX");
        }
        // When both html and url are present, html takes precedence.
        if (html != null) {
            WebViewUtils.loadHtml(webView, html);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * On each finished page, this client updates the title and calls onPageLoaded. Links are
     * routed through interceptUrl with the screen's start url, not the link's page.
     */
    public WebViewUtils.MyWebViewClient getWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                pageTitle = isGenericTitle(title) ? getString(R.string.web_browsing) : title;
                setTitleText(pageTitle);
                onPageLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewUtils.interceptUrl(mActivity, view, url, WebViewActivity.this.url);
            }
        };
    }

    /**
     * Called each time a page has finished loading.
     */
    public void onPageLoaded() {
    }

    /**
     * A title that says nothing of the page: none, or the page's address shown in its place.
     */
    public boolean isGenericTitle(String title) {
        return TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("about:")
                || title.startsWith("data:") || (url != null && url.contains(title));
    }

    @Override
    public void onBackPressed() {
        // The bound view is null-checked here and in onDestroy.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The bridge exists only when addJs was set.
        if (jsBridge != null) {
            jsBridge.release();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
