/*
 * Draws a FrameLayout as a card whose outline has a chosen set of rounded corners, with an
 * optional two-colour linear fill, a pressed overlay and a thin stroke border. getCardPath
 * rebuilds the outline from the current size, cornerMask and radius. draw, dispatchDraw and onDraw
 * each clip to that outline, so the background, fill and children are all cut to the same shape.
 * Touch events update the clicked flag through setClick, which repaints so onDraw can add the
 * clickBackground overlay. The border is painted in onDraw and again after every child in
 * drawChild, so it stays above child content.
 */
package com.pelreno.lemuroid.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelreno.lemuroid.R;

import androidx.core.graphics.ColorUtils;
import util.DensityUtil;

public class MyCardView extends FrameLayout {

      /**
       * Decimal digit flags for the rounded corners: units digit exactly 1 rounds left-top, a
       * non-zero tens digit rounds left-bottom, hundreds right-bottom, and thousands right-top.
       * For example, 1001 rounds only right-top and left-top.
       */
      public int cornerMask = 0;

      /**
       * Side length of the square each corner arc is drawn in, so the visible corner radius is
       * radius / 2; the XML constructor stores twice the radiu attribute to match.
       */
      public float radius;
      public int frameColor = 0;
      public int clickBackground = 0;
      public int gradientColor = 0;
      public int gradientColor2 = 0;
      /**
       * Fill direction read from gradientDirection; any value other than 0 or 1 creates no
       * gradient, leaving a solid fill.
       */
      public int cornerMaskAlt = 0;


      public Paint strokePaint = new Paint();
      /**
       * Reused on every draw; once a shader is set it stays on this paint and overrides its colour
       * in later draws.
       */
      public Paint fillPaint = new Paint();
      /**
       * Pressed state written only through setClick; onDraw paints clickBackground over the card
       * while it is true.
       */
      public boolean clicked = false;

      /**
       * Reads no attributes and does not call setWillNotDraw(false), so every colour stays 0 and
       * nothing extra is painted until the fields are set.
       */
      public MyCardView(@NonNull Context context) {
            super(context);

            init();
      }

      public MyCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            try {
                  // A failure while reading attributes is caught and logged; the remaining fields
                  // keep their defaults, setWillNotDraw(false) is skipped, and init still runs
                  // below.
                  TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCardView);
                  radius = typedArray
                          .getDimension(R.styleable.MyCardView_radiu, 0) * 2;
                  cornerMask = typedArray
                          .getInteger(R.styleable.MyCardView_isAngles, 0);
                  frameColor = typedArray.getColor(R.styleable.MyCardView_frameColor, 0);
                  gradientColor = typedArray.getColor(R.styleable.MyCardView_gradientColor, 0);
                  gradientColor2 = typedArray.getColor(R.styleable.MyCardView_gradientColor2, 0);
                  // gradientDirection: 0 (leftToRight) horizontal, 1 (topToBottom) vertical.
                  cornerMaskAlt = typedArray
                          .getInteger(R.styleable.MyCardView_gradientDirection, 0);
                  clickBackground = typedArray
                          .getColor(R.styleable.MyCardView_clickBackground, 0);

