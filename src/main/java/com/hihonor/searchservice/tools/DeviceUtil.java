package com.hihonor.searchservice.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Client identity and service version for the search service kit.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** A stable id of the calling package (a name-based UUID). */
    public static String getClientId(String packageName) {
        String name = packageName == null ? "" : packageName;
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The version code of the search service package, 0 when it is not installed. */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.hihonor.searchservice", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
