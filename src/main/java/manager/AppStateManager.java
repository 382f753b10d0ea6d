package manager;

/**
 * The app's passing UI state: whether the pages' pull-to-refresh may start (off while a grid pager
 * is being swiped, so the swipe does not pull the page down).
 */
public class AppStateManager {

    public static final AppStateManager INSTANCE = new AppStateManager();

    private volatile boolean refreshEnabled = true;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }
}
