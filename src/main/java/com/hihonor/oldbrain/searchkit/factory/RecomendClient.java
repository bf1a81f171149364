/*
 * Answers recommendation requests with recently used apps, read from ActivityManager's recent-task
 * list. search reads the limit, collects up to that many AppInfo entries through getRecentApps,
 * and hands them to the callback as JSON under "data". Each candidate package passes through
 * isAppValid, which loads a blocklist from the block_package.json asset on first use into a static
 * list shared by all instances.
 */
package com.hihonor.oldbrain.searchkit.factory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.oldbrain.searchkit.client.appreco.model.AppInfo;
import com.hihonor.oldbrain.searchkit.request.RequestParams;
import com.hihonor.oldbrain.searchkit.util.AssetsUtil;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.ConvertUtils;
import com.hihonor.oldbrain.searchkit.util.JsonUtil;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * recomend client
 */
public class RecomendClient implements SearchClient {
    private static final String TAG = "RecomendClient";
    /**
     * Loaded on first use by isAppValid and shared by all instances. It stays null while the asset
     * cannot be parsed, so each later check tries to load it again.
     */
    private static List<String> blockList;
    private static final int DEFAULT_RETURN_APP_COUNTS = 10;
    /**
     * Lower bound on the number of recent tasks requested. It leaves spare candidates, because
     * entries without a component, blocked packages, duplicates and unknown packages are skipped.
     */
    private static final int MINCOUNT = 10;

    /**
     * Returns at most one entry per package, in recent-task order; getRecentApps is asked for at
     * least MINCOUNT tasks and the result is cut back to count.
     */
    public List<AppInfo> getRecentApps(int count) {
        List<AppInfo> appInfoList = new ArrayList<AppInfo>();
        HashSet<String> appNameSet = new HashSet<String>();
        Context context = ContextTools.getContext();
        PackageManager pm = context.getPackageManager();
        Object obj = context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the service is not an ActivityManager, the method returns an empty list.
        if (obj instanceof ActivityManager) {
            ActivityManager manager = (ActivityManager) obj;
            List<ActivityManager.RecentTaskInfo> recentTaskInfos = manager
                .getRecentTasks(Math.max(count, MINCOUNT), ActivityManager.RECENT_WITH_EXCLUDED);
            for (ActivityManager.RecentTaskInfo recentTaskInfo : recentTaskInfos) {
                // Checked before each task, so the list never grows past count. A count of 0 or
                // below gives an empty list.
                if (appInfoList.size() >= count) {
                    break;
                }
                Intent intent = recentTaskInfo.baseIntent;
                if (null == intent.getComponent()) {
                    continue;
                }
                String name = intent.getComponent().getPackageName();
                if (!isAppValid(name)) {
                    continue;
                }
                try {
                    PackageInfo packageinfo = pm.getPackageInfo(name,
                        PackageManager.GET_ACTIVITIES);
                    AppInfo appInfo = new AppInfo();
                    // The label is set only when it is non-empty, otherwise appName stays null.
                    // type is not set here and stays 0.
                    String appName = packageinfo.applicationInfo.loadLabel(pm).toString();
                    if (!TextUtils.isEmpty(appName)) {
                        appInfo.setAppName(appName);
                    }

                    // The duplicate check runs after the package lookup, so a repeated package
                    // costs a lookup but is never added twice.
                    if (!appNameSet.contains(name)) {
                        appNameSet.add(name);
                        appInfo.setPackageName(name);
                        appInfoList.add(appInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.info(TAG, "package not found:" + name);
                }
            }
        }
        return appInfoList;
    }

    /**
     * Allows every package when the blocklist is missing or empty. Otherwise a package is rejected
     * only on an exact match with a listed name. Example: with blocklist ["a.b"], "a.b" is
     * rejected and "a.bc" is allowed.
     */
    public boolean isAppValid(String appPackageName) {
        if (blockList == null) {
            JsonObject blockPackage = JsonUtil.parseJson(
                    AssetsUtil.getJson("block_package.json", ContextTools.getContext()));
            if (blockPackage == null) {
                return true;
            }
            blockList = JsonUtil.fromJsonArray(blockPackage.get("blocklist"), String.class);
        }
        if (blockList == null) {
            return true;
        }
        if (0 == blockList.size()) {
            return true;
        }
        if (blockList.contains(appPackageName)) {
            Logger.info(TAG, appPackageName + " matches blocklist");
            return false;
        }
        return true;
    }

    @Override
    public void search(RequestParams requestParams, SearchCallback callback) {
        // With no callback there is nowhere to deliver a result, so the recent-task lookup is
        // skipped entirely.
        if (callback == null) {
            Logger.warn(TAG, "callback is null");
            return;
        }
        // DEFAULT_RETURN_APP_COUNTS is the fallback passed to objToInt when the limit is read.
        int count = ConvertUtils.objToInt(requestParams.get("limit"), DEFAULT_RETURN_APP_COUNTS);
        Logger.info(TAG, "brain is not enabled");
        Map<String, Object> result = new HashMap<>();
        List<AppInfo> recentApps = getRecentApps(count);
        result.put("data", JsonUtil.beanToJson(recentApps));
        callback.onResult(result);
    }
}