                  typedArray.recycle();
                  // ViewGroups skip onDraw by default; clearing the flag lets the fill, overlay
                  // and border be painted.
                  setWillNotDraw(false);
            } catch (Throwable e) {
                  e.printStackTrace();
            }

            init();
      }

      /**
       * Holds the last outline built; getCardPath replaces it with a new Path on every call.
       */
      public Path cardPath;

      public void init() {
            // Stroke width is DensityUtil.dp2px for 1.0; the border inset in onDraw and drawChild
            // uses half of it.
            strokePaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1.0F));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
      }

      @Override
      public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }

      /**
       * Traces the outline clockwise from the top centre. Each rounded corner adds a straight run
       * and a 90° arc inside a radius-by-radius square, and each square corner adds a line to the
       * exact corner of the bounds. Example: w=200, h=100, radius=40 with all corners rounded
       * gives a top edge to x=160, then an arc from (180,0) to (200,20), then a right edge down to
       * y=80, and so on. Before layout, w and h are 0.
       */
      public Path getCardPath(Canvas canvas) {
            //判断需要设置哪些圆角
            boolean isRT = ((cornerMask % 10000) >= 1000);
            boolean isRB = ((cornerMask % 1000) >= 100);
            boolean isLB = ((cornerMask % 100) >= 10);
            boolean isLT = ((cornerMask % 10) == 1);
            // A mask of 0 means all four corners are rounded, the same as 1111.
            if (cornerMask == 0) {
                  isRT = true;
                  isRB = true;
                  isLB = true;
                  isLT = true;
            }
            //开始画

            cardPath = new Path();
            int w = getWidth();
            int h = getHeight();
            // w / 2 is integer division, so for an odd width the start point lies half a pixel
            // left of centre.
            cardPath.moveTo(w / 2, 0);
            if (isRT) {
                  cardPath.rLineTo(w / 2 - radius,
                          0); // move to right-top corner
                  RectF rectF = new RectF(w - radius, 0,
                          w, radius);
                  cardPath.arcTo(rectF, -90, 90);
            } else {
                  cardPath.rLineTo(w / 2,
                          0); // move to right-top corner
            }

            if (isRB) {
                  // This run and the later ones end at absolute points, so they land on the
                  // edge whichever corners before them were rounded.
                  cardPath.lineTo(w,
                          h - radius / 2); // move to right-bottom corner
                  RectF rectF = new RectF(w - radius, h - radius, w, h);
                  cardPath.arcTo(rectF, 0, 90);
            } else {
                  cardPath.lineTo(w,
                          h); // move to right-bottom corner
            }

            if (isLB) {
                  cardPath.lineTo(radius / 2, h); // move to left-bottom corner
                  RectF rectF = new RectF(0, h - radius,
                          radius, h);
                  cardPath.arcTo(rectF, 90, 90);
            } else {
                  cardPath.lineTo(0,
                          h); // move to left-bottom corner
            }

            if (isLT) {
                  cardPath.lineTo(0, radius / 2); // move to left-top corner
                  RectF rectF = new RectF(0, 0, radius, radius);
                  cardPath.arcTo(rectF, 180, 90);
            } else {
                  cardPath.lineTo(0,
                          0); // move to left-top corner
            }
            return cardPath;
      }

      @Override
      public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (canvas == null) {
                  return;
            }
            try {
                  canvas.clipPath(getCardPath(canvas));

                  // A value of 0 counts as unset, so a gradient end of exactly transparent black
                  // also turns the fill off.
                  if (gradientColor != 0 && gradientColor2 != 0) { // 全部都是颜色才生效
                        // The brighter of the two colours becomes the paint colour; it shows only
                        // when no gradient is made below and no earlier shader is still on
                        // fillPaint.
                        if (ColorUtils.calculateLuminance(gradientColor) >= ColorUtils.calculateLuminance(gradientColor2)) {
                              fillPaint.setColor(gradientColor);
                        } else {
                              fillPaint.setColor(gradientColor2);
                        }
                        // 创建渐变
                        LinearGradient gradient = null;
                        if (cornerMaskAlt == 0) {
                              gradient = new LinearGradient(0, 0, getWidth(), 0,
                                      gradientColor, gradientColor2, Shader.TileMode.CLAMP);
                        } else if (cornerMaskAlt == 1) {
                              gradient = new LinearGradient(0, 0, 0, getHeight(),
                                      gradientColor, gradientColor2, Shader.TileMode.CLAMP);
                        }
                        if (gradient != null) {
                              fillPaint.setShader(gradient);
                        }
                        // Fills the whole bounds; the clip set above limits the fill to the card
                        // shape.
                        canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
                  }

                  if (clicked && clickBackground != 0) {
                        // drawColor covers the whole clip region, so the overlay follows the card
                        // outline and sits over the fill.
                        canvas.drawColor(clickBackground);
                  }


                  if (frameColor != 0) {
                        //边框
                        strokePaint.setColor(frameColor);
                        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
                        // Insetting by half the stroke width keeps the stroke inside the view. For
                        // example, a 3 px stroke on a 200×100 view traces (1.5, 1.5, 198.5, 98.5),
                        // and the corner radius shrinks by the same 1.5 so the line follows the
                        // clipped arc. All four corners are rounded here whatever cornerMask says.
                        rectF.top = rectF.top + strokePaint.getStrokeWidth() / 2F;
                        rectF.bottom = rectF.bottom - strokePaint.getStrokeWidth() / 2F;
                        rectF.left = rectF.left + strokePaint.getStrokeWidth() / 2F;
                        rectF.right = rectF.right - strokePaint.getStrokeWidth() / 2F;
                        canvas.drawRoundRect(rectF, (radius / 2F) - strokePaint.getStrokeWidth() / 2f,
                                                      (radius / 2F) - strokePaint.getStrokeWidth() / 2.0f, strokePaint);
                        //边框
                  }
                  super.onDraw(canvas);
            } catch (Exception err) {
                  err.printStackTrace();
                  super.onDraw(canvas);
            }
      }

      @Override
      public void dispatchDraw(Canvas canvas) {
            if (canvas == null) {
                  return;
            }
            try {
                  // Clipping here keeps child content inside the card outline so it does not show
                  // past the rounded corners.
                  canvas.clipPath(getCardPath(canvas));
                  // 调用父方法，完成内容区域绘制
                  super.dispatchDraw(canvas);
            } catch (Exception err) {
                  err.printStackTrace();
                  super.dispatchDraw(canvas);
            }
      }

      @Override
      public void draw(Canvas canvas) {
            try {
                  // Clipping before super.draw cuts the view background, and everything drawn
                  // after it, to the card outline.
                  canvas.clipPath(getCardPath(canvas));

                  super.draw(canvas);
            } catch (Exception err) {
                  err.printStackTrace();
                  super.draw(canvas);
            }
      }

      @Override
      public boolean drawChild(@NonNull Canvas canvas, View child, long drawingTime) {
            // Runs once per child, after that child is drawn, so the border is repainted on top of
            // each child in turn.
            boolean drawChila = false;
            drawChila = super.drawChild(canvas, child, drawingTime);


            if (frameColor != 0) {
                  //边框
                  strokePaint.setColor(frameColor);
                  RectF rectF = new RectF(0, 0, getWidth(), getHeight());
                  rectF.top = rectF.top + strokePaint.getStrokeWidth() / 2F;
                  rectF.bottom = rectF.bottom - strokePaint.getStrokeWidth() / 2F;
                  rectF.left = rectF.left + strokePaint.getStrokeWidth() / 2F;
                  rectF.right = rectF.right - strokePaint.getStrokeWidth() / 2F;
                  canvas.drawRoundRect(rectF, (radius / 2F) - strokePaint.getStrokeWidth() / 2f,
                          (radius / 2F) - strokePaint.getStrokeWidth() / 2.0f, strokePaint);
                  //边框
            }
            return drawChila;
      }
      /**
       * Returns a new bitmap at the scaled size, not the input size: a 400×200 input with scale
       * 0.25 gives a 100×50 blurred result. The blur works on 4-channel 8-bit pixels, which is the
       * ARGB_8888 layout.
       */
      public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, float scale) {
            // 将缩小后的图片做为预渲染的图片。
            var outBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), false);
            var rs = RenderScript.create(context);
            var inAlloc = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output allocation shares the input's type, so copyTo can write the blurred
            // pixels back over outBitmap at the same size.
            var outAlloc = Allocation.createTyped(rs, inAlloc.getType());
            // 通过ScriptIntrinsicBlur类进行模糊处理,
            var theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 获取需要处理的资源
            theIntrinsic.setInput(inAlloc);
            // 设置模糊半径,范围在（0 - 25]
            theIntrinsic.setRadius(radius);
            // 调用ScriptIntrinsicBlur，对Input 中的资源进行处理，处理后的结果储存在 outAlloc 中
            theIntrinsic.forEach(outAlloc);
            // 将处理的结果，放入BitMap 中
            outAlloc.copyTo(outBitmap);
            // The RenderScript context is destroyed only after the pixels are copied out, because
            // the allocations and the script belong to it.
            rs.destroy();
            return outBitmap;
      }

      @Override
      public void setBackground(Drawable background) {
            super.setBackground(background);
            Log.e("MyCardView", "setBackground");
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
            // Stops the parent from intercepting the gesture while a pressed overlay is in use, so
            // the press can continue through moves.
            if (clickBackground != 0 && getParent() != null) {
                  getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Every action other than ACTION_UP marks the card pressed, so ACTION_MOVE keeps it
            // pressed and the overlay clears only on release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                  setClick(false);
            } else {
                  setClick(true);
            }
            return super.onTouchEvent(event);
      }

      public void setClick(boolean clicked) {
            // Returns early when the state is unchanged, so a stream of ACTION_MOVE events does
            // not repaint each time.
            if (this.clicked == clicked) {
                  return;
            }
            this.clicked = clicked;
            invalidate();
            Log.e("MyCardView", "setClick=" + this.clicked);
      }

      /**
       * Stores the value as given, without the doubling the XML constructor applies, so it is the
       * arc-square size; updateUi then re-lays out and repaints.
       */
      public void setRadiu(float radiu) {
            this.radius = radiu;
            updateUi();
      }

      public void updateUi() {
            requestLayout();
            invalidate();
      }
}
