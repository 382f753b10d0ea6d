package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.a3733.gamebox.R;

/**
 * A page shown in a sheet at the bottom of the screen (the links of the certification hints).
 */
public class BottomWebviewDialog extends Dialog {

    public final WebView webView;

    public BottomWebviewDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_bottom_webview);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
    }

    public void setWebViewUrl(String url) {
        webView.loadUrl(url);
    }
}
