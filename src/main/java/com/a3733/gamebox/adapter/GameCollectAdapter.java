package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * The games of a collection, one row each; the collection's colours tint the title.
 */
public class GameCollectAdapter extends BaseGameAdapter {

    public GameCollectAdapter(Activity activity, String color, String fontColor) {
        super(activity);
        this.color = color;
        this.fontColor = fontColor;
    }

    public final String color;
    public final String fontColor;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder = super.onCreate(parent, viewType);
        try {
            if (!TextUtils.isEmpty(color)) {
                holder.itemView.setBackgroundColor(Color.parseColor(color));
            }
            if (!TextUtils.isEmpty(fontColor)) {
                ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor(fontColor));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return holder;
    }

    /** Stops whatever video a row of the list is playing, before the screen goes away. */
    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
    }
}
