/*
 * Tracks one row per gesture. On ACTION_DOWN, onInterceptTouchEvent records the start point and
 * the row under it, closing any other open row; once a move is mostly horizontal and past the
 * touch slop, it claims the gesture. onTouchEvent then scrolls that row's content left by the
 * drag, up to its menu width, and on release snaps it fully open past half or fully closed.
 * openItem holds the single open row, which closeMenu scrolls back and clears.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * A paged list whose rows slide left to show the menu that sits right of their content (a row is
 * a horizontal layout: content as wide as the list, then its menu). One row is open at a time.
 */
public class SlideRecyclerView extends HMRecyclerView {

    public boolean isSlide = true;
    public ViewGroup slidingItem;
    public ViewGroup openItem;
    public float downX;
    public float downY;
    public boolean sliding;
    public final int touchSlop;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIsSlide(boolean isSlide) {
        this.isSlide = isSlide;
        if (!isSlide) {
            closeMenu();
        }
    }

    /**
     * The view shown in place of the list while it is empty.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyView(emptyView);
        }
    }

    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    public final int menuWidth(ViewGroup item) {
        // The menu is taken to be the last child; a row with only one child has width 0 and cannot
        // slide open.
        return item.getChildCount() > 1 ? item.getChildAt(item.getChildCount() - 1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (isSlide && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            View child = findChildViewUnder(e.getX(), e.getY());
            // A touch on a row that is not a ViewGroup, or between rows, leaves slidingItem null,
            // so no slide can start.
            slidingItem = child instanceof ViewGroup ? (ViewGroup) child : null;
            if (openItem != null && openItem != slidingItem) {
                closeMenu();
            }
        } else if (isSlide && e.getActionMasked() == MotionEvent.ACTION_MOVE && slidingItem != null
                && Math.abs(e.getX() - downX) > touchSlop && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            // Returning true takes the rest of the gesture from the row's children; the horizontal
            // distance must exceed both the slop and the vertical distance, so vertical scrolls
            // still reach the list.
            sliding = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a claimed slide, the list handles the event as a normal scroll.
        if (!sliding || slidingItem == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(slidingItem);
        // An open row starts from its full menu width, so dragging right closes it.
        int start = slidingItem == openItem ? max : 0;
        // For example, with a 200px menu on an open row, moving 50px right gives 200 - 50 = 150;
        // moving 300px left on a closed row is clamped to 200.
        int x = (int) Math.max(0, Math.min(max, start + downX - e.getX()));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                slidingItem.scrollTo(x, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With max 200, a release at x 101 snaps open and at x 100 snaps shut.
                boolean open = x > max / 2;
                slidingItem.scrollTo(open ? max : 0, 0);
                openItem = open ? slidingItem : null;
                sliding = false;
                break;
        }
        return true;
    }
}
