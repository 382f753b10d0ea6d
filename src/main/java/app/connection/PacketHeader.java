/*
 * An immutable pair of a one-byte type and an int value; the no-argument constructor sets both to
 * zero.
 */
package app.connection;

public final class PacketHeader {
    public final byte type;
    public final int value;

    public PacketHeader() {
        this(((byte)0), 0);
    }

    public PacketHeader(byte type, int value) {
        this.type = type;
        this.value = value;
    }
}
