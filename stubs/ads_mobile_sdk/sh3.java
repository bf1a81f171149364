package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class sh3 (no registry serves the SDK): only the members its callers use. The maker of the primitive of key ph3, as TypedFactory calls it; no primitive is made here, it answers null. */
public final class sh3 {
    private sh3() {
    }

    public static Object a(ph3 key) throws GeneralSecurityException {
        return null;
    }
}
