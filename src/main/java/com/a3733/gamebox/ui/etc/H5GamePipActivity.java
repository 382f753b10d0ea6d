/*
 * Hosts a web game in a full-screen WebView that is built in code, with no layout resource.
 * initData reads the address, orientation and title from the intent. init then applies the
 * orientation, installs a link interceptor and the "BOX" script bridge, and loads the page. When
 * the activity is reused, onNewIntent repeats the read, the orientation and the load on the same
 * WebView. Leaving the app on Android O or later shrinks the screen into picture-in-picture, with
 * an aspect ratio matching the orientation.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Rational;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

import bridge.JsBridge;
import util.ActivityLauncher;

/**
 * An H5 game played full screen, upright or sideways as the game wants. Leaving the app keeps
 * the game running in a small picture-in-picture window; a game opened again while one runs
 * replaces it (single top, onNewIntent).
 */
public class H5GamePipActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PORTRAIT = "portrait";
    public static final String EXTRA_TITLE = "title";

    public String url;
    public boolean portrait;
    public String title;
    public WebView webView;
    public JsBridge jsBridge;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes a start while this screen is already on top deliver the new
     * extras to onNewIntent, instead of stacking a second game screen.
     */
    public static void start(Activity activity, String url, boolean portrait, String title) {
        Intent intent = new Intent(activity, H5GamePipActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PORTRAIT, portrait);
        intent.putExtra(EXTRA_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityLauncher.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        // No layout resource is named; the view tree comes from initLayout instead.
        return 0;
    }

    @Override
    public void initLayout() {
        FrameLayout root = new FrameLayout(this);
        webView = WebViewUtils.createWebView(this);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData() {
        readIntent(getIntent());
    }

    /**
     * Shared by initData and onNewIntent so both paths fill the same fields. A missing portrait
     * extra defaults to true; a missing url or title leaves the field null.
     */
    public final void readIntent(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        portrait = intent.getBooleanExtra(EXTRA_PORTRAIT, true);
        title = intent.getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void init() {
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Passes null where WebViewActivity passes its refresh layout, since this screen has none.
        // Each link is judged by interceptUrl against the game's start url.
        webView.setWebViewClient(new WebViewUtils.MyWebViewClient(null) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                return WebViewUtils.interceptUrl(H5GamePipActivity.this, view, link, url);
            }
        });
        jsBridge = new JsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, "BOX");
        // An empty or missing url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The client and bridge installed in init stay in place; only the fields, the orientation
        // and the loaded page change.
        readIntent(intent);
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The PictureInPictureParams overload exists from API 26 (O). The isFinishing test skips
        // the small window when the user is leaving by closing the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isFinishing()) {
            // A portrait game gets a tall 9:16 window; a landscape game gets a wide 16:9 window.
            Rational ratio = portrait ? new Rational(9, 16) : new Rational(16, 9);
            enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(ratio).build());
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the game's own page history first, and leaves the screen only from its first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // jsBridge stays null when init has not run, hence the check.
        if (jsBridge != null) {
            jsBridge.release();
        }
        webView.destroy();
        super.onDestroy();
    }
}
