/*
 * Builds one auth result report per calling thread and sends it to HiViewOperationReport under the
 * AUTH_RESULT_STATISTIC event. Caller package, version code and process name are cached once in
 * the shared singleton, while the permission flag and trace ID are kept per thread, keyed by the
 * current thread's ID. A thread must call setAllowedAuthResultReport before reportAuthResult, or
 * the report is dropped; cacheTraceId is optional. After sending, that thread's flag and trace ID
 * are cleared, so each permission covers a single report.
 */
package com.hihonor.voiceaccess.utils.report;

import android.content.Context;

import com.hihonor.voiceaccess.utils.log.RunLog;
import com.hihonor.voiceaccess.utils.terminal.AppUtil;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Authentication report help.
 */
public class AuthReportHelper {
    private static final String TAG = AuthReportHelper.class.getSimpleName();

    private static final String KEY_BUSINESS_NAME = "businessName";
    private static final String KEY_PACKAGE_NAME = "packageName";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_ERROR_CODE = "errorCode";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_TRACE_ID = "traceId";

    /**
     * Singleton holder.
     */
    public static class SingletonHolder {
        /**
         * Holder idiom: INSTANCE is built when the holder class is first used by getInstance, and
         * class initialization makes it a single shared instance.
         */
        private static final AuthReportHelper INSTANCE = new AuthReportHelper();

        private SingletonHolder() {
        }
    }

    /**
     * 获取唯一实例.
     *
     * @return the class object
     */
    public static AuthReportHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Stays empty until cacheCallerPackageInfo runs, so a report sent earlier carries empty
     * business name, package name and version code.
     */
    private String packageName = "";
    private String versionCode = "";
    private String processName = "";

    /**
     * Keyed by Thread.getId so that threads don't overwrite each other; an entry stays until
     * cleanAuthResultReportCache runs on the same thread.
     */
    private ConcurrentHashMap<Long, String> traceIdMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, Boolean> allowedAuthResultReportMap = new ConcurrentHashMap<>();

    /**
     * 缓存调用方包名、版本以及进程名.
     */
    public void cacheCallerPackageInfo(Context context) {
        if (context == null) {
            RunLog.w(TAG, "context is null");
            return;
        }

        packageName = context.getPackageName();
        versionCode = String.valueOf(AppUtil.getCurrentVersionCode(context));
        processName = AppUtil.getCurrentProcessName(context);
    }

    /**
     * 缓存traceId.
     *
     * @param traceId new Trace ID
     */
    public void cacheTraceId(String traceId) {
        traceIdMap.put(Thread.currentThread().getId(), traceId);
    }

    /**
     * 清空当前线程Id对应的数据.
     */
    public void cleanAuthResultReportCache() {
        RunLog.d(TAG, "removeAllowedReport");
        long threadId = Thread.currentThread().getId();
        allowedAuthResultReportMap.remove(threadId);
        traceIdMap.remove(threadId);
    }

    /**
     * 上报错误码.
     *
     * @param errorCode error code.
     * @param description error description.
     */
    public void reportAuthResult(int errorCode, String description) {
        if (!isAllowedAuthResultReport()) {
            RunLog.d(TAG, "notAllowedReport");
            return;
        }

        HashMap<String, Object> reportContents = new HashMap<>();
        reportContents.put(KEY_BUSINESS_NAME, processName);
        reportContents.put(KEY_PACKAGE_NAME, packageName);
        reportContents.put(KEY_VERSION_CODE, versionCode);
        reportContents.put(KEY_ERROR_CODE, errorCode);
        reportContents.put(KEY_DESCRIPTION, description);

        long threadId = Thread.currentThread().getId();
        // The empty-string default keeps the traceId field in the report even when this thread
        // never called cacheTraceId.
        reportContents.put(KEY_TRACE_ID, traceIdMap.getOrDefault(threadId, ""));

        HiViewOperationReport.reportEvent(AuthReportConstant.AUTH_RESULT_STATISTIC, reportContents);
        cleanAuthResultReportCache();
    }

    /**
     * 设置此线程允许上报 authResult.
     */
    public void setAllowedAuthResultReport() {
        RunLog.d(TAG, "setAllowedReport");
        allowedAuthResultReportMap.put(Thread.currentThread().getId(), Boolean.TRUE);
    }

    private boolean isAllowedAuthResultReport() {
        // A thread with no entry gets false, so reporting is off unless enabled for that thread.
        return Boolean.TRUE.equals(allowedAuthResultReportMap.getOrDefault(Thread.currentThread().getId(), false));
    }
}
