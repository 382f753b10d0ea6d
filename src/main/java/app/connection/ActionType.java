/*
 * Action kinds of the push protocol, each with its wire number from 1 to 12.
 */
package app.connection;

public enum ActionType {
    Registration(1),
    UnRegistration(2),
    Subscription(3),
    UnSubscription(4),
    SendMessage(5),
    AckMessage(6),
    SetConfig(7),
    ReportFeedback(8),
    Notification(9),
    Command(10),
    MultiConnectionBroadcast(11),
    MultiConnectionResult(12);

    public final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks up linearly over values(), and a number with no match gives null. Example:
     * fromValue(5) gives SendMessage and fromValue(13) gives null.
     */
    public static ActionType fromValue(int value) {
        for (ActionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
