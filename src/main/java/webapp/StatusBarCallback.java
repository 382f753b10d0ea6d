package webapp;

/**
 * A web-app screen whose page may recolour its status bar area or hide it.
 */
public interface StatusBarCallback {

    void changeStatusBarColor(String colorStr);

    void setStatusBarVisibility(boolean visible);
}
