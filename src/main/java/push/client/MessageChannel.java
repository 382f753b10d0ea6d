/*
 * Fans each dispatched packet out to every registered listener, in the order the listeners were
 * added.
 */
package push.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.connection.PushMessage;

/**
 * Hands each packet that arrives on a channel to its listeners.
 */
public class MessageChannel {
    public abstract static class MessageListener {
        public abstract void onMessage(PushMessage.Packet packet);
    }

    /**
     * Copy-on-write list: dispatch walks a snapshot, so a listener added during a dispatch misses
     * that packet and causes no ConcurrentModificationException.
     */
    public final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void dispatch(PushMessage.Packet packet) {
        for (MessageListener listener : listeners) {
            listener.onMessage(packet);
        }
    }
}
