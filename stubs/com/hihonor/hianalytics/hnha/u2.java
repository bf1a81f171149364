package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.u2} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas (IntArgAction among them) call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public final class u2 {
    public static Object p(Object p0) {
        return null;
    }

    public static Object v(int p0) {
        return null;
    }

    public static Object d(int p0) {
        return null;
    }
}
