package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.bean.BeanGame;

/**
 * Games found for a new collection; a tap hands the game to the listener (picked or not); the search keyword is kept.
 */
public class AddCollectionSelectAdapter extends BaseGameAdapter {

    public AddCollectionSelectAdapter(Activity activity, OnSelectListener onSelectListener) {
        super(activity);
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(BeanGame game);
    }

    public final OnSelectListener onSelectListener;
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onGameClick(BeanGame game, View iconView) {
        game.setSelect(!game.isSelect());
        onSelectListener.onSelect(game);
    }
}
