/*
 * Hosts the mission index web page in a WebView with JavaScript enabled and a JsBridge exposed to
 * the page as "BOX". The page is loaded when the fragment is shown, and pull-to-refresh reloads
 * it. A progress bar tracks loading, and the refresh spinner stops when a page finishes. Links
 * whose scheme, host or port differ from the mission index URL go to ActivityLauncher.openUrl
 * instead of this view. When hidden, the page's onResume script function is called, and the bridge
 * is released in onDestroy.
 */
package com.a3733.gamebox.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.R;

import app.api.ApiEndpoints;

import bridge.JsBridge;

import util.ActivityLauncher;

/**
 * Home mission tab page, shown in a web view.
 */
public class MainMissionFragment extends BaseFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;
    public JsBridge jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mission;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebSettings webSettings = webView.getSettings();
        // Password saving is off and DOM storage is on.
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        // The page relies on JS and DOM storage; the "BOX" bridge below is reachable from the pages
        // this view loads, which stay on the mission page's origin.
        webSettings.setJavaScriptEnabled(true); // 支持 JS
        // The safe-browsing setter exists only from API 26 (O), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 仅允许图片等被动混合内容

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The view may already be unbound when a late progress callback arrives.
                if (progressBar == null) {
                    return;
                }
                // At 100 the bar is hidden; any lower value shows it with that value, so 40 shows
                // the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        jsBridge = new JsBridge(mActivity);
        webView.addJavascriptInterface(jsBridge, "BOX");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another origin opens outside this view, so the bridge stays with the
                // mission page's own pages.
                if (isOwnOrigin(url)) {
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
                ActivityLauncher.openUrl(mActivity, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pull-to-refresh spinner once a page is done; the null check covers an
                // unbound view.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
    }

    private static boolean isOwnOrigin(String url) {
        Uri target = Uri.parse(url);
        Uri own = Uri.parse(ApiEndpoints.WebPageUrls.getMissionIndexUrl());
        return own.getScheme() != null && own.getScheme().equalsIgnoreCase(target.getScheme())
                && own.getHost() != null && own.getHost().equalsIgnoreCase(target.getHost())
                && own.getPort() == target.getPort();
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onDestroy() {
        // The bridge is released before the base class runs its own teardown.
        if (jsBridge != null) {
            jsBridge.release();
        }
        super.onDestroy();
    }

    @Override
    public void onShownChanged(boolean changed, boolean shown) {
        super.onShownChanged(changed, shown);
        // Every time both flags are true, the index page is loaded again from its URL, so page
        // state does not carry over.
        if (changed && shown) {
            webView.loadUrl(ApiEndpoints.WebPageUrls.getMissionIndexUrl());
        }
        if(changed&&!shown){
            try {
                // Calls the page's global onResume function through a javascript: URL; any
                // exception simply ends the method.
                webView.loadUrl("javascript:onResume()");
            }catch (Exception e){
                return;
            }

        }
    }
}
