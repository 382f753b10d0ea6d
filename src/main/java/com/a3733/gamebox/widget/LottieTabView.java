/*
 * Stacks three layers in a FrameLayout, built in code: the icon-and-title column, a full-size
 * back-to-top cover and a badge pinned top-right. The checked and backUpShow flags together decide
 * the cover, which shows only when both are true. setChecked and setBackUpLayoutVisible each work
 * it out from both flags, so the order of those calls doesn't matter. selected and unSelected just
 * call setChecked.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.a3733.gamebox.R;

/**
 * 底部导航的一个标签：图标和文字（android:src、android:text），选中时变色；
 * 页面可回到顶部时换成"顶部"图标；右上角显示未读消息数
 */
public class LottieTabView extends FrameLayout {

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvBackUp;
    public TextView tvMsg;
    public boolean checked;
    public boolean backUpShow;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is src and 1 is text, in the order of this array; a missing attribute gives a
        // null icon or title.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        Drawable icon = a.getDrawable(0);
        CharSequence title = a.getText(1);
        a.recycle();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ivIcon = new ImageView(context);
        ivIcon.setImageDrawable(icon);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.start_tab_icon_size);
        content.addView(ivIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(11);
        content.addView(tvTitle);
        // Fills the tab, so the centred column sits in the middle of the whole tab.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvBackUp = new TextView(context);
        tvBackUp.setText(R.string.start_back_to_top);
        tvBackUp.setGravity(Gravity.CENTER);
        tvBackUp.setTextColor(ContextCompat.getColor(context, R.color.start_tab_checked));
        tvBackUp.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tvBackUp.setVisibility(View.GONE);
        // Added after the content, so while shown it draws over the icon and title.
        addView(tvBackUp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvMsg = new TextView(context);
        tvMsg.setTextSize(9);
        tvMsg.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvMsg.setBackgroundColor(ContextCompat.getColor(context, R.color.start_tab_badge));
        tvMsg.setVisibility(View.GONE);
        // Added last, so the badge sits above both the content and the cover.
        addView(tvMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        // Gives the title its normal colour from the start and keeps the cover hidden.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // setSelected also moves the view's drawable state, so a state-list icon from android:src
        // follows the checked state.
        setSelected(checked);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),
                checked ? R.color.start_tab_checked : R.color.start_tab_normal));
        tvBackUp.setVisibility(checked && backUpShow ? View.VISIBLE : View.GONE);
    }

    public void selected() {
        setChecked(true);
    }

    public void unSelected() {
        setChecked(false);
    }

    public boolean isBackUpShow() {
        return backUpShow;
    }

    /**
     * 当前页面滑离顶部时显示"顶部"，再点一次回到顶部
     */
    public void setBackUpLayoutVisible(boolean visible) {
        backUpShow = visible;
        tvBackUp.setVisibility(checked && visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 未读消息数，0 时隐藏，超过 99 显示 99+
     */
    public void showMsg(int count) {
        tvMsg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while hidden: 150 shows "99+", 5 shows "5", and 0 sets "0" but the
        // badge stays hidden.
        tvMsg.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
