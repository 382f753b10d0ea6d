package helper;

import java.math.BigDecimal;

/**
 * Exact sums of money amounts the server sends as text; an empty or malformed amount counts as 0.
 */
public class BigDecimalUtils {

    public static BigDecimal of(String amount) {
        try {
            return new BigDecimal(amount.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal add(String a, String b) {
        return of(a).add(of(b));
    }

    public static boolean isPositive(String amount) {
        return of(amount).signum() > 0;
    }
}
