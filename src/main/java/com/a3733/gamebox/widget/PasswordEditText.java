/*
 * Password field with an eye icon drawn inside its right edge that switches between masked and
 * plain text. onDraw recomputes the icon's tap area on every draw, and onTouchEvent uses that area
 * to consume taps on the icon and call toggleVisibility on release. The text context menu is
 * disabled, and input is capped at 25 characters.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.a3733.gamebox.R;

import util.DensityUtil;

/**
 * 密码框带小眼睛切换密码是否可见
 */
public class PasswordEditText extends AppCompatEditText {

    /**
     * Starts false, matching the masked transformation set in init.
     */
    public boolean passwordVisible;
    public Drawable seeDrawable;
    public Drawable hideDrawable;
    public int iconWidth = DensityUtil.dp2px(17); // 眼睛图标宽度
    public int iconHeight = DensityUtil.dp2px(10); // 眼睛图标高度
    /**
     * The tap area is a square of this side at the right edge; the 50dp right padding set in init
     * keeps text out of it.
     */
    public int eyeAreaWidth = DensityUtil.dp2px(30); // 眼睛图标点击区域宽度
    /**
     * Empty until the first onDraw, so touches before then never hit the icon.
     */
    public Rect eyeBounds;

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        passwordVisible = false;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        setPadding(DensityUtil.dp2px(3), 0, DensityUtil.dp2px(50), 0);
        setTransformationMethod(PasswordTransformationMethod.getInstance());

        seeDrawable = getResources().getDrawable(R.mipmap.ic_see_secret);
        hideDrawable = getResources().getDrawable(R.mipmap.ic_hide_secret);
        eyeBounds = new Rect();
    }

    /**
     * Returning true reports every menu action as handled without running it, so copy, cut and
     * paste do nothing.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // 屏蔽文本菜单操作（复制、粘贴等）
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        super.onDraw(canvas);

        // The area is eyeAreaWidth wide at the right edge and vertically centred, or spans the
        // full height when the view is shorter than that; with w=600, h=120 and a 90px area it
        // runs from 510,15 to 600,105.
        eyeBounds.left = w - eyeAreaWidth;
        eyeBounds.top = h < eyeAreaWidth ? 0 : (h - eyeAreaWidth) / 2;
        eyeBounds.right = eyeBounds.left + eyeAreaWidth;
        eyeBounds.bottom = h < eyeAreaWidth ? h : eyeBounds.top + eyeAreaWidth;

        // Both icons get the same rectangle centred in the area; a 51x30px icon in the area above
        // lands at 529,45 to 580,75.
        seeDrawable.setBounds(eyeBounds.left + (eyeAreaWidth - iconWidth) / 2,
                eyeBounds.top + (eyeBounds.height() - iconHeight) / 2,
                eyeBounds.left + (eyeAreaWidth - iconWidth) / 2 + iconWidth,
                eyeBounds.top + (eyeBounds.height() - iconHeight) / 2 + iconHeight);
        hideDrawable.setBounds(eyeBounds.left + (eyeAreaWidth - iconWidth) / 2,
                eyeBounds.top + (eyeBounds.height() - iconHeight) / 2,
                eyeBounds.left + (eyeAreaWidth - iconWidth) / 2 + iconWidth,
                eyeBounds.top + (eyeBounds.height() - iconHeight) / 2 + iconHeight);

        if (passwordVisible)
            seeDrawable.draw(canvas);
        else
            hideDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event inside the area keeps the matching up event coming here
                // instead of moving the cursor.
                if (eyeBounds.contains(x, y))
                    return true;
                break;
            case MotionEvent.ACTION_UP:
                // Only a release inside the area toggles; a press that slides out falls through to
                // the normal handling.
                if (eyeBounds.contains(x, y)) {
                    toggleVisibility();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public final void toggleVisibility() {
        passwordVisible = !passwordVisible;
        // A null transformation shows the raw text, and the cursor is then put back at the end of
        // the text.
        setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
        setSelection(getText().length());
    }
}
