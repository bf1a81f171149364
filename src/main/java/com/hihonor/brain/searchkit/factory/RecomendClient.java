/*
 * Answers an app-recommendation search either from a recommendation service or from the device's
 * recent tasks. search first checks whether the "com.hihonor.brain" package is enabled. If it is
 * not, the recent apps go back with result code 1. If it is enabled and both the intelligence
 * setting and the assistant agreement are on, the request is built and handed to
 * RecommendAppManager; its list returns through handleRecommendResult. Otherwise the recent apps
 * go back with no code. The package blocklist is a static cache shared by every instance and
 * filled by isAppValid the first time it loads successfully.
 */
package com.hihonor.brain.searchkit.factory;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hihonor.android.os.UserHandleEx;
import com.hihonor.brain.searchkit.callback.SearchCallback;
import com.hihonor.brain.searchkit.client.BrainSearchProxy;
import com.hihonor.brain.searchkit.client.appreco.RecommendAppManager;
import com.hihonor.brain.searchkit.client.appreco.model.AppInfo;
import com.hihonor.brain.searchkit.request.RequestParams;
import com.hihonor.brain.searchkit.util.AppUtils;
import com.hihonor.brain.searchkit.util.AssetsUtil;
import com.hihonor.brain.searchkit.util.ContextTools;
import com.hihonor.brain.searchkit.util.ConvertUtils;
import com.hihonor.brain.searchkit.util.JsonUtil;
import com.hihonor.brain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SearchCallbackAdapter;

/**
 * 应用推荐搜索客户端
 *
 */
public class RecomendClient implements SearchClient {


    /**
     * Lower bound on how many recent tasks are requested, so that blocked or duplicate entries can
     * be dropped and up to limit apps still remain.
     */
    private static final int MINCOUNT = 10;

    /**
     * Used when the "limit" parameter is missing or cannot be converted to an int.
     */
    private static final int DEFAULT_RETURN_APP_COUNTS = 10;

    private static final String TAG = "RecomendClient";

    /**
     * Filled from the "blocklist" key of the asset block_package.json. While the asset fails to
     * parse, it stays null and the asset is read again on the next call.
     */
    private static List<String> blockList;

    /**
     * 未安装brain
     */
    private static final int RESULT_NOT_INSTALL_BRAIN = 0x1;

    /**
     * 处理智能推荐服务返回的结果
     *
     * @param callback 返回结果到callback
     * @param apps 返回结果列表
     */
    public static void handleRecommendResult(SearchCallback callback, List<AppInfo> apps) {
        // 搜索"推荐"的结果
        buildRecommendResult(callback, apps);
    }

    /**
     * 搜索推荐调用
     *
     * @param params 请求参数，{@link RequestParams}
     * @param callback 回调函数，{@link SearchCallback}
     * @param searchProxy 查询代理
     */
    private void getRecommendApp(RequestParams params, SearchCallback callback, BrainSearchProxy searchProxy) {
        // 将分散在各处的参数聚合组装
        params.buildParams();
        // Precondition: params must have been built for the recommend search type, because only
        // that branch of buildParams stores "RequestAppReco". Otherwise get returns null and
        // toString throws.
        RecommendAppManager.getInstance(ContextTools.getContext())
                .getRecommendApps(params.get("RequestAppReco").toString(),
                        new SearchCallbackAdapter(callback), searchProxy);
    }

    /**
     * 搜索"推荐"的切换状态
     * 1表示开启，默认开启
     *
     * @return 搜索推荐开关状态
     */
    private boolean isIntelligentOpen() {
        // The setting defaults to 1, so an absent key counts as on. Any stored value other than 1
        // counts as off.
        int enable = Settings.Global.getInt(ContextTools.getContext().getContentResolver(), "intelliability_enabled",
                1);
        return enable == 1;
    }

    /**
     * 搜索"推荐"yoyo开关状态
     * 0是默认值，1是表示开启
     *
     * @return yoyo开关状态
     */
    private boolean isYOYOOpen() {
        boolean isYoyo = false;
        // A disabled assistant package returns false before any setting is read.
        boolean ret = AppUtils.isEnableApp(ContextTools.getContext(), "com.hihonor.assistant");
        if (!ret) {
            Logger.info(TAG, "YOYO is not enabled");
            return false;
        }
        JSONObject json = new JSONObject();
        // The key includes the current user id, so each user profile has its own setting.
        String yoyoSettingKey = "yoyoassistantsettings_" + UserHandleEx.myUserId();
        String jsonStr;
        try {
            jsonStr = Settings.Global.getString(ContextTools.getContext().getContentResolver(), yoyoSettingKey);
            Logger.info(TAG, "assistant settings  key=" + yoyoSettingKey + " str:" + jsonStr);
            // A null or empty setting leaves json as an empty object, so the optInt below yields 0
            // and the method returns false.
            if (!TextUtils.isEmpty(jsonStr)) {
                json = new JSONObject(jsonStr);
            }
        } catch (JSONException e) {
            // Malformed JSON also leaves the empty object in place, which gives false rather than
            // an exception.
            Logger.error(TAG, "yoyo parse setting err");
        }
        // Only a status_agreement value of exactly 1 turns the switch on. A missing key, 0 or 2
        // all give false.
        int enable = json.optInt("status_agreement", 0);
        if (enable == 1) {
            isYoyo = true;
        }
        return isYoyo;
    }

