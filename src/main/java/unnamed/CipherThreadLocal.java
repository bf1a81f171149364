/*
 * Gives each thread its own AES/GCM-SIV/NoPadding Cipher, built on that thread's first get(). A
 * failed check yields null, and provider errors surface as IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            Cipher cipher = (Cipher) ads_mobile_sdk.ei0.b.a.a("AES/GCM-SIV/NoPadding");
            if (!ads_mobile_sdk.hb.a(cipher)) {
                return null;
            }
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
