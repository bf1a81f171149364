// Stand-in for the analytics SDK's run state SdkState (com.hihonor.hianalytics), which no registry serves: whether the
// SDK has been stopped. Analytics is a plain stand-in here and nothing stops it, so it is never stopped.
package com.hihonor.hianalytics.hnha;

public final class SdkState {
    private SdkState() {
    }

    public static boolean isStopped() {
        return false;
    }
}
