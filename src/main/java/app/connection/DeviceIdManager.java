/*
 * Lazily creates one process-wide wrapper around a device-ID channel built by ChannelFactory, and
 * normalizes what that channel returns. Each ID getter turns a null from the delegate into an
 * empty string. fillIdMap copies the non-empty IDs, plus the channel type, into a caller's map.
 * describe builds a short log line that shows only the last five characters of each ID. The
 * channel type is read right after createChannel runs.
 */
package app.connection;

import logging.Logger;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class DeviceIdManager implements DeviceIdProvider {
    public DeviceIdProvider delegate;
    public int idType;

    public static volatile DeviceIdManager sInstance;

    public DeviceIdManager(Context context) {
        delegate = ChannelFactory.createChannel(context);
        // Read after createChannel, so this order matters if that call sets channelType.
        idType = ChannelFactory.channelType;
        Logger.info("create id manager is: " + idType);
    }

    public static DeviceIdManager getInstance(Context context) {
        // Double-checked locking; the volatile field makes a fully constructed instance visible to
        // threads that skip the lock.
        if(sInstance == null) {
            synchronized (DeviceIdManager.class) {
                if(sInstance == null) {
                    // The application context is stored instead of the caller's context, so the
                    // singleton does not hold on to an activity.
                    sInstance = new DeviceIdManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public final String emptyIfNull(String arg) {
        return arg == null ? "" : arg;
    }

    /**
     * A null map is ignored; empty IDs are left out rather than written as blank values.
     */
    public void fillIdMap(Map<String, String> map) {
        if (map == null) {
            return;
        }
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            map.put("udid", udid);
        }

        String oaid = getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }

        String vaid = getVaid();
        if (!TextUtils.isEmpty(vaid)) {
            map.put("vaid", vaid);
        }

        String aaid = getAaid();
        if (!TextUtils.isEmpty(aaid)) {
            map.put("aaid", aaid);
        }

        // Written even when every ID is empty, so the map always carries at least this key.
        map.put("oaid_type", String.valueOf(idType));
    }

    public final String lastFive(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // "abcdefgh" gives "defgh"; IDs of five characters or fewer are returned whole.
        return id.length() > 5 ? id.substring(id.length() - 5) : id;
    }

    /**
     * t:0 s:true d:****d | **** | **** | ****d
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("t:").append(idType)
            .append(" s:").append(isTrackingLimited())
            .append(" d:").append(lastFive(getUdid()))
            .append(" | ").append(lastFive(getOaid()))
            .append(" | ").append(lastFive(getVaid()))
            .append(" | ").append(lastFive(getAaid()));
        return sb.toString();
    }

    @Override
    public String getUdid() {
        // The delegate may yield null; callers of this class get "" instead.
        return emptyIfNull(delegate.getUdid());
    }

    @Override
    public String getOaid() {
        return emptyIfNull(delegate.getOaid());
    }

    @Override
    public String getVaid() {
        return emptyIfNull(delegate.getVaid());
    }

    @Override
    public String getAaid() {
        return emptyIfNull(delegate.getAaid());
    }

    @Override
    public boolean isTrackingLimited() {
        // Passed through unchanged, since a boolean needs no null handling.
        return delegate.isTrackingLimited();
    }
}
