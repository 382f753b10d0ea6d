/*
 * Buffers packets that cannot be sent yet. Messages go into a list of (package, payload) pairs
 * capped at 50, and register payloads go into a map keyed by package, so a later register replaces
 * an earlier one. The process methods send buffered items through PushPacketHelper.sendPacket and,
 * on XmppException, call the service's onError(10, e). sendRegisterErrors instead broadcasts an
 * error intent to each waiting package and empties the map.
 */
package push.client;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.PushPacketHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.Logger;

import app.connection.XmppException;

public class PendingMessages {
    /**
     * Save the pending message.
     */
    public static ArrayList<Pair<String, byte[]>> pendingMessages = new ArrayList<>();
    /**
     * Save the pending register event.
     */
    public static final Map<String, byte[]> pendingRegisters = new HashMap<>();

    public static void addPendingRegister(String packageName, byte[] payload) {
        synchronized (pendingRegisters) {
            pendingRegisters.put(packageName, payload);
        }
    }

    public static void addPendingMessage(String packageName, byte[] payload) {
        synchronized (pendingMessages) {
            pendingMessages.add(new Pair<>(packageName, payload));
            // At most 50 messages are kept; for example, adding a 51st drops the oldest one at
            // index 0.
            if (pendingMessages.size() > 50) {
                pendingMessages.remove(0);
            }
        }
    }

    public static void processPendingRegisters(XMPushService service) {
        try {
            synchronized (pendingRegisters) {
                // If a send throws, clear is skipped, so every register stays in the map,
                // including those already sent, for the next call.
                for (String packageName : pendingRegisters.keySet()) {
                    PushPacketHelper.sendPacket(service, packageName, pendingRegisters.get(packageName));
                }
                pendingRegisters.clear();
            }
        } catch (XmppException e) {
            Logger.error("fail to deal with pending register request. " + e);
            service.onError(10, e);
        }
    }

    public static void processPendingMessages(XMPushService service) {
        boolean onMainThread;
        ArrayList<Pair<String, byte[]>> batch = null;
        try {
            synchronized (pendingMessages) {
                // The list is swapped out under the lock so new messages can be queued while this
                // batch is sent without holding the lock.
                batch = pendingMessages;
                pendingMessages = new ArrayList<>();
            }
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                onMainThread = true;
            } else {
                onMainThread = false;
            }
            Iterator<Pair<String, byte[]>> it = batch.iterator();
            while (it.hasNext()) {
                Pair<String, byte[]> next = it.next();
                PushPacketHelper.sendPacket(service, next.first, next.second);
                // Each sent item is removed, so after a failure the batch holds only the failing
                // item and those after it.
                it.remove();
                // Off the main thread sends are spaced 100 ms apart; on the main thread they run
                // back to back, and an interrupt only cuts a pause short.
                if (!onMainThread) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        } catch (XmppException e) {
            Logger.error("meet error when process pending message. " + e);
            if (batch != null) {
                synchronized (pendingMessages) {
                    // Unsent items go back in front of any messages queued meanwhile, keeping
                    // their order, and the list is then trimmed from the front to 50.
                    pendingMessages.addAll(0, batch);
                    while (pendingMessages.size() > 50) {
                        pendingMessages.remove(0);
                    }
                }
            }
            service.onError(10, e);
        }
    }

    /**
     * 向所有待注册的包发送错误广播，然后清空待注册列表
     */
    public static void sendRegisterErrors(Context context, int errorType, String errorReason) {
        synchronized (pendingRegisters) {
            for (String packageName : pendingRegisters.keySet()) {
                sendErrorBroadcast(context, packageName, pendingRegisters.get(packageName), errorType, errorReason);
            }
            pendingRegisters.clear();
        }

    }

    public static void sendErrorBroadcast(Context context, String packageName, byte[] payload, int errorType, String errorReason) {
        Intent intent = new Intent("com.xiaomi.mipush.ERROR");
        intent.setPackage(packageName);
        intent.putExtra("mipush_payload", payload);
        intent.putExtra("mipush_error_code", errorType);
        intent.putExtra("mipush_error_msg", errorReason);
        // The broadcast is addressed to the one package and is received only by receivers holding
        // the permission from getReceiverPermission.
        context.sendBroadcast(intent, PushPacketHelper.getReceiverPermission(packageName));
    }
}
