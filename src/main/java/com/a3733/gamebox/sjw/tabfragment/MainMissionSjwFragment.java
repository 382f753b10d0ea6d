/*
 * Shows the mission page in a WebView with a loading progress bar, and exposes a JsBridge to page
 * scripts under the name "BOX". onViewCreated configures the WebView. onShownChanged loads the
 * mission URL on automatic shows, and for a logged-in user on manual tab switches it calls the
 * page's own onResume script function. onDestroy releases the bridge.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;

import app.api.ApiEndpoints;

import bridge.JsBridge;

import app.account.UserSession;

public class MainMissionSjwFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mission;
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        // DOM storage and JavaScript are enabled so that the page scripts can run and call the
        // bridge added below.
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress updates can arrive after the view is unbound, hence the null check. A
                // value of 100 means loading has finished, so the bar is hidden; any lower value
                // shows the bar at that percentage.
                if (progressBar == null) return;

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        };
        webView.setWebChromeClient(wvcc);

        jsBridge = new JsBridge(mActivity);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    @Override
    public void readArguments() {

    }

    public JsBridge jsBridge;

    @Override
    public void onDestroy() {
        if (jsBridge != null) {
            jsBridge.release();
        }
        super.onDestroy();
    }

    @Override
    public void onShownChanged(boolean show, boolean autoTriggered) {
        super.onShownChanged(show, autoTriggered);

        // Each automatic show loads the mission index again, replacing whatever page was open.
        if(show && autoTriggered) {
            webView.loadUrl(ApiEndpoints.WebPageUrls.getMissionIndexUrl());
        }

        // 手动切页，即重新onResume
        if (show && !autoTriggered && UserSession.getInstance().isLoggedIn()) {
            // Any exception from this script call is ignored, so showing the tab carries on.
            try {
                webView.loadUrl("javascript:onResume()");
            } catch (Exception ignore) {
            }
        }
    }
}
