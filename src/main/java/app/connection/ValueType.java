/*
 * Type tags for config values, numbered 1 to 4.
 */
package app.connection;

public enum ValueType {
    INT(1),
    LONG(2),
    STRING(3),
    BOOLEAN(4);

    public final int value;

    ValueType(int value) {
        this.value = value;
    }

    public static ValueType fromValue(int value) {
        for (ValueType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // An unknown tag gives null, so callers must check before use.
        return null;
    }
}
