package helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic of the sale form, exact in decimal.
 */
public class ArithUtil {

    /**
     * a / b rounded half up to scale decimals, e.g. divide(328 * 5, 100.0, 0) is 16.
     */
    public static double divide(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
