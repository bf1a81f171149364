/*
 * Fetches app recommendations through a BrainSearchProxy, narrows them to apps installed on the
 * device, and reads a block list from a content provider. getInstance hands out one shared manager
 * that holds the first Context it was given. getRecommendApps sends the request parameters and
 * keeps only a response whose requestId matches the one in those parameters. It then takes that
 * response's first page and passes its app list to getAppSuggestionDataList, which filters by
 * install state, launcher activity and keyword. The OnRecommendCallBack receives a list on every
 * proxy outcome, and that list is empty when the call fails, times out or yields nothing usable.
 */
package com.hihonor.brain.searchkit.client.appreco;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.hihonor.brain.searchkit.client.BrainSearchProxy;
import com.hihonor.brain.searchkit.client.appreco.model.AppInfo;
import com.hihonor.brain.searchkit.client.appreco.model.Response;
import com.hihonor.brain.searchkit.util.AppUtils;
import com.hihonor.brain.searchkit.util.ConvertUtils;
import com.hihonor.brain.searchkit.util.JsonUtil;
import com.hihonor.brain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * 处理推荐应用
 */
public class RecommendAppManager {
    private static final String TAG = "RecommendAppManager";

    /**
     * Context kept from the first getInstance call; it supplies the content resolver, the package
     * name sent to the proxy and the package lookups during filtering.
     */
    final Context mContext;

    private static volatile RecommendAppManager mInstance;

    private RecommendAppManager(Context context) {
        mContext = context;
    }

