package app.connection;

import android.util.Base64;

/**
 * Stored config text that should not be read at a glance is kept Base64-encoded.
 */
public class ValueEncoder {
    public static String encode(String value) {
        return Base64.encodeToString(StringUtils.toBytes(value), Base64.NO_WRAP);
    }
}
