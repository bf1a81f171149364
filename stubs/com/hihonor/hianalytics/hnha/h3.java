package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.h3} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public final class h3 {
    public static Object p(Object p0) {
        return null;
    }

    public static Object n(Object p0) {
        return null;
    }
}
