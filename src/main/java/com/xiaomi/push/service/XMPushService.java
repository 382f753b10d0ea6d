/*
 * Runs the push connection as an Android service. Start intents arrive through onStartCommand or,
 * when bound, as Messenger messages on the main thread, and both paths reach onStart. Connecting,
 * pinging, sending and flushing the queue run as Jobs on one scheduled thread, one at a time and
 * in submission order. The connection field is shared by those threads, and connect replaces it
 * whenever there is no live or pending connection. When onConnectionState receives state 1, queued
 * registrations and messages are flushed and the heartbeat is scheduled. Incoming blobs go through
 * onBlob to MessageDispatcher.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.connection.AbstractConnection;
import app.connection.Blob;
import app.connection.BlobConnection;
import app.connection.Connection;
import app.connection.ConnectionConfig;
import app.connection.ContainerCodec;
import app.connection.InvalidContainerException;
import app.connection.MessageContainer;
import app.connection.MessageDispatcher;
import app.connection.ActionType;
import app.connection.TimerHolder;
import app.connection.XmppException;
import connection.AppEnvironment;
import logging.Logger;
import push.client.MessageIdCache;
import push.client.PendingMessages;

/**
 * The push service: keeps one connection to the push server, sends what the client queues and
 * hands each notification it receives to MessageDispatcher. Started with startService, or bound
 * by XmsfMessengerClient, whose messages (what 17) carry the start intent.
 */
public class XMPushService extends Service {
    public static final String ACTION_PING = "com.xiaomi.push.PING_TIMER";
    public static final int MSG_START = 17;

    /**
     * There is a single thread, so a connect job and a later send job never overlap and run in the
     * order they were queued.
     */
    public final ScheduledExecutorService jobs = Executors.newSingleThreadScheduledExecutor();
    /**
     * Volatile because callers of onStart and sendMessage read it while the job thread replaces it
     * in connect.
     */
    public volatile AbstractConnection connection;
    public Messenger messenger;

    /**
     * Work done on the service's job thread; the type tells jobs apart in logs.
     */
    public abstract static class Job implements Runnable {
        public final int type;

        public Job(int type) {
            this.type = type;
        }

        public abstract String getJobName();

        public abstract void execute();

