package helper;

/**
 * Numbers the server sends as text.
 */
public class NumberUtil {

    /**
     * The whole number the text holds, or 0 when it holds none.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
