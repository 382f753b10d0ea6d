/*
 * Delivers by starting a service with the request data as extra "data".
 */
package app.connection;

import android.content.Context;
import android.content.Intent;

public class ServiceActionHandler extends MessageHandler {
    @Override
    public void handleIntent(Context context, Intent intent, String data) {
        context.startService(intent.putExtra("data", data));
    }
}
