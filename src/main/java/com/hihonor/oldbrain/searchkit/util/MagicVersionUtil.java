/*
 * Reports whether the platform's MAGIC_SDK_INT is at least ConstantUtil.MAGIC_7_0, returning false
 * when it is lower or when reading it throws anything, including a linkage error on a device
 * without the field.
 */
package com.hihonor.oldbrain.searchkit.util;

import com.hihonor.android.os.Build;

public class MagicVersionUtil {
    private static final String TAG = "MagicVersionUtil";

    public static boolean isMagic_7_0() {
        try {
            if (Build.VERSION.MAGIC_SDK_INT >= ConstantUtil.MAGIC_7_0) {
                Logger.info(TAG, "isHonorSdk true");
                return true;
            }
        } catch (Throwable e) {
            // MAGIC_SDK_INT is not exit
            Logger.error(TAG, "MAGIC_SDK_INT is not exit");
        }

        return false;
    }
}
