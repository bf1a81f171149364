/*
 * A Gson-bound model of the bundled URL config, listing region groups, each with an id and a set
 * of country or area codes, plus a serviceUrl map keyed by group id and a tail. getUrlByLocale
 * reads the device region property, finds the first group that contains it and looks up the id
 * plus the tail. Every failure path returns an empty string instead of null.
 */
package com.hihonor.voiceaccess.url;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.properties.SystemPropertiesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * The url config.
 *
 */
public class UrlConfig {
    private static final String LOG_TAG = "UrlConfig";

    private static final String EMPTY_STRING = "";

    /**
     * Gson fills this list from the JSON; the initializer is its value when that key is absent.
     */
    @SerializedName("countryOrAreaGroups")
    private List<CountryInfo> countryOrAreaGroups = new ArrayList<>();

    @SerializedName("serviceUrl")
    private Map<String, String> serviceUrl = new HashMap<>();

    private String getProductLocale() {
        return SystemPropertiesUtils.getProp("ro.product.locale.region", EMPTY_STRING);
    }

    /**
     * Get url by locale string.
     *
     * @param tail the tail
     * @return the string
     */
    public String getUrlByLocale(String tail) {
        if (countryOrAreaGroups == null || countryOrAreaGroups.isEmpty()) {
            RunLog.e(LOG_TAG, "countryOrAreaGroups is empty from assets");
            return EMPTY_STRING;
        }
        final String countryCode = getProductLocale();
        if (TextUtils.isEmpty(countryCode)) {
            RunLog.e(LOG_TAG, "countryCode should not be empty");
            return EMPTY_STRING;
        }
        // Only the property is uppercased, so codes in the config must already be uppercase: "cn"
        // matches a group listing "CN", not "cn".
        final String countryCodeInUpperCase = countryCode.toUpperCase(Locale.ENGLISH);
        // findFirst makes list order decide the match when a code appears in more than one group.
        Optional<CountryInfo> countryInfoOptional = countryOrAreaGroups.stream()
            .filter(countryInfo -> countryInfo.getCountriesOrAreas().contains(countryCodeInUpperCase))
            .findFirst();
        if (serviceUrl == null || serviceUrl.isEmpty() || !countryInfoOptional.isPresent()) {
            RunLog.e(LOG_TAG, "serviceUrl map is empty or no country: " + countryCode);
            return EMPTY_STRING;
        }
        RunLog.i(LOG_TAG, "id of country code: " + countryCode + " is: " + countryInfoOptional.get().getId());
        // For example, group id "g1" with tail "_voice" looks up key "g1_voice"; a missing key
        // gives an empty string.
        String url = serviceUrl.get(countryInfoOptional.get().getId() + tail);
        return url != null ? url : EMPTY_STRING;
    }

    /**
     * The type Country info.
     */
    public static class CountryInfo {
        @SerializedName("id")
        private String id;

        @SerializedName("countriesOrAreas")
        private Set<String> countriesOrAreas;

        private CountryInfo() {
        }

        /***
         * Get set of countries and areas.
         * @return countries and areas
         */
        public Set<String> getCountriesOrAreas() {
            // Returns an empty set for null, so the stream filter above can call contains without
            // a null check.
            if (countriesOrAreas == null || countriesOrAreas.isEmpty()) {
                return new HashSet<>();
            }
            return countriesOrAreas;
        }

        /**
         * Get id of locale.
         *
         * @return id of locale
         */
        public String getId() {
            return id == null ? EMPTY_STRING : id;
        }
    }
}
