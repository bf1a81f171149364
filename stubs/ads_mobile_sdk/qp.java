package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class qp (no registry serves the SDK): only the members its callers use. The maker of the primitive of key np, as TypedFactory calls it; no primitive is made here, it answers null. */
public final class qp {
    private qp() {
    }

    public static Object a(np key) throws GeneralSecurityException {
        return null;
    }
}
