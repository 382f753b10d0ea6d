/*
 * Fills a new array of the requested length from a fresh SecureRandom. A negative length throws.
 */
package crypto;

import java.security.SecureRandom;

/**
 * 随机密钥
 */
public class RandomKeyUtils {

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
