package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class gb (no registry serves the SDK): only the members its callers use. The maker of the primitive of key lb, as TypedFactory calls it; no primitive is made here, it answers null. */
public final class gb {
    private gb() {
    }

    public static Object a(lb key) throws GeneralSecurityException {
        return null;
    }
}
