/*
 * Runs a keyword search over a list of packages through a search service reached via a shared
 * HonorSearchManager. The outcome goes to a SearchCallback as a JSON string under "data". search
 * validates and clamps the request, then picks one of two matching paths by
 * SearchKitCompactManager.isHonorSdk: one schedules a PackageSearchRunnable, the other a
 * SearchTask. Each path starts the task on the Scheduler at once when the service proxy reports a
 * connection. It reports failure when the proxy is missing and hands off to a ConnectCallback when
 * the search app isn't installed. Otherwise it connects first and passes along a ConnectCallback
 * that carries the task.
 */
package com.hihonor.oldbrain.searchkit.factory;

import android.content.Context;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.callback.OnSearchCallBack;
import com.hihonor.oldbrain.search.common.Scheduler;
import com.hihonor.oldbrain.search.model.Message;
import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.oldbrain.searchkit.request.RequestParams;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.JsonUtil;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CompositeCallback2;
import unnamed.ConnectCallback;
import unnamed.HonorSearchManager;
import unnamed.PackageSearchRunnable;
import unnamed.SearchTask;

/**
 * search service client
 */
public class SearchServiceClient implements SearchClient {
    private static final String TAG = "SearchServiceClient";
    /**
     * Default result count, used when the request's limit is missing or not an Integer. Requested
     * limits above 50 are cut to 50.
     */
    private static final int LIMIT = 10;
    private static volatile SearchServiceClient sInstance;

    private SearchServiceClient() {
    }

