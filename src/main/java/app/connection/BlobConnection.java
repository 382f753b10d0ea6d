/*
 * Opens data streams on the connected socket, sets the state to connected, then starts a reader
 * thread that loops over incoming blobs until an IOException closes the connection with reason 18.
 * Pongs update lastPongTime and end the ping statistic. Message blobs go to the push service, and
 * other types are ignored. Writes are synchronized so frames from different threads do not
 * interleave.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import logging.Logger;

/**
 * The socket connection the push service keeps: a reader thread hands every message blob to the
 * service and records pongs.
 */
public class BlobConnection extends AbstractConnection {
    public DataOutputStream out;

    public BlobConnection(XMPushService service, ConnectionConfig config) {
        super(service, config);
    }

    @Override
    public synchronized void initialize() throws IOException {
        out = new DataOutputStream(socket.getOutputStream());
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        // State 1 is connected, and it is set before the reader thread starts.
        updateState(1, 0, null);
        new Thread(() -> {
            try {
                while (true) {
                    Blob blob = Blob.readFrom(in);
                    updateReadTime();
                    if (blob.header.type == Blob.TYPE_PONG) {
                        lastPongTime = System.currentTimeMillis();
                        StatsRecorder.endPingStat();
                    } else if (blob.header.type == Blob.TYPE_MESSAGE) {
                        pushService.onBlob(blob);
                    }
                }
            } catch (IOException e) {
                Logger.info("push connection closed: " + e);
                // A read failure, including the stream ending, is the only way out of the loop.
                onClosed(18, e);
            }
        }, "push-reader").start();
    }

    @Override
    public synchronized void sendBlobs(Blob[] blobs) throws XmppException {
        try {
            for (Blob blob : blobs) {
                blob.writeTo(out);
            }
            // The write time is updated only after the whole batch is written. A failure partway
            // leaves the earlier frames already sent.
            updateWriteTime();
        } catch (IOException e) {
            throw new XmppException(e);
        }
    }

    @Override
    public void sendPingPacket(boolean force) throws XmppException {
        // The start is marked before sending, so the endPingStat call in the pong branch covers
        // the round trip.
        StatsRecorder.markPingStart();
        sendBlobs(new Blob[]{new Blob(Blob.TYPE_PING, new byte[0])});
    }
}
