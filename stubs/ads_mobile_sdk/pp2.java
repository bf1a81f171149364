package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class pp2 (no registry serves the SDK): only the members its callers use. The serialiser of one key type of the SDK's crypto library (parameters ip2), as TypedFactory calls it; nothing is serialised or parsed here, every call answers null. */
public final class pp2 {
    private pp2() {
    }

    public static vc2 a(ip2 parameters) throws GeneralSecurityException {
        return null;
    }

    public static ip2 a(vc2 serialization) throws GeneralSecurityException {
        return null;
    }

    public static sp2 b(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static np2 a(uc2 serialization, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(sp2 key, ws2 access) throws GeneralSecurityException {
        return null;
    }

    public static uc2 a(np2 key, ws2 access) throws GeneralSecurityException {
        return null;
    }
}
