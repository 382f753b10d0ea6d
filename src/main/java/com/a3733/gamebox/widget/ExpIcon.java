package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.a3733.gamebox.bean.BeanUser;

/**
 * The user's experience level as a small badge: the level's name (or "Lv" and its number) in the
 * level's colour.
 */
public class ExpIcon extends AppCompatTextView {

    public ExpIcon(Context context) {
        this(context, null);
    }

    public ExpIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setData(Activity activity, BeanUser user) {
        if (user == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showLevel(this, user.getExpLevelName(), user.getExpLevel(), user.getExpLevelColor());
    }

    /**
     * Shows a level badge: the name when there is one, else the number and 级; the colour when
     * it parses.
     */
    public static void showLevel(AppCompatTextView badge, String name, int level, String color) {
        badge.setText(TextUtils.isEmpty(name) ? level + "级" : name);
        try {
            badge.setTextColor(Color.parseColor(color));
        } catch (RuntimeException ignored) {
            // no colour from the server: the badge keeps its own
        }
    }
}
