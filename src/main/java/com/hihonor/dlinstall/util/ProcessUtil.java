/*
 * Finds the current process name by matching this process's pid against the running app processes,
 * and falls back to the package name.
 */
package com.hihonor.dlinstall.util;

import android.app.ActivityManager;
import android.content.Context;
import com.hihonor.dlinstall.page.DlLogger;

public abstract class ProcessUtil {
    /**
     * TAG
     */
    public static final String TAG = "b";

    /**
     * 获取当前进程名
     *
     * @param mContext mContext
     * @return String
     */
    public static String getProcessName(Context mContext) {
        // A null context yields null, not the package-name fallback.
        if (mContext == null) {
            DlLogger.warn(TAG, "getProcessName: mContext is null");
            return null;
        }
        try {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            DlLogger.error(TAG, "getProcessName is error:  " + e.getMessage());
        }
        // Reached when no running process has this pid or the lookup failed.
        String packageName = mContext.getPackageName();
        DlLogger.info(TAG, "getProcessName is null,get package name: " + packageName);
        return packageName;
    }
}
