/*
 * Feeds every touch to one GestureDetector and maps its results to the listener. A confirmed
 * single tap calls onSingleTap and then onPlayToggle; a mostly horizontal fling to the left calls
 * onSwipeLeft.
 */
package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The touch layer over a video in the recommend feed: a tap toggles playback, a fling to the left
 * moves on (the feed opens the game).
 */
public class LikeLayout extends FrameLayout {

    public interface OnListener {
        void onPlayToggle();

        void onSingleTap();

        void onSwipeLeft();
    }

    public OnListener listener;
    public final GestureDetector detector;

    public LikeLayout(Context context) {
        this(context, null);
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so this view keeps
                // receiving the rest of the gesture that taps and flings need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed taps arrive only after the double-tap wait, so a double tap never
                // toggles playback.
                if (listener != null) {
                    listener.onSingleTap();
                    listener.onPlayToggle();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The finger must travel left more than a quarter of the width (over 270 px on a
                // 1080 px layout) and move faster sideways than vertically; a null e1 rejects the
                // fling.
                if (e1 != null && listener != null && e1.getX() - e2.getX() > getWidth() / 4f
                        && Math.abs(velocityX) > Math.abs(velocityY)) {
                    listener.onSwipeLeft();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
