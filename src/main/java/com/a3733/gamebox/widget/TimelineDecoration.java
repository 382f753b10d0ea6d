package com.a3733.gamebox.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A time line down the left of a list: a thin line at xOffset (dp) through all rows, and a dot of
 * the given radius (dp) beside the top of each row.
 */
public class TimelineDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int radius = 5;
    public int xOffset = 20;

    public TimelineDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TimelineDecoration setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public TimelineDecoration setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        float x = xOffset * density;
        float r = radius * density;
        paint.setStrokeWidth(density);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getTop();
            float dotY = top + r * 3;
            canvas.drawLine(x, top, x, child.getBottom(), paint);
            canvas.drawCircle(x, dotY, r, paint);
        }
    }
}
