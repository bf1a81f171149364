/*
 * Turns a recommendation request into a filtered list of AppInfo. getRecommendApps sends the
 * request JSON through AppRecommendProxy.getRecApps. On a reply, it parses a Response and drops it
 * unless its requestId matches the request's. It then takes the first page's app list and passes
 * it through getAppSuggestionDataList, which keeps installed apps that have a launcher activity
 * whose label contains the keyword. Failure and timeout give an empty list. getBlockList
 * separately reads a JSON block list from the assistant's content provider. The singleton keeps
 * the context from the first getInstance call.
 */
package com.hihonor.searchservice.appreco.client;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.brain.searchkit.client.appreco.OnRecommendCallBack;
import com.hihonor.brain.searchkit.client.appreco.model.AppInfo;
import com.hihonor.brain.searchkit.client.appreco.model.Response;
import com.hihonor.searchservice.appreco.util.AppUtils;
import com.hihonor.searchservice.appreco.util.ConvertUtils;
import com.hihonor.searchservice.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import unnamed.AppLog2;
import unnamed.StringFormat;
import unnamed.StringUtils3;
import unnamed.TagLogger;

/**
 * AppRecommendManager
 */
public class AppRecommendManager {
    private static final String TAG = "RecommendAppManager";

    private static volatile AppRecommendManager mInstance;

    /**
     * Context from the first getInstance call; both the provider lookups and the launcher queries
     * use it.
     */
    final Context mContext;

    private AppRecommendManager(Context context) {
        mContext = context;
    }

