// Stand-in for the GuideView library (com.binioter:guideview, served by no registry): a dimmed layer over the
// screen with the components placed below (or above) the target; a tap anywhere closes it. No cut-out is drawn.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder builder;
    private FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        layer.setClickable(true);
        layer.setOnClickListener(v -> dismiss());
        int[] at = new int[2];
        if (builder.targetView != null) {
            builder.targetView.getLocationInWindow(at);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int targetHeight = builder.targetView == null ? 0 : builder.targetView.getHeight();
            lp.leftMargin = Math.max(0, at[0] + component.getXOffset());
            // Only ANCHOR_TOP is told apart here, and every other anchor lands below the target
            // with the fit position ignored, whereas GuideView places LEFT, RIGHT and OVER
            // components beside or over the target.
            if (component.getAnchor() == Component.ANCHOR_TOP) {
                lp.topMargin = Math.max(0, at[1] - builder.paddingTop + component.getYOffset());
            } else {
                lp.topMargin = at[1] + targetHeight + builder.paddingBottom + component.getYOffset();
            }
            layer.addView(view, lp);
        }
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
