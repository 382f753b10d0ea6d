/*
 * Circular progress view made of a ring outline plus a filled wedge whose angle is the progress
 * fraction of a full turn, drawn counter-clockwise from startAngle. Values come from styled
 * attributes and later from setProgress, setCustomAngle or animateSweep. drawPie recomputes the
 * angle from progress unless animating is set; in that case it draws whatever sweepAngle the
 * animator or setProgress last wrote. The size is a square taken from the width.
 */
package com.a3733.gamebox.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.a3733.gamebox.R;

public class PieProgressBar extends View {
    public int color; // 圆环颜色 , 也是圆内填充的颜色
    public int[] colorArray; // 渐变颜色数组, 径向渐变效果
    public boolean gradient; // 是否开启渐变, 径向渐变效果
    public float maxProgress;  // 条目进度数量, 将圆分几分
    public float progress; // 进度
    public int radius; // 半径
    public int strokeWidth; // 圆环的宽度

    public float sweepAngle = 0; // 要绘制的弧的角度, 就是圆上绘制的度数
    public int startAngle = 0; // 从哪个位置绘制这个弧
    public int fullAngle = 360; // 0-360度
    public long duration = 1000; // 动画时间

    public boolean animating = false;

    public PieProgressBar(Context context) {
        this(context, null);
    }

    public PieProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the PieProgressBar styleable array, not by name, so
        // these indices must follow that array's order; the defaults are an 80px radius, an 8px
        // ring and a range of 0 to 100.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieProgressBar);
        radius = ta.getDimensionPixelSize(6, 80);
        strokeWidth = ta.getDimensionPixelSize(7, 8);
        color = ta.getColor(5, ContextCompat.getColor(context, R.color.green_normal));
        maxProgress = ta.getInt(3, 100);
        progress = ta.getInt(4, 0);
        gradient = ta.getBoolean(1, false);
        // Each string in the array is parsed with Color.parseColor, which throws on a string it
        // cannot parse.
        CharSequence[] array = ta.getTextArray(2);
        if (array != null) {
            colorArray = new int[array.length];
            for (int i = 0; i < array.length; i++) {
                String colorStr = (String) array[i];
                colorArray[i] = Color.parseColor(colorStr);
            }
        }
        startAngle = ta.getInt(0, 0);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is ignored: the view is always square, using the exact width when one is given
        // and otherwise twice the radius.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = radius * 2;
        }
        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int centerPos = getWidth() / 2; // 圆心坐标 x,y
        // The wedge fills the full square, while the ring follows the radius field.
        RectF oval = new RectF(0, 0, centerPos * 2, centerPos * 2);
        drawRing(canvas, centerPos);
        drawPie(canvas, oval);
    }

    public final void drawRing(Canvas canvas, int centerPos) {
        Paint paint = new Paint();
        paint.setColor(color); // 圆环颜色
        paint.setStyle(Paint.Style.STROKE); // 空心
        paint.setStrokeWidth(strokeWidth); // 圆环宽度
        paint.setAntiAlias(true); // 抗锯齿
        canvas.drawCircle(centerPos, centerPos, radius - (strokeWidth / 2), paint); // 减去 strokeWidth/2 让圆环落在视图范围内
    }

    public final void drawPie(Canvas canvas, RectF oval) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL); // 实心
        paint.setAntiAlias(true);
        paint.setColor(color);
        if (gradient && colorArray != null)
            paint.setShader(new RadialGradient(oval.centerX(), oval.centerY(), radius, colorArray, null, Shader.TileMode.MIRROR)); // 设置渐变颜色
        if (!animating)
            sweepAngle = (progress / maxProgress) * (-fullAngle); // 通过百分比算出 sweepAngle
        // 扫过角度为负时，按逆时针方向绘制
        canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
    }

    public void setProgress(float progress) {
        // Clamps the value to 0..maxProgress, so 150 of 100 draws a full circle.
        if (progress < 0)
            progress = 0;
        if (progress > maxProgress)
            progress = maxProgress;
        this.progress = progress;
        sweepAngle = (progress / maxProgress) * (-fullAngle); // 通过百分比算出 sweepAngle
        invalidate();
    }

    /**
     * Null is ignored, and no redraw is requested, so a change shows on the next draw.
     */
    public void setColorArray(int[] colorArray) {
        if (colorArray == null)
            return;
        this.colorArray = colorArray;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        invalidate();
    }

    /**
     * Snaps down to a quarter turn, so 135 becomes 90; 360 and above become 0, and negative angles
     * leave startAngle unchanged.
     */
    public void setCustomAngle(int angle) {
        if (0 <= angle && angle < 90) {
            startAngle = 0;
        } else if (90 <= angle && angle < 180) {
            startAngle = 90;
        } else if (180 <= angle && angle < 270) {
            startAngle = 180;
        } else if (270 <= angle && angle < 360) {
            startAngle = 270;
        } else if (angle >= 360) {
            startAngle = 0;
        }

        invalidate();
    }

    private void updateSweep(ValueAnimator valueAnimator) {
        // The animator yields positive degrees, and negating them keeps the counter-clockwise
        // direction used by drawPie.
        sweepAngle = - (float) valueAnimator.getAnimatedValue(); // 取负值, 逆时针绘制
        invalidate();
    }

    /**
     * Sets animating so drawPie stops deriving the angle from progress, and the flag is not
     * cleared afterwards; start and end are in degrees, so 0 to 180 grows the wedge to a half turn
     * over duration milliseconds.
     */
    public final void animateSweep(float start, float end) {
        animating = true;
        ValueAnimator sweepAnim = ValueAnimator.ofFloat(start, end);
        sweepAnim.setDuration(duration);
        sweepAnim.setTarget(sweepAngle);
        sweepAnim.addUpdateListener(this::updateSweep);
        sweepAnim.start();
    }
}
