package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;

/**
 * Games in a sideways row (liked or recommended on a game page): icon over title, with the download button; on an UP game page the row is marked so.
 */
public class GameHorizontalAdapter extends BaseGameAdapter {

    public GameHorizontalAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameViewHolder(inflate(parent, R.layout.item_game_grid));
    }

    public boolean isUpDetail;

    public void setIsUpDetail() {
        this.isUpDetail = true;
    }
}
