/*
 * Contract for creating a cipher object from a name string and a given Provider, raising the
 * standard lookup exceptions when that cipher can't be made.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory2 {
    Object createCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
