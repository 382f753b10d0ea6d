/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, taking the IV from the key
 * itself. encrypt and decrypt only choose the cipher mode passed to run.
 */
package app.connection;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the key's first 16 bytes as the IV.
 */
public class CipherUtil {
    public static byte[] run(int mode, byte[] key, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        // An AES key is 16, 24 or 32 bytes, and its first 16 bytes become the IV. A shorter key
        // leaves zeros in the IV, but init then rejects that key anyway.
        System.arraycopy(key, 0, iv, 0, Math.min(16, key.length));
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // doFinal handles all the data in one pass. Decrypting with the wrong key usually ends in
        // BadPaddingException.
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(byte[] key, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        return run(Cipher.DECRYPT_MODE, key, data);
    }
}
