package app.connection;

import android.content.Context;
import android.content.Intent;

/**
 * Delivers a message to one kind of component; a request becomes an intent with the data as
 * extra "data".
 */
public abstract class MessageHandler {
    public void handleRequest(Context context, PushRequest request) {
        Intent intent = new Intent(request.action);
        intent.setPackage(request.packageName);
        if (request.className != null) {
            intent.setClassName(request.packageName, request.className);
        }
        handleIntent(context, intent, request.data);
    }

    public abstract void handleIntent(Context context, Intent intent, String data);
}
