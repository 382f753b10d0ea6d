package util;

import android.app.Activity;

import app.util.PushAdJumper;

/**
 * Popups that wait for the main screen: once it is up, a push ad that came in before it opens.
 */
public class PopupManager {

    public static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        PushAdJumper.jumpPending(activity);
    }
}
