package app.account;

import android.content.Context;

import com.adjust.sdk.Adjust;

/**
 * Adjust attribution, started only when the server's config turns it on and gives an app token.
 */
public class AdjustTracker {

    public static final AdjustTracker INSTANCE = new AdjustTracker();
    public boolean started;

    public static AdjustTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        String token = IndexConfig.getInstance().getAccessAdjustKey();
        if (started || !IndexConfig.getInstance().isAccessAdjustIo() || token == null || token.isEmpty()) {
            return;
        }
        Adjust.onCreate(context.getApplicationContext(), token);
        started = true;
    }

    /** Empty until Adjust has assigned this device an id. */
    public String getAdid() {
        String adid = started ? Adjust.getAdid() : null;
        return adid == null ? "" : adid;
    }
}
