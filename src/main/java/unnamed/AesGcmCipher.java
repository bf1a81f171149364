/*
 * Encrypts bytes with AES-GCM under a key derived by SHA-256 from the caller's key, and renders
 * the random IV and the ciphertext as lowercase hex. encrypt uses toHex on both parts and passes
 * them to StringUtils3.concatThree with a colon between them.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesGcmCipher {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final String encrypt(final byte[] plaintext, final byte[] key) throws
        InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, BadPaddingException,
        IllegalBlockSizeException, NoSuchPaddingException {

        // 对密钥进行哈希计算，得到32字节长度的密钥
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(key);
        // SHA-256 always yields 32 bytes, so a caller key of any length becomes a 256-bit AES key.
        byte[] keyBytes = sha256.digest();

        // 创建AES密钥
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

        // 生成随机的12字节长度的IV
        byte[] iv = new byte[12];
        // A fresh random 12-byte IV on every call keeps encryptions under the same key from
        // sharing an IV; the IV goes into the output next to the ciphertext.
        SecureRandom secureRandom = SecureRandom.getInstanceStrong();
        secureRandom.nextBytes(iv);

        // 创建一个AES加密器
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        // 初始化加密器
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
        // 128 is the authentication tag length in bits; in GCM mode doFinal appends this 16-byte
        // tag to the ciphertext it returns.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec);

        // 加密数据
        byte[] ciphertext = cipher.doFinal(plaintext);

        return StringUtils3.concatThree(toHex(iv), ":", toHex(ciphertext));
    }

    public static final String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0, len = bytes.length; i < len; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, e.g. -1 becomes 255 and is
            // written as "ff"; the high nibble comes first.
            int byteVal = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[byteVal >>> 4];
            chars[(i * 2) + 1] = HEX_DIGITS[byteVal & 0x0F];
        }
        return new String(chars);
    }

}
