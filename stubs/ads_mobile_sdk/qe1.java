package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class qe1 (no registry serves the SDK): only the members its callers use. The maker of the primitive of key ff1, as TypedFactory calls it; no primitive is made here, it answers null. */
public final class qe1 {
    private qe1() {
    }

    public static Object a(ff1 key) throws GeneralSecurityException {
        return null;
    }
}
