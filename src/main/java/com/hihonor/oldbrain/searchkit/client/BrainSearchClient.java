/*
 * Routes search requests to a concrete SearchClient chosen by the request's searchType value. The
 * first getInstance call stores its Context in ContextTools, and search and the clients it picks
 * read that context later. search does nothing while that context is null. Recommendation requests
 * go to a fresh RecomendClient and every other type goes to the shared SearchServiceClient.
 * Synonym updates are passed on to QueryUnderstandingService.
 */
package com.hihonor.oldbrain.searchkit.client;

import android.content.Context;

import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms;
import com.hihonor.oldbrain.search.utils.QueryUnderstandingService;
import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.oldbrain.searchkit.factory.RecomendClient;
import com.hihonor.oldbrain.searchkit.factory.SearchClient;
import com.hihonor.oldbrain.searchkit.factory.SearchServiceClient;
import com.hihonor.oldbrain.searchkit.request.RequestParams;
import com.hihonor.oldbrain.searchkit.request.SearchType;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.ConvertUtils;
import com.hihonor.oldbrain.searchkit.util.Logger;

/**
 * OldBrainSearchClient
 */
public final class BrainSearchClient {

    private static final String TAG = "BrainSearchClient";

    private static volatile BrainSearchClient instance;

    /**
     * Runs only on the first getInstance call. The Context passed in later calls is ignored, so
     * the first caller's context is the one every client reads.
     */
    private BrainSearchClient(Context context) {
        // 目前采用单例模式,该构造器仅调用一次
        ContextTools.setContext(context);
    }

    /**
     * A new RecomendClient is created for each recommendation request. Every other searchType,
     * including unknown ones, uses the shared SearchServiceClient.
     */
    private static SearchClient getClient(String strSearchType) {
        if (strSearchType.equals(SearchType.RECOMMEND.getSearchType())) {
            return new RecomendClient();
        }
        return SearchServiceClient.getInstance();
    }

    public static BrainSearchClient getInstance(Context context) {
        if (instance == null) {
            synchronized (BrainSearchClient.class) {
                if (instance == null) {
                    instance = new BrainSearchClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上报点击事件
     *
     * @param reportType type
     * @param key key
     * @param documentId id
     * @param clickData data
     * @param extractInfo info
     */
    public void clickReport(String reportType, String key, String documentId, String clickData, String extractInfo) {
        Logger.info(TAG, "click report");
    }

    /**
     * 关闭BrainSearchClient实例.
     *
     */
    public void close() {
        Logger.info(TAG, "close BrainSearchClient");
        return;
    }

    /**
     * 搜索
     *
     * @param requestParams 参数
     * @param callback 回调函数
     */
    public void search(RequestParams requestParams, SearchCallback callback) {
        // Returning here means the callback is never invoked, so the caller gets no result at all
        // when the context was not set.
        if (ContextTools.getContext() == null) {
            Logger.error(TAG, "search: context is null");
            return;
        }
        String strSearchType = ConvertUtils.objToStr(requestParams.get("searchType"));
        Logger.info(TAG, "search searchType:" + strSearchType);
        SearchClient searchClient = getClient(strSearchType);
        searchClient.search(requestParams, callback);
        return;
    }

    /**
     * 更新同义词配置
     *
     * @param appSynonyms 配置
     * @return 是否成功
     */
    public boolean updateSynonymConfig(AppSynonyms appSynonyms) {
        // A null config is rejected here with false and never reaches QueryUnderstandingService.
        if (appSynonyms == null) {
            return false;
        }
        return QueryUnderstandingService.getInstance().updateSynonymConfig(appSynonyms);
    }
}
