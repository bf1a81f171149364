/*
 * Checks at construction that AES-CMAC can be used, and keeps no state. It throws
 * GeneralSecurityException when HashCombiner.isCompatible() is false or when the given provider
 * has no AESCMAC Mac, and then touches the key's material.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacPrimitive implements MacPrimitive {

    public AesCmacPrimitive(ads_mobile_sdk.x8 key, Provider provider) throws GeneralSecurityException {
        if (!HashCombiner.isCompatible()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
        }
        try {
            // Only whether the lookup succeeds matters; the returned Mac is dropped straight away.
            Mac.getInstance("AESCMAC", provider);
        } catch (NoSuchAlgorithmException e) {
            throw new GeneralSecurityException("AES-CMAC not available.", e);
        }
        key.b().a();
        // building the spec checks the key material; the spec itself is not kept
        new SecretKeySpec(key.b.a.a(), "AES");
    }

    public AesCmacPrimitive() {
    }
}
