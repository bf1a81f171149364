package ads_mobile_sdk;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

/**
 * Stand-in for the Google next-gen mobile ads SDK's obfuscated class {@code ads_mobile_sdk.ei0}: the SDK's
 * crypto engine factory, whose {@code b.a} makes ciphers by transformation name. The SDK is not served by any
 * registry; this stand-in hands the request to the platform's {@link Cipher#getInstance(String)}.
 */
public final class ei0 {
    /** The cipher engine factory. */
    public static final class b {
        public static final b a = new b();

        public Object a(String transformation) throws GeneralSecurityException {
            return Cipher.getInstance(transformation);
        }
    }
}
