/*
 * Encodes a MessageContainer or a StatsBatch into a sequence of grouped fields, and decodes
 * containers back. Each field is written as a start-group tag, a varint tag, the key, a
 * length-delimited tag, the length, the bytes, then an end-group tag. deserialize expects exactly
 * that order and throws InvalidContainerException on any other. Strings travel as UTF-8, and null
 * values are left out, so a decoded container keeps its earlier values for keys that are absent.
 */
package app.connection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The push wire format (WireFormat): each field is a group holding a varint key and a
 * length-delimited value. Container keys: 1 type, 2 target, 3 package, 4 id, 5 payload.
 */
public class ContainerCodec {

    /**
     * Writes 7 bits per byte, low bits first, and sets the high bit while more bytes follow.
     * Example: 300 gives 0xAC then 0x02. For negative values the unsigned shift still ends the
     * loop, after five bytes.
     */
    public static void writeVarint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public static int readVarint(ByteArrayInputStream in) throws InvalidContainerException {
        int result = 0;
        // At most five bytes are read, enough for 32 bits. If the fifth byte still has its high
        // bit set, the method throws, and bits beyond 32 shift out.
        for (int shift = 0; shift < 35; shift += 7) {
            int b = in.read();
            if (b < 0) {
                throw new InvalidContainerException("truncated varint");
            }
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidContainerException("malformed varint");
    }

    public static void writeField(ByteArrayOutputStream out, int key, byte[] value) {
        // A null value writes nothing, which is how absent container fields are left out.
        if (value == null) {
            return;
        }
        writeVarint(out, WireFormat.TAG_START_GROUP);
        writeVarint(out, WireFormat.TAG_VARINT);
        writeVarint(out, key);
        writeVarint(out, WireFormat.TAG_LENGTH_DELIMITED);
        // The length counts bytes, not characters, so multi-byte UTF-8 text is framed correctly.
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
        writeVarint(out, WireFormat.TAG_END_GROUP);
    }

    public static byte[] text(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encode(MessageContainer container) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The type travels as decimal text and is parsed back with Integer.parseInt under key 1.
        writeField(out, 1, text(String.valueOf(container.messageType)));
        writeField(out, 2, text(container.target));
        writeField(out, 3, text(container.packageName));
        writeField(out, 4, text(container.id));
        writeField(out, 5, container.payload);
        return out.toByteArray();
    }

    /**
     * Each event is one field under its stat key: "type,value,count,name".
     */
    public static byte[] encode(StatsBatch batch) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (StatsEvent event : batch.events) {
            // Example: type 1, value 20, count 3 and name "ping" give the text "1,20,3,ping" under
            // the event's key.
            writeField(out, event.key, text(event.type + "," + event.value + "," + event.count + "," + event.name));
        }
        return out.toByteArray();
    }

    public static void expect(ByteArrayInputStream in, int tag) throws InvalidContainerException {
        int read = readVarint(in);
        if (read != tag) {
            throw new InvalidContainerException("tag " + WireFormat.getFieldNumber(read) + "/" + WireFormat.getWireType(read));
        }
    }

    public static void deserialize(MessageContainer container, byte[] bytes) throws InvalidContainerException {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        // For a ByteArrayInputStream, available() is the exact number of bytes left, so the loop
        // stops at the end of the input. A partial trailing field throws from readVarint or
        // expect.
        while (in.available() > 0) {
            expect(in, WireFormat.TAG_START_GROUP);
            expect(in, WireFormat.TAG_VARINT);
            int key = readVarint(in);
            expect(in, WireFormat.TAG_LENGTH_DELIMITED);
            int length = readVarint(in);
            // The length is checked against the remaining bytes before allocating, so the read
            // below can fill the whole array.
            if (length < 0 || length > in.available()) {
                throw new InvalidContainerException("bad length " + length);
            }
            byte[] value = new byte[length];
            in.read(value, 0, length);
            expect(in, WireFormat.TAG_END_GROUP);
            String s = new String(value, StandardCharsets.UTF_8);
            // When a key repeats, the later value overwrites the earlier one, and unknown keys are
            // read and dropped.
            switch (key) {
                case 1:
                    try {
                        container.messageType = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        // A non-numeric type is turned into the container exception, so callers
                        // handle one exception type.
                        throw new InvalidContainerException("bad type " + s);
                    }
                    break;
                case 2:
                    container.target = s;
                    break;
                case 3:
                    container.packageName = s;
                    break;
                case 4:
                    container.id = s;
                    break;
                case 5:
                    // The payload keeps the raw bytes, not the decoded string.
                    container.payload = value;
                    break;
                default:
                    break;
            }
        }
    }
}
