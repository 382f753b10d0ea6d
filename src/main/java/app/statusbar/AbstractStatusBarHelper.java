/*
 * Base class for status bar helpers that holds the shared request and reporting logic. Concrete
 * subclasses must supply getStatusBarInset and isLightStatusBar. Each request first changes the
 * activity's window through StatusBarUtil, then builds a StatusBarInfo from the window's current
 * state and hands it to the callback. The dark and fallback requests both go through
 * applyDarkStatusBarInfo, so they report no cutout height.
 */
package app.statusbar;

import android.app.Activity;
import android.view.Window;

import util.StatusBarUtil;
import util.DensityUtil;

public abstract class AbstractStatusBarHelper implements StatusBarHelper {

    @Override
    public int getStatusBarHeight(Window window) {

        // Reads the height from the window's context through DensityUtil instead of from the
        // subclass inset methods.
        return DensityUtil.getStatusBarHeight(window.getContext());
    }

    @Override
    public void requestStatusBarInfo(Activity activity, StatusBarInfoCallback callback) {

        // This runs before the inset is read, so the info dispatched below describes the window
        // after this change.
        StatusBarUtil.setLightStatusBar(activity.getWindow(), false);

        // Get status bar inset
        int statusBarInset = getStatusBarInset(activity.getWindow());

        // The inset read here is stored as the info's cutout height, and dispatch reads the inset
        // field from the window again.
        dispatchStatusBarInfo(activity, statusBarInset, callback);
    }

    @Override
    public void requestStatusBarInfoDark(Activity activity, StatusBarInfoCallback callback) {
        applyDarkStatusBarInfo(activity, callback);
    }

    @Override
    public void resetStatusBar(Activity activity) {
        setStatusBarTransparent(activity, null);
    }

    @Override
    public void setStatusBarTransparent(Activity activity, StatusBarInfoCallback callback) {

        StatusBarUtil.setTransparent(activity.getWindow());
        StatusBarUtil.notifyStatusBarInfo(activity.getWindow(), callback);
    }

    @Override
    public void applyDarkStatusBarInfo(Activity activity, StatusBarInfoCallback callback) {

        StatusBarUtil.setLightStatusBar(activity.getWindow(), false);
        dispatchStatusBarInfoWithoutHeight(activity, callback);
    }

    @Override
    public void requestStatusBarInfoFallback(Activity activity, StatusBarInfoCallback callback) {
        applyDarkStatusBarInfo(activity, callback);
    }

    public void dispatchStatusBarInfo(Activity activity, int inset, final StatusBarInfoCallback callback) {

        // A null callback skips all work, including the subclass inset and light-state reads.
        if (callback != null) {

            StatusBarInfo info = new StatusBarInfo();
            info.setInset(getStatusBarInset(activity.getWindow()));
            info.setLightStatusBar(isLightStatusBar(activity.getWindow()));
            info.setCutoutHeight(inset);
            callback.onStatusBarInfo(info);
        }
    }

    /**
     * Same as dispatchStatusBarInfo, except that cutoutHeight keeps its default of 0.
     */
    public void dispatchStatusBarInfoWithoutHeight(Activity activity, final StatusBarInfoCallback callback) {

        if (callback != null) {

            StatusBarInfo info = new StatusBarInfo();
            info.setInset(getStatusBarInset(activity.getWindow()));
            info.setLightStatusBar(isLightStatusBar(activity.getWindow()));
            callback.onStatusBarInfo(info);
        }
    }
}
