/*
 * Encrypt and decrypt undo each other when given the same key and IV. Text goes to UTF-8 bytes,
 * then through the cipher, then to one-line Base64, and back the same way in reverse. Each call
 * builds a fresh Cipher through cipher().
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/CBC/PKCS5Padding），密文以 Base64 文本传递
 */
public class AesEncryptor {

    public static String encrypt(String content, byte[] key, byte[] iv) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String content, byte[] key, byte[] iv) throws Exception {
        // Base64.DEFAULT also reads the unwrapped output that encrypt produces.
        byte[] data = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(content, Base64.DEFAULT));
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * The key length picks the AES variant (16, 24 or 32 bytes) and the IV must be 16 bytes. Any
     * other size makes init throw.
     */
    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
