/*
 * Builds its children in code, left to right: title, red point, a middle text that takes the spare
 * width, right text, and switch. The title, the right text and whether the switch shows are read
 * once from layout attributes at construction. After that, the setters only change the text and
 * visibility of these fixed child views.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A row of a settings or "mine" list: its title (android:text), a middle text, a text on the right
 * (android:hint) and, for a row that turns something on or off (android:checkable), a switch on the
 * right. A red point beside the title tells of something new.
 */
public class SettingItem extends LinearLayout {

    public final TextView tvTitle;
    public final TextView tvMiddle;
    public final TextView tvRight;
    public final SwitchCompat switchRight;
    public final View redPoint;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels, reused for 16dp side padding, 8dp vertical padding, a 48dp minimum
        // height and an 8dp square point with a 4dp margin; for example, density 2.75 gives 44,
        // 22, 132, 22 and 11 pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinimumHeight(padding * 3);

        // getText(0), getText(1) and getBoolean(2) below index into this array in its order: text,
        // hint, checkable.
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.checkable});
        CharSequence title = array.getText(0);
        CharSequence right = array.getText(1);
        // Without android:checkable the switch stays GONE.
        boolean checkable = array.getBoolean(2, false);
        // The TypedArray must not be read after recycle, so all three values are copied out first.
        array.recycle();

        tvTitle = new TextView(context);
        tvTitle.setText(title);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        redPoint = new View(context);
        redPoint.setBackgroundColor(0xFFFF3B30);
        redPoint.setVisibility(GONE);
        LayoutParams pointParams = new LayoutParams(padding / 2, padding / 2);
        pointParams.leftMargin = padding / 4;
        addView(redPoint, pointParams);
        tvMiddle = new TextView(context);
        // Zero width with weight 1 makes the middle text fill the gap, pushing the right text and
        // the switch to the end of the row.
        addView(tvMiddle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        tvRight.setText(right);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchRight = new SwitchCompat(context);
        switchRight.setVisibility(checkable ? VISIBLE : GONE);
        addView(switchRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Makes the whole row receive clicks, not just its child views.
        setClickable(true);
    }

    public SwitchCompat getSwitchRight() {
        return switchRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public void setMiddleText(CharSequence text) {
        tvMiddle.setText(text);
    }

    public void setShowRedPoint(boolean show) {
        redPoint.setVisibility(show ? VISIBLE : GONE);
    }
}
