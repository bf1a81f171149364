/*
 * Turns a string into an 8-byte DES key: the first eight bytes of its default-charset encoding,
 * zero-padded when shorter, are wrapped in a SecretKeySpec and returned encoded.
 */
package unnamed;

import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

public abstract class DesKeyUtils {
    public static final SecureRandom secureRandom = new SecureRandom();

    public static byte[] toDesKey(String keyString) {
        byte[] rawKey = keyString.getBytes();
        byte[] desKey = new byte[8];

        for (int i = 0; i < 8 && i < rawKey.length; i++) {
            desKey[i] = rawKey[i];
        }

        SecretKeySpec spec = new SecretKeySpec(desKey, "DES");
        return spec.getEncoded();
    }
}
