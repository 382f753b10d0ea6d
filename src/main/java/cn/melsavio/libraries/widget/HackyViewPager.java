/*
 * A ViewPager whose swiping can be switched off through the locked flag, which both touch handlers
 * check first. Interception also catches IllegalArgumentException from the superclass and reports
 * the event as not intercepted.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import config.AppConfig;

public class HackyViewPager extends ViewPager {

    public boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否锁定左右滑动
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * 手势拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            //如果锁定，不拦截事件
            return false;
        }
        try {
            // The stack trace is printed only when AppConfig reports a debug build; in every case
            // false is returned, so the pager does not take the gesture.
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            if(AppConfig.isDebug()) {
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, events are not consumed and the superclass never sees them, so no page
        // drag starts.
        return !locked && super.onTouchEvent(event);
    }

    /**
     * 手动设置是否锁定左右滑动
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * 切换锁定状态
     */
    public void toggleLock() {
        boolean newLock = !locked;
        locked = newLock;
    }
}
