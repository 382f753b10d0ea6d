// Stand-in for the push service's servers: a TCP server on 127.0.0.1 speaking the client's blob frames (type byte,
// int length, payload) whose payload is the WireFormat container, answering pings and pushing notifications.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class PushServer {

    /** The system property that points the push client at a server: "HOST:PORT" (read by app.connection.ConnectionConfig). */
    public static final String SETTING = "gamebox.push";

    static final byte MESSAGE = 1, PING = 2, PONG = 3;
    /** Container keys and the message type of a notification, as the client's protocol numbers them. */
    static final int KEY_TYPE = 1, KEY_TARGET = 2, KEY_PACKAGE = 3, KEY_ID = 4, KEY_PAYLOAD = 5, NOTIFICATION = 9;

    public final ServerSocket socket;
    public final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();
    /** Payloads of the message blobs clients sent, in order. */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    public volatile int pings;

    public PushServer() throws IOException {
        socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "push-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public static PushServer start() throws IOException {
        PushServer server = new PushServer();
        System.setProperty(SETTING, "127.0.0.1:" + server.socket.getLocalPort());
        return server;
    }

    /** Stops listening and drops the connected clients, as a server going down does. */
    public void stop() throws IOException {
        System.clearProperty(SETTING);
        socket.close();
        for (DataOutputStream client : clients) {
            client.close();
        }
    }

    void acceptLoop() {
        try {
            while (true) {
                Socket client = socket.accept();
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                clients.add(out);
                Thread reader = new Thread(() -> read(client, out), "push-stand-in-client");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // the server was stopped
        }
    }

    void read(Socket client, DataOutputStream out) {
        try (DataInputStream in = new DataInputStream(client.getInputStream())) {
            while (true) {
                byte type = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                if (type == PING) {
                    pings++;
                    send(out, PONG, new byte[0]);
                } else if (type == MESSAGE) {
                    received.add(payload);
                }
            }
        } catch (IOException gone) {
            clients.remove(out);
        }
    }

    /** Waits up to the timeout for a client to be connected. */
    public boolean awaitClient(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (clients.isEmpty() && System.currentTimeMillis() < end) {
            TimeUnit.MILLISECONDS.sleep(20);
        }
        return !clients.isEmpty();
    }

    /** Pushes a notification for the package to every connected client. */
    public void push(String packageName, String appId, String messageId, String content) throws IOException {
        ByteArrayOutputStream container = new ByteArrayOutputStream();
        field(container, KEY_TYPE, String.valueOf(NOTIFICATION).getBytes(StandardCharsets.UTF_8));
        field(container, KEY_TARGET, appId.getBytes(StandardCharsets.UTF_8));
        field(container, KEY_PACKAGE, packageName.getBytes(StandardCharsets.UTF_8));
        field(container, KEY_ID, messageId.getBytes(StandardCharsets.UTF_8));
        field(container, KEY_PAYLOAD, content.getBytes(StandardCharsets.UTF_8));
        for (DataOutputStream out : clients) {
            send(out, MESSAGE, container.toByteArray());
        }
    }

    static void send(DataOutputStream out, byte type, byte[] payload) throws IOException {
        synchronized (out) {
            out.writeByte(type);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }
    }

    /** One field: start group (field 1), varint key (field 2), length-delimited value (field 3), end group. */
    static void field(ByteArrayOutputStream out, int key, byte[] value) {
        varint(out, 1 << 3 | 3);
        varint(out, 2 << 3);
        varint(out, key);
        varint(out, 3 << 3 | 2);
        varint(out, value.length);
        out.write(value, 0, value.length);
        varint(out, 1 << 3 | 4);
    }

    static void varint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
