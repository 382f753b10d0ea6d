package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;

/**
 * Tells how many installed games have an update: open the app manager to update them or not now;
 * the box (checked at first) keeps the update check on.
 */
public class GameCheckUpdateDialog extends CommonDialog {

    public UserChooseGameUpdate listener;

    public GameCheckUpdateDialog(Activity activity, String tip) {
        super(activity);
        setTitle(activity.getString(R.string.start_game_update_title));
        setMsg(tip);
        cbCheck.setText(activity.getString(R.string.start_game_update_keep_checking));
        cbCheck.setChecked(true);
        cbCheck.setVisibility(View.VISIBLE);
        setCancelBtn(activity.getString(R.string.start_later), v -> choose(false));
        setPositiveBtn(activity.getString(R.string.start_game_update_go), v -> choose(true));
    }

    public final void choose(boolean openAppManage) {
        if (listener != null) {
            listener.onChoose(cbCheck.isChecked(), openAppManage);
        }
    }

    public GameCheckUpdateDialog setUserChooseGameUpdate(UserChooseGameUpdate listener) {
        this.listener = listener;
        return this;
    }

    public interface UserChooseGameUpdate {
        void onChoose(boolean checkUpdate, boolean isOpenAppManage);
    }
}
