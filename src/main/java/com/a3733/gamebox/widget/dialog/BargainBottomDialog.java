/*
 * Checks the price field, shows a loading indicator and sends the offer with the trade id. On
 * success it toasts the server's message, closes the sheet and then runs the optional callback. On
 * failure it only hides the indicator.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;

import api.GameApi;
import app.api.HttpCallback;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * A bottom sheet to offer the seller of a game account another price; once the server takes the
 * offer the callback hears of it and the sheet closes.
 */
public class BargainBottomDialog extends Dialog {

    public final Activity activity;
    public final String tradeId;
    public final EditText etPrice;
    public Callback callback;

    public BargainBottomDialog(Activity activity, String tradeId) {
        super(activity);
        this.activity = activity;
        this.tradeId = tradeId;
        setContentView(R.layout.dialog_bargain_bottom);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        // Spans the full width and sits against the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etPrice = findViewById(R.id.etPrice);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvSubmit).setOnClickListener(v -> submit());
    }

    public final void submit() {
        // The trimmed text is sent as typed and is never parsed as a number.
        String price = etPrice.getText().toString().trim();
        // A blank price puts an error on the field and returns before any loading or request.
        if (TextUtils.isEmpty(price)) {
            etPrice.requestFocus();
            etPrice.setError(activity.getString(R.string.start_bargain_hint));
            return;
        }
        // Shown here and hidden in both callbacks, so no path leaves it up.
        LoadingHelper.show(activity);
        GameApi.getInstance().submitBargain(activity, tradeId, price, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(activity, result.getMsg());
                // The sheet closes before the callback runs.
                dismiss();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure hides only the indicator, so the sheet and the typed price stay for
                // another try, and no message is shown from here.
                LoadingHelper.dismiss();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSuccess();
    }
}
