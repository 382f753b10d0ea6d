/*
 * Shows the user's pay level name, level and colour through ExpIcon.showLevel, and hides the view
 * entirely when no user is given.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.a3733.gamebox.bean.BeanUser;

/**
 * The user's wealth (spending) level as a small badge, in the form of ExpIcon.
 */
public class RichIcon extends AppCompatTextView {

    public RichIcon(Context context) {
        this(context, null);
    }

    public RichIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // One line keeps the badge text from wrapping.
        setSingleLine();
    }

    public void setData(Activity activity, BeanUser user) {
        if (user == null) {
            // GONE rather than INVISIBLE, so the badge frees its space.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ExpIcon.showLevel(this, user.getPayLevelName(), user.getPayLevel(), user.getPayLevelColor());
    }
}
