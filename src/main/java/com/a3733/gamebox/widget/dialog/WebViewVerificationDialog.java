/*
 * Shows a verification web page in a centred, full-width dialog that tapping outside does not
 * close, and reports the outcome through a JavaScript bridge named "BOX". The constructor inflates
 * the layout, finds the WebView and configures it in initWebView, which ends by registering the
 * bridge. The caller then sets listeners and calls setWebViewUrl to load the page. On a success
 * callback from the page, the dialog dismisses and passes token and type to the
 * VerifySuccessListener; on a close callback it dismisses and notifies the VerifyDismissListener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;

import bridge.JsBridge;

public class WebViewVerificationDialog extends Dialog {

    public Activity activity;
    public WebView webView;
    public VerifySuccessListener verifyListener;
    public VerifyDismissListener dismissListener;

    public WebViewVerificationDialog(@NonNull Activity activity) {
        super(activity, R.style.DialogStyleBottom);

        this.activity =activity;
        setContentView(R.layout.dialog_webview_verify);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        webView = this.findViewById(R.id.webView);
        setCanceledOnTouchOutside(false);
        initWebView();
    }


    /**
     * The bridge is registered before any URL is loaded, since an interface added with
     * addJavascriptInterface only becomes visible to pages loaded afterwards.
     */
    public final void bindJsInterface(WebView webView) {
        webView.addJavascriptInterface(new JsBridge(activity,new JsBridge.VerifyCallback() {
            @Override
            public void onVerifySuccess(String token, String type) {
                Log.i("Ghunt", "onVerifySuccess: ");
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                WebViewVerificationDialog.this.dismiss();
                if(null!=verifyListener){
                    verifyListener.onVerified(token, type);
                }
            }

            @Override
            public void onClose() {
                WebViewVerificationDialog.this.dismiss();
                if(null!=dismissListener){
                    dismissListener.onDismiss();
                }
            }
        }), "BOX");
    }

    public final void initWebView(){

        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // A wide viewport with overview mode zooms the page out to fit the dialog's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        // A transparent background lets the dialog's own styling show behind the page's
        // transparent areas.
        webView.setBackgroundColor(Color.TRANSPARENT);//背景
        webView.getBackground().setAlpha(0);//背景
        bindJsInterface(webView);
    }

    public void setOnVerifyListener(VerifySuccessListener listener){
        this.verifyListener = listener;
    }

    public void setOnCloseDialogListener(VerifyDismissListener listener){
        this.dismissListener = listener;
    }

    public void setWebViewUrl(String url) {
        // Loading only happens if the view was found in the layout.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
    public interface VerifySuccessListener {
        void onVerified(String token, String verifyType);
    }

    public interface VerifyDismissListener {
        void onDismiss();
    }

}
