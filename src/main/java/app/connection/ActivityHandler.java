/*
 * Starts an activity from the received intent, passing the message data as the "data" extra.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;

public class ActivityHandler extends MessageHandler {
    @Override
    public void handleIntent(Context context, Intent intent, String data) {
        // NEW_TASK is needed because the context may not be an Activity.
        context.startActivity(intent.putExtra("data", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
