package com.a3733.gamebox.adapter;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanGameList;

/**
 * The old home's new games, one row each; the whole answer of the list is kept.
 */
public class GameNewGameSjwAdapter extends BaseGameAdapter {

    public GameNewGameSjwAdapter(Activity activity) {
        super(activity);
    }

    public JBeanGameList jBeanGameList;

    public void setJBeanGameList(JBeanGameList jBeanGameList) {
        this.jBeanGameList = jBeanGameList;
    }
}
