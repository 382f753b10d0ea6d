package app.connection;

/**
 * Source of the device's advertising and vendor ids.
 */
public interface AccountManager {
    String getUdid();

    String getOaid();

    String getVaid();

    String getAaid();

    boolean isTrackingLimited();
}
