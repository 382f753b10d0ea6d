/*
 * Starts a service only for intents that name an explicit component.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;

public class ServiceComponentHandler extends MessageHandler {
    @Override
    public void handleIntent(Context context, Intent intent, String data) {
        // An intent without a class name is reported with code 1008 and dropped.
        if (intent.getComponent() == null) {
            ErrorReporter.report(context, String.valueOf(intent.getPackage()), 1008, "no component to start");
            return;
        }
        context.startService(intent.putExtra("data", data));
    }
}
