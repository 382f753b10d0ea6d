package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's message dialog: a title, a message (plain or HTML) and a confirm button, with a cancel
 * button beside it when asked for. A button closes the dialog and then runs its action.
 */
public class CommonDialog extends AppCompatDialog {

    public final TextView tvTitle;
    public final TextView tvMsg;
    public final TextView btnCancel;
    public final TextView btnPositive;

    public CommonDialog(Context context) {
        this(context, false);
    }

    public CommonDialog(Context context, boolean showCancel) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);
        tvMsg = new TextView(context);
        tvMsg.setPadding(0, padding, 0, padding);
        root.addView(tvMsg);
        LinearLayout buttons = new LinearLayout(context);
        btnCancel = button(context, buttons, android.R.string.cancel);
        btnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        btnPositive = button(context, buttons, android.R.string.ok);
        root.addView(buttons);
        setContentView(root);
    }

    public TextView button(Context context, LinearLayout buttons, int text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        button.setOnClickListener(v -> dismiss());
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    public void setHtmlMsg(String html) {
        tvMsg.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }

    public void setMsgTextColor(int color) {
        tvMsg.setTextColor(color);
    }

    public void setPositiveBtn(String text, View.OnClickListener listener) {
        setButton(btnPositive, text, listener);
    }

    public void setCancelBtn(String text, View.OnClickListener listener) {
        btnCancel.setVisibility(View.VISIBLE);
        setButton(btnCancel, text, listener);
    }

    public void setPositiveBtnBg(int drawableRes) {
        btnPositive.setBackgroundResource(drawableRes);
    }

    public void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