    /**
     * The whole list becomes one JSON string under "data", with no "code" entry. The list must be
     * non-null because its size is logged first.
     */
    private static void buildRecommendResult(SearchCallback callback, List<AppInfo> recommendAppInfos) {
        HashMap<String, Object> result;
        Logger.info(TAG, "search recommendApps size:" + recommendAppInfos.size());
        result = new HashMap<>();
        String jsonResult = JsonUtil.beanToJson(recommendAppInfos);
        result.put("data", jsonResult);
        callback.onResult(result);
    }

    /**
     * 获取最近使用的应用
     *
     * @param limit 限制返回APP数
     * @return 最近使用的应用
     */
    public List<AppInfo> getRecentApps(int limit) {
        List<AppInfo> recentApps = new ArrayList<>();
        Set<String> packagesID = new HashSet<>();
        PackageManager pm = ContextTools.getContext().getPackageManager();
        Object am = ContextTools.getContext().getSystemService("activity");
        if (am instanceof ActivityManager) {
            // Asks for max(limit, MINCOUNT) tasks, e.g. limit 3 asks for 10, and the returned list
            // is cut back to limit, though it may hold fewer entries.
            List<ActivityManager.RecentTaskInfo> recentTasks = ((ActivityManager) am).getRecentTasks(Math.max(limit, MINCOUNT),
                    ActivityManager.RECENT_WITH_EXCLUDED);
            // Checking the size before each task ends the loop as soon as limit apps are
            // collected. A limit of 0 or below returns an empty list at once.
            for (ActivityManager.RecentTaskInfo info : recentTasks) {
                if (recentApps.size() >= limit) {
                    break;
                }
                Intent intent = info.baseIntent;
                // Tasks whose base intent names no component have no package and are skipped.
                if (intent.getComponent() == null) {
                    continue;
                }
                String packagename = intent.getComponent().getPackageName();
                // Blocked packages are skipped before the package lookup, so they never count
                // toward limit.
                if (!isAppValid(packagename)) {
                    continue;
                }
                try {
                    PackageInfo pi = pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
                    AppInfo recentApp = new AppInfo();
                    // If the label is empty, the app name is left unset while the package is still
                    // added.
                    String appLabel = pi.applicationInfo.loadLabel(pm).toString();
                    if (!TextUtils.isEmpty(appLabel)) {
                        recentApp.setAppName(appLabel);
                    }
                    // 剔除重复的
                    if (packagesID.contains(packagename)) {
                        continue;
                    }
                    // Keeps only the first task seen for each package, so a package with several
                    // tasks counts once toward limit.
                    packagesID.add(packagename);
                    recentApp.setPackageName(packagename);
                    recentApps.add(recentApp);
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is no longer installed is logged and skipped. It does not
                    // count toward limit.
                    Logger.info(TAG, "package not found:" + packagename);
                }
            }
        }
        return recentApps;
    }

    /**
     * 判断app是否有效（不在屏蔽列表中）
     *
     * @param packagename 包名
     * @return true 有效；false无效
     */
    public boolean isAppValid(String packagename) {
        // The asset is read only while the cache is null, so one successful load serves every
        // later call.
        if (blockList == null) {
            String json = AssetsUtil.getJson("block_package.json", ContextTools.getContext());
            JsonObject jsonObject = JsonUtil.parseJson(json);
            if (jsonObject == null) {
                // An asset that cannot be parsed makes every package valid.
                return true;
            }
            JsonElement pkgsElm = jsonObject.get("blocklist");
            blockList = JsonUtil.fromJsonArray(pkgsElm, String.class);
        }
        // An empty or absent blocklist also makes every package valid.
        if (blockList == null || blockList.size() == 0) {
            return true;
        }

        // Matching is by exact package-name string.
        if (blockList.contains(packagename)) {
            Logger.info(TAG, packagename + " matches blocklist");
            return false;
        }
        return true;
    }

    @Override
    public void search(RequestParams params, SearchCallback callback, BrainSearchProxy searchProxy) {
        // Every branch reports through the callback, so without one there is nothing to do.
        if (callback == null) {
            Logger.warn(TAG, "callback is null");
            return;
        }
        HashMap<String, Object> result;
        // For example, a missing "limit" gives 10, and "3" gives 3.
        int limit = ConvertUtils.objToInt(params.get("limit"), DEFAULT_RETURN_APP_COUNTS);

        // brain是否可用
        boolean allowBrain = AppUtils.isEnableApp(ContextTools.getContext(), "com.hihonor.brain");
        if (!allowBrain) {
            Logger.info(TAG, "brain is not enabled");
            result = new HashMap<>();
            String jsonResult = JsonUtil.beanToJson(getRecentApps(limit));
            result.put("data", jsonResult);
            // Code 1 marks that the brain package is not enabled. The other branches put no "code"
            // entry.
            result.put("code", RESULT_NOT_INSTALL_BRAIN);
            callback.onResult(result);
        } else {
            boolean isIntelligentOpen = isIntelligentOpen();
            boolean isYOYOOpen = isYOYOOpen();

            // Both switches are read before this test, and both must be on. If either is off, the
            // result falls back to recent apps.
            if (isIntelligentOpen && isYOYOOpen) {
                // 搜索"推荐"开关与yoyo开关均开启时，调用推荐服务
                getRecommendApp(params, callback, searchProxy);
            } else {
                Logger.info(TAG, "get recent apps");
                result = new HashMap<>();
                // Same recent-apps payload as the disabled-brain branch, but without a result
                // code.
                String jsonResult = JsonUtil.beanToJson(getRecentApps(limit));
                result.put("data", jsonResult);
                callback.onResult(result);
            }
        }
    }
}
