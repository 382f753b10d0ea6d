package app.account;

import android.content.Context;
import android.text.TextUtils;

/**
 * Click and page events of the main screens, counted as statistics events.
 */
public class EventLogger {

    public static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventId) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        Analytics.getInstance().onEvent(context, eventId);
    }
}
