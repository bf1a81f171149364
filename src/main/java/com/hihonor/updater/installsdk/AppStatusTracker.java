package com.hihonor.updater.installsdk;

import android.text.TextUtils;

import com.hihonor.updater.installsdk.api.AppStatusInfo;
import com.hihonor.updater.installsdk.log.InstallLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App status tracker
 *
 */
public abstract class AppStatusTracker {
    /**
     * Holds the latest status per package name, shared by every caller in the process; entries are
     * never removed here.
     */
    private static final ConcurrentHashMap<String, Integer> statusMap = new ConcurrentHashMap<>();

    /**
     * Get the list of all app package names
     *
     * @return List of all app package names
     */
    public static List<String> getPackageNames() {
        // Returns a snapshot copy, so callers may modify it without touching the map.
        return new ArrayList<>(statusMap.keySet());
    }

    /**
     * record status
     *
     * @param info AppStatusInfo instance
     */
    public static void recordStatus(AppStatusInfo info) {
        // Null info or an empty package name is ignored, so every key is non-empty.
        if (info == null || TextUtils.isEmpty(info.getPackageName())) {
            return;
        }

        String packageName = info.getPackageName();
        int status = info.getStatus();
        // Puts are locked together with the scan in hasIncompleteTasks, so a scan never sees a
        // status change halfway through.
        synchronized (AppStatusTracker.class) {
            // A later status for the same package replaces the earlier one.
            statusMap.put(packageName, status);
        }
    }

    /**
     * Only -1, 2008 and 2012 count as finished; any other code counts as still running.
     */
    private static boolean isTerminalStatus(int status) {
        return -1 == status || 2008 == status || 2012 == status;
    }

    /**
     * Check if any of the application operation tasks are not terminated
     *
     * @return {@code true} An incomplete operation exists true ; {@code false} all tasks have ended
     */
    public static boolean hasIncompleteTasks() {
        synchronized (AppStatusTracker.class) {
            // An empty map means nothing was recorded, which counts as no incomplete task.
            if (statusMap.isEmpty()) {
                return false;
            }
            InstallLogger.info("a", "record size=" + statusMap.size());
            // Stops at the first package whose status is not terminal.
            for (String key : statusMap.keySet()) {
                Integer nullableStatus = statusMap.get(key);
                if (nullableStatus != null) {
                    int status = nullableStatus;
                    if (!isTerminalStatus(status)) {
                        InstallLogger.info("a", "incomplete task " + key + " " + status);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * A null info is treated as terminal.
     */
    public static boolean isInfoTerminal(AppStatusInfo appStatusInfo) {
        if (appStatusInfo == null) {
            return true;
        }
        int status = appStatusInfo.getStatus();
        return isTerminalStatus(status);
    }
}
