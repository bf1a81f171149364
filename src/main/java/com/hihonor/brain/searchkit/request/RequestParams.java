/*
 * Collects the key-value parameters of one search request. The constructor records the search type
 * and a random requestId. Callers then put entries such as keyword, limit, blockList, pkgList and
 * packagename. buildParams must run after those puts: it builds a JSON request from them and
 * stores it under "RequestAppReco" or "RequestSearch", depending on the type, for the clients to
 * read through get. Calling it again rebuilds the request from the current values.
 */
package com.hihonor.brain.searchkit.request;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hihonor.brain.searchkit.util.ContextTools;
import com.hihonor.brain.searchkit.util.ConvertUtils;
import com.hihonor.brain.searchkit.util.JsonUtil;
import com.hihonor.brain.searchkit.util.Logger;

import java.util.HashMap;
import java.util.UUID;

/**
 * 请求参数容器类，聚合第三方传递的参数和内部逻辑组装的参数
 * 
 */
public class RequestParams {
    
    private static final String TAG = "RequestParams";

    /**
     * 默认值为-1
     */
    private static final int DEFAULT = -1;

    /**
     * Sent as the pageId of the single page entry in a recommend request.
     */
    private static final long PAGE_ID = 0L;

    /**
     * Sent as the appSize of that same page entry.
     */
    private static final long APP_SIZE = 800L;
    
    /**
     * 业务方传递的参数以及内部逻辑生成的参数
     */
    private final HashMap<String, Object> params = new HashMap<>();

    /**
     * 生成一次搜索请求的唯一ID号
     */
    private String requestId;

    /**
     * type must be non-null, because its search type string is read immediately.
     */
    public RequestParams(SearchType type) {
        // 搜索类型
        params.put("searchType", type.getSearchType());
        // 生成本次请求的唯一识别号
        requestId = genRequestId();
    }

    /**
     * 生成一次搜索请求的唯一识别号
     */
    private String genRequestId() {
        // Each instance gets its own id unless setRequestId replaces it.
        String requestId = UUID.randomUUID().toString();
        Logger.info(TAG, "genRequestId requestId = " + requestId);
        return requestId;
    }

    /**
     * 汇总非可变参数，keyword，limit，searchType，packageName
     */
    public void buildParams() {
        // A missing "limit" becomes -1 in the request.
        String keyword = ConvertUtils.objToStr(params.get("keyword"));
        int limit = ConvertUtils.objToInt(params.get("limit"), DEFAULT);

        // 搜索请求
        JsonObject jsonRequest = new JsonObject();
        // Reads requestId at build time, so setRequestId must be called before buildParams to
        // change what is sent.
        jsonRequest.addProperty("requestId",requestId);
        jsonRequest.addProperty("keyword", keyword);
        jsonRequest.addProperty("limit", limit);
        // Both businessId and category carry the host app's package name.
        jsonRequest.addProperty("businessId", ContextTools.getContext().getPackageName());
        jsonRequest.addProperty("category", ContextTools.getContext().getPackageName());

        // A missing "searchType" becomes the string "null", which matches neither type and goes to
        // the warning branch.
        String searchType = String.valueOf(params.get("searchType"));
        Logger.info(TAG, "searchType : " + searchType);
        if (SearchType.RECOMMEND.getSearchType().equals(searchType)) {
            String blockList = ConvertUtils.objToStr(params.get("blockList"));

            JsonArray blockListArray;
            // A non-empty blockList is expected to be a JSON array string. An empty one sends an
            // empty array.
            if (TextUtils.isEmpty(blockList)) {
                blockListArray = new JsonArray();
            } else {
                blockListArray = JsonUtil.getJsonArray(blockList);
            }
            jsonRequest.add("blockList", blockListArray);
            // appList与dockAppList均传空列表
            JsonObject appInfoObj = new JsonObject();
            appInfoObj.addProperty("pageId", PAGE_ID);
            appInfoObj.addProperty("appSize", APP_SIZE);
            appInfoObj.add("appList", new JsonArray());
            JsonArray pageApps = new JsonArray();
            pageApps.add(appInfoObj);
            jsonRequest.add("pageApps", pageApps);
            jsonRequest.add("dockAppList", new JsonArray());
            params.put("RequestAppReco", jsonRequest);
            params.put("businessId", ContextTools.getContext().getPackageName());
        } else if (SearchType.SEARCH.getSearchType().equals(searchType)) {
            // For example, pkgList "[\"a\"]" with packagename "b" gives pkgs "[\"a\",\"b\"]". If
            // the array cannot be read, packagename is not added and pkgs becomes "null".
            JsonArray pkgsArray = JsonUtil.getJsonArray(String.valueOf(params.get("pkgList")));
            String packagename = ConvertUtils.objToStr(params.get("packagename"));
            if (pkgsArray != null && !TextUtils.isEmpty(packagename)) {
                pkgsArray.add(packagename);
            }
            // pkgs is stored as a string property, not as a nested JSON array.
            jsonRequest.addProperty("pkgs", String.valueOf(pkgsArray));
            params.put("RequestSearch", jsonRequest);
        } else {
            // No request entry is stored, so a later get of either request key returns null.
            Logger.warn(TAG , "searchType is unknown: " + searchType);
        }
    }

    /**
     * 根据key获取参数值
     *
     * @param key 参数的键
     * @return HashMap参数值
     */
    public Object get(String key) {
        return params.get(key);
    }

    /**
     * 获取requestId
     *
     * @return requestId
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Overwrites any value already stored under the same key and returns this, so calls can be
     * chained.
     */
    public RequestParams put(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    /**
     * Replaces the generated id.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

}
