/*
 * Sends search, pre-search, click-report and switch-setting requests to SearchManager, which it
 * obtains from the application context. Each call first checks that the "com.hihonor.brain"
 * package is installed. When it is missing, search still answers with a failure JSON, setSwitch
 * answers false, and clickReport and preSearch return silently. Replies come back through the
 * static onSearchResult and onSwitchResult methods, which wrap the data for the caller's callback.
 * One shared instance is created lazily by getInstance.
 */
package com.hihonor.brain.searchkit.factory;

import com.hihonor.brain.searchkit.callback.SearchCallback;
import com.hihonor.brain.searchkit.callback.SetSwitchCallback;
import com.hihonor.brain.searchkit.client.BrainSearchProxy;
import com.hihonor.brain.searchkit.client.search.SearchManager;
import com.hihonor.brain.searchkit.request.RequestParams;
import com.hihonor.brain.searchkit.util.AppUtils;
import com.hihonor.brain.searchkit.util.ClickMessage;
import com.hihonor.brain.searchkit.util.ContextTools;
import com.hihonor.brain.searchkit.util.JsonUtil;
import com.hihonor.brain.searchkit.util.Logger;

import java.util.HashMap;
import java.util.Optional;

import unnamed.DispatchingListener;
import unnamed.SearchCallbackAdapter;

/**
 * 搜索服务客户端，通过SearchManager调用brain
 * 
 */
public class SearchServiceClient implements SearchClient {
    
    private static final String TAG = "SearchServiceClient";

    /**
     * volatile lets other threads see a fully constructed instance when they read it outside the
     * lock in getInstance.
     */
    private static volatile SearchServiceClient sInstance;

    /**
     * Private, so instances come only from getInstance.
     */
    private SearchServiceClient() {
    }

    /**
     * 处理搜索脑返回结果
     * 
     * @param callback 第三方传过来的回调
     * @param data 返回的结果
     */
    public static void onSearchResult(SearchCallback callback, String data) {
        buildSearchResult(callback, data);
    }

    /**
     * 处理切换返回结果
     * 
     * @param callback 第三方传进来的回调
     * @param data 返回的结果
     */
    public static void onSwitchResult(SetSwitchCallback callback, String data) {
        buildSwitchResult(callback, data);
    }

    /**
     * 双重校验锁单例
     *
     * @return SearchServiceClient实例
     */
    public static SearchServiceClient getInstance() {
        // The outer check skips locking once the instance exists. The inner check under the lock
        // stops two racing threads from each creating one.
        if (sInstance == null) {
            // 加锁以保证单例
            synchronized (SearchServiceClient.class) {
                if (sInstance == null) {
                    sInstance = new SearchServiceClient();
                }
            }
        }
        return sInstance;
    }

    private static void buildSearchResult(SearchCallback callback, String data) {
        HashMap<String, Object> result = new HashMap<>();
        // The reply string is passed on unchanged under "data".
        result.put("data", data);
        Logger.info(TAG, "search call brain back ");
        callback.onResult(result);
    }

    private static void buildSwitchResult(SetSwitchCallback callback, String data) {
        Logger.info(TAG, "switch call back: " + data);
        // The reply is parsed as a JSON boolean: "true" gives true, while anything that does not
        // parse gives false.
        Optional<Boolean> isSucc = JsonUtil.jsonToBean(data, Boolean.class);
        if (isSucc.isPresent()) {
            callback.onResult(isSucc.get());
        } else {
            callback.onResult(false);
        }
    }

    private boolean validateException() {
        // Returns true when the package is not installed, which makes every caller take its
        // failure path.
        boolean isInstallBrain = AppUtils.isInstallApp(ContextTools.getContext(), "com.hihonor.brain");
        if (!isInstallBrain) {
            Logger.warn(TAG, "brainApp is not installed");
            return true;
        }
        return false;
    }

    /**
     * 点击上报调用
     *
     * @param clickMessage 上报的点击信息{@link ClickMessage}
     * @param proxy 服务代理
     */
    public void clickReport(ClickMessage clickMessage, BrainSearchProxy proxy) {
        // Returns without any report when the brain package is missing.
        if (validateException()) {
            return;
        }
        SearchManager manager = SearchManager.getInstance(ContextTools.getContext());
        Logger.info(TAG, "click report call brain ");
        manager.clickReport(clickMessage, proxy);
    }

    /**
     * 预搜索调用
     *
     * @param proxy 服务代理
     */
    public void preSearch(BrainSearchProxy proxy) {
        if (validateException()) {
            return;
        }
        SearchManager manager = SearchManager.getInstance(ContextTools.getContext());
        Logger.info(TAG, "presearch call brain ");
        manager.preSearch(proxy);
    }

    @Override
    public void search(RequestParams params, SearchCallback callback, BrainSearchProxy proxy) {
        // 将分散在各处的参数聚合参数组装
        params.buildParams();
        // The manager is obtained before the check because the failure payload is also built by
        // it.
        SearchManager manager = SearchManager.getInstance(ContextTools.getContext());
        // The failure goes back through the callback with the requestId and keyword, so the caller
        // can match it to its request. A missing "keyword" parameter makes toString throw here.
        if (validateException()) {
            HashMap<String, Object> result = new HashMap<>();
            String jsonResult = manager.buildFailedResult("brainApp is not installed", params.getRequestId(),
                    params.get("keyword").toString());
            result.put("data", jsonResult);
            callback.onResult(result);
            return;
        }

        Logger.info(TAG, "search call brain ");
        // "RequestSearch" exists only after buildParams has run for the search type.
        manager.search(params.getRequestId(), params.get("keyword").toString(),
                params.get("RequestSearch").toString(), new SearchCallbackAdapter(callback),
                proxy);
    }

    /**
     * 设置功能开关
     *
     * @param isOpen 开关是否开启
     * @param proxy 服务代理
     * @param callback 返回异步结果
     */
    public void setSwitch(Boolean isOpen, BrainSearchProxy proxy, SetSwitchCallback callback) {
        if (validateException()) {
            // Reports false straight away, without contacting the manager.
            callback.onResult(false);
            return;
        }
        Logger.info(TAG, "set switch start: " + isOpen);
        // The caller's callback is wrapped in a DispatchingListener and handed to the manager
        // along with the proxy.
        SearchManager.getInstance(ContextTools.getContext()).setSwitch(isOpen, new DispatchingListener(callback, 8),
                proxy);
    }
}
