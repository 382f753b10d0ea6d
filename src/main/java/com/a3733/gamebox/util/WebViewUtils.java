package com.a3733.gamebox.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ActivityLauncher;

/**
 * Sets up the app's web views: settings, pull to reload, the progress bar, and links that leave the
 * web (app schemes, APK files) handed to the system.
 */
public class WebViewUtils {

    /**
     * Ends the pull-to-reload spinner when a page has loaded.
     */
    public static class MyWebViewClient extends WebViewClient {

        public final SwipeRefreshLayout swipeRefreshLayout;

        public MyWebViewClient(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        applySettings(webView);
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void applySettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * Web view with the app's settings and client; a pull on the refresh layout reloads the page and
     * the progress bar follows the loading until the screen sets its own chrome client.
     */
    public static void init(WebView webView, Activity activity, SwipeRefreshLayout swipeRefreshLayout,
                            ProgressBar progressBar, MyWebViewClient client) {
        applySettings(webView);
        webView.setWebViewClient(client);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(webView::reload);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
    }

    /**
     * Links the web view can't show: another app's scheme (weixin://, alipays://, tel: ...) or an APK
     * file are opened by the system. Returns true when the link was handled here.
     */
    public static boolean interceptUrl(Activity activity, WebView view, String url, String originUrl) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        if (!web || Uri.parse(url).getPath() != null && Uri.parse(url).getPath().endsWith(".apk")) {
            ActivityLauncher.openUrl(activity, url);
            return true;
        }
        return false;
    }

    /**
     * Keeps the page a full-screen page has reached as the screen's address, so that the screen
     * made anew (a turn of the device) opens that page and not the first one.
     */
    public static void handlePageFinished(Activity activity, String originUrl, String url) {
        if (url != null && !url.equals(originUrl) && url.startsWith("http")) {
            activity.getIntent().putExtra("url", url);
        }
    }

    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
