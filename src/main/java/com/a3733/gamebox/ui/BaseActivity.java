package com.a3733.gamebox.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.base.HMBaseActivity;
import util.StatusBarUtil;

/**
 * Base of the app's screens: the template of HMBaseActivity, then the title bar (initToolbar)
 * and init once the layout is set. A full-screen screen draws under a transparent status bar
 * (mTranslucentStatusBar). A drag from the left edge across a third of the screen closes it
 * (swipe back), unless isSwipeBackEnabled says not to.
 */
public abstract class BaseActivity extends HMBaseActivity {

    public static final int SLIDE_STATE_IDLE = 0;
    public static final int SLIDE_STATE_DRAGGING = 1;

    public boolean mTranslucentStatusBar;
    public float swipeStartX;
    public float swipeStartY;
    public boolean swipeTracking;
    public boolean swipeDragging;

    public void initToolbar() {
    }

    public void init() {
    }

    /**
     * Screens override this to set up their views; it is not called by the base.
     */
    public void initViews() {
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public void onSlideStateChanged(int state) {
    }

    public boolean isDragging() {
        return swipeDragging;
    }

    public boolean isCheckJumpGameDetails() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initToolbar();
        init();
    }

    /**
     * Full-screen screens get a transparent status bar that their content draws under.
     */
    public void initStatusBar() {
        if (isFullScreen()) {
            StatusBarUtil.setTransparent(getWindow());
            mTranslucentStatusBar = true;
        }
    }

    public void setTitleText(String title) {
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar.setTextTitle(title);
        }
    }

    public void setToolbarLineViewVisibility(int visibility) {
        if (toolbar != null) {
            toolbar.setLineViewVisibility(visibility);
        }
    }

    /**
     * Puts a back arrow on the title bar that closes the screen.
     */
    public void setupBackButton() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * White title bar with dark title and status bar icons.
     */
    public void setupToolbarStyle() {
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.tv_title.setTextColor(Color.BLACK);
            StatusBarUtil.setLightStatusBar(getWindow(), true);
        }
    }

    public boolean isClosed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled() && trackSwipeBack(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Follows a drag that starts at the left edge: the content moves with the finger, and a
     * release past a third of the width closes the screen. Returns true while it owns the drag.
     */
    public final boolean trackSwipeBack(MotionEvent ev) {
        View content = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        float edge = 20 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swipeTracking = ev.getX() < edge;
                swipeDragging = false;
                swipeStartX = ev.getX();
                swipeStartY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - swipeStartX;
                if (swipeTracking && !swipeDragging && dx > edge && dx > Math.abs(ev.getY() - swipeStartY)) {
                    swipeDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    onSlideStateChanged(SLIDE_STATE_DRAGGING);
                }
                if (swipeDragging && content != null) {
                    content.setTranslationX(Math.max(0, dx));
                }
                return swipeDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swipeDragging) {
                    swipeTracking = false;
                    return false;
                }
                swipeTracking = false;
                swipeDragging = false;
                onSlideStateChanged(SLIDE_STATE_IDLE);
                if (content != null && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && ev.getX() - swipeStartX > content.getWidth() / 3f) {
                    finish();
                } else if (content != null) {
                    content.setTranslationX(0);
                }
                return true;
            default:
                return swipeDragging;
        }
    }
}
