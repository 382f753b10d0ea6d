/*
 * Converts dp and sp to px and back, and reads screen and status bar sizes. The no-context methods
 * use the application's display metrics once init has run, and the system metrics before that.
 * Some methods take their metrics from the given context instead. Two more helpers resize a view's
 * layout params: one sets a view's height, and the other makes an image a square sized from the
 * screen width.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * dp, sp and px conversions and screen sizes, from the display metrics of the app (after init) or
 * of the system.
 */
public class DensityUtil {
    /**
     * Set by init. While it is null, metrics() falls back to the system metrics.
     */
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        // Takes the application context's metrics, so the cache is not tied to an activity that
        // may close.
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Multiplies dp by density and rounds. For example, 16dp at density 2.75 is 44px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int pxToDp(float px) {
        // The inverse of dp2px: 44px at density 2.75 is 16dp.
        return Math.round(px / metrics().density);
    }

    public static int sp(float sp) {
        // The sp unit uses scaledDensity, so the user's font scale changes the result.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and the height is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeight(context.getResources());
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(Resources.getSystem());
    }

    /**
     * @return {width, height} in px
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view that is not yet in a layout gets new params with width MATCH_PARENT.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Makes the image a square whose side is the given share of the screen width.
     */
    public static void setImageRatio(Activity activity, ImageView imageView, float ratio) {
        // The cast truncates. For example, a width of 1080px at ratio 0.3 gives a side of 324.
        int side = (int) (getScreenSize(activity)[0] * ratio);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(side, side);
        }
        lp.width = side;
        lp.height = side;
        imageView.setLayoutParams(lp);
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
