package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.b0} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public class b0 extends f0.a {
    public static Object x(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public static Object s(Object p0) {
        return null;
    }

    public static Object l(Object p0) {
        return null;
    }

    public static Object m(Object p0) {
        return null;
    }
}
