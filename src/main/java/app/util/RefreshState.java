package app.util;

/**
 * Set when the signed-in user changes, so the pages that show the user's own items reload.
 */
public class RefreshState {

    public static final RefreshState INSTANCE = new RefreshState();
    public boolean needRefresh = false;

    public static RefreshState getInstance() {
        return INSTANCE;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
