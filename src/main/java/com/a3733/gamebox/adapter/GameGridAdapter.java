package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;

/**
 * Games in a grid (search suggestions): icon over title, with the download button.
 */
public class GameGridAdapter extends BaseGameAdapter {

    public GameGridAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameViewHolder(inflate(parent, R.layout.item_game_grid));
    }

    /** Drops the games when the search page goes: their download buttons leave the window and stop listening. */
    public void release() {
        clear();
    }
}
