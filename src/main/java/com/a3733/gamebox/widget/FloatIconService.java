/*
 * Adds itself to a screen's container with attachTo and removes itself with release. Dragging in
 * onTouchEvent moves the view's translation, not its layout, so the layout position stays at the
 * bottom right and only the translation is clamped against the limits. A touch that never passes
 * the touch slop goes on to the normal click handling.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.a3733.gamebox.R;

import util.DensityUtil;

/**
 * The floating customer-service icon of a main screen: it sits at the right edge over the page,
 * can be dragged up and down between the top and bottom limits, and a tap (the screen's click
 * listener) opens the service centre.
 */
public class FloatIconService extends AppCompatImageView {

    /**
     * Pixel distances kept clear at the top and bottom of the parent. bottomLimit also sets the
     * starting margin, so it must be set before attachTo to take effect there.
     */
    public int topLimit;
    public int bottomLimit;
    public float downRawY;
    public float downY;
    public boolean dragging;

    public FloatIconService(Activity activity) {
        super(activity);
        setImageResource(R.drawable.start_icon_message);
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }

    public void setBottomLimit(int bottomLimit) {
        this.bottomLimit = bottomLimit;
    }

    public void attachTo(ViewGroup container) {
        int size = DensityUtil.dp2px(48);
        ViewGroup.MarginLayoutParams lp;
        // RelativeLayout and FrameLayout each need their own params to pin the icon to the bottom
        // right; any other container gets FrameLayout params.
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size, size);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp = rlp;
        } else {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(size, size);
            flp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            lp = flp;
        }
        lp.rightMargin = DensityUtil.dp2px(8);
        // The icon starts 60dp above the bottom limit, inside the range the drag clamps to.
        lp.bottomMargin = bottomLimit + DensityUtil.dp2px(60);
        container.addView(this, lp);
    }

    public void release() {
        // Does nothing when the icon is not attached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so it does not shift as the view moves under the
                // finger. The translation at touch-down is the base the drag adds to.
                downRawY = event.getRawY();
                downY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging && getParent() instanceof ViewGroup) {
                    int parentHeight = ((ViewGroup) getParent()).getHeight();
                    // Worked case: a layout top of 800, a translation of 0 and a finger moved up
                    // 300 give 500. With topLimit 100, a parent 1600 tall, bottomLimit 200 and a
                    // height of 120, the allowed range is 100 to 1280, so 500 stands and the
                    // translation becomes -300.
                    float top = getTop() + downY + dy;
                    float min = topLimit;
                    float max = parentHeight - bottomLimit - getHeight();
                    setTranslationY(Math.max(min, Math.min(max, top)) - getTop());
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag ends here without reaching super, so lifting the finger after a drag
                // fires no click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
