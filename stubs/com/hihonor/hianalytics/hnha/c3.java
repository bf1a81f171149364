package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.c3} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public class c3 {
    public static Object d(Object p0, Object p1, Object p2) {
        return null;
    }

    public static Object e(i0 p0, int p1, o0 p2) {
        return null;
    }
}
