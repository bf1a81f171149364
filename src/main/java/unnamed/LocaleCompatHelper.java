/*
 * Moves locale lists between the platform Configuration and LocaleListCompat by round-tripping
 * them through comma-separated language tags. It also copies locales into a target configuration
 * only when two configurations disagree.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleCompatHelper {

    public static LocaleListCompat getCurrentLocales(Configuration configuration) {
        LocaleList localeList = configuration.getLocales();
        String str = localeList.toLanguageTags();
        LocaleListCompat emptyLocales = LocaleListCompat.getEmptyLocaleList();
        // A null or empty tag string yields the empty list. Otherwise, for example, "en-US,fr"
        // becomes [en_US, fr], and the -1 limit keeps trailing empty entries.
        if (str != null && !str.isEmpty()) {
            String[] split = str.split(",", -1);
            int length = split.length;
            Locale[] localeArr = new Locale[length];
            for (int i = 0; i < length; i++) {
                localeArr[i] = Locale.forLanguageTag(split[i]);
            }
            return LocaleListCompat.create(localeArr);
        }
        return emptyLocales;
    }

    public static void setDefaultLocales(LocaleListCompat currentLocales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(currentLocales.toLanguageTags()));
    }

    public static void setConfigLocales(Configuration configuration, LocaleListCompat currentLocales) {
        configuration.setLocales(LocaleList.forLanguageTags(currentLocales.toLanguageTags()));
    }

    public static void applyLocaleChange(Configuration newLocalConfig, Configuration configuration, Configuration needConfig) {
        LocaleList localeList = newLocalConfig.getLocales();
        LocaleList localeList2 = configuration.getLocales();
        // Locales are copied only when they differ, and the legacy locale field is copied with
        // them so both fields of needConfig match configuration.
        if (!localeList.equals(localeList2)) {
            needConfig.setLocales(localeList2);
            needConfig.locale = configuration.locale;
        }
    }
}
