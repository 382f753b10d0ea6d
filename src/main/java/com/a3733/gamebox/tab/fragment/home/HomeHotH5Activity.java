/*
 * Displays an article's HTML body in a WebView, with the article title in the toolbar. start
 * launches it only when both title and body are non-empty. initData copies the extras into fields
 * that setupToolbar and onCreate read. onCreate configures the WebView, widens images, loads the
 * HTML and wires the buttons. The like, block and report buttons change only local state and show
 * toasts. Links inside the page are not followed, and pages with certificate errors are not
 * loaded.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ToastUtil;

public class HomeHotH5Activity extends BaseActivity {

    public static final String TITLE_KEY = "title";
    public static final String BODY_KEY = "body";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvComments)
    TextView tvComments;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvBlack)
    TextView tvBlack;

    public String title;
    public String body;
    public boolean liked;

    public static void start(Context context, String title, String body) {
        // Both extras must be present, because onCreate calls replace on the body and a null body
        // would throw. A missing value shows a toast and nothing is launched.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent starter = new Intent(context, HomeHotH5Activity.class);
        starter.putExtra(TITLE_KEY, title);
        starter.putExtra(BODY_KEY, body);
        ActivityLauncher.start(context, starter);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_hot_h5;
    }

    @Override
    public void initData() {
        // setupToolbar and onCreate read these fields, so they must be filled before either runs.
        title = getIntent().getStringExtra(TITLE_KEY);
        body = getIntent().getStringExtra(BODY_KEY);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // An empty title leaves the toolbar's existing title in place.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        super.setupToolbar(toolbar);
    }

    public final void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Installing the client here makes the certificate and link handling below apply to every
        // load.
        webView.setWebViewClient(webViewClient);
        // Lets the page load http resources regardless of the page's own scheme.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // setSafeBrowsingEnabled exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        settings.setBlockNetworkImage(false);
    }

    /**
     * Only two callbacks have effect: certificate errors and link navigation. The start and finish
     * callbacks are left empty.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        /** //监听网页开始加载
         * @param view 回调WebView 对象
         * @param url 加载的url地址
         * @param favicon 对应该url的图标
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * 监听网页加载完成
         * @param view 回调WebView 对象
         * @param url 加载的url地址
         */
        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the load, so content with a certificate error is not shown.
            handler.cancel();
        }

        /**
         * 监听网页打开新链接
         * @param view 回调WebView 对象
         * @param url 加载的url地址
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from navigating, and stopLoading halts anything
            // already started, so tapping a link leaves the article on screen.
            view.stopLoading();
            return true;
        }
    };

    /**
     * Each button takes only the first click in any 500 ms window, so a quick double tap counts
     * once.
     */
    public final void initListener() {
        // 点赞
        RxView.clicks(tvPraise)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // liked lives only in this activity, so it starts false each time the
                        // screen opens. Each accepted tap flips it and swaps the label and toast.
                        if (liked) {
                            tvPraise.setText(R.string.like1);
                            ToastUtil.showToast(mActivity, getString(R.string.cancel_like));
                            liked = false;
                        } else {
                            tvPraise.setText(R.string.likeed);
                            ToastUtil.showToast(mActivity, getString(R.string.like_success));
                            liked = true;
                        }
                    }
                });

        // 拉黑
        RxView.clicks(tvBlack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Blocking only shows a confirmation toast.
                        ToastUtil.showToast(mActivity, getString(R.string.pull_black_success));
                    }
                });

        // 举报
        RxView.clicks(tvReport)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reporting only shows a confirmation toast.
                        ToastUtil.showToast(mActivity, getString(R.string.report_successful));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings and the client are applied before the HTML is loaded, so the first load already
        // uses them.
        initWebSettings();

        String content = body;
        // String.replace rewrites every occurrence, e.g. "<img src=a.png>" becomes "<img
        // height=auto; width=100% src=a.png>", so each image spans the view width.
        content = content.replace("<img", "<img height=auto; width=100%");
        WebViewUtils.loadHtml(webView, content);

        initListener();
    }
}
