package app.connection;

/**
 * Source of the device's advertising and vendor ids.
 */
public interface DeviceIdProvider {
    String getUdid();

    String getOaid();

    String getVaid();

    String getAaid();

    boolean isTrackingLimited();
}
