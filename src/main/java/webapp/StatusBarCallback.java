package webapp;

/**
 * A web app screen whose page sets the status bar: its colour (a colour string such as
 * "#ffffff") and whether it shows.
 */
public interface StatusBarCallback {

    void changeStatusBarColor(String colorStr);

    void setStatusBarVisibility(boolean visible);
}