    /**
     * 获取应用管理实例
     *
     * @param context 上下文
     * @return 返回对应实例
     */
    public static RecommendAppManager getInstance(Context context) {
        // Double-checked locking: the first check skips the lock once the instance exists, the
        // re-check inside the lock stops two racing threads from each creating one, and the
        // volatile field publishes the finished object. A context passed after the first call is
        // ignored.
        if (mInstance == null) {
            synchronized (RecommendAppManager.class) {
                if (mInstance == null) {
                    mInstance = new RecommendAppManager(context);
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
        List<AppInfo> blockList = new ArrayList<>();
        ContentResolver contentResolver = mContext.getContentResolver();
        // try-with-resources releases the provider client when the block ends, including on the
        // early returns below.
        try (ContentProviderClient contentProviderClient =
                contentResolver.acquireContentProviderClient(
                    Uri.parse("content://com.hihonor.assistant.yoyoBusiness"))) {
            // No provider, no bundle, an empty string and a RemoteException all yield the empty
            // list created above rather than null.
            if (contentProviderClient == null) {
                Logger.info(TAG, "getBlockList client is null");
                return blockList;
            }
            Bundle bundle = contentProviderClient.call("appRec_block_app",
                null, new Bundle());
            if (bundle == null) {
                return blockList;
            }
            String bundleString = bundle.getString("appRec_block_app_key");
            if (TextUtils.isEmpty(bundleString)) {
                return blockList;
            }
            // The bundle value is a JSON array parsed into AppInfo objects; this is the only path
            // that returns something other than that empty list.
            return JsonUtil.fromJsonArray(bundleString, AppInfo.class);
        } catch (RemoteException exception) {
            Logger.error(TAG, "getBlockList RemoteException");
        }
        return blockList;
    }

    /**
     * 获取推荐应用结果
     *
     * @param requestParams 请求数据
     * @param recommendCallBack 回调接口
     * @param proxy 处理接口
     */
    public void getRecommendApps(String requestParams, OnRecommendCallBack recommendCallBack,
                                 BrainSearchProxy proxy) {
        // This one list is shared by the callback. Every failure branch returns it empty, and on
        // success the filtered apps are added to it, so onResult always hands this same instance
        // to the caller.
        List<AppInfo> searchResult = new ArrayList<>();
        // Captured so that a response belonging to a different request can be dropped in onResult.
        String requestId = ConvertUtils.getStrFormJson(requestParams, "requestId");
        Logger.info(TAG, "getRecommendApps");
        proxy.getRecApps(requestParams, mContext.getPackageName(),
                new BrainSearchProxy.CallBack() {
                    @Override
                    public void onResult(Optional<String> appRecoResult) {
                        Logger.debug(TAG, "getRecommendApps appRecoResult:" + appRecoResult);
                        // 解析失败时使用空响应，其请求id不匹配会被过滤
                        List<AppInfo> appInfos = appRecoResult
                                .map(value -> JsonUtil.jsonToBean(value, Response.class).orElse(new Response()))
                                .filter(response -> requestId.equals(response.getRequestId()))
                                .map(response -> {
                                    // A null or empty page list, a null first page, or a null or
                                    // empty app list each end processing with the empty
                                    // searchResult.
                                    List<Response.PageInfo> result = response.getResult();
                                    if (result == null || result.isEmpty()) {
                                        Logger.warn(TAG, "getRecommendApps page is null or empty");
                                        return searchResult;
                                    }
                                    // Only the first page is read; any later pages in the response
                                    // are not used.
                                    Response.PageInfo pageInfo = result.get(0);
                                    if (pageInfo == null) {
                                        Logger.warn(TAG, "getRecommendApps pageInfo is null or empty");
                                        return searchResult;
                                    }
                                    List<AppInfo> appList = pageInfo.getAppList();
                                    if (appList == null || appList.isEmpty()) {
                                        Logger.warn(TAG, "getRecommendApps appList is null or empty");
                                        return searchResult;
                                    }
                                    // The keyword and limit come from the original request
                                    // parameters, not from the response.
                                    String keyWord = ConvertUtils.getStrFormJson(requestParams, "keyword");
                                    int limit = ConvertUtils.getIntFormJson(requestParams, "limit");
                                    List<AppInfo> appSuggestionDataList = getAppSuggestionDataList(mContext,
                                            appList, keyWord, limit);
                                    Logger.info(TAG, "getRecommendApps result size:" + appSuggestionDataList.size());
                                    searchResult.addAll(appSuggestionDataList);
                                    return searchResult;
                                })
                                .orElse(searchResult);
                        // Called once per onResult; a dropped, mismatched or unusable response
                        // reaches the caller as an empty list.
                        recommendCallBack.onSearchAiAppResult(appInfos);
                    }

                    @Override
                    public void onFailed(String e) {
                        // Failure and timeout also report an empty list, so the caller sees them
                        // the same way as a response with no matching apps.
                        recommendCallBack.onSearchAiAppResult(new ArrayList<>());
                    }

                    @Override
                    public void onTimeout() {
                        recommendCallBack.onSearchAiAppResult(new ArrayList<>());
                    }
                });
    }

    /**
     * 筛选已安装且名称包含关键字的应用，limit大于0时限制数量
     */
    final List<AppInfo> getAppSuggestionDataList(Context context, List<AppInfo> appList,
            String keyWord, int limit) {
        Logger.warn(TAG, "getAppSuggestionDataList keyWord:" + keyWord + ";limit:" + limit);
        List<AppInfo> appInfoList = new ArrayList<>();
        // A null context or an empty input list returns an empty list at once.
        if (context == null || appList == null || appList.isEmpty()) {
            Logger.warn(TAG, "getAppSuggestionDataList appList is null");
            return appInfoList;
        }
        for (AppInfo app : appList) {
            // The cap is checked before each app, so a limit of 0 or less means no cap. With a
            // limit of 2 and five matching installed apps, the third iteration sees size 2 and
            // returns two entries.
            if (limit > 0 && appInfoList.size() >= limit) {
                Logger.info(TAG, "getAppSuggestionDataList appInfos size is " + appInfoList.size());
                return appInfoList;
            }
            String packageName = app.getPackageName();
            // Apps that are not installed are skipped; AppUtils decides what counts as installed.
            if (!AppUtils.isInstallApp(context, packageName)) {
                Logger.warn(TAG, "getAppSuggestionDataList packageInfo is null");
                continue;
            }
            // Querying ACTION_MAIN with CATEGORY_LAUNCHER, restricted to the package, keeps only
            // apps with a launchable activity, so an installed app without one is skipped.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
            if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                Logger.warn(TAG, "getAppSuggestionDataList resolveInfoList is null");
                continue;
            }
            // The first resolved activity supplies both the package name stored below and the
            // label used for matching.
            ResolveInfo info = resolveInfoList.iterator().next();
            if (info == null) {
                Logger.warn(TAG, "getAppSuggestionDataList resolveInfo is null");
                continue;
            }
            // A new AppInfo is built instead of reusing the input one. Its type comes from the
            // recommendation, and its package name and display name come from the device.
            AppInfo appInfo = new AppInfo();
            appInfo.setType(app.getType());
            appInfo.setPackageName(info.activityInfo.packageName);
            CharSequence label = info.loadLabel(pm);
            if (label == null) {
                continue;
            }
            String name = label.toString();
            // Case-insensitive substring match using Locale.ROOT, so lowercasing does not vary
            // with the device locale. The keyword "mus" matches the label "Music Player", and an
            // empty keyword matches every label.
            if (!name.toLowerCase(Locale.ROOT).contains(keyWord.toLowerCase(Locale.ROOT))) {
                Logger.debug(TAG, "getAppSuggestionDataList appName is not contains");
                continue;
            }
            appInfo.setAppName(name);
            appInfoList.add(appInfo);
        }
        return appInfoList;
    }
}
