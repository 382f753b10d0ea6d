package app.connection;

public final class WireFormat {
    /**
     * The tag values are 11, 12, 16 and 26.
     */
    public static final int TAG_START_GROUP = makeTag(1, 3);
    public static final int TAG_END_GROUP = makeTag(1, 4);
    public static final int TAG_VARINT = makeTag(2, 0);
    public static final int TAG_LENGTH_DELIMITED = makeTag(3, 2);

    /** Given a tag value, determines the wire type (lower 3 bits). */
    public static int getWireType(final int tag) {
        return tag & 0x7;
    }

    /** Makes a tag value given a field number and wire type. */
    public static int makeTag(final int fieldNumber, final int wireType) {
        return (fieldNumber << 3) | wireType;
    }

    /** Given a tag value, determines the field number (upper bits). */
    public static int getFieldNumber(final int tag) {
        // The unsigned shift keeps the result non-negative even for a negative tag.
        return tag >>> 3;
    }
}
