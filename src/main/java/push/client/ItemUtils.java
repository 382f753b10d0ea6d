package push.client;

import android.text.TextUtils;

import app.connection.StringUtils;
import app.connection.UploadDataItem;

public class ItemUtils {
    /**
     * An item needs a channel and content; with strict, also a package name.
     */
    public static boolean isInvalid(UploadDataItem item, boolean strict) {
        return item == null || TextUtils.isEmpty(item.channel) || TextUtils.isEmpty(item.content)
                || (strict && TextUtils.isEmpty(item.packageName));
    }

    public static String generateId() {
        return StringUtils.randomString(16);
    }
}
