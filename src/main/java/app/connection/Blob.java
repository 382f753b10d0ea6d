/*
 * Frames push socket packets: the type byte, a four-byte big-endian length, then the payload.
 * Reading follows the same order and rejects lengths outside 0 to 65536.
 */
package app.connection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One frame on the push socket: a PacketHeader (type byte, then the payload length as value)
 * followed by the payload.
 */
public class Blob {
    public static final byte TYPE_MESSAGE = 1;
    public static final byte TYPE_PING = 2;
    public static final byte TYPE_PONG = 3;

    public final PacketHeader header;
    public final byte[] payload;

    public Blob(byte type, byte[] payload) {
        // The payload must not be null, and the header value always equals its length.
        this.header = new PacketHeader(type, payload.length);
        this.payload = payload;
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeByte(header.type);
        out.writeInt(header.value);
        out.write(payload);
        // Flushing after each blob sends every frame at once, without waiting for a buffer to
        // fill.
        out.flush();
    }

    public static Blob readFrom(DataInputStream in) throws IOException {
        byte type = in.readByte();
        int length = in.readInt();
        // This bound keeps a corrupt length from allocating a huge array.
        if (length < 0 || length > 65536) {
            throw new IOException("bad blob length " + length);
        }
        byte[] payload = new byte[length];
        // readFully blocks until every payload byte arrives, and throws EOFException if the stream
        // ends first.
        in.readFully(payload);
        return new Blob(type, payload);
    }
}
