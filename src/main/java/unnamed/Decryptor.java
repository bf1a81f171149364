/*
 * Interface that turns a string into a decrypted object and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Decryptor {
    Object decrypt(String str) throws GeneralSecurityException;
}
