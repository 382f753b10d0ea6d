// Stand-in for the GuideView library (com.binioter:guideview, not served by Maven Central): a mask
// over the activity's content with a hole at the target and the components placed around it; a
// tap closes it (a tap outside the hole passes through when the builder says so).
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    final OooOO0O_2 config;
    MaskView mask;

    Guide(OooOO0O_2 config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null || config.target == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        Rect hole = new Rect();
        config.target.getGlobalVisibleRect(hole);
        int[] origin = new int[2];
        content.getLocationOnScreen(origin);
        hole.offset(-origin[0], -origin[1]);
        hole.set(hole.left - config.paddingLeft, hole.top - config.paddingTop,
                hole.right + config.paddingRight, hole.bottom + config.paddingBottom);
        mask = new MaskView(activity, hole);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mask.place(view, component);
        }
        content.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    final class MaskView extends FrameLayout {

        final Rect hole;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, Rect hole) {
            super(context);
            this.hole = hole;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** Places a component beside the hole once both are measured. */
        void place(View view, Component component) {
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                int w = v.getWidth();
                int h = v.getHeight();
                int x;
                int y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = hole.left - w;
                        y = fit(component, hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = hole.right;
                        y = fit(component, hole.top, hole.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component, hole.left, hole.right, w);
                        y = hole.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(component, hole.left, hole.right, w);
                        y = hole.bottom;
                        break;
                    default:
                        x = fit(component, hole.left, hole.right, w);
                        y = fit(component, hole.top, hole.bottom, h);
                        break;
                }
                v.setTranslationX(x + component.getXOffset() - l);
                v.setTranslationY(y + component.getYOffset() - t);
            });
        }

        int fit(Component component, int start, int end, int size) {
            switch (component.getFitPosition()) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    return (start + end - size) / 2;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            if (config.graphStyle == 1) {
                canvas.drawCircle(hole.exactCenterX(), hole.exactCenterY(),
                        Math.max(hole.width(), hole.height()) / 2f, clear);
            } else {
                canvas.drawRoundRect(new RectF(hole), config.corner, config.corner, clear);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inHole = hole.contains((int) event.getX(), (int) event.getY());
            if (config.outsideTouchable && !inHole) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
