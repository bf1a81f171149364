package cloud.melberio.common;

import android.content.Context;

/**
 * Stand-in for the account SDK's device id source (the device id service is absent here): no device
 * id and no uuid are known, so callers take their empty-id paths.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context, int type) {
        return "";
    }

    public static String getUuid(Context context, int type) {
        return "";
    }
}
