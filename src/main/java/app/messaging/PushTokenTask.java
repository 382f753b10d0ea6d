/*
 * Pulls a push token out of a delimited payload, stores it with the dispatcher under the given
 * push type and then asks it to sync state; without a token it only logs.
 */
package app.messaging;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger;

public final class PushTokenTask implements Runnable {

    public final PushType pushType;
    public final Context context;
    public final String payload;

    public PushTokenTask(String payload, Context context, PushType pushType) {
        this.payload = payload;
        this.context = context;
        this.pushType = pushType;
    }

    @Override
    public void run() {
        // A null or empty payload returns silently, skipping even the failure log.
        if(TextUtils.isEmpty(payload)) return;
        // The payload holds "~"-separated entries; the token entry starts with "token:"
        String token = "";
        for (String s : payload.split("~")) {
            if(!TextUtils.isEmpty(s) && s.startsWith("token:")){
                // Only the first matching entry counts; everything after its first colon is kept,
                // so "token:ab:c" gives "ab:c", while a bare "token:" gives an empty token.
                token = s.substring(s.indexOf(":") + 1);
                break;
            }
        }
        if(!TextUtils.isEmpty(token)){
            Logger.info("ASSEMBLE_PUSH : receive correct token");
            PushDispatcher.setToken(context, pushType, token);
            PushDispatcher.syncState(context);
        } else {
            Logger.info("ASSEMBLE_PUSH : receive incorrect token");
        }
    }
}
