package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text whose background colour is drawn with rounded corners (the same radius, or one for each
 * corner: top left, top right, bottom right, bottom left).
 */
public class RadiusTextView extends AppCompatTextView {

    public float[] radii = new float[8];
    public int backgroundColor;
    public boolean hasBackgroundColor;

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        if (hasBackgroundColor) {
            setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        hasBackgroundColor = true;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        setBackground(drawable);
    }
}
