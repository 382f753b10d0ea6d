package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings list: its title (android:title) on the left, a value on the right.
 */
public class SettingItem extends LinearLayout {

    public final TextView tvTitle;
    public final TextView tvRight;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setBackgroundColor(0xFFFFFFFF);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        tvRight.setTextColor(0xFF999999);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        tvTitle.setText(a.getText(0));
        a.recycle();
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
