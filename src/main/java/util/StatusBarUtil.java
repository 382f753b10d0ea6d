package util;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.statusbar.StatusBarInfo;
import app.statusbar.StatusBarInfoCallback;

/**
 * Status bar style of a window.
 */
public class StatusBarUtil {

    /**
     * Dark icons (for a light background) or light ones.
     */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static boolean isLightStatusBar(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Gives the status bar back its own space.
     */
    public static void clearTransparent(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    /**
     * Hands the window's status bar height and style to the callback, if any.
     */
    public static void notifyStatusBarInfo(Window window, StatusBarInfoCallback callback) {
        if (callback == null) {
            return;
        }
        StatusBarInfo info = new StatusBarInfo();
        info.setInset(DensityUtil.getStatusBarHeight(window.getContext()));
        info.setLightStatusBar(isLightStatusBar(window));
        callback.onStatusBarInfo(info);
    }
}
