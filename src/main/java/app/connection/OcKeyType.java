package app.connection;

/**
 * Keys of the online config the push server sends.
 */
public enum OcKeyType {
    AppIsInstalledList(1),
    AggregatePushSwitch(2);

    public final int value;

    OcKeyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
