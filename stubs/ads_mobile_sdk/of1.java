package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class of1 (no registry serves the SDK): only the members its callers use. The serialiser of one key type of the SDK's crypto library (parameters nf1), as TypedFactory calls it; nothing is serialised or parsed here, every call answers null. */
public final class of1 {
    private of1() {
    }

    public static vc2 a(nf1 parameters) throws GeneralSecurityException {
        return null;
    }

    public static nf1 a(vc2 serialization) throws GeneralSecurityException {
        return null;
    }

    public static kf1 a(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(kf1 key, ws2 access) throws GeneralSecurityException {
        return null;
    }
}
