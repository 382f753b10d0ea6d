/*
 * Keeps one shared registry of ClientSession objects keyed by app id and package. Reads and writes
 * go through synchronized methods on the single instance.
 */
package com.xiaomi.push.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The client apps the service keeps sessions for, by app id and package.
 */
public class PushManager {
    public static final PushManager instance = new PushManager();
    /**
     * The key is appId + "/" + packageName, e.g. "123/com.example.app". Adding a session for the
     * same pair replaces the earlier one.
     */
    public final Map<String, ClientSession> clients = new HashMap<>();

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Returns null when no session was added for that app id and package pair.
     */
    public synchronized ClientSession getClient(String appId, String packageName) {
        return clients.get(appId + "/" + packageName);
    }

    public synchronized void addClient(ClientSession session) {
        clients.put(session.appId + "/" + session.packageName, session);
    }

    public static class ClientSession {
        public final XMPushService service;
        public final String appId;
        public final String packageName;
        /**
         * Set once the server accepted the client; null until then.
         */
        public Object pushSession;

        public ClientSession(XMPushService service, String appId, String packageName) {
            this.service = service;
            this.appId = appId;
            this.packageName = packageName;
        }

        public static XMPushService getService(ClientSession session) {
            return session.service;
        }

        /**
         * Pairs a session with another session given as its owner; both are stored as passed.
         */
        public static class ClientSessionRef {
            public final ClientSession clientSession;
            public final ClientSession owner;

            public ClientSessionRef(ClientSession clientSession, ClientSession owner) {
                this.clientSession = clientSession;
                this.owner = owner;
            }
        }
    }
}
