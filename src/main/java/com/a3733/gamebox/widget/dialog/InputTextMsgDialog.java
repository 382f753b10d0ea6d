package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.a3733.gamebox.R;

/**
 * The input bar that comes up from the bottom to write a comment or a reply: the text goes to the
 * listener on send, the field is cleared and the bar closes.
 */
public class InputTextMsgDialog extends Dialog {

    public final Context context;
    public final EditText etInput;
    public OnTextSendListener listener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etInput = findViewById(R.id.etInput);
        findViewById(R.id.tvSend).setOnClickListener(v -> send());
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
    }

    public final void send() {
        String msg = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            etInput.requestFocus();
            return;
        }
        etInput.setText("");
        dismiss();
        if (listener != null) {
            listener.onSend(msg);
        }
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * The hint names the comment being answered.
     */
    public void setComment(String comment) {
        etInput.setHint(comment);
    }

    /**
     * The hint names the user being replied to.
     */
    public void setReply(String nickname) {
        etInput.setHint(context.getString(R.string.reply_a, nickname));
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public interface OnTextSendListener {
        void onSend(String msg);

        void dismiss();
    }
}
