package app.connection;

/**
 * A message the service sends to a target over the push connection.
 */
public class PushMessage {
    public String id;
    public boolean requestAck;
    public String target;
    public String packageName;
    public byte[] payload;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRequestAck(boolean requestAck) {
        this.requestAck = requestAck;
    }

    public String getTarget() {
        return target;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * What a message channel hands its listeners.
     */
    public static class Packet {
        public final byte[] payload;

        public Packet(byte[] payload) {
            this.payload = payload;
        }

        public boolean hasPayload() {
            return payload != null && payload.length > 0;
        }

        public byte[] getPayload() {
            return payload;
        }
    }
}
