package app.account;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The distribution channel: the one the server assigned (kept by PreferenceStore from the start
 * config), else the one the package was built with (the manifest's CHANNEL meta-data).
 */
public class ChannelManager {

    public static final ChannelManager INSTANCE = new ChannelManager();
    public static final String META_CHANNEL = "CHANNEL";
    public static final String META_SUB_CHANNEL = "SUB_CHANNEL";

    public String rawChannel;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        String channel = PreferenceStore.getInstance().getChannel();
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        return rawChannel == null ? "" : rawChannel;
    }

    /** The channel of the package itself, read once. */
    public String getRawChannel(Context context) {
        if (rawChannel == null) {
            rawChannel = readMeta(context, META_CHANNEL);
        }
        return rawChannel;
    }

    public String getSubChannel(Context context) {
        return readMeta(context, META_SUB_CHANNEL);
    }

    private static String readMeta(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
