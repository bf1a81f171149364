/*
 * Collects device and host-app values into a map of request headers, reading them once per
 * instance and reusing them afterwards. toMap calls init, which runs initParams at most once
 * behind a double-checked lock on the volatile flag. initParams fills the fields from DeviceUtil
 * and AppUtil. Each toMap call then builds a new map with a fresh trace id. The demo header is
 * added only for the matching vendor value.
 */
package com.hihonor.intellianalytics.unifiedaccess.base;

import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intellianalytics.utils.log.RunLog;
import com.hihonor.intellianalytics.utils.terminal.AppUtil;
import com.hihonor.intellianalytics.utils.terminal.DeviceUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AccessHeader {
    private static final String TAG = AccessHeader.class.getSimpleName();

    public static final String KEY_TRACE_ID = "x-trace-id";

    private String deviceId;

    private String appPkgName;

    private String appVersion;

    private String deviceName;

    private String sysVersion;

    private String deviceType;

    private String userType;

    private String vendorDemo;

    /**
     * Volatile, so another thread that sees true in the unlocked first check also sees the fields
     * that initParams assigned before the flag was set.
     */
    private volatile boolean isInit = false;

    private final Object initLock = new Object();

    /**
     * Capitalizes the three known lowercase types, for example "pad" becomes "Pad"; any other
     * value is returned unchanged.
     */
    private String getDeviceType() {
        String type = DeviceUtil.getDeviceType();
        switch (type) {
            case "phone":
                type = "Phone";
                break;
            case "pad":
                type = "Pad";
                break;
            case "tv":
                type = "Tv";
                break;
            default:
                break;
        }
        return type;
    }

    private void init() {
        if (!isInit) {
            synchronized (initLock) {
                if (!isInit) {
                    initParams();
                    // The flag is set only after every field is assigned; if initParams throws, it
                    // stays false and the next toMap call tries again.
                    isInit = true;
                }
            }
        }
    }

    private void initParams() {
        deviceId = DeviceUtil.getUdid();
        appPkgName = AppUtil.getCurrentPkgName(EnvironmentUtil.getAppContext());
        appVersion = AppUtil.getCurrentVersionName(EnvironmentUtil.getAppContext());
        deviceName = DeviceUtil.getDeviceName();
        sysVersion = DeviceUtil.getSysVersion();
        deviceType = getDeviceType();
        userType = DeviceUtil.getUserType();
        vendorDemo = DeviceUtil.getVendorValue();
    }

    /**
     * to map of header params
     *
     * @return Map<String, String>
     */
    public Map<String, String> toMap() {
        init();
        // A LinkedHashMap keeps insertion order, so the headers come out in exactly this order.
        Map<String, String> headerMap = new LinkedHashMap<>();
        headerMap.put("x-udid", deviceId);
        headerMap.put("x-app-pkg", appPkgName);
        headerMap.put("x-app-version", appVersion);
        headerMap.put("x-device-model", deviceName);
        headerMap.put("x-sys-version", sysVersion);
        headerMap.put("x-device-type", deviceType);
        headerMap.put("x-beta-flag", userType);
        // A new trace id is made on every call: a random UUID, a hyphen, then the current epoch
        // milliseconds, so two maps never share it.
        headerMap.put(KEY_TRACE_ID, UUID.randomUUID().toString() + "-" + System.currentTimeMillis());
        // Only the length of the udid is logged, not its value; deviceId must be non-null here
        // because length() is read.
        RunLog.i(TAG, "udid.length:" + deviceId.length());
        // The literal is on the left, so a null vendor value just fails the comparison and the
        // header is left out.
        if ("demo".equalsIgnoreCase(vendorDemo)) {
            headerMap.put("x-demo-flag", vendorDemo);
        }
        return headerMap;
    }
}
