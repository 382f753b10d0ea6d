package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of byte arrays (MD5, SHA-1, SHA-256...), by the algorithm's name.
 */
public class HashUtils {

    /** An empty array when the algorithm is unknown. */
    public static byte[] digest(byte[] data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }
}
