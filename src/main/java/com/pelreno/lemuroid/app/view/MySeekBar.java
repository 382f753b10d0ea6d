/*
 * Draws a horizontal slider by hand on a LinearLayout: dispatchDraw paints a grey track, a green
 * filled part and a bitmap thumb, then lets the layout draw its children on top. The value is the
 * pair max and progress. onTouchEvent stores the finger's x in touchX and sets tracking, and while
 * a drag is active dispatchDraw follows that x instead of progress. Release commits the value
 * through setProgress, and the listener gets progress-changed, start-tracking and stop-tracking
 * callbacks, each progress call with fromUser false. setMax and setProgress redraw only when the
 * stored value actually changes.
 */
package com.pelreno.lemuroid.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelreno.lemuroid.R;

import util.BitmapUtil;
import util.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class MySeekBar extends LinearLayout {
    /**
     * One Paint serves both track lines and the thumb; its colour is switched before each line,
     * and the 8 dp stroke with round caps gives the track its thickness and rounded ends.
     */
    public Paint paint;
    public int max;
    public int progress;
    /**
     * thumbWidth also sets the measured height (twice this value) and the usable drag length,
     * which is the view width minus thumbWidth.
     */
    public float thumbWidth = DensityUtil.dp2px(24f);
    public float thumbHeight = DensityUtil.dp2px(20f);
    /**
     * While tracking is true and touchX is not -1, drawing and release use the finger position; -1
     * means no touch is recorded.
     */
    public boolean tracking = false;
    public OnSeekBarChangeListener seekBarChangeListener;
    public int touchX = -1;

    public MySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.dp2px(11f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtil.dp2px(8f));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        paint.setColor(0xffeeeeee);

        // The fraction stays 0 when progress is 0, so a max of 0 does not produce NaN here.
        float fraction = 0.0f;
        if (progress != 0) {
            fraction += progress + 0.0f;
            fraction /= ((float) max);
        }

        // The usable range is the width minus one thumb, so with a 300 px view and a 72 px thumb a
        // touch at x 114 gives 114 / 228 = 0.5, and touches past either end clamp to 0 or 1.
        if (tracking && touchX != -1) {
            fraction = ((float) touchX) / (myGetWidth() - thumbWidth);
            if (fraction >= 1.0f) {
                fraction = 1.0f;
            } else if (fraction <= 0.0f) {
                fraction = 0.0f;
            }
        }

        Log.e("MySeekBar_bl", fraction + " " + max + " " + progress);
        // Snaps the fraction down to a whole step of max: with max 10 and a drag fraction of 0.57,
        // (int) 5.7 is 5, so the drawn fraction becomes 0.5 and the bar never shows a position
        // between steps.
        fraction = ((((int) (max * fraction)) * 1f) / max);

        int paddingValue = DensityUtil.dp2px(getContext(), 4f);

        paint.setColor(0xff49494a);
        // The grey track spans the width, inset on each side by half the stroke width so the round
        // caps stay inside the view, plus the 4 dp padding.
        canvas.drawLine(paint.getStrokeWidth() / 2 + paddingValue, myGetHeight() / 2,
                myGetWidth() - paint.getStrokeWidth() / 2 - paddingValue, myGetHeight() / 2, paint);
        paint.setColor(0xff32b768);
        // The green part ends at the fraction of the width but never before the start plus one
        // extra padding, so at progress 0 a short green stub still shows beside the left cap.
        canvas.drawLine(paint.getStrokeWidth() / 2 + paddingValue, myGetHeight() / 2,
                Math.max(paint.getStrokeWidth() / 2 + paddingValue * 2,
                        (myGetWidth() - paint.getStrokeWidth() / 2) * fraction - paddingValue),
                myGetHeight() / 2, paint);

        // The thumb's left edge moves from 0 to width minus thumbWidth, which keeps the whole
        // bitmap inside the view, and it is centred vertically using thumbHeight.
        canvas.drawBitmap(BitmapUtil.loadBitmap(getResources(),
                R.mipmap.nes_game_seekbar, (int) thumbWidth), (myGetWidth() - thumbWidth) * fraction,
                (myGetHeight() - thumbHeight) / 2, paint);
        // Children are drawn after the bar, so any child views of this layout appear over the
        // track and thumb.
        super.dispatchDraw(canvas);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean isHardwareAccelerated() {
        return true;
    }

    public float myGetHeight() {
        return getHeight() + 0.0f;
    }

    public float myGetWidth() {
        return getWidth() + 0.0f;
    }

    /**
     * Returning true sends every touch in this view to its own onTouchEvent rather than to
     * children, and the parent is asked not to intercept so a scrolling container cannot take over
     * a horizontal drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full width offered by the parent and fixes the height at twice the thumb
        // width, replacing whatever height super measured.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), (int) thumbWidth * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A non-clickable bar falls back to default handling and never starts tracking.
        if (!isClickable()) {
            return super.onTouchEvent(motionEvent);
        }

        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        int x = (int) motionEvent.getX();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                tracking = true;
                touchX = x;
                float fraction = ((float) touchX) / (myGetWidth() - thumbWidth);
                if (fraction >= 1.0f) {
                    fraction = 1.0f;
                } else if (fraction <= 0.0f) {
                    fraction = 0.0f;
                }
                // With max 10 and a 0.5 fraction, progress becomes 5; the cast truncates, so max
                // itself is reached only when the fraction clamps to 1. progress is written
                // directly, so no onProgressChanged fires while dragging.
                progress = (int) (max * fraction);

                if (seekBarChangeListener != null) {
                    // onStartTrackingTouch is sent on the down event and again on every move event
                    // of the same drag.
                    seekBarChangeListener.onStartTrackingTouch(this);
                }

                invalidate();

                return true;
            case MotionEvent.ACTION_UP:
                float releaseFraction = 0.0f;
                // The released value comes from the last touchX stored by down or move, not from
                // the up event's own x; with no recorded touch it is 0.
                if (tracking && touchX != -1) {
                    releaseFraction = ((float) touchX) / (myGetWidth() - thumbWidth);
                    if (releaseFraction >= 1.0f) {
                        releaseFraction = 1.0f;
                    } else if (releaseFraction <= 0.0f) {
                        releaseFraction = 0.0f;
                    }
                }
                // On release, the final value goes through setProgress, and the listener is
                // notified even when dragging already stored that value.
                int finalProgress = (int) (max * releaseFraction);
                // setProgress notifies only on a change, so this branch covers the unchanged case
                // and between the two the listener hears the release value either way.
                if (this.progress == finalProgress && seekBarChangeListener != null) {
                    seekBarChangeListener.onProgressChanged(this, finalProgress, false);
                }
                setProgress(finalProgress);
                tracking = false;
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
                // tracking was already cleared before onStopTrackingTouch, so a listener reading
                // state in that callback sees the drag as ended.
                touchX = -1;
                return true;
            default:
                // Other actions are consumed with no change to tracking or touchX.
                return true;
        }
    }

    /**
     * Changing max does not clamp progress to the new max; it reports the current progress to the
     * listener and ends any active drag with onStopTrackingTouch.
     */
    public void setMax(int newMax) {
        if (max != newMax) {
            max = newMax;
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(this, progress, false);
            }
            if (tracking) {
                tracking = false;
                touchX = -1;
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(this);
                }
            }
            invalidate();
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    /**
     * Values above max are cut to max; no lower bound is applied, so a negative value is stored as
     * given.
     */
    public void setProgress(int newProgress) {
        if (newProgress > max) {
            newProgress = max;
        }
        if (progress != newProgress) {
            progress = newProgress;
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(this, newProgress, false);
            }
            invalidate();
        }
    }

    /**
     * Every call made by MySeekBar passes fromUser as false, including the one after a touch
     * release.
     */
    public static interface OnSeekBarChangeListener {
        void onProgressChanged(MySeekBar mySeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(MySeekBar mySeekBar);

        void onStopTrackingTouch(MySeekBar mySeekBar);
    }
}