    /**
     * Walks appList in order and keeps each app that is installed, resolves a launcher activity
     * and has a label matching keyword, stopping once limit entries are kept.
     */
    final List<AppInfo> getAppSuggestionDataList(Context context,
                                                 List<AppInfo> appList,
                                                 String keyword,
                                                 int limit) {
        TagLogger.logWarning(
                TAG,
                StringFormat.concat( "getAppSuggestionDataList keyWord:" , keyword , ";limit:" , limit));

        List<AppInfo> appInfos = new ArrayList<>();

        // A null context or a null or empty input list gives an empty list, not null.
        if (context == null || appList == null || appList.isEmpty()) {
            TagLogger.logWarning(TAG, "getAppSuggestionDataList appList is null");
            return appInfos;
        }

        for (AppInfo app : appList) {
            // A limit of 0 or less means no cap; with a limit of 2, the loop returns as soon as a
            // third candidate is reached.
            if (limit > 0 && appInfos.size() >= limit) {
                TagLogger.logDebug(TAG,
                        "getAppSuggestionDataList appInfos size is "
                                + appInfos.size());
                return appInfos;
            }
            String packageName = app.getPackageName();

            // Uninstalled recommendations are skipped, so the output can be shorter than limit
            // even when the input is longer.
            if (!AppUtils.isInstallApp(context, packageName)) {
                TagLogger.logWarning(TAG, "getAppSuggestionDataList packageInfo is null");
                continue;
            }

            // A MAIN/LAUNCHER intent limited to the package; only the first matching activity
            // supplies the package name and label.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> resolveInfoList =
                    packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                TagLogger.logWarning(TAG, "getAppSuggestionDataList resolveInfoList is null");
                continue;
            }

            ResolveInfo resolveInfo = resolveInfoList.iterator().next();
            if (resolveInfo == null || resolveInfo.activityInfo == null) {
                TagLogger.logWarning(TAG, "getAppSuggestionDataList resolveInfo is null");
                continue;
            }
            AppInfo appInfo = new AppInfo();
            // The type comes from the recommended entry, while the package name comes from the
            // resolved launcher activity.
            appInfo.setType(app.getType());
            appInfo.setPackageName(resolveInfo.activityInfo.packageName);
            CharSequence labelSeq = resolveInfo.loadLabel(packageManager);
            if (labelSeq == null) {
                continue;
            }
            String appName = labelSeq.toString();
            // Case-insensitive substring match using Locale.ROOT: "Maps" matches the keyword
            // "map", and an empty keyword matches every label; keyword must be non-null here.
            if (!appName.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                Object[] logArgs = new Object[0];
                String logMessage = TagLogger.withTag(TAG, "getAppSuggestionDataList appName is not contains");
                // Logged only when TagLogger.isDebug is set.
                if (TagLogger.isDebug) {
                    // 3 is the debug log priority
                    AppLog2.logger.log(3, logMessage, logArgs);
                }
                continue;
            }
            appInfo.setAppName(appName);
            appInfos.add(appInfo);
        }
        return appInfos;
    }

    /**
     * 获取 AppRecommendManager 实例
     *
     * @return 实例
     */
    public static AppRecommendManager getInstance(Context context) {
        // Same double-checked locking as the client; contexts passed after the first call are
        // ignored.
        if (mInstance == null) {
            synchronized (AppRecommendManager.class) {
                if (mInstance == null) {
                    mInstance = new AppRecommendManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取黑名单列表
     *
     * @return 黑名单列表
     */
    public List<AppInfo> getBlockList() {
        List<AppInfo> result = new ArrayList<>();
        // try-with-resources releases the provider client; if the provider is missing, the client
        // is null and the result stays an empty list.
        try (ContentProviderClient client = mContext.getContentResolver()
                .acquireContentProviderClient(Uri.parse("content://com.hihonor.assistant.yoyoBusiness"));
        ) {
            if (client == null) {
                TagLogger.logDebug(TAG, "getBlockList client is null");
            } else {
                // The reply bundle carries the block list as a JSON array string under
                // "appRec_block_app_key", which is mapped to AppInfo objects.
                BaseBundle bundle = client.call("appRec_block_app", null, new Bundle());
                if (bundle == null) {
                    return result;
                }
                String value = bundle.getString("appRec_block_app_key");
                if (!TextUtils.isEmpty(value)) {
                    result = JsonUtil.fromJsonArray(JsonUtil.getJsonArray(value), AppInfo.class);
                }
            }
        } catch (RemoteException e) {
            TagLogger.logInfo(TAG, "getBlockList RemoteException");
        }
        return result;
    }

    /**
     * 获取推荐App列表
     *
     * @param jsonParam        推荐App请求参数
     * @param onRecommendCallBack 推荐App回调
     */
    public void getRecommendApps(String jsonParam, OnRecommendCallBack onRecommendCallBack,
                                 AppRecommendProxy appRecommendProxy) {
        // Accumulator returned on every onResult path; it stays empty unless a matching, non-empty
        // page is filtered into it.
        final List<AppInfo> searchResult = new ArrayList<>();

        Context context = mContext;
        // Read once before the asynchronous call, so each reply can be matched against the request
        // that started it.
        String requestId = ConvertUtils.getStrFormJson(jsonParam, "requestId");

        TagLogger.logDebug(TAG, "getRecommendApps");
        appRecommendProxy.getRecApps(jsonParam, context.getPackageName(), new AppRecommendProxy.CallBack() {
            private Response parseResponse(String targetInfo) {
                // An unparsable payload becomes an empty Response instead of null, so the chain
                // still reaches the requestId check.
                return Optional.ofNullable(JsonUtil.jsonToBean(targetInfo, Response.class))
                        .orElse(new Response());
            }

            @Override
            public void onFailed(String msg) {
                // A connect failure still reports back, with an empty list, so the caller is not
                // left waiting on this path.
                onRecommendCallBack.onSearchAiAppResult(new ArrayList<>());
            }

            @Override
            public void onResult(Optional<String> responseOpt) {
                // An absent payload or a mismatched requestId skips the mapping and falls through
                // to the empty accumulator.
                List<AppInfo> finalSearchResult =
                        responseOpt.map(this::parseResponse)
                                .filter(response -> requestId.equals(response.getRequestId()))
                                .map(response -> {
                                    List<Response.PageInfo> pageCollection = response.getResult();
                                    if (pageCollection == null || pageCollection.isEmpty()) {
                                        TagLogger.logWarning(TAG, "getRecommendApps page is null or empty");
                                        return searchResult;
                                    }

                                    // Only the first page is used; any further pages in the
                                    // response are ignored.
                                    Response.PageInfo pageInfo = pageCollection.get(0);
                                    if (pageInfo == null) {
                                        TagLogger.logWarning(TAG, "getRecommendApps pageInfo is null or empty");
                                        return searchResult;
                                    }

                                    List<AppInfo> appList = pageInfo.getAppList();
                                    if (appList == null || appList.isEmpty()) {
                                        TagLogger.logWarning(TAG, "getRecommendApps appList is null or empty");
                                        return searchResult;
                                    }

                                    // keyword and limit are read from the original request JSON,
                                    // not from the response.
                                    String keyword = ConvertUtils.getStrFormJson(jsonParam, "keyword");
                                    int limit = ConvertUtils.getIntFormJson(jsonParam, "limit");
                                    List<AppInfo> appInfos = getAppSuggestionDataList(context,
                                            appList, keyword, limit);

                                    TagLogger.logDebug(TAG,
                                            "getRecommendApps result size:" + appInfos.size());
                                    searchResult.addAll(appInfos);
                                    return searchResult;
                                }).orElse(searchResult);

                onRecommendCallBack.onSearchAiAppResult(finalSearchResult);
            }

            @Override
            public void onTimeout() {
                // A timeout from the brain, or from waiting on a connect, also gives an empty
                // list.
                onRecommendCallBack.onSearchAiAppResult(new ArrayList<>());
            }
        });
    }
}
