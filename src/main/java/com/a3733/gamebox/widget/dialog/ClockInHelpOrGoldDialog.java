/*
 * Titles the dialog after the box and picks its body from the server data. When need_share is set,
 * it shows the share tip and a share button. Otherwise it shows the gold count and a confirm
 * button.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;

/**
 * A check-in reward box opened: the gold it gave, or, when the box wants a share first, the
 * share button.
 */
public class ClockInHelpOrGoldDialog extends CommonDialog {

    public OnHelpOrGoldListener listener;

    public ClockInHelpOrGoldDialog(Context context, BeanClockIn clockIn, JBeanClockInHelpOrGold.DataBean data) {
        super(context);
        setTitle(clockIn.getTitle());
        if (data.getNeed_share()) {
            setMsg(context.getString(R.string.account_box_share_tip));
            // The listener is read at tap time without a null check, so setOnHelpOrGoldListener
            // must be called before the button can be tapped.
            setPositiveBtn(context.getString(R.string.account_share), v -> listener.onShare());
        } else {
            // The gold count is turned into text for the format string, so 20 becomes "20".
            setMsg(context.getString(R.string.account_box_gold, String.valueOf(data.getGold())));
            setPositiveBtn(context.getString(R.string.account_confirm), v -> listener.onGot());
        }
    }

    public void setOnHelpOrGoldListener(OnHelpOrGoldListener listener) {
        this.listener = listener;
    }

    public interface OnHelpOrGoldListener {
        void onShare();

        void onGot();
    }
}
