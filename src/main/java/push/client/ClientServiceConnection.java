/*
 * Receives the bind result for an XmsfMessengerClient. On connect it stores a Messenger over the
 * binder, ends the binding state and flushes the queued messages. On disconnect it drops the
 * Messenger, so the client's next send binds again.
 */
package push.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.List;

import logging.Logger;

public class ClientServiceConnection implements ServiceConnection {
    public final XmsfMessengerClient client;

    public ClientServiceConnection(XmsfMessengerClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Holds the same monitor as the client's synchronized sendOrQueue, so no message can be
        // queued between the flush and the clear; a send that fails is logged and skipped.
        synchronized (client) {
            XmsfMessengerClient.setServiceMessenger(client, new Messenger(service));
            XmsfMessengerClient.setBinding(client, false);

            for (Message msg : (List<Message>) XmsfMessengerClient.getPendingMessages(client)) {
                try {
                    XmsfMessengerClient.getServiceMessenger(client).send(msg);
                } catch (RemoteException e) {
                    Logger.error(e);
                }
            }
            XmsfMessengerClient.getPendingMessages(client).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        XmsfMessengerClient.setServiceMessenger(client, null);
        XmsfMessengerClient.setBinding(client, false);
    }
}
