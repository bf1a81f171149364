package com.hihonor.brain.searchkit.client.search;

/**
 * 搜索回调接口
 */
public interface OnSearchCallBack {

    /**
     * 搜索结果回调
     *
     * @param result 搜索结果
     */
    void onSuccess(String result);
}
