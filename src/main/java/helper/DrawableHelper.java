package helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Drawables drawn into bitmaps.
 */
public class DrawableHelper {

    /**
     * The drawable at its own size times the scale (1.5 draws a 100 px wide one 150 px wide).
     */
    public static Bitmap toScaledBitmap(Drawable drawable, float scale) {
        int width = Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
