/*
 * Decodes a drawable resource and, for a positive width, scales it to that width with the height
 * kept in proportion.
 */
package util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {
    /**
     * The picture resId scaled to width, keeping its proportions.
     */
    public static Bitmap loadBitmap(Resources resources, int resId, int width) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap == null || width <= 0) {
            return bitmap;
        }
        // Integer math keeps the ratio, with the height floored at 1. For example, a 400x300
        // picture at width 100 gives 300*100/400 = 75.
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
    }
}
