package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.g3} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas (FlagChangeNotifier) call
 * the static task body below. Analytics is a plain stand-in here: nothing is recorded or sent, and the body gives null.
 */
public final class g3 {
    public static Object g(boolean p0) {
        return null;
    }
}
