package util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * String checks and UTF-8 conversion.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Whether the whole input matches the regular expression; an empty expression matches nothing.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        return !TextUtils.isEmpty(regex) && input != null && Pattern.matches(regex, input);
    }

    public static byte[] toBytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromBytes(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
