package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.d0} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public class d0 {
    public static Object h(Object p0, Object p1, Object p2) {
        return null;
    }

    public static Object d(Object p0, Object p1) {
        return null;
    }

    public static Object g(Object p0, Object p1) {
        return null;
    }

    public static Object j(Object p0, Object p1) {
        return null;
    }
}
