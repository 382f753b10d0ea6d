/*
 * Mutable holder for status bar measurements that is passed to StatusBarInfoCallback, with public
 * fields that also have getters and setters.
 */
package app.statusbar;

public class StatusBarInfo {

    /**
     * A field that is never set keeps Java's default of 0 or false. For example,
     * dispatchStatusBarInfoWithoutHeight leaves cutoutHeight at 0.
     */
    public int inset;
    public boolean isLightStatusBar;
    public int cutoutHeight;
    public int navigationInset;

    public int getInset() {
        return inset;
    }

    public int getCutoutHeight() {
        return cutoutHeight;
    }

    public int getNavigationInset() {
        return navigationInset;
    }

    public boolean isLightStatusBar() {
        return isLightStatusBar;
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        this.isLightStatusBar = lightStatusBar;
    }

    public void setCutoutHeight(int cutoutHeight) {
        this.cutoutHeight = cutoutHeight;
    }

    public void setInset(int inset) {
        this.inset = inset;
    }

    public void setNavigationInset(int navigationInset) {
        this.navigationInset = navigationInset;
    }
}
