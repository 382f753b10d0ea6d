package app.connection;

import android.content.Context;

/**
 * Told of each message the dispatcher receives for an app.
 */
public interface MessageCallback {
    void onMessage(Context context, String packageName, String appId, String content);
}
