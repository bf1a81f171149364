package com.hihonor.brain.searchkit.factory;

import com.hihonor.brain.searchkit.callback.SearchCallback;
import com.hihonor.brain.searchkit.client.BrainSearchProxy;
import com.hihonor.brain.searchkit.request.RequestParams;

/**
 * 搜索通用接口
 * 
 */
public interface SearchClient {
    /**
     * 搜索总入口
     *
     * @param params 请求参数，{@link RequestParams}
     * @param callback 查询结果异步回调，{@link SearchCallback}
     * @param searchProxy 查询代理
     */
    void search(RequestParams params, SearchCallback callback, BrainSearchProxy searchProxy);
}
