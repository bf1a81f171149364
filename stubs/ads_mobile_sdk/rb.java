package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class rb (no registry serves the SDK): only the members its callers use. The serialiser of one key type of the SDK's crypto library (parameters qb), as TypedFactory calls it; nothing is serialised or parsed here, every call answers null. */
public final class rb {
    private rb() {
    }

    public static vc2 a(qb parameters) throws GeneralSecurityException {
        return null;
    }

    public static qb a(vc2 serialization) throws GeneralSecurityException {
        return null;
    }

    public static lb a(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(lb key, ws2 access) throws GeneralSecurityException {
        return null;
    }
}
