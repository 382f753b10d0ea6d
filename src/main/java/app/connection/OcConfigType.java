/*
 * Online config kinds with the numeric codes 1 and 2.
 */
package app.connection;

public enum OcConfigType {
    PLATFORM_CONFIG(1),
    MISC_CONFIG(2);

    public final int value;

    OcConfigType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static OcConfigType fromValue(int value) {
        for (OcConfigType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // An unknown code, such as 3, gives null rather than an exception.
        return null;
    }
}
