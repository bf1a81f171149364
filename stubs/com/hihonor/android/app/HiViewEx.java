// Stand-in for the device maker's framework extension HiViewEx (com.hihonor.android.*, on the device only), which no registry serves: the device diagnostics (HiView) reporter for Reportable events; nothing is sent.
package com.hihonor.android.app;

public final class HiViewEx {
    public interface Reportable {
        HiEventEx toHiEvent();
    }

    private HiViewEx() {
    }

    public static void report(Reportable reportable) {
    }

    public static void report(HiEventEx event) {
    }
}
