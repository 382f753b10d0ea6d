package app.messaging;

/**
 * The vendor push channels whose tokens the client keeps beside its own connection.
 */
public enum PushType {
    FIRST_VENDOR,
    SECOND_VENDOR,
    THIRD_VENDOR,
    FOURTH_VENDOR,
    FIFTH_VENDOR
}
