/*
 * Opens a page in a WebViewActivity subclass that has two modes chosen by the is3733 extra.
 * start3733 mode turns on the JS bridge, loads links on the portal host in place and opens any
 * other link as a new pay-mode screen. startPay mode opens for request code 1001, hands "weixin"
 * links to ActivityLauncher.openUrl and reports RESULT_OK when closing.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.util.WebViewUtils;

import util.ActivityLauncher;
import util.ToastUtil;

public class GMWebViewActivity extends WebViewActivity {

    public static final String KEY_IS_3733 = "is_3733";

    /**
     * Decides the mode: it sets addJs, the close button's visibility, link routing and whether
     * finish reports a result.
     */
    public boolean is3733;

    public static void start3733(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, GMWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(KEY_IS_3733, true);
        ActivityLauncher.start(context, intent);
    }

    public static void startPay(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(activity, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(activity, GMWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(KEY_IS_3733, false);
        // 1001 is matched in FullScreenWebViewActivity.onActivityResult, which reloads its page on
        // RESULT_OK.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            is3733 = getIntent().getBooleanExtra(KEY_IS_3733, false);
        }
        // Overrides any addJs value set by super.initData, so only is3733 mode gets the bridge.
        addJs = is3733;
    }

    @Override
    public void finish() {
        // Pay mode always reports RESULT_OK, whether the page finished or the user simply closed
        // it.
        if (!is3733) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public WebViewUtils.MyWebViewClient getWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // A title that isGenericTitle accepts is replaced with the web_browsing string;
                // the result also goes to pageTitle.
                if (isGenericTitle(title))
                    title = getString(R.string.web_browsing);
                if (tvTitle != null)
                    tvTitle.setText(title);
                pageTitle = title;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never navigates by itself and every load
                // goes through view.loadUrl or a new screen.
                if (is3733) {
                    if (isPortalHost(url)) {
                        view.loadUrl(url);
                    } else {
                        // Non-portal links open a new pay-mode instance for result from this
                        // activity.
                        startPay(mActivity, url);
                    }
                } else {
                    if (url.startsWith("weixin")) {
                        ActivityLauncher.openUrl(mActivity, url);
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        };
    }

    private static boolean isPortalHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("portal.example") || host.endsWith(".portal.example");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // is3733 mode hides the close button; pay mode shows it.
        btnClose.setVisibility(is3733 ? View.GONE : View.VISIBLE);
    }
}
