package com.hihonor.hos.api.global

/**
 * Callback for the asynchronous recommended-resource queries; one of the two methods is called per
 * request.
 */
interface RecommendResListener {
    /**
     * 获取推荐位资源成功的回调
     *
     * @param jsonData json资源数据集合
     */
    fun onCommonResLoaded(jsonData: String)

    /**
     * 获取推荐位资源失败的回调
     *
     * @param errorCode 错误码
     */
    fun onCommonResFailed(errorCode: Int)
}
