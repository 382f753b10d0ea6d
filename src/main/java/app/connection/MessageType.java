package app.connection;

/**
 * How a message reaches its target component.
 */
public enum MessageType {
    SERVICE_ACTION,
    SERVICE_COMPONENT,
    ACTIVITY,
    PROVIDER
}
