// Stand-in for the device maker's GRS SDK country holder: the issue country code, "UNKNOWN" until a caller reads it
// from GrsApp. No registry serves it.
package unnamed;

public final class CountryUtils {
    public static String issueCountryCode = "UNKNOWN";

    private CountryUtils() {
    }
}
