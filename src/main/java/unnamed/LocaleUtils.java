/*
 * Builds language tags for the device's first preferred locale, mapping each language to one
 * regional variant from lists held in string-array resources. The static block loads those lists
 * once, on first use of the class, through the application held by AppContextHolder2, so that
 * application must be set beforehand. resolveLanguageTag applies per-language region rules with a
 * device country as fallback. getLanguageTag joins the raw locale parts, and both methods read the
 * locale from getDefaultLocale.
 */
package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;

import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleUtils {

    /**
     * Languages that resolveLanguageTag accepts; any other language yields en-US.
     */
    public static final String[] supportedLanguages;

    /**
     * Region lists per language; resolveLanguageTag uses entry 0 of each as the fallback region,
     * so every list needs at least one entry.
     */
    public static final String[] hantRegions;
    public static final String[] enRegions;
    public static final String[] frRegions;
    public static final String[] ptRegions;
    public static final String[] esRegions;
    public static final String[] myRegions;

    static {
        Resources resources = AppContextHolder2.getApplication().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        String[] stringArray = resources.getStringArray(R.array.languages);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        supportedLanguages = stringArray;
        Intrinsics.checkNotNullExpressionValue(resources.getStringArray(R.array.regions), "getStringArray(...)");
        String[] stringArray3 = resources.getStringArray(R.array.hant);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "getStringArray(...)");
        hantRegions = stringArray3;
        String[] stringArray4 = resources.getStringArray(R.array.en);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "getStringArray(...)");
        enRegions = stringArray4;
        String[] stringArray5 = resources.getStringArray(R.array.fr);
        Intrinsics.checkNotNullExpressionValue(stringArray5, "getStringArray(...)");
        frRegions = stringArray5;
        String[] stringArray6 = resources.getStringArray(R.array.pt);
        Intrinsics.checkNotNullExpressionValue(stringArray6, "getStringArray(...)");
        ptRegions = stringArray6;
        String[] stringArray7 = resources.getStringArray(R.array.es);
        Intrinsics.checkNotNullExpressionValue(stringArray7, "getStringArray(...)");
        esRegions = stringArray7;
        String[] stringArray8 = resources.getStringArray(R.array.my);
        Intrinsics.checkNotNullExpressionValue(stringArray8, "getStringArray(...)");
        myRegions = stringArray8;
        Intrinsics.checkNotNullExpressionValue(resources.getStringArray(R.array.latin_america), "getStringArray(...)");
    }

    public static String resolveLanguageTag(String deviceCountryCode) {
        Intrinsics.checkNotNullParameter(deviceCountryCode, "deviceCountryCode");
        Locale locale = getDefaultLocale();
        String language = locale.getLanguage();
        String script = locale.getScript();
        String countryCode = locale.getCountry();
        // Filipino's code fil is looked up as tl, so supportedLanguages must list tl for Filipino
        // locales to resolve.
        if (language.equals("fil")) {
            language = "tl";
        }
        int languageIndex = ArraysKt.indexOf(supportedLanguages, language);
        if (languageIndex < 0) {
            return "en-US";
        }
        // Supported languages without a regional rule keep their bare code.
        String languageTag = language;
        // Switching on hashCode picks a case quickly, and each case re-checks equals because
        // different strings can share a hash.
        switch (language.hashCode()) {
            case 3241:
                // Region rule shared by en, fr, my, pt and Traditional Chinese: the locale's own
                // country if the list holds it, else deviceCountryCode if the list holds that,
                // else the list's first entry. For example, a locale country missing from
                // enRegions, with deviceCountryCode present in it, gives en- followed by
                // deviceCountryCode.
                if (language.equals("en")) {
                    // Locale reports an absent country as an empty string, which passes this check
                    // and simply fails the list lookups.
                    Intrinsics.checkNotNull(countryCode);
                    String[] enRegions = LocaleUtils.enRegions;
                    if (ArraysKt.contains(enRegions, countryCode)) {
                        languageTag = "en-".concat(countryCode);
                    } else if (ArraysKt.contains(enRegions, deviceCountryCode)) {
                        languageTag = "en-".concat(deviceCountryCode);
                    } else {
                        languageTag = StringUtils3.concat("en-", enRegions[0]);
                    }
                }
                break;
            case 3246:
                if (language.equals("es")) {
                    Intrinsics.checkNotNull(countryCode);
                    String[] regions = LocaleUtils.esRegions;
                    // Spanish does not look its country up in the list. The tag uses esRegions[0]
                    // when either the device or the locale country equals it, and es-US otherwise,
                    // so a locale country and device country that both differ from that entry give
                    // es-US.
                    languageTag =
                            StringUtils3.concat(
                                    "es-",
                                    !Intrinsics.areEqual(deviceCountryCode, regions[0])
                                                            && !Intrinsics.areEqual(countryCode, regions[0])
                                    ? "US"
                                    : regions[0]);
                }
                break;
            case 3276:
                if (language.equals("fr")) {
                    Intrinsics.checkNotNull(countryCode);
                    String[] regions = LocaleUtils.frRegions;
                    if (ArraysKt.contains(regions, countryCode)) {
                        languageTag = "fr-".concat(countryCode);
                    } else if (ArraysKt.contains(regions, deviceCountryCode)) {
                        languageTag = "fr-".concat(deviceCountryCode);
                    } else {
                        languageTag = StringUtils3.concat("fr-", regions[0]);
                    }
                }
                break;
            case 3500:
                if (language.equals("my")) {
                    Intrinsics.checkNotNull(script);
                    Intrinsics.checkNotNull(countryCode);
                    // Lowercasing with Locale.ROOT keeps the script comparison independent of the
                    // default locale's case rules, so Qaag and QAAG both match.
                    String filteredScript = script.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(filteredScript, "toLowerCase(...)");
                    boolean isQaagScript = Intrinsics.areEqual(filteredScript, "qaag");
                    String[] regions = LocaleUtils.myRegions;
                    // The qaag script overrides every country and chooses myRegions[1], so that
                    // list needs at least two entries.
                    if (isQaagScript) {
                        languageTag = StringUtils3.concat("my-", regions[1]);
                    } else if (ArraysKt.contains(regions, countryCode)) {
                        languageTag = "my-".concat(countryCode);
                    } else if (ArraysKt.contains(regions, deviceCountryCode)) {
                        languageTag = "my-".concat(deviceCountryCode);
                    } else {
                        languageTag = StringUtils3.concat("my-", regions[0]);
                    }
                }
                break;
            case 3588:
                if (language.equals("pt")) {
                    Intrinsics.checkNotNull(countryCode);
                    String[] regions = LocaleUtils.ptRegions;
                    if (ArraysKt.contains(regions, countryCode)) {
                        languageTag = "pt-".concat(countryCode);
                    } else if (ArraysKt.contains(regions, deviceCountryCode)) {
                        languageTag = "pt-".concat(deviceCountryCode);
                    } else {
                        languageTag = StringUtils3.concat("pt-", regions[0]);
                    }
                }
                break;
            case 3886:
                if (language.equals("zh")) {
                    Intrinsics.checkNotNull(script);
                    Intrinsics.checkNotNull(countryCode);
                    Locale rootLocale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
                    String filteredScript3 = script.toLowerCase(rootLocale);
                    Intrinsics.checkNotNullExpressionValue(filteredScript3, "toLowerCase(...)");
                    // Hans resolves to zh-CN, and so does any script that is neither Hans nor
                    // Hant, including none at all; only Hant goes through hantRegions.
                    if (Intrinsics.areEqual(filteredScript3, "hans")) {
                        languageTag = "zh-CN";
                    } else {
                        String filteredScript4 = script.toLowerCase(rootLocale);
                        Intrinsics.checkNotNullExpressionValue(filteredScript4, "toLowerCase(...)");
                        if (Intrinsics.areEqual(filteredScript4, "hant")) {
                            String[] regions = LocaleUtils.hantRegions;
                            if (ArraysKt.contains(regions, countryCode)) {
                                languageTag = "zh-".concat(countryCode);
                            } else if (ArraysKt.contains(regions, deviceCountryCode)) {
                                languageTag = "zh-".concat(deviceCountryCode);
                            } else {
                                languageTag = StringUtils3.concat("zh-", regions[0]);
                            }
                        } else {
                            languageTag = "zh-CN";
                        }
                    }
                }
                break;
            default:
                break;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        return languageTag;
    }

    public static String getLanguageTag() {
        // Unlike resolveLanguageTag, this applies no support check or region rule and joins the
        // locale's parts as they are, so zh, Hant and TW give zh-Hant-TW.
        Locale locale = getDefaultLocale();
        String language = locale.getLanguage();

        String script = locale.getScript();
        String countryCode = locale.getCountry();

        if (!TextUtils.isEmpty(script)) {
            return language + "-" + script + "-" + countryCode;
        }
        // Without a script, only the language and country go to StringUtils3.concatThree, with a
        // hyphen between them.
        return StringUtils3.concatThree(language, "-", countryCode);
    }

    public static Locale getDefaultLocale() {
        // Index 0 is the user's most preferred locale in the default LocaleList; checkNotNull
        // throws if it is null.
        Locale locale = LocaleList.getDefault().get(0);
        Intrinsics.checkNotNull(locale);
        return locale;
    }
}
