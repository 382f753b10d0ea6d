// Stand-in for the NetEase Qiyu customer-service UI kit's image span (the kit is not served by a registry): a
// drawable in a line of text, centred on the line's height.
package com.qiyukf.uikit.session.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageSpanAlignCenter extends ImageSpan {

    public ImageSpanAlignCenter(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.descent - metrics.ascent;
            int half = (drawable.getBounds().bottom - fontHeight) / 2;
            fm.ascent = metrics.ascent - Math.max(0, half);
            fm.descent = metrics.descent + Math.max(0, half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
