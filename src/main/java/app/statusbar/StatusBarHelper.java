/*
 * Contract for reading and changing an activity's status bar, where requests report their results
 * through a StatusBarInfoCallback instead of return values.
 */
package app.statusbar;

import android.app.Activity;
import android.view.Window;

public interface StatusBarHelper {

    static StatusBarHelper getInstance() {
        // Every call returns the same static DefaultStatusBarHelper.INSTANCE, so all callers share
        // one helper.
        return DefaultStatusBarHelper.INSTANCE;
    }

    int getStatusBarHeight(Window window);

    boolean isLightStatusBar(Window window);

    void setStatusBarTransparent(Activity activity, StatusBarInfoCallback callback);

    int getStatusBarInset(Window window);

    void requestStatusBarInfo(Activity activity, StatusBarInfoCallback callback);

    void requestStatusBarInfoFallback(Activity activity, StatusBarInfoCallback callback);

    void requestStatusBarInfoDark(Activity activity, StatusBarInfoCallback listener);

    void applyDarkStatusBarInfo(Activity activity, StatusBarInfoCallback listener);

    void resetStatusBar(Activity activity);
}
