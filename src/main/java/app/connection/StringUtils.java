/*
 * String helpers for random tokens, joining and UTF-8 encoding.
 */
package app.connection;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collection;

public class StringUtils {
    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final SecureRandom random = new SecureRandom();

    /**
     * Each character is drawn independently from the 62 letters and digits; a length of zero gives
     * "".
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // The separator goes before each item once output exists, so [1, 2, 3] with ", " gives
            // "1, 2, 3", and an empty collection gives "".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
