/*
 * Keeps one vendor token per PushType in a private preferences file, keyed by the enum name.
 * setToken writes a token, and syncState (also run by onSwitchChanged) reads every type in enum
 * order and queues one command through MessageSender.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import app.message.PushCommandMessage;
import app.report.MessageSender;

/**
 * Keeps the vendor push tokens and tells the push server which ones this device has.
 */
public class PushDispatcher {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_assemble_push", Context.MODE_PRIVATE);
    }

    public static void setToken(Context context, PushType pushType, String token) {
        prefs(context).edit().putString(pushType.name(), token).apply();
    }

    /**
     * Sends "TYPE:token" for each stored token, "~"-separated.
     */
    public static void syncState(Context context) {
        StringBuilder sb = new StringBuilder();
        for (PushType type : PushType.values()) {
            String token = prefs(context).getString(type.name(), null);
            if (token != null) {
                // The "~" goes only before the second and later entries. For example, tokens a and
                // c for FIRST_VENDOR and THIRD_VENDOR give FIRST_VENDOR:a~THIRD_VENDOR:c.
                sb.append(sb.length() > 0 ? "~" : "").append(type.name()).append(':').append(token);
            }
        }
        PushCommandMessage message = new PushCommandMessage();
        message.content = "assemble_push," + sb;
        MessageSender.sendCommand(context, message);
    }

    public static void onSwitchChanged(Context context) {
        syncState(context);
    }
}
