package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class so2 (no registry serves the SDK): only the members its callers use. The serialiser of one key type of the SDK's crypto library (parameters lo2), as TypedFactory calls it; nothing is serialised or parsed here, every call answers null. */
public final class so2 {
    private so2() {
    }

    public static vc2 a(lo2 parameters) throws GeneralSecurityException {
        return null;
    }

    public static lo2 a(vc2 serialization) throws GeneralSecurityException {
        return null;
    }

    public static vo2 b(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static qo2 a(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(vo2 key, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(qo2 key, ws2 access) throws GeneralSecurityException {
        return null;
    }
}
