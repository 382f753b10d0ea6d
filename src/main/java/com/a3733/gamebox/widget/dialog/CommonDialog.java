package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.util.SparseArray;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.a3733.gamebox.R;

/**
 * The app's message dialog: an optional top image and title, the message, and one or two buttons.
 * With autoDismiss (the default) a button closes the dialog after its listener runs.
 * A dialog of its own look extends it with its layout (getLayoutRes), binds its views with ButterKnife
 * and ends its clicks in onClick, which closes it the same way.
 */
public class CommonDialog extends Dialog {

    public final boolean autoDismiss;
    public final ImageView ivTop;
    public final TextView tvTitle;
    public final TextView tvMsg;
    public final CheckBox cbCheck;
    public final TextView btnCancel;
    public final TextView btnOk;
    private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

    public CommonDialog(Context context) {
        this(context, true);
    }

    public CommonDialog(Context context, boolean autoDismiss) {
        super(context);
        this.autoDismiss = autoDismiss;
        setContentView(getLayoutRes());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ivTop = findViewById(R.id.ivTop);
        tvTitle = findViewById(R.id.tvTitle);
        tvMsg = findViewById(R.id.tvMsg);
        cbCheck = findViewById(R.id.cbCheck);
        btnCancel = findViewById(R.id.btnCancel);
        // a dialog of its own look may name its confirm button btnCommit
        btnOk = findViewById(R.id.btnOk) != null ? findViewById(R.id.btnOk) : findViewById(R.id.btnCommit);
        if (btnOk != null) {
            btnOk.setOnClickListener(this::onClick);
        }
    }

    /** The dialog's layout; a dialog of its own look gives its own. */
    public int getLayoutRes() {
        return R.layout.dialog_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound here, after the subclass is constructed, so its bound fields keep their views.
        ButterKnife.bind(this);
    }

    /** The end of a button's click: with autoDismiss the dialog closes. */
    public void onClick(View view) {
        View.OnClickListener listener = listeners.get(view.getId());
        if (listener != null) {
            listener.onClick(view);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    public void setHtmlMsg(String html) {
        tvMsg.setText(html == null ? "" : Html.fromHtml(html));
    }

    public void setPositiveBtn(String text, View.OnClickListener listener) {
        bindButton(btnOk, text, listener);
    }

    public void setCancelBtn(String text, View.OnClickListener listener) {
        bindButton(btnCancel, text, listener);
    }

    /** Aligns the message (a Gravity value). */
    public void setMsgGravity(int gravity) {
        tvMsg.setGravity(gravity);
    }

    /** The message's text colour (a colour value). */
    public void setMsgTextColor(int color) {
        tvMsg.setTextColor(color);
    }

    /** The positive button's background (a drawable resource). */
    public void setPositiveBtnBg(int drawableRes) {
        btnOk.setBackgroundResource(drawableRes);
    }

    /** Shows or hides the cancel button. */
    public void setShowNegativeBtn(boolean show) {
        btnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void bindButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // kept by the button's id: a subclass's own click handler (bound later) reaches it through onClick
        listeners.put(button.getId(), listener);
        button.setOnClickListener(this::onClick);
    }
}
