/*
 * Each setData call removes the old rows, then adds one tappable single-line TextView for each
 * item in the game's first news group. A null game, null or empty groups and an empty first group
 * all end hidden, so callers need no checks of their own.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.game.NewsDetailActivity;

import java.util.List;

import util.DensityUtil;

/**
 * A game's news and guides on its page, title by title (the first group the server gives); a tap
 * opens the article. Hidden when there are none.
 */
public class GameNewsLayout extends LinearLayout {

    public GameNewsLayout(Context context) {
        this(context, null);
    }

    public GameNewsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(BeanGame game) {
        removeAllViews();
        List<List<BeanNews>> groups = game == null ? null : game.getNewsGroups();
        // Only groups.get(0) is shown; any later groups are ignored.
        List<BeanNews> news = groups == null || groups.isEmpty() ? null : groups.get(0);
        if (news == null || news.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Computed once outside the loop; the same 10dp padding goes on all four sides of every
        // title.
        int padding = DensityUtil.dp2px(10);
        for (BeanNews item : news) {
            TextView tv = new TextView(getContext());
            tv.setText(item.getTitle());
            tv.setSingleLine(true);
            tv.setTextSize(14);
            tv.setTextColor(0xFF333333);
            tv.setPadding(padding, padding, padding, padding);
            // item is captured per iteration, so each row opens its own article id.
            tv.setOnClickListener(v -> NewsDetailActivity.start(getContext(), item.getId()));
            addView(tv);
        }
    }
}
