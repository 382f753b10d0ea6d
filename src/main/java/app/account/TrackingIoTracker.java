package app.account;

import android.content.Context;

import com.reyun.tracking.sdk.Tracking;

/**
 * TrackingIO attribution: started when the server's config turns it on, it reports registrations
 * and logins and gives the device id the server is told about.
 */
public class TrackingIoTracker {

    public static final TrackingIoTracker INSTANCE = new TrackingIoTracker();
    public boolean started;

    public static TrackingIoTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (started || !IndexConfig.getInstance().isAccessTrackingIo()) {
            return;
        }
        Tracking.initWithKeyAndChannelId(context.getApplicationContext(),
                IndexConfig.getInstance().getAccessTrackingKey(), ChannelManager.getInstance().getChannel());
        started = true;
    }

    public void trackNewUser(String userId) {
        if (started) {
            Tracking.setRegisterWithAccountID(userId);
        }
    }

    public void trackUser(String userId) {
        if (started) {
            Tracking.setLoginSuccessBusiness(userId);
        }
    }

    /** Null until the SDK is started. */
    public String getDeviceId() {
        return started ? Tracking.getDeviceId() : null;
    }

    public void release() {
        if (started) {
            Tracking.exitSdk();
            started = false;
        }
    }
}
