package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;

/**
 * The birthday greeting the server has for the user on their birthday.
 */
public class CheckBirthdayDialog extends CommonDialog {

    public CheckBirthdayDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_happy_birthday));
        setPositiveBtn(activity.getString(R.string.start_confirm), null);
    }

    public void setContent(String content) {
        setHtmlMsg(content);
    }
}
