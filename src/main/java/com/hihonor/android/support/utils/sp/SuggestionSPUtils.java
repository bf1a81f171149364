/*
 * Holds the preference file name and a daily limit for suggestion submissions.
 */
package com.hihonor.android.support.utils.sp;

public class SuggestionSPUtils {
    private static final String SP_FILENAME = "suggestion_submit";

    private static final int DAILY_SUBMIT_COUNT_THRESHOLD = 2;
}
