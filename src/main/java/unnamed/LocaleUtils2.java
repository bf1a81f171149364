/*
 * Locale helpers that parse a BCP 47 language tag and decide whether two locales count as the same
 * for matching.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleUtils2 {
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale parseLocale(String str) {
        return Locale.forLanguageTag(str);
    }

    /**
     * Equal locales match and different languages never do. A pseudo-locale matches only itself.
     * Otherwise the likely script decides: zh-TW (Hant) and zh-CN (Hans) differ, while en-US and
     * en-GB both resolve to Latn and match.
     */
    public static boolean isEquivalentLocale(Locale locale, Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        Locale[] localeArr = PSEUDO_LOCALES;
        for (Locale locale3 : localeArr) {
            if (locale3.equals(locale)) {
                return false;
            }
        }
        for (Locale locale4 : localeArr) {
            if (locale4.equals(locale2)) {
                return false;
            }
        }
        String scriptOf = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        // When no likely script is known, a first locale without a country matches any country;
        // otherwise the two countries must be equal.
        if (scriptOf.isEmpty()) {
            String country = locale.getCountry();
            return country.isEmpty() || country.equals(locale2.getCountry());
        }
        return scriptOf.equals(ULocale.addLikelySubtags(ULocale.forLocale(locale2)).getScript());
    }
}
