package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * Says that the share link was copied, for the user to paste to friends.
 */
public class CopyUrlDialog extends CommonDialog {

    public CopyUrlDialog(Context context) {
        super(context);
        setMsg(context.getString(R.string.account_link_copied_tip));
    }
}
