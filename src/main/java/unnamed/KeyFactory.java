/*
 * Builds a primitive from a KeyRequest, signalling failure with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory {
    ads_mobile_sdk.vc2 createPrimitive(KeyRequest keyRequest) throws GeneralSecurityException;
}
