/*
 * Declares one factory method building a cipher from key parameters.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CipherFactory {
    ads_mobile_sdk.uc2 createCipher(KeyParameters keyTemplate, ads_mobile_sdk.ws2 variant) throws GeneralSecurityException;
}
