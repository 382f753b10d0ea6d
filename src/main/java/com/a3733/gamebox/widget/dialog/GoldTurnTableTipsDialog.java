package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;

import app.account.PreferenceStore;

/**
 * The first look at the lucky wheel: how a draw works; the box keeps the tips from showing again.
 */
public class GoldTurnTableTipsDialog extends CommonDialog {

    public GoldTurnTableTipsDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_turn_table_tips_title));
        setMsg(activity.getString(R.string.start_turn_table_tips_msg));
        cbCheck.setText(activity.getString(R.string.start_do_not_show_again));
        cbCheck.setVisibility(View.VISIBLE);
        cbCheck.setOnCheckedChangeListener((button, checked) ->
                PreferenceStore.getInstance().setGameGoldTurnTableShowTips(!checked));
        setPositiveBtn(activity.getString(R.string.start_confirm), null);
    }
}
