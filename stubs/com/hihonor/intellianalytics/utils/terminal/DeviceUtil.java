// Stand-in for the voice/AI SDK's device info helper (com.hihonor.intellianalytics.utils.terminal), which no
// registry serves: it reads the platform's build values and system properties. The maker's device id service
// is not present, so the udid is empty.
package com.hihonor.intellianalytics.utils.terminal;

import android.os.Build;
import android.os.SystemProperties;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** "pad", "tv" or "phone", from the build's characteristics. */
    public static String getDeviceType() {
        String characteristics = SystemProperties.get("ro.build.characteristics", "");
        if (characteristics.contains("tablet")) {
            return "pad";
        }
        if (characteristics.contains("tv")) {
            return "tv";
        }
        return "phone";
    }

    public static String getUdid() {
        return "";
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The log-system user type (beta users), "" when unset. */
    public static String getUserType() {
        return SystemProperties.get("ro.logsystem.usertype", "");
    }

    /** The vendor the system reports ("demo" on demo devices), "" when unset. */
    public static String getVendorValue() {
        return SystemProperties.get("msc.sys.vendor", "");
    }
}
