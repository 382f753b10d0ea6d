package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.view.View;

import com.a3733.gamebox.R;

/**
 * Tells the user that a QQ number is needed to be reached about an application; its button can be
 * given another text and action (set the number up).
 */
public class GetQQTipDialog extends CommonDialog {

    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }

    public GetQQTipDialog(Context context) {
        super(context, true);
        setTitle(context.getString(R.string.tips));
        setMsg(context.getString(R.string.rebate_qq_tip));
        setPositiveBtn(context.getString(R.string.i_got_it), null);
    }

    public GetQQTipDialog setButtonText(String text) {
        btnOk.setText(text);
        return this;
    }

    public GetQQTipDialog setButtonTextColor(int color) {
        btnOk.setTextColor(color);
        return this;
    }

    public GetQQTipDialog setOnButtonClickListener(OnButtonClickListener listener) {
        bindButton(btnOk, btnOk.getText().toString(), listener::onButtonClick);
        return this;
    }
}
