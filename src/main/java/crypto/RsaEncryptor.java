/*
 * Every entry point funnels into doFinal. It parses the Base64 X.509 public key, sizes blocks from
 * the modulus, runs the cipher once per block and concatenates the outputs. Encrypted output
 * leaves as Base64 without line breaks, and decrypt input arrives as Base64.
 */
package crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加解密（RSA/ECB/PKCS1Padding），公钥与密文都是 Base64 文本；超过一块的内容分块处理
 */
public class RsaEncryptor {

    /**
     * 公钥加密，服务器用私钥解密
     */
    public static String encrypt(String content, String publicKey) {
        return encryptBytes(content.getBytes(StandardCharsets.UTF_8), publicKey);
    }

    public static String encryptBytes(byte[] content, String publicKey) {
        return Base64.encodeToString(doFinal(Cipher.ENCRYPT_MODE, content, publicKey), Base64.NO_WRAP);
    }

    /**
     * 公钥解密服务器用私钥加密的内容
     */
    public static String decrypt(String content, String publicKey) {
        return new String(decryptToBytes(content, publicKey), StandardCharsets.UTF_8);
    }

    public static byte[] decryptToBytes(String content, String publicKey) {
        return doFinal(Cipher.DECRYPT_MODE, Base64.decode(content, Base64.DEFAULT), publicKey);
    }

    private static byte[] doFinal(int mode, byte[] data, String publicKey) {
        try {
            // An RSA KeyFactory yields an RSAPublicKey, whose modulus is needed below to size the
            // blocks.
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            // 1024 位密钥：加密每块最多 117 字节，解密每块 128 字节
            int block = key.getModulus().bitLength() / 8 - (mode == Cipher.ENCRYPT_MODE ? 11 : 0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Empty input skips the loop and returns an empty array.
            for (int i = 0; i < data.length; i += block) {
                byte[] part = cipher.doFinal(data, i, Math.min(block, data.length - i));
                out.write(part, 0, part.length);
            }
            return out.toByteArray();
        } catch (GeneralSecurityException e) {
            // Key and cipher errors become unchecked, so the public methods declare no throws.
            // Malformed Base64 already fails with IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
