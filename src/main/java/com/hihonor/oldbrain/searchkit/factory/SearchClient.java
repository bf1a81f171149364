package com.hihonor.oldbrain.searchkit.factory;

import com.hihonor.oldbrain.searchkit.callback.SearchCallback;
import com.hihonor.oldbrain.searchkit.request.RequestParams;

/**
 * search client
 */
public interface SearchClient {
    /**
     * 搜索
     *
     * @param requestParams request
     * @param callback callback
     */
    void search(RequestParams requestParams, SearchCallback callback);
}
