package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.f3} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public final class f3 {
    public static Object k(Object p0) {
        return null;
    }

    public static Object d(Object p0) {
        return null;
    }
}
