package unnamed;

import java.security.GeneralSecurityException;

/**
 * Verifies one byte array against another, reporting failure by throwing GeneralSecurityException.
 */
public interface Verifier {
    void verify(byte[] bArr, byte[] bArr2) throws GeneralSecurityException;
}
