/*
 * Passes its key bytes to ads_mobile_sdk.m01, and from a returns a new SecretKeyWrapper built from
 * the given int and bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class KeyPrimitiveFactory extends ads_mobile_sdk.m01 {
    @Override // ads_mobile_sdk.m01
    public final ads_mobile_sdk.k01 a(int i, byte[] bArr) throws InvalidKeyException {
        return new SecretKeyWrapper(i, bArr);
    }

    public KeyPrimitiveFactory(byte[] bArr) throws GeneralSecurityException {
        super(bArr);
    }
}
