/*
 * Builds the common request headers that describe this device and app, plus a trace id for each
 * call. The device and app values are read once, lazily, on the first toMap call through a
 * double-checked init guarded by initLock and the volatile isInit flag. Later calls reuse the
 * cached fields. Each toMap call returns a new ordered map and passes its trace id to
 * AuthReportHelper.
 */
package com.hihonor.voiceaccess.base;

import android.os.Build;

import com.hihonor.voiceaccess.utils.EnvironmentUtil;
import com.hihonor.voiceaccess.utils.report.AuthReportHelper;
import com.hihonor.voiceaccess.utils.terminal.AppUtil;
import com.hihonor.voiceaccess.utils.terminal.DeviceUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * access common header
 *
 */
public class AccessHeader {

    private static final String TAG = "AccessHeader";

    /**
     * KEY_TRACE_ID
     */
    public static final String KEY_TRACE_ID = "x-trace-id";

    /**
     * KEY_UDID
     */
    public static final String KEY_UDID = "x-udid";

    /**
     * isInit
     */
    private volatile boolean isInit = false;

    /**
     * deviceId
     */
    private String deviceId;

    /**
     * appPkgName
     */
    private String appPkgName;

    /**
     * appVersion
     */
    private String appVersion;

    /**
     * deviceName
     */
    private String deviceName;

    /**
     * sysVersion
     */
    private String sysVersion;

    /**
     * deviceType
     */
    private String deviceType;

    /**
     * sysDetailVersion
     */
    private String sysDetailVersion;

    /**
     * initLock
     */
    private final Object initLock = new Object();

    private String getDeviceType() {
        String type = DeviceUtil.getDeviceType();
        // Known lowercase device types are capitalised, so pad becomes Pad; any other value passes
        // through unchanged.
        switch (type) {
            case "pad":
                return "Pad";
            case "phone":
                return "Phone";
            case "tv":
                return "Tv";
            default:
                return type;
        }
    }

    private void init() {
        // Fast path without locking once initialised; because isInit is volatile, a reader that
        // sees true also sees the fields written before it.
        if (isInit) {
            return;
        }

        synchronized (initLock) {
            // The second check inside the lock stops two threads that both saw false from reading
            // device info twice.
            if (isInit) {
                return;
            }
            initParams();
            // Set only after every field is assigned, so no reader sees a half-filled header set.
            isInit = true;
        }
    }

    /**
     * init Params
     */
    private void initParams() {
        deviceId = DeviceUtil.getUdid();

        appPkgName = AppUtil.getCurrentPkgName(EnvironmentUtil.getAppContext());
        appVersion = AppUtil.getCurrentVersionName(EnvironmentUtil.getAppContext());
        deviceName = DeviceUtil.getDeviceName();
        sysVersion = DeviceUtil.getSysVersion();
        deviceType = getDeviceType();
        sysDetailVersion = Build.DISPLAY;
    }

    /**
     * transform To Map
     *
     * @return Map<String, String>
     */
    public Map<String, String> toMap() {
        init();
        // LinkedHashMap keeps insertion order, and a new map on each call lets callers add entries
        // freely.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put(KEY_UDID, deviceId);
        headers.put("x-app-pkg", appPkgName);
        headers.put("x-app-version", appVersion);
        headers.put("x-device-model", deviceName);
        headers.put("x-sys-version", sysVersion);
        headers.put("x-device-type", deviceType);
        headers.put("x-sys-detail-version", sysDetailVersion);

        // The trace id is a random UUID, a hyphen and the current epoch milliseconds, so it
        // differs on every call.
        String traceId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
        headers.put(KEY_TRACE_ID, traceId);
        AuthReportHelper.getInstance().cacheTraceId(traceId);
        return headers;
    }
}