    public static SearchServiceClient getInstance() {
        if (sInstance == null) {
            synchronized (SearchServiceClient.class) {
                if (sInstance == null) {
                    sInstance = new SearchServiceClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the shared HonorSearchManager on first use, then runs the search now when the service is
     * connected, or after connecting otherwise.
     */
    private void callHnSearchManager(String keyword, List<String> pkgList, int limit, RequestParams requestParams,
                                     SearchCallback callback) {
        Context context = ContextTools.getContext();
        // Double-checked creation of the shared manager under its class lock. Both search paths
        // use this one instance, so it keeps the Context from the first search.
        if (HonorSearchManager.instance == null) {
            synchronized (HonorSearchManager.class) {
                if (HonorSearchManager.instance == null) {
                    HonorSearchManager.instance = new HonorSearchManager(context);
                }
            }
        }
        HonorSearchManager searchManager = HonorSearchManager.instance;
        // Adapts service results to the caller's SearchCallback by wrapping the Message as a JSON
        // string under "data". When callback is null, both outcomes are dropped. Unlike onSuccess,
        // onFailed passes on the message's own request id.
        OnSearchCallBack onSearchCallBack = new OnSearchCallBack() {
            @Override
            public void onFailed(Message msg) {
                Logger.info(TAG, "OnSearchCallBack  onFailed ");
                if (callback != null) {
                    Map<String, Object> result = new HashMap<>();
                    result.put("data", JsonUtil.beanToJson(msg));
                    callback.onResult(result);
                }
            }

            @Override
            public void onSuccess(Message msg) {
                Logger.info(TAG, "OnSearchCallBack  onSuccess");
                if (callback == null) {
                    return;
                }
                // 保证id不变
                msg.setRequestId(requestParams.getRequestId());
                Map<String, Object> result = new HashMap<>();
                result.put("data", JsonUtil.beanToJson(msg));
                callback.onResult(result);
            }
        };
        // Guards direct calls made with a null list; search itself only passes a List here.
        List<String> packages = pkgList == null ? Collections.emptyList() : pkgList;
        Logger.info("HonorSearchManager", "postSearchRunnable in searchBussines plugin");
        SearchServiceProxy serviceProxy = searchManager.serviceProxy;
        // Without a proxy, the failure is reported synchronously on the calling thread, before any
        // task is built.
        if (serviceProxy == null) {
            Logger.error("HonorSearchManager", "ServiceProxy is null");
            onSearchCallBack.onFailed(Message.failed("ServiceProxy is null", keyword));
        } else {
            PackageSearchRunnable searchRunnable = new PackageSearchRunnable(searchManager, searchManager.context,
                    keyword, packages, limit, onSearchCallBack);
            // When the proxy is already connected, the search runs on a Scheduler thread right
            // away.
            if (serviceProxy.hasConnected()) {
                Logger.info("HonorSearchManager", "ServiceProxy hasConnected");
                Scheduler.getInstance().startThreadExecute(searchRunnable);
            } else {
                Logger.info("HonorSearchManager", "mServiceProxy connectService");
                // run the search once the service has been connected
                ConnectCallback connectCallback = new ConnectCallback();
                // The callback that runs the task after connecting carries the manager, the task,
                // the result callback and the keyword it needs.
                connectCallback.searchManager = searchManager;
                connectCallback.searchRunnable = searchRunnable;
                connectCallback.searchCallBack = onSearchCallBack;
                connectCallback.keyword = keyword;
                // When the search app is missing, the path goes to connectCallback.onFailed
                // without trying to connect.
                if (!searchManager.isSearchAppInstalled) {
                    Logger.warn("HonorSearchManager", "Service Is Not Installed");
                    connectCallback.onFailed();
                } else if (serviceProxy.hasConnected()) {
                    Logger.error("HonorSearchManager", "Service is null or is connected");
                    Scheduler.getInstance().startThreadExecute(searchRunnable);
                } else {
                    // Otherwise the proxy connects and receives a ConnectCallback built around
                    // connectCallback, which holds the task to run afterwards.
                    serviceProxy.connect(new ConnectCallback(1, searchManager, connectCallback));
                }
            }
        }
    }

    /**
     * Follows callHnSearchManager step for step and differs only in scheduling a SearchTask
     * instead of a PackageSearchRunnable. A change to either flow generally needs the same change
     * in the other.
     */
    private void callHwSearchManager(String keyword, List<String> pkgList, int limit, RequestParams requestParams,
                                     SearchCallback callback) {
        Context context = ContextTools.getContext();
        if (HonorSearchManager.instance == null) {
            synchronized (HonorSearchManager.class) {
                if (HonorSearchManager.instance == null) {
                    HonorSearchManager.instance = new HonorSearchManager(context);
                }
            }
        }
        HonorSearchManager searchManager = HonorSearchManager.instance;
        OnSearchCallBack onSearchCallBack = new OnSearchCallBack() {
            @Override
            public void onFailed(Message msg) {
                Logger.info(TAG, "OnSearchCallBack  onFailed ");
                if (callback != null) {
                    Map<String, Object> result = new HashMap<>();
                    result.put("data", JsonUtil.beanToJson(msg));
                    callback.onResult(result);
                }
            }

            @Override
            public void onSuccess(Message msg) {
                Logger.info(TAG, "OnSearchCallBack  onSuccess");
                if (callback == null) {
                    return;
                }
                // 保证id不变
                msg.setRequestId(requestParams.getRequestId());
                Map<String, Object> result = new HashMap<>();
                result.put("data", JsonUtil.beanToJson(msg));
                callback.onResult(result);
            }
        };
        List<String> packages = pkgList == null ? Collections.emptyList() : pkgList;
        Logger.info("HonorSearchManager", "postSearchRunnable in searchBussines plugin");
        SearchServiceProxy serviceProxy = searchManager.serviceProxy;
        if (serviceProxy == null) {
            Logger.error("HonorSearchManager", "ServiceProxy is null");
            onSearchCallBack.onFailed(Message.failed("ServiceProxy is null", keyword));
        } else {
            SearchTask searchTask = new SearchTask(searchManager, searchManager.context,
                    keyword, packages, limit, onSearchCallBack);
            if (serviceProxy.hasConnected()) {
                Logger.info("HonorSearchManager", "ServiceProxy hasConnected");
                Scheduler.getInstance().startThreadExecute(searchTask);
            } else {
                Logger.info("HonorSearchManager", "mServiceProxy connectService");
                // run the search once the service has been connected
                ConnectCallback connectHandler = new ConnectCallback();
                connectHandler.searchManager = searchManager;
                connectHandler.searchRunnable = searchTask;
                connectHandler.searchCallBack = onSearchCallBack;
                connectHandler.keyword = keyword;
                if (!searchManager.isSearchAppInstalled) {
                    Logger.warn("HonorSearchManager", "Service Is Not Installed");
                    connectHandler.onFailed();
                } else if (serviceProxy.hasConnected()) {
                    Logger.error("HonorSearchManager", "Service is null or is connected");
                    Scheduler.getInstance().startThreadExecute(searchTask);
                } else {
                    serviceProxy.connect(new ConnectCallback(1, searchManager, connectHandler));
                }
            }
        }
    }

    /**
     * build failed result
     *
     * @param tag       tag
     * @param requestId id
     * @param query     query
     * @return response body
     */
    public String buildFailedResult(String tag, String requestId, String query) {
        Map<String, Object> resultMap = new HashMap<>();
        // Each failure body also resets the shared SearchKitCompat object as a side effect.
        SearchKitCompactManager.getInstance().getSearchKitCompact().reset();
        // The body has the shape of a result with nothing found: code 0, the tag as msg, the
        // request id and query, size 0 and an empty searchResultBeanList.
        resultMap.put("code", 0);
        resultMap.put("msg", tag);
        resultMap.put("requestId", requestId);
        resultMap.put("query", query);
        resultMap.put("size", 0);
        resultMap.put("searchResultBeanList", new ArrayList<>());
        return JsonUtil.beanToJson(resultMap);
    }

    @Override
    public void search(RequestParams requestParams, SearchCallback callback) {
        // Runs before any parameter is read.
        requestParams.buildParams();
        Logger.info(TAG, "search call by local kit ");
        String keyword = requestParams.get("keyword").toString();
        int limit = LIMIT;
        try {
            // The cast unboxes an Integer. A missing limit (null) or another type such as a String
            // throws, is caught, and falls back to LIMIT. Example: 80 becomes 50, and "20" becomes
            // 10.
            limit = (int) requestParams.get("limit");
            if (limit > 50) {
                limit = 50;
            }
        } catch (Exception e) {
            Logger.error(TAG, "search error -> " + e.getMessage());
            limit = LIMIT;
        }
        Object pkgList = requestParams.get("pkgList");
        // A missing or non-List pkgList is answered at once with a failure body instead of a
        // search. The check covers only the container, not the types of its elements.
        if (!(pkgList instanceof List<?>)) {
            Logger.error(TAG, "params pkgList is error");
            String tag = "pkgList is error";
            String requestId = requestParams.getRequestId();
            Map<String, Object> result = new HashMap<>();
            result.put("data", buildFailedResult(tag, requestId, keyword));
            callback.onResult(result);
            return;
        }
        List<String> pkgs = (List<String>) pkgList;
        // The SDK choice is made once, when SearchKitCompactManager is first created, and does not
        // change between searches.
        if (SearchKitCompactManager.getInstance().isHonorSdk()) {
            Logger.info(TAG, "call callHnSearchManager");
            callHnSearchManager(keyword, pkgs, limit, requestParams, callback);
        } else {
            Logger.info(TAG, "call callHwSearchManager");
            callHwSearchManager(keyword, pkgs, limit, requestParams, callback);
        }
    }
}
