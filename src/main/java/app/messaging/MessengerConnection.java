/*
 * Handles bind callbacks for an XmsfMessengerClient. On connect it stores the service Messenger,
 * clears the binding flag and sends the messages the client queued while unbound. On disconnect it
 * clears the messenger and the flag.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Iterator;

import logging.Logger;
import push.client.XmsfMessengerClient;

public class MessengerConnection implements ServiceConnection {
    public final XmsfMessengerClient client;

    public MessengerConnection(XmsfMessengerClient helper) {
        this.client = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Holding the client's monitor makes storing the messenger, sending the queue and clearing
        // it one step for any code that also locks the client.
        synchronized (this.client) {
            XmsfMessengerClient.setServiceMessenger(this.client, new Messenger(binder));
            XmsfMessengerClient.setBinding(this.client, false);
            // 连接建立后发送排队中的消息
            Iterator iterator = XmsfMessengerClient.getPendingMessages(this.client).iterator();

            // A failed send is logged, and the message is still removed by the clear below, so it
            // is never retried.
            while (iterator.hasNext()) {
                Message message = (Message) iterator.next();

                try {
                    XmsfMessengerClient.getServiceMessenger(this.client).send(message);
                } catch (RemoteException e) {
                    Logger.error(e);
                }
            }

            XmsfMessengerClient.getPendingMessages(this.client).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        XmsfMessengerClient.setServiceMessenger(this.client, null);
        XmsfMessengerClient.setBinding(this.client, false);
    }
}
