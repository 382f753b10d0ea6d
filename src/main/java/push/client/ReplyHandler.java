/*
 * A Handler bound to a given Looper for replies to an XmsfMessengerClient. It passes each message
 * to the base Handler unchanged.
 */
package push.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ReplyHandler extends Handler {
    public final XmsfMessengerClient client;

    public ReplyHandler(XmsfMessengerClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
