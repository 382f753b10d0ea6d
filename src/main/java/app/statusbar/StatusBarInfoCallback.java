/*
 * Single-method listener that receives the StatusBarInfo built by the helpers.
 */
package app.statusbar;

public interface StatusBarInfoCallback {

    void onStatusBarInfo(StatusBarInfo info);
}