        @Override
        public void run() {
            try {
                execute();
            } catch (RuntimeException e) {
                Logger.error("job " + getJobName() + " failed", e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any job runs, so code that reads AppEnvironment.packageName sees this app's
        // package.
        AppEnvironment.packageName = getPackageName();
        messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            // Messages with any other what are consumed and ignored. The obj field must be an
            // Intent or null, since it is cast.
            if (msg.what == MSG_START) {
                onStart((Intent) msg.obj);
            }
            return true;
        }));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent);
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // passes a null intent, which onStart turns into a connect job.
        return START_STICKY;
    }

    public void onStart(Intent intent) {
        // A ping is sent only when the action matches and the connection is up. A ping intent
        // while disconnected falls through to a connect job, as does any other intent or a null
        // one.
        if (intent != null && ACTION_PING.equals(intent.getAction()) && connection != null && connection.isConnected()) {
            executeJob(new Job(3) {
                @Override
                public String getJobName() {
                    return "ping";
                }

                @Override
                public void execute() {
                    try {
                        connection.sendPing(false);
                    } catch (XmppException e) {
                        // Code 10 closes the connection, and a later start builds a new one.
                        onError(10, e);
                    }
                }
            });
            return;
        }
        executeJob(new Job(1) {
            @Override
            public String getJobName() {
                return "connect";
            }

            @Override
            public void execute() {
                connect();
            }
        });
    }

    public void connect() {
        // Returns early while a connection is up or still starting, so repeated starts do not open
        // a second connection.
        if (connection != null && (connection.isConnected() || connection.isConnecting())) {
            return;
        }
        // The field is replaced before start, so onStart and sendMessage see the new connection
        // while it is still connecting.
        connection = new BlobConnection(this, ConnectionConfig.fromDefault());
        try {
            connection.start();
        } catch (XmppException e) {
            Logger.error("push connect failed", e);
            // A failed start disconnects with the same code 10 used for a failed ping.
            connection.disconnect(10, e);
        }
    }

    public void executeJob(Job job) {
        jobs.execute(job);
    }

    public void scheduleJob(Job job, long delayMillis) {
        jobs.schedule(job, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Once connected, the queued registrations and messages go out and the heartbeat starts.
     */
    public void onConnectionState(Connection changed, int state, int reason, Exception e) {
        // Every other state is ignored.
        if (state != 1) {
            return;
        }
        executeJob(new Job(2) {
            @Override
            public String getJobName() {
                return "send pending";
            }

            @Override
            public void execute() {
                // Registrations go out before messages, and both run on the job thread rather than
                // the caller's.
                PendingMessages.processPendingRegisters(XMPushService.this);
                PendingMessages.processPendingMessages(XMPushService.this);
                TimerHolder.getScheduler(XMPushService.this).schedule(true);
            }
        });
    }

    /**
     * A notification seen before under the same id for its package is dropped.
     */
    public void onBlob(Blob blob) {
        MessageContainer container = new MessageContainer();
        try {
            // Fills container from the raw payload. A malformed payload is logged and dropped.
            ContainerCodec.deserialize(container, blob.payload);
        } catch (InvalidContainerException e) {
            Logger.warn("bad push message: " + e.getMessage());
            return;
        }
        if (container.getMessageType() != ActionType.Notification || container.payload == null) {
            return;
        }
        // A null id skips the duplicate check, so such a notification is always dispatched.
        if (container.id != null && MessageIdCache.checkAndAddMessageId(this, container.packageName, container.id)) {
            return;
        }
        // The payload bytes are read as UTF-8.
        MessageDispatcher.getInstance(this).dispatchMessage(this, container.packageName, container.messageType,
                container.target, new String(container.payload, StandardCharsets.UTF_8));
    }

    /**
     * Sends at once when connected, else queues the message for the next connection.
     */
    public void sendMessage(String target, byte[] bytes, boolean needAck) {
        if (connection == null || !connection.isConnected()) {
            // The queued message goes out once onStart(null) has queued a connect job, that job
            // succeeds and onConnectionState flushes the queue.
            PendingMessages.addPendingMessage(target, bytes);
            onStart(null);
            return;
        }
        // When connected, the message is wrapped as a TYPE_MESSAGE blob and sent from the job
        // thread.
        executeJob(new SendMessageJob(this, new Blob(Blob.TYPE_MESSAGE, bytes)));
    }

    public void sendBlob(Blob blob) throws XmppException {
        if (connection == null || !connection.isConnected()) {
            // Unlike sendMessage, nothing is queued here, so the caller must handle the failure.
            throw new XmppException("not connected");
        }
        connection.sendBlobs(new Blob[]{blob});
    }

    /**
     * The connection failed or must close for this reason; the next start connects again.
     */
    public void onError(int code, Exception e) {
        Logger.warn("push connection closes, code " + code + (e == null ? "" : ": " + e));
        if (connection != null) {
            // The old connection stays in the field. connect replaces it once it is neither
            // connected nor connecting.
            connection.disconnect(code, e);
        }
    }

    public void restartClient(String appId, String packageName, int reason, String message, String extra) {
        Logger.info("restart client " + packageName + ", reason " + reason);
        // The new session is registered before the connect job is queued.
        PushManager.getInstance().addClient(new PushManager.ClientSession(this, appId, packageName));
        onStart(null);
    }

    @Override
    public void onDestroy() {
        // The connection is closed with code 0 first. shutdownNow then drops queued jobs and
        // interrupts a running one.
        onError(0, null);
        jobs.shutdownNow();
        super.onDestroy();
    }
}
