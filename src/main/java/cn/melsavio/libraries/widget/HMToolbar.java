package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.R;

/**
 * Title bar of the app's screens: a Toolbar holding a centred title, a left-aligned title, a text
 * or image action on the right, and a thin line along its bottom.
 */
public class HMToolbar extends Toolbar {

    public final TextView tv_title;
    public final TextView tv_left_title;
    public final TextView tv_right_title;
    public final ImageView iv_right;
    public final View lineView;

    public HMToolbar(Context context) {
        this(context, null);
    }

    public HMToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
        FrameLayout content = new FrameLayout(context);
        tv_title = newTitle(context, 17);
        // A screen with a tvTitle of its own tags its bar "pageTitle": the bar's title leaves that id to it.
        if (!"pageTitle".equals(getTag())) {
            tv_title.setId(R.id.tvTitle);
        }
        content.addView(tv_title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tv_left_title = newTitle(context, 16);
        content.addView(tv_left_title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        int padding = dp(12);
        tv_right_title = newTitle(context, 15);
        tv_right_title.setPadding(padding, 0, padding, 0);
        content.addView(tv_right_title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        iv_right = new ImageView(context);
        iv_right.setVisibility(GONE);
        content.addView(iv_right, new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.END | Gravity.CENTER_VERTICAL));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lineView = new View(context);
        lineView.setBackgroundColor(0xFFEEEEEE);
        content.addView(lineView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /**
     * Views a layout puts in the bar (the web page's close key) stand before the content, which
     * takes the width they leave.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = (View) tv_title.getParent();
        removeView(content);
        addView(content);
    }

    public final TextView newTitle(Context context, int textSize) {
        TextView textView = new TextView(context);
        textView.setTextSize(textSize);
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return textView;
    }

    public final int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTextTitle(CharSequence title) {
        tv_title.setText(title);
    }

    public void setLeftTitle(CharSequence title) {
        tv_left_title.setText(title);
    }

    public HMToolbar setTextRightTitle(CharSequence title) {
        tv_right_title.setText(title);
        return this;
    }

    /**
     * Colours the right title's text with a colour resource.
     */
    public HMToolbar setRightTitleColor(int colorRes) {
        tv_right_title.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public void setRightTitleClickListener(OnClickListener listener) {
        tv_right_title.setOnClickListener(listener);
        iv_right.setOnClickListener(listener);
    }

    /**
     * Shows an image as the right-hand action in place of the right title's text.
     */
    public HMToolbar setRightTitleDrawable(int drawableRes) {
        iv_right.setImageResource(drawableRes);
        iv_right.setVisibility(VISIBLE);
        tv_right_title.setVisibility(GONE);
        return this;
    }

    public void setRightTitleDrawableSize(int size) {
        iv_right.getLayoutParams().width = size;
        iv_right.getLayoutParams().height = size;
        iv_right.requestLayout();
    }

    public void setLineViewVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    public void setTitleNavigationIcon(int iconRes) {
        setNavigationIcon(iconRes);
    }

    public void setTitleBgColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
