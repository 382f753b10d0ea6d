package app.connection;

/**
 * Used when no vendor id service is on the device: it has no ids.
 */
public class NoVendorChannel implements IdSource {
    @Override
    public String getUdid() {
        return null;
    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public String getVaid() {
        return null;
    }

    @Override
    public String getAaid() {
        return null;
    }

    @Override
    public boolean isTrackingLimited() {
        return false;
    }
}
