package app.connection;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The intent's action names the provider's authority; the data is inserted there.
 */
public class ProviderHandler extends MessageHandler {
    @Override
    public void handleIntent(Context context, Intent intent, String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        context.getContentResolver().insert(Uri.parse("content://" + intent.getAction()), values);
    }
}
