/*
 * Receives the result of an asynchronous event report, with one method for success and one for
 * failure. Both only log the info object, and only when debug logging is on. Subclasses can
 * override them to act on the outcome.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import com.hihonor.intellianalytics.utils.log.RunLog;

import unnamed.EventListenerInfo;

/**
 * 事件上报的结果回调监听。
 * <p>
 * 主要用于异步回调反馈当前的事件上传结果。
 */

public class CustomerEventReportListener {

    private static final String TAG = CustomerEventReportListener.class.getSimpleName();

    /**
     * 响应成功的情况下的回调
     *
     * @param eventListenerInfo 监听内容对象
     */
    public void onSuccessInfo(EventListenerInfo eventListenerInfo) {
        if (RunLog.isDebugEnable()) {
            RunLog.d(TAG, "onSuccessInfo:" + eventListenerInfo);
        }
    }

    /**
     * 响应失败的情况下的回调
     *
     * @param eventListenerInfo 监听内容对象
     */
    public void onFailInfo(EventListenerInfo eventListenerInfo) {
        if (RunLog.isDebugEnable()) {
            RunLog.d(TAG, "onFailInfo:" + eventListenerInfo);
        }
    }
}
