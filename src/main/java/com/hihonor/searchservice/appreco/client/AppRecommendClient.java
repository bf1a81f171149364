/*
 * Answers an app-recommendation request through a SearchCallback by choosing between remote
 * recommendations and a local list of recent tasks. appReco checks the context and callback and
 * reads the limit. If the brain package is not enabled, it returns recent apps with code 1. If it
 * is enabled and both the global intelligence setting and the assistant's agreement status are on,
 * it hands the request to AppRecommendManager with the shared AppRecommendProxy; otherwise it
 * returns recent apps without a code. The constructor stores the context in EnvUtil, where the
 * later lookups read it, and close disconnects the proxy.
 */
package com.hihonor.searchservice.appreco.client;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.android.os.UserHandleEx;
import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.brain.searchkit.client.appreco.model.AppInfo;
import com.hihonor.searchservice.appreco.request.RequestParams;
import com.hihonor.searchservice.appreco.util.AppUtils;
import com.hihonor.searchservice.appreco.util.ConvertUtils;
import com.hihonor.searchservice.common.util.JsonUtil;
import com.hihonor.searchservice.tools.EnvUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringFormat;
import unnamed.StringUtils3;
import unnamed.TagLogger;

/**
 * Brain search sdk
 */
public final class AppRecommendClient {
    private static final String TAG = "BrainSearchClient";

    /**
     * Fallback handed to ConvertUtils.objToInt when reading the request's "limit".
     */
    private static final int DEFAULT_RETURN_APP_COUNTS = 10;

    /**
     * Value put under "code" only on the brain-not-enabled path; the other two paths send no
     * "code" key.
     */
    private static final int RESULT_NOT_INSTALL_BRAIN = 1;

    /**
     * Floor on how many recent tasks are requested, so a small limit still has spare candidates
     * after blocked, unresolvable or duplicate tasks are skipped.
     */
    private static final int MINCOUNT = 10;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built client.
     */
    private static volatile AppRecommendClient instance;

    /**
     * Packages that getRecentApps drops through isAppValid.
     */
    private static List<String> blockList =
            Arrays.asList("com.hihonor.HnMultiScreenShot", "com.hihonor.systemmanager");

    private final AppRecommendProxy appRecommendProxy;

    /**
     * The context goes into EnvUtil before the proxy is built, and the proxy's constructor queues
     * a background connect at once.
     */
    private AppRecommendClient(Context context) {
        EnvUtil.getInstance().setContext(context);
        this.appRecommendProxy = new AppRecommendProxy(context);
    }

