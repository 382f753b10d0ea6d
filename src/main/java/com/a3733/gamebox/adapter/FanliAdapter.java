package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;

/**
 * Games whose payments can get a rebate. A tap opens the rebate application; in choose mode it hands the game back to the screen that asked for one ("item") and closes it.
 */
public class FanliAdapter extends BaseGameAdapter {

    public FanliAdapter(Activity activity) {
        super(activity);
    }

    public boolean chooseMode;

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    @Override
    public void onGameClick(BeanGame game, View iconView) {
        if (chooseMode) {
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", game));
            mActivity.finish();
        } else {
            CheckRebateActivity.start(mActivity, game);
        }
    }
}
