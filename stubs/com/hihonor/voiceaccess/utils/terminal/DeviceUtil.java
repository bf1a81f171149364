// Stand-in for the voice access SDK's device info helper (com.hihonor.voiceaccess.utils.terminal), which no
// registry serves: it hands on to the AI SDK's copy (com.hihonor.intellianalytics.utils.terminal.DeviceUtil).
package com.hihonor.voiceaccess.utils.terminal;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getDeviceType() {
        return com.hihonor.intellianalytics.utils.terminal.DeviceUtil.getDeviceType();
    }

    public static String getUdid() {
        return com.hihonor.intellianalytics.utils.terminal.DeviceUtil.getUdid();
    }

    public static String getDeviceName() {
        return com.hihonor.intellianalytics.utils.terminal.DeviceUtil.getDeviceName();
    }

    public static String getSysVersion() {
        return com.hihonor.intellianalytics.utils.terminal.DeviceUtil.getSysVersion();
    }
}
