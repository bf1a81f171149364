package unnamed;

/**
 * The OAID encryption of ActivityRouter's Sogou URL (its one caller): the key and IV it takes are
 * the strings the code hides in img/sk*.png and img/si*.png. Those are not decoded
 * (ImageLoader3.pickRandomImage answers empty, as for AppConfigSupplier kind 0), and the
 * cipher itself is in no file, so nothing is encrypted here: the answer is
 * always empty. The caller then appends no "encoid" and returns the plain URL, as it does when
 * encryption fails.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encrypt(String key, String iv, String data) {
        return "";
    }
}
