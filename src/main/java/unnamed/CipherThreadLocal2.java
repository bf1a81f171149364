/*
 * Gives each thread its own Cipher, created on the first get() for "AES/CTR/NoPadding"; a
 * GeneralSecurityException during creation is rethrown as IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal2 extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) ads_mobile_sdk.ei0.b.a.a("AES/CTR/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
