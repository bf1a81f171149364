/*
 * Collects the parameters of one search request in a string-keyed map, seeded at construction with
 * the search type and a random UUID request id. Callers put entries such as keyword, limit and
 * blockList, may replace the request id, and then call buildParams, which reads those entries and
 * writes the derived request back into the same map. buildParams needs ContextTools to hold a
 * context, because it reads the app's package name.
 */
package com.hihonor.oldbrain.searchkit.request;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.ConvertUtils;
import com.hihonor.oldbrain.searchkit.util.JsonUtil;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.HashMap;
import java.util.UUID;

public class RequestParams {
    private static final String TAG = "RequestParams";

    /**
     * Limit used when "limit" is absent or not a whole number, for example "ten" or "5.5".
     */
    private static final int DEFAULT = -1;

    /**
     * Fixed values written into the single pageApps entry of a recommend request.
     */
    private static final long PAGE_ID = 0L;

    private static final long APP_SIZE = 800L;

    /**
     * Set in the constructor; setRequestId must run before buildParams to change the id that goes
     * into the request.
     */
    private String requestId;

    private final HashMap<String, Object> params = new HashMap<>();

    public RequestParams(SearchType searchType) {
        params.put("searchType", searchType.getSearchType());
        requestId = genRequestId();
    }

    public Object get(String key) {
        return params.get(key);
    }

    public RequestParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Keyword becomes "" when absent. The JSON object is built for every search type but stored
     * only for the recommend type, under "RequestAppReco" together with "businessId"; any other
     * type only gets "requestId" copied into the map. A second call overwrites the same keys.
     */
    public void buildParams() {
        String keyWord = ConvertUtils.objToStr(params.get("keyword"));
        int limit = ConvertUtils.objToInt(params.get("limit"), DEFAULT);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("requestId", requestId);
        jsonObject.addProperty("keyword", keyWord);
        jsonObject.addProperty("limit", limit);
        jsonObject.addProperty("businessId", ContextTools.getContext().getPackageName());
        jsonObject.addProperty("category", ContextTools.getContext().getPackageName());
        // The type is compared by its string form, so a later put of "searchType" replaces the
        // constructor's value here.
        String searchType = String.valueOf(params.get("searchType"));
        Logger.info(TAG, "searchType : " + searchType);
        if (SearchType.RECOMMEND.getSearchType().equals(searchType)) {
            String blockListParam = ConvertUtils.objToStr(params.get("blockList"));
            // An absent or empty blockList gives an empty array; "[\"a.b\"]" gives a one-element
            // array, and text that is not a JSON array also ends up as an empty array through
            // getJsonArray.
            JsonArray blockListArray = TextUtils.isEmpty(blockListParam)
                    ? new JsonArray() : JsonUtil.getJsonArray(blockListParam);
            jsonObject.add("blockList", blockListArray);
            JsonObject pageAppsItem = new JsonObject();
            pageAppsItem.addProperty("pageId", PAGE_ID);
            pageAppsItem.addProperty("appSize", APP_SIZE);
            pageAppsItem.add("appList", new JsonArray());
            JsonArray pageApps = new JsonArray();
            pageApps.add(pageAppsItem);
            jsonObject.add("pageApps", pageApps);
            jsonObject.add("dockAppList", new JsonArray());
            params.put("RequestAppReco", jsonObject);
            params.put("businessId", ContextTools.getContext().getPackageName());
        } else {
            params.put("requestId", requestId);
            Logger.warn(TAG, "searchType is : " + searchType);
        }
    }

    private String genRequestId() {
        String requestId = UUID.randomUUID().toString();
        Logger.info(TAG, "genRequestId requestId = " + requestId);
        return requestId;
    }
}
