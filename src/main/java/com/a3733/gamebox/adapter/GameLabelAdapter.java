package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGameLabel;

import java.util.List;

import callback.OnItemClickListener;
import util.DensityUtil;

/**
 * A game's labels (what it supports: selling game accounts, paying with gold, the play card) as
 * tags; a tap on one goes to the listener, when there is one. Style 0 is the game page's header.
 */
public class GameLabelAdapter extends TagGroup.TagAdapter2 {

    public final Activity activity;
    public final int style;
    public final OnItemClickListener<BeanGameLabel> listener;
    public final List<BeanGameLabel> labels;

    public GameLabelAdapter(Activity activity, int style, OnItemClickListener<BeanGameLabel> listener, List<BeanGameLabel> labels) {
        this.activity = activity;
        this.style = style;
        this.listener = listener;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public View getView(String tag, int position) {
        BeanGameLabel label = labels.get(position);
        TextView tv = new TextView(activity);
        tv.setText(label.getName());
        tv.setTextSize(style == 0 ? 11 : 12);
        tv.setTextColor(activity.getResources().getColor(R.color.gray120));
        int padding = DensityUtil.dp2px(4.0F);
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        if (listener != null) {
            tv.setOnClickListener(v -> listener.onItemClick(label));
        }
        return tv;
    }
}
