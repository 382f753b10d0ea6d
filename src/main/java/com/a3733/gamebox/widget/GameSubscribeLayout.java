/*
 * init clears the row and adds one vertical cell per game: a 52dp icon loaded by Glide over a
 * single-line title. Width 0 and weight 1 split the row evenly, so four games take a quarter each
 * however long their titles are. An empty list leaves the row empty.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import util.DensityUtil;

/**
 * The games of a topic, side by side: icon over name; a tap opens the game's page.
 */
public class GameSubscribeLayout extends LinearLayout {

    public GameSubscribeLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void init(List<BeanGame> games) {
        removeAllViews();
        int iconSize = DensityUtil.dp2px(52);
        for (BeanGame game : games) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            // Glide loads the icon asynchronously; the cell is laid out before the image arrives.
            Glide.with(getContext()).load(game.getTitlepic()).into(icon);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(game.getTitle());
            title.setSingleLine(true);
            title.setTextSize(12);
            title.setTextColor(0xFF333333);
            item.addView(title);
            // The lambda captures this iteration's game, so each cell opens its own game's page.
            item.setOnClickListener(v -> GameDetailActivity.start(getContext(), game));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
