/*
 * Draws over the radio button after its normal drawing: a pill-shaped badge with a count when
 * badgeCount is positive, otherwise a small dot when showRedPoint is set. Both setters only store
 * state and invalidate, and onDraw reads that state on every draw, so the badge takes precedence
 * over the dot.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A bottom tab that can carry a red dot (something new) or a red badge with a count (unread
 * messages, "99+" past 99), drawn at the top right of its icon.
 */
public class RedPointRadioButton extends AppCompatRadioButton {

    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showRedPoint;
    public int badgeCount;

    public RedPointRadioButton(Context context) {
        this(context, null);
    }

    public RedPointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque red in ARGB, shared by the dot and the badge background.
        dotPaint.setColor(0xFFFF3B30);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity so the badge text follows the user's font scale.
        textPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setShowRedPosint(boolean show) {
        showRedPoint = show;
        invalidate();
    }

    public void showBadge(int count) {
        // Negative counts are clamped to 0, which hides the badge.
        badgeCount = Math.max(count, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The anchor is fixed at 14dp right of the view's horizontal centre and 8dp from its top.
        float cx = getWidth() / 2f + 14 * density;
        float cy = 8 * density;
        if (badgeCount > 0) {
            String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
            float radius = 8 * density;
            // The half width is never less than the radius, so a one-digit badge stays a circle;
            // wider text such as "99+" stretches it into a pill of half text width plus 4dp.
            float half = Math.max(radius, textPaint.measureText(text) / 2 + 4 * density);
            canvas.drawRoundRect(cx - half, cy - radius, cx + half, cy + radius, radius, radius, dotPaint);
            // Shifting the baseline by minus half of descent + ascent centres the glyphs
            // vertically on cy.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        } else if (showRedPoint) {
            canvas.drawCircle(cx, cy, 4 * density, dotPaint);
        }
    }
}
