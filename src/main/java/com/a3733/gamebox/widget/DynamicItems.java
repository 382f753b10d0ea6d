/*
 * Builds the row from a list of actions. Each call clears the old items and adds one column per
 * action: an icon loaded with Glide over the action's text. A tap on a column goes through
 * ActivityRouter.handleAction with that column's action.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanAction;
import com.bumptech.glide.Glide;

import java.util.List;

import app.util.ActivityRouter;
import util.DensityUtil;

/**
 * The row of the server's shortcut actions on the older Mine pages: each an icon over its name; a
 * tap runs the action.
 */
public class DynamicItems extends LinearLayout {

    public DynamicItems(Context context) {
        this(context, null);
    }

    public DynamicItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void init(Activity activity, List<BeanAction> actions) {
        // Cleared first so a second init replaces the items instead of adding to them; a null or
        // empty list then hides the row.
        removeAllViews();
        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int iconSize = DensityUtil.dp2px(32);
        for (BeanAction action : actions) {
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(activity);
            Glide.with(activity).load(action.getIconUrl()).into(icon);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView name = new TextView(activity);
            name.setText(action.getText1());
            name.setTextSize(12);
            name.setTextColor(0xFF333333);
            item.addView(name);
            item.setOnClickListener(v -> ActivityRouter.handleAction(activity, action));
            // Width 0 with weight 1 gives each item an equal share of the row, so four actions
            // take a quarter each.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
