/*
 * Base for push connections, keeping the config, the owning service, attempt stats and a volatile
 * state that starts at 2 (closed). updateState stores a new state and then notifies the service,
 * so each transition made through it is reported. lastPongTime is written by reader threads and
 * read by isPingAfter.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

/**
 * A connection to a push host: state 0 is connecting, 1 connected, 2 closed.
 */
public abstract class Connection {
    public final ConnectionConfig config;
    public String failureMessage = "";
    public int attemptCount;
    public long connectDuration;
    public String connectedNetType;
    /**
     * It starts as closed, and it is volatile because reader threads and service threads both
     * touch it.
     */
    public volatile int state = 2;
    public volatile long lastPongTime;
    public final XMPushService service;

    public Connection(XMPushService service, ConnectionConfig config) {
        this.service = service;
        this.config = config;
    }

    public abstract String getHost();

    public abstract void sendBlobs(Blob[] blobs) throws XmppException;

    public abstract void sendPing(boolean force) throws XmppException;

    public abstract void onClosed(int reason, Exception e);

    public int getState() {
        return state;
    }

    public void updateState(int state, int reason, Exception e) {
        this.state = state;
        // The state is stored before the service is notified, so getState already returns the new
        // value inside that callback.
        service.onConnectionState(this, state, reason, e);
    }

    public boolean isConnected() {
        return state == 1;
    }

    public boolean isConnecting() {
        return state == 0;
    }

    /**
     * True when a pong arrived at or after the given wall-clock time.
     */
    public boolean isPingAfter(long time) {
        // Example: a ping sent at time t counts as answered once a pong is recorded at t or later.
        // BlobConnection records pongs with System.currentTimeMillis.
        return lastPongTime >= time;
    }
}
