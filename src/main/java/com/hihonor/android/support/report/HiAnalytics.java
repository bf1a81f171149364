/*
 * Builds help-app analytics events and sends them through one shared HiAnalyticsInstance held in
 * static state. init must receive a non-empty collection URL before anything is sent, because
 * onEvent drops events while the instance is null. Each onXxxEvent helper starts from the map made
 * by commonEventData, adds its scene fields, and passes the map to onEvent under that scene's
 * event id. onReport asks the instance to flush report type 1.
 */
package com.hihonor.android.support.report;

import android.content.Context;
import android.util.Log;

import com.hihonor.android.support.utils.common.DateTimeUtil;
import com.hihonor.android.support.utils.common.StringUtils;
import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;

import java.util.Date;
import java.util.LinkedHashMap;

public class HiAnalytics {
    private static final String TAG = "HiAnalytics";
    private final static String MAIN_BUSINESS = "helpapp";
    private final static String MAIN_SERVICE = "helpservice";
    private final static String HASDK_INSTANCE_TAG = "helpapp";
    /**
     * Stays null until init receives a non-empty URL, so onEvent and onReport do nothing before
     * then.
     */
    private static HiAnalyticsInstance hiAnalyticsInstance;
    /**
     * Holds the URL the instance was last built with. It starts empty, so the first non-empty URL
     * always triggers a build, and passing the same URL again reuses the existing instance.
     */
    private static String addr = "";
    private static final int REPORT_TYPE_MAIN = 1;

    /**
     * Fills the fields shared by every scene event in insertion order: timestamp, business,
     * service, the given scene id and the SDK version. Callers append their own keys after these.
     */
    private static LinkedHashMap<String, String> commonEventData(String id) {
        LinkedHashMap<String, String> eventInfoMap = new LinkedHashMap<>();
        eventInfoMap.put("t", DateTimeUtil.format(new Date()));
        eventInfoMap.put("p", MAIN_BUSINESS);
        eventInfoMap.put("s", MAIN_SERVICE);
        eventInfoMap.put("id", id);
        eventInfoMap.put(SupportHAConstants.KEY_SDK_VERSION, "6.0.8");
        Log.i(TAG, "onEvent: main id " + id);
        return eventInfoMap;
    }

    public static void init(String url, Context context) {
        Log.i(TAG, "HiAnalytics init");
        if (StringUtils.isEmpty(url)) {
            return;
        }
        //刷新hiAnalyticsInstance
        if (!addr.equals(url)) {
            Log.i(TAG, "refresh hiAnalyticsInstance");
            // The config carries only the collect URL. Each URL change rebuilds the instance under
            // the fixed tag and sets the app id on it again.
            HiAnalyticsConfig config = new HiAnalyticsConfig.Builder().setCollectURL(url).build();
            addr = url;
            hiAnalyticsInstance = new HiAnalyticsInstance.Builder(context)
                .setMaintConf(config)
                .refresh(HASDK_INSTANCE_TAG);
            hiAnalyticsInstance.setAppid(SupportHAConstants.APP_ID);
        }
    }

    public static void onEvent(String aiEventId, LinkedHashMap<String, String> entrys) {
        if (hiAnalyticsInstance == null) {
            return;
        }
        hiAnalyticsInstance.onEvent(REPORT_TYPE_MAIN, aiEventId, entrys);
    }

    /**
     * The argument is read as a start time in epoch milliseconds. The sent duration is now minus
     * that value, so a start of 1000 read at 4500 sends "3500".
     */
    public static void onIssueEvent(long duration) {
        LinkedHashMap<String, String> eventInfoMap = commonEventData(SupportHAConstants.AIOPS_ID_ISSUE);
        eventInfoMap.put(SupportHAConstants.KEY_DURATION, String.valueOf(System.currentTimeMillis() - duration));
        onEvent(SupportHAConstants.EVENT_ID_ISSUE, eventInfoMap);
        Log.i(TAG, "onEvent:Suggestion Submit scene bigdata id " + SupportHAConstants.EVENT_ID_ISSUE);
        Log.d(TAG, eventInfoMap.toString());
    }

    /**
     * size is sent as given, and duration is computed from a start timestamp as in onIssueEvent.
     * network is stored unchanged, so a null value goes into the map as null.
     */
    public static void onLogUploadEvent(long duration, long size, String network) {
        LinkedHashMap<String, String> eventInfoMap = commonEventData(SupportHAConstants.AIOPS_ID_LOG_UPLOAD);
        eventInfoMap.put(SupportHAConstants.KEY_FILE_SIZE, String.valueOf(size));
        eventInfoMap.put(SupportHAConstants.KEY_DURATION, String.valueOf(System.currentTimeMillis() - duration));
        eventInfoMap.put(SupportHAConstants.KEY_NETWORK_TYPE, network);
        onEvent(SupportHAConstants.EVENT_ID_LOG_UPLOAD, eventInfoMap);
        Log.i(TAG, "onEvent:Log Upload scence bigdata id " + SupportHAConstants.EVENT_ID_LOG_UPLOAD);
    }

    public static void onReport() {
        if (hiAnalyticsInstance != null) {
            hiAnalyticsInstance.onReport(REPORT_TYPE_MAIN);
        }
    }

    public static void onSearchEvent(long duration) {
        LinkedHashMap<String, String> eventInfoMap = commonEventData(SupportHAConstants.AIOPS_ID_SEARCH);
        eventInfoMap.put(SupportHAConstants.KEY_DURATION, String.valueOf(System.currentTimeMillis() - duration));
        onEvent(SupportHAConstants.EVENT_ID_SEARCH, eventInfoMap);
        Log.i(TAG, "onEvent:FAQ Search scene bigdata id " + SupportHAConstants.EVENT_ID_SEARCH);
    }
}
