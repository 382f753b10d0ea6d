package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;

/**
 * Games offering a transfer of play, one row each; a tap opens the game's cards to exchange for
 * transfer points.
 */
public class GameTransformAdapter extends BaseGameAdapter {

    public GameTransformAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onGameClick(BeanGame game, View iconView) {
        GameTransFormExChangeActivity.start(mActivity, game);
    }
}
