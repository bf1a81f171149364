package com.hihonor.hianalytics.process;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.process.b} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task
 * bodies below. Analytics is a plain stand-in here: nothing is recorded or sent, and each body gives null.
 */
public final class b {
    public static Object a(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public static Object e(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public static Object c(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        return null;
    }

    public static Object g(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        return null;
    }

    public static Object f(Object p0, Object p1, Object p2) {
        return null;
    }

    public static Object h(Object p0) {
        return null;
    }
}
