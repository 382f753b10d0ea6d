package app.connection;

/**
 * What travels in a message blob: its type, the target, the package it is for, an id and the
 * payload.
 */
public class MessageContainer {
    public int messageType;
    public String target;
    public String packageName;
    public String id;
    public byte[] payload;

    public ActionType getMessageType() {
        return ActionType.fromValue(messageType);
    }
}
