package app.statusbar;

import android.view.Window;

import util.StatusBarUtil;

/**
 * The status bar helper of this device: light icons as the window's flags say, and the status
 * bar's height as its inset.
 */
public class DefaultStatusBarHelper extends AbstractStatusBarHelper {

    static final DefaultStatusBarHelper INSTANCE = new DefaultStatusBarHelper();

    @Override
    public boolean isLightStatusBar(Window window) {
        return StatusBarUtil.isLightStatusBar(window);
    }

    @Override
    public int getStatusBarInset(Window window) {
        return getStatusBarHeight(window);
    }
}
