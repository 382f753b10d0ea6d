/*
 * Circular reveal for an image: draw paints a background colour, then clips the image to a circle
 * whose radius grows from zero to maxRadius. setPosition must run after layout and before start,
 * because it reads the view size and sets both the centre and maxRadius. start animates the radius
 * and alpha together and notifies an optional listener at start and end.
 */
package com.a3733.gamebox.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.a3733.gamebox.R;

import util.DensityUtil;

public class PipeImageView extends AppCompatImageView {

    public Path clipPath;
    public float radius; // 当前要画的圆的半径大小
    public float maxRadius; // 扩散圆心到最远角落的距离
    /**
     * Colour drawn over the image; 0 means no overlay.
     */
    public int topLayer; // 覆盖在图片上的纯色层
    public int backgroundColor;
    public long duration = 500;
    /**
     * Set by startInFirstTime so that method starts the animation at most once per view.
     */
    public boolean started;
    public float touchX, touchY; // 扩散圆心位置

    public OnAnimationListener listener;
    public ValueAnimator animator;

    public PipeImageView(Context context) {
        this(context, null);
    }

    public PipeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        backgroundColor = getResources().getColor(R.color.colorPrimary);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startInFirstTime() {
        if (started)
            return;
        started = true;
        start();
    }

    public void start() {
        // A running animation is left alone; the field is cleared on end, which lets a later start
        // run again.
        if (animator != null)
            return;

        radius = 0;
        animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();
                // Alpha follows the radius fraction, rising from 0 to 1 as the circle reaches
                // maxRadius.
                setAlpha(radius / maxRadius);
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onAnimationEnd();
                animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();

        // The start callback fires after the animator is already running.
        if (listener != null)
            listener.onAnimationStart();
    }

    @Override
    public void draw(Canvas canvas) {
        // The background fills the whole canvas first, so the area outside the circle shows this
        // colour.
        canvas.drawColor(backgroundColor);
        // Once the circle reaches full size, the image is drawn without clipping.
        if (radius >= maxRadius) {
            super.draw(canvas);
            if (topLayer != 0)
                canvas.drawColor(topLayer);
        } else {
            clipPath.reset();
            // save and restore bracket the clip so it does not carry over to later drawing.
            canvas.save();
            clipPath.addCircle(touchX, touchY, radius, Path.Direction.CCW); // 按逆时针方向裁剪出这个圆
            canvas.clipPath(clipPath);
            super.draw(canvas);
            if (topLayer != 0)
                canvas.drawColor(topLayer);
            canvas.restore();
        }
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    public void setTopLayer(int topLayer) {
        this.topLayer = topLayer;
        invalidate();
    }

    /**
     * Centres the reveal on another view, using that view's centre in screen coordinates.
     */
    public void setPosition(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewW = view.getWidth();
        int viewH = view.getHeight();
        setPosition(location[0] + viewW / 2, location[1] + viewH / 2);
    }

    // 计算最大半径
    public void setPosition(float touchX, float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;
        int w = getWidth();
        int h = getHeight();
        PointF touch = new PointF(touchX, touchY);
        // Picks the corner diagonally opposite the touch quadrant; a touch at 900,1500 in a
        // 1080x1920 view falls in the lower-right part, so the corner is 0,0. The halves use
        // integer division, and a point exactly on a middle line counts as upper or left.
        if (touchY > h / 2) {
            // 如果触摸点位于屏幕下面一半, 那么只可能 Y 方向向上扩散
            if (touchX > w / 2) {
                // 位于屏幕右边, 只可能往左上方扩散
                maxRadius = DensityUtil.distance(touch, new PointF(0, 0));
            } else {
                // 位于屏幕左边, 只可能往右上方扩散
                maxRadius = DensityUtil.distance(touch, new PointF(w, 0));
            }
        } else {
            if (touchX > w / 2) {
                // 位于屏幕右上方, 往左下方扩散
                maxRadius = DensityUtil.distance(touch, new PointF(0, h));
            } else {
                // 位于屏幕左上方, 往右下方扩散
                maxRadius = DensityUtil.distance(touch, new PointF(w, h));
            }
        }
    }

    public interface OnAnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
    }
}
