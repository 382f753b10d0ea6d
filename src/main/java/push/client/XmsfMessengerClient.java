/*
 * Delivers start intents to a push service. On legacy ROMs and releases before Android O it uses
 * startService; otherwise it sends Messages through a bound Messenger. The first send binds the
 * service and queues messages until ClientServiceConnection reports the connection and flushes
 * them. Later sends go straight to the stored Messenger. The static accessors let that connection
 * read and change the binding flag, the Messenger and the queue.
 */
package push.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import com.xiaomi.push.service.XMPushService;

import connection.AppEnvironment;
import app.connection.DeviceUtils;

public class XmsfMessengerClient {
    public static XmsfMessengerClient sInstance;
    public static String serviceName;
    public boolean useMiuiService = false;
    public Context context;
    public Messenger replyMessenger;
    public Messenger serviceMessenger;
    public boolean binding = false;
    public List<Message> pendingMessages = new ArrayList<Message>();

    public XmsfMessengerClient(Context context) {
        this.context = context.getApplicationContext();
        replyMessenger = new Messenger(new ReplyHandler(this, Looper.getMainLooper()));
        if (isMiuiPushServiceAvailable()) {
            Logger.info("use miui push service");
            useMiuiService = true;
        }
    }

    /**
     * Returns the value it sets, as setServiceMessenger does.
     */
    public static boolean setBinding(XmsfMessengerClient client, boolean binding) {
        client.binding = binding;
        return binding;
    }

    public static Messenger getServiceMessenger(XmsfMessengerClient client) {
        return client.serviceMessenger;
    }

    public static Messenger setServiceMessenger(XmsfMessengerClient client, Messenger messenger) {
        client.serviceMessenger = messenger;
        return messenger;
    }

    public static List getPendingMessages(XmsfMessengerClient client) {
        return client.pendingMessages;
    }

    public static XmsfMessengerClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XmsfMessengerClient(context);
        }
        return sInstance;
    }

    public final boolean isMiuiPushServiceAvailable() {
        if (AppEnvironment.miuiPushDisabled) {
            return false;
        }
        PackageManager pm = context.getPackageManager();

        try {
            // The service counts as available only when the package is installed with version code
            // 104 or higher. A missing package throws, and the catch turns that into false.
            PackageInfo pi = pm.getPackageInfo("com.xiaomi.xmsf", PackageManager.GET_SERVICES);
            if (pi == null) {
                return false;
            }
            return pi.versionCode >= 104;
        } catch (Exception e) {
        }
        return false;
    }

    // Queues the message while a bind is in progress, otherwise binds or sends directly
    public final synchronized void sendOrQueue(Intent intent) {
        if (binding) {
            Message msg = buildMessage(intent);
            // Caps the queue at 50 by dropping the oldest message before adding.
            if (pendingMessages.size() >= 50) {
                pendingMessages.remove(0);
            }
            pendingMessages.add(msg);
            return;
        }
        if (serviceMessenger == null) {
            // Binds with the intent itself, then resets the queue to just this message; the
            // connection sends it once bound.
            context.bindService(intent, new ClientServiceConnection(this), Context.BIND_AUTO_CREATE);
            binding = true;
            pendingMessages.clear();
            Message msg = buildMessage(intent);
            pendingMessages.add(msg);
        } else {
            Message msg = buildMessage(intent);
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                // On a failed send the Messenger is cleared, so the next call binds anew.
                serviceMessenger = null;
                binding = false;
            }
        }
    }

    public final Message buildMessage(Intent intent) {
        Message localMessage = Message.obtain();
        // Every message carries XMPushService.MSG_START, with the intent as obj.
        localMessage.what = XMPushService.MSG_START;
        localMessage.obj = intent;
        return localMessage;
    }

    public boolean sendIntent(Intent intent) {
        try {
            // Legacy ROMs and releases before Android O start the service directly. Any exception
            // from either path is logged and reported as false.
            if (DeviceUtils.isLegacyRom() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
                return true;
            }
            sendOrQueue(intent);
            return true;
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}
