/*
 * Sets up a two-button confirm: cancel has no handler of its own, and the exit button calls the
 * listener set through setOnChoose, if one is set.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;

/**
 * The web-app shell's settings: leave the web app (the listener closes it) or stay.
 */
public class SetWebAppDialog extends CommonDialog {

    /**
     * Null until setOnChoose is called; exit then calls nothing here.
     */
    public OnChooseListener listener;

    public SetWebAppDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_web_app_title));
        setMsg(activity.getString(R.string.start_web_app_exit_msg));
        setCancelBtn(activity.getString(R.string.start_cancel), null);
        setPositiveBtn(activity.getString(R.string.start_web_app_exit), v -> {
            if (listener != null) {
                listener.onChoose();
            }
        });
    }

    public void setOnChoose(OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void onChoose();
    }
}
