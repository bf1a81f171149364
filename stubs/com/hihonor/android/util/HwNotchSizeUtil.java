// Stand-in for the device maker's framework extension HwNotchSizeUtil (com.hihonor.android.*, on the device only), which no registry serves: notch queries; a device without the maker framework reports no notch.
package com.hihonor.android.util;

public final class HwNotchSizeUtil {
    private HwNotchSizeUtil() {
    }

    public static boolean hasNotchInScreen() {
        return false;
    }

    public static int[] getNotchSize() {
        return new int[] {0, 0};
    }
}
