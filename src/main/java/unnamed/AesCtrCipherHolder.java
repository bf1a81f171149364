/*
 * Supplies each thread, on its first get, with the Cipher returned by ads_mobile_sdk.ei0.b.a.a for
 * AES/CTR/NOPADDING, rethrowing GeneralSecurityException as IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherHolder extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) ads_mobile_sdk.ei0.b.a.a("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
