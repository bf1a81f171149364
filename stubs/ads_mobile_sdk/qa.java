package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class qa (no registry serves the SDK): only the members its callers use. The serialiser of one key type of the SDK's crypto library (parameters na), as TypedFactory calls it; nothing is serialised or parsed here, every call answers null. */
public final class qa {
    private qa() {
    }

    public static vc2 a(na parameters) throws GeneralSecurityException {
        return null;
    }

    public static na a(vc2 serialization) throws GeneralSecurityException {
        return null;
    }

    public static ha a(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(ha key, ws2 access) throws GeneralSecurityException {
        return null;
    }
}
