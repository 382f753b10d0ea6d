/*
 * Holds a single static setter that writes a color space onto a BitmapFactory.Options instance.
 */
package graphics.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Sets fields on BitmapFactory.Options.
 */
public final class BitmapOptionsHelper {

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // A null options throws NullPointerException.
        options.inPreferredColorSpace = colorSpace;
    }
}
