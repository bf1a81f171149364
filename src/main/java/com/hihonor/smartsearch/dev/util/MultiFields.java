/*
 * Suffix and prefix constants for derived field names, plus getSourceField. getSourceField maps a
 * derived field name back to its source name by testing known suffixes in a fixed order and
 * handing the matched suffix's length to StringFormat.dropLast.
 */
package com.hihonor.smartsearch.dev.util;

import unnamed.StringFormat;

/**
 * Multiple fields are supported.
 *
 */
public interface MultiFields {
    String ORIGINAL = "_original";
    String STANDARD = "_standard";
    String PHONETIC = "_phonetic";
    String ANALYZER = "analyzer_";
    String PHONETIC_FIRST_LETTER = "_phoneticFirstLetter";
    String IS_VISIBLE = "is_visible";
    String SYNONYM = "_synonym";
    String VECTOR = "_vector";
    String LANGUAGE_EN = "_en";

    String YEAR = "_year";
    String MONTH = "_month";
    String DAY = "_day";
    String WEEKDAY = "_weekday";
    String HOUR = "_hour";
    String MINUTE = "_minute";
    String SECOND = "_second";
    String UNDERLINE = "_";

    /**
     * Determine the original field name.
     *
     * @param field field
     * @return The original field name.
     */
    static String getSourceField(String field) {
        // The combined STANDARD+PHONETIC and STANDARD+PHONETIC_FIRST_LETTER suffixes are tested
        // before the bare PHONETIC ones, so a name ending in "_standard_phonetic" matches the
        // longer suffix. A name with no listed suffix is returned unchanged, and a null field
        // throws NullPointerException from endsWith.
        if (field.endsWith(STANDARD)) {
            return StringFormat.dropLast(field, STANDARD.length(), 0);
        } else if (field.endsWith(STANDARD + PHONETIC)) {
            return StringFormat.dropLast(field, (STANDARD + PHONETIC).length(), 0);
        } else if (field.endsWith(STANDARD + PHONETIC_FIRST_LETTER)) {
            return StringFormat.dropLast(field, (STANDARD + PHONETIC_FIRST_LETTER).length(), 0);
        } else if (field.endsWith(SYNONYM)) {
            return StringFormat.dropLast(field, SYNONYM.length(), 0);
        } else if (field.endsWith(PHONETIC)) {
            return StringFormat.dropLast(field, PHONETIC.length(), 0);
        } else if (field.endsWith(PHONETIC_FIRST_LETTER)) {
            return StringFormat.dropLast(field, PHONETIC_FIRST_LETTER.length(), 0);
        } else {
            return field;
        }
    }
}
