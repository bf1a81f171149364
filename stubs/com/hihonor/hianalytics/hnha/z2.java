package com.hihonor.hianalytics.hnha;

import java.util.List;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.z2} (the maker's outside
 * analytics SDK, which no registry serves), as u2 and b0 beside it: the app's copies of the SDK's task lambdas call
 * the static task bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives
 * null.
 */
public final class z2 {
    public static Object a(z2 reporter, int code) {
        return null;
    }

    public static Object c(z2 reporter, int code) {
        return null;
    }

    public static Object d(z2 reporter, int code, List records) {
        return null;
    }
}
