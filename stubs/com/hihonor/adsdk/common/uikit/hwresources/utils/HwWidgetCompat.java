// Stand-in for the ad SDK's bundled uikit HwWidgetCompat, which no registry serves: its one mapping hands the value on unchanged.
package com.hihonor.adsdk.common.uikit.hwresources.utils;

public final class HwWidgetCompat {
    private HwWidgetCompat() {
    }

    public static Integer mapInteger(Integer value) {
        return value;
    }
}
