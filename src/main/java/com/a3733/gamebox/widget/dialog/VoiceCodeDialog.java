package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * Offered when a code did not arrive: have it read out by a voice call, or sent by SMS again.
 */
public class VoiceCodeDialog extends CommonDialog {

    public OnVoiceCodeDialogListener listener;

    public VoiceCodeDialog(Context context) {
        super(context);
        setMsg(context.getString(R.string.account_voice_code_tip));
        setCancelBtn(context.getString(R.string.account_text_code), v -> listener.onTextCode());
        setPositiveBtn(context.getString(R.string.account_voice_code), v -> listener.onVoiceCode());
        setOnCancelListener(d -> listener.cancel());
    }

    public void setOnVoiceCodeDialogListener(OnVoiceCodeDialogListener listener) {
        this.listener = listener;
    }

    public interface OnVoiceCodeDialogListener {
        void onVoiceCode();

        void onTextCode();

        void cancel();
    }
}
