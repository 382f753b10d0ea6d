/*
 * Declares a final class with no fields or methods.
 */
package graphics.bitmap;

public final class BitmapUtils {

}
