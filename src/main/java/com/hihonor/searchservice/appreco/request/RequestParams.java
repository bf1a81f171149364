/*
 * Collects request parameters in a string-keyed map and, in buildParams, turns the "keyword",
 * "limit" and "blockList" entries into one JSON body that it stores back in the same map under
 * "RequestAppReco", next to a "businessId" entry. Each instance gets a random UUID as its request
 * id when it is created, and buildParams copies that id into the JSON. Because the JSON is a
 * snapshot, any put or setRequestId made after buildParams is not reflected in it until
 * buildParams runs again.
 */
package com.hihonor.searchservice.appreco.request;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hihonor.searchservice.appreco.util.ConvertUtils;
import com.hihonor.searchservice.common.util.JsonUtil;
import com.hihonor.searchservice.tools.EnvUtil;

import java.util.HashMap;
import java.util.UUID;

import unnamed.TagLogger;

public class RequestParams {
    private static final long APP_SIZE = 800;

    private static final long PAGE_ID = 0;

    /**
     * Used for "limit" when the entry is missing, empty or not an integer.
     */
    private static final int DEFAULT = -1;

    private static final String TAG = "RequestParams";

    private final HashMap<String, Object> params = new HashMap<>();

    /**
     * Created once per instance at field initialisation, so two RequestParams objects never share
     * an id unless setRequestId copies one across.
     */
    private String requestId = genRequestId();

    private String genRequestId() {
        String uuId = UUID.randomUUID().toString();
        TagLogger.logDebug(TAG, "genRequestId requestId = ".concat(uuId));
        return uuId;
    }

    /**
     * A repeated key replaces the earlier value, and the instance is returned so calls can be
     * chained.
     */
    public RequestParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public void buildParams() {
        String keyword = ConvertUtils.objToStr(params.get("keyword"));
        // For example, "20" gives 20, while "abc" or a missing entry gives -1.
        int limit = ConvertUtils.objToInt(params.get("limit"), DEFAULT);
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("requestId", requestId);
        requestJson.addProperty("keyword", keyword);
        requestJson.addProperty("limit", limit);
        // businessId and category both carry the host app's package name, which requires EnvUtil
        // to already hold a context.
        requestJson.addProperty("businessId", EnvUtil.getInstance().getContext().getPackageName());
        requestJson.addProperty("category", EnvUtil.getInstance().getContext().getPackageName());
        TagLogger.logDebug(TAG, "searchType : ".concat(String.valueOf(params.get("searchType"))));
        String blackListStr = ConvertUtils.objToStr(params.get("blockList"));
        // A missing or empty "blockList" becomes an empty array; otherwise the string is parsed as
        // a JSON array.
        JsonArray blockListJsonArray = TextUtils.isEmpty(blackListStr) ? new JsonArray()
                : JsonUtil.getJsonArray(blackListStr);
        requestJson.add("blockList", blockListJsonArray);
        // Exactly one page entry is sent: page 0, app size 800 and an empty app list.
        JsonObject pageApps = new JsonObject();
        pageApps.addProperty("pageId", PAGE_ID);
        pageApps.addProperty("appSize", APP_SIZE);
        pageApps.add("appList", new JsonArray());
        JsonArray pageAppsArray = new JsonArray();
        pageAppsArray.add(pageApps);
        requestJson.add("pageApps", pageAppsArray);
        requestJson.add("dockAppList", new JsonArray());
        // Calling buildParams again overwrites this entry with a fresh JSON built from the current
        // map.
        params.put("RequestAppReco", requestJson);
        params.put("businessId", EnvUtil.getInstance().getContext().getPackageName());
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
