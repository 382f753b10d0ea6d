package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.zhuanyou.ZhuanyouChooseSchemeActivity;

import api.GameApi;
import app.api.HttpCallback;

/**
 * Games whose role the user can give up for transfer points, one row each; a tap fetches the
 * game's transfer rules and opens the choice of scheme.
 */
public class ZhuanyouGameAdapter extends BaseGameAdapter {

    public ZhuanyouGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onGameClick(BeanGame game, View iconView) {
        GameApi.getInstance().getZhuanyouRules(mActivity, game.getId(), new HttpCallback<JBeanZhuanyouRule>() {
            @Override
            public void onOk(JBeanZhuanyouRule rule) {
                ZhuanyouChooseSchemeActivity.start(mActivity, rule);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