    /**
     * 获取推荐客户端实例
     *
     * @return AppRecommendClient 实例
     */
    public static AppRecommendClient getInstance(Context context) {
        // Double-checked locking: only the first caller's context is used; contexts passed on
        // later calls are ignored.
        if (instance == null) {
            synchronized (AppRecommendClient.class) {
                if (instance == null) {
                    instance = new AppRecommendClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the params, sends the "RequestAppReco" value as a string to the manager, and wraps
     * the returned list as JSON under "data". Unlike the recent-app paths, the reply comes
     * asynchronously, whenever the manager's callback fires.
     */
    private void getRecommendApp(RequestParams params, SearchCallback callback,
            AppRecommendProxy appRecommendProxy) {
        params.buildParams();

        AppRecommendManager appRecommendManager =
                AppRecommendManager.getInstance(EnvUtil.getInstance().getContext());

        // toString() is called directly, so "RequestAppReco" must be present after buildParams or
        // this throws a NullPointerException.
        String request = params.get("RequestAppReco").toString();
        appRecommendManager.getRecommendApps(request, result -> {
            TagLogger.logDebug(TAG, "search recommendApps size:" + result.size());
            HashMap<String, Object> returnResult = new HashMap<>();
            returnResult.put("data", JsonUtil.beanToJson(result));
            callback.onResult(returnResult);
        }, appRecommendProxy);
    }

    private boolean isAppValid(String componentName) {
        if ((blockList != null) && (blockList.size() != 0) && (blockList.contains(componentName))) {
            TagLogger.logDebug(TAG, StringFormat.concat(componentName, " matches blocklist"));
            return false;
        }
        return true;
    }

    private boolean isIntelligentOpen() {
        // The default of 1 means a device without this global setting counts as open.
        int isIntelligentEnabled = Settings.Global.getInt(
                EnvUtil.getInstance().getContext().getContentResolver(), "intelliability_enabled", 1);
        if (isIntelligentEnabled == 1) {
            TagLogger.logDebug(TAG, "intelligent is open");
            return true;
        } else {
            TagLogger.logDebug(TAG, "intelligent is close");
            return false;
        }
    }

    private boolean isYOYOOpen() {
        boolean isYOYOAppInstalled = AppUtils.isEnableApp(EnvUtil.getInstance().getContext(), "com.hihonor.assistant");
        if (!isYOYOAppInstalled) {
            TagLogger.logDebug(TAG, "YOYO is not enabled");
            return false;
        }
        // The assistant keeps its settings per user, so the key ends with the current user id.
        String host = "yoyoassistantsettings_" + UserHandleEx.myUserId();
        // Starts as an empty object, so a missing, empty or unparsable setting reads
        // status_agreement as 0 and counts as closed.
        JSONObject parsedData = new JSONObject();
        try {
            String rawData = Settings.Global.getString(
                    EnvUtil.getInstance().getContext().getContentResolver(), host);
            if (!TextUtils.isEmpty(rawData)) {
                parsedData = new JSONObject(rawData);
            }
        } catch (JSONException e) {
            TagLogger.logInfo(TAG, "yoyo parse setting err");
        }

        int isYOYOOpened = parsedData.optInt("status_agreement", 0);
        if (isYOYOOpened == 1) {
            TagLogger.logDebug(TAG, "yoyo is open");
            return true;
        } else {
            TagLogger.logDebug(TAG, "yoyo is close");
            return false;
        }
    }

    /**
     * 启动推荐智能体查询
     *
     * @param params   请求参数
     * @param callback 回调函数
     */
    public void appReco(RequestParams params, SearchCallback callback) {
        // With no context in EnvUtil, the method returns without calling the callback, so the
        // caller gets no reply at all.
        if (EnvUtil.getInstance().getContext() == null) {
            TagLogger.logInfo(TAG, "appReco: context is null");
            return;
        }
        if (callback == null) {
            TagLogger.logWarning(TAG, "callback is null");
            return;
        }

        int limit = ConvertUtils.objToInt(
                params.get("limit"), DEFAULT_RETURN_APP_COUNTS);

        // Three outcomes: brain disabled gives recent apps plus code 1; brain enabled with both
        // switches on gives remote recommendations; brain enabled with either switch off gives
        // recent apps with no code.
        boolean isBrainEnabled = AppUtils.isEnableApp(EnvUtil.getInstance().getContext(), "com.hihonor.brain");
        if (!isBrainEnabled) {
            TagLogger.logDebug(TAG, "brain is not enabled");
            HashMap<String, Object> returnResult = new HashMap<>();
            List<AppInfo> appList = getRecentApps(limit);
            returnResult.put("data", JsonUtil.beanToJson(appList));
            returnResult.put("code", RESULT_NOT_INSTALL_BRAIN);
            callback.onResult(returnResult);
        } else {
            // Short-circuit: isYOYOOpen, with its package check and settings read, runs only when
            // the intelligence setting is open.
            if (isIntelligentOpen() && isYOYOOpen()) {
                TagLogger.logDebug(TAG, "get recommend apps");
                getRecommendApp(params, callback, appRecommendProxy);
            } else {
                TagLogger.logDebug(TAG, "get recent apps");
                HashMap<String, Object> returnResult = new HashMap<>();
                List<AppInfo> appList = getRecentApps(limit);
                returnResult.put("data", JsonUtil.beanToJson(appList));
                callback.onResult(returnResult);
            }
        }

    }

    /**
     * 关闭proxy
     */
    public void close() {
        appRecommendProxy.disconnectBrain();
    }

    /**
     * Returns unique, non-blocked package names from recent tasks in task order, at most limit
     * of them.
     */
    public List<AppInfo> getRecentApps(int limit) {
        // processesSet tracks package names already added, so several recent tasks from one
        // package yield a single entry.
        List<AppInfo> appList = new ArrayList<>();
        Set<String> processesSet = new HashSet<>();
        PackageManager pm = EnvUtil.getInstance().getContext().getPackageManager();
        Object objectService = EnvUtil.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (objectService instanceof android.app.ActivityManager) {
            android.app.ActivityManager activityManager = (android.app.ActivityManager) objectService;
            // Asks for at least MINCOUNT tasks; for example, a limit of 3 requests 10 tasks, while
            // a limit of 15 requests 15, and the loop stops once the list holds the limit.
            List<ActivityManager.RecentTaskInfo> mRecentTasks = activityManager.getRecentTasks(
                    Math.max(limit, MINCOUNT), ActivityManager.RECENT_WITH_EXCLUDED);
            for (ActivityManager.RecentTaskInfo recentTaskInfo : mRecentTasks) {
                // Checked before each task, so a limit of 0 or less returns an empty list.
                if (appList.size() >= limit) {
                    break;
                }
                Intent intent = recentTaskInfo.baseIntent;
                // Tasks whose base intent has no component carry no package name to report and are
                // skipped.
                if (intent.getComponent() == null) {
                    continue;
                }
                String packageName = intent.getComponent().getPackageName();
                if (isAppValid(packageName)) {
                    try {
                        PackageInfo packageInfo =
                                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        AppInfo appInfo = new AppInfo();
                        // The app name stays unset when the label is empty, but the entry is still
                        // added with its package name.
                        String appName = "";
                        if (null != packageInfo && null != packageInfo.applicationInfo) {
                            appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                        }
                        if (!TextUtils.isEmpty(appName)) {
                            appInfo.setAppName(appName);
                        }
                        // Duplicates are detected only after the package lookup, so a repeated
                        // package costs a getPackageInfo call and is then dropped.
                        if (processesSet.contains(packageName)) {
                            continue;
                        }
                        processesSet.add(packageName);
                        appInfo.setPackageName(packageName);
                        appList.add(appInfo);
                    } catch (PackageManager.NameNotFoundException e) {
                        TagLogger.logDebug(TAG, StringUtils3.concat("package not found:", packageName));
                    }
                }
            }
        }
        return appList;
    }
}
