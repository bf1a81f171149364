package ads_mobile_sdk;

import javax.crypto.Cipher;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.hb}): the check that a cipher was made (a null cipher is unusable). */
public final class hb {
    private hb() {
    }

    public static boolean a(Cipher cipher) {
        return cipher != null;
    }
}
