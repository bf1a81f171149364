package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class lh0 (no registry serves the SDK): only the members its callers use. The maker of the primitive of key l9, as TypedFactory calls it; no primitive is made here, it answers null. */
public final class lh0 {
    private lh0() {
    }

    public static Object a(l9 key) throws GeneralSecurityException {
        return null;
    }
}
