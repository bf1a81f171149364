/*
 * Carries the parameters for a scene business resource request: an interface code, an API version,
 * query, path and body content as strings, a request ID and an optional extras Bundle. Like
 * ResourceReqParam, it is created through a chained Builder. The built object reads every value
 * live from that builder, so later setter calls still show through.
 */
package com.hihonor.hos.api.operation

import android.os.Bundle

/**
 * 场景业务资源请求参数
 */
class SceneBizResourceParam private constructor(private val builder: Builder){
    companion object {
        const val TAG = "SceneBizResourceParam"
    }
    val bizCode get() =builder.bizCode
    val apiVersion get() =builder.apiVersion
    val queryParam get() =builder.queryParam
    val pathParam get() =builder.pathParam
    val bodyParam get() =builder.bodyParam
    val requestId get() =builder.requestId

    /**
     * 额外数据Bundle。
     */
    val extraData get() =builder.extra

    /**
     * Every string starts empty rather than null, so the getters never return null for them. Only
     * extra can be null, and it is null unless setExtraData is called.
     */
    class Builder {
        internal var extra: Bundle? = null
        internal var bizCode = ""
        internal var apiVersion = ""
        internal var requestId = ""
        internal var queryParam = ""
        internal var pathParam = ""
        internal var bodyParam = ""

        /**
         * 接口唯一标识
         */
        fun setBizCode(bizCode:String) = apply {
            this.bizCode= bizCode
        }

        /**
         * api版本号
         */
        fun setApiVersion(apiVersion:String) = apply {
            this.apiVersion= apiVersion
        }

        /**
         * 接口的请求参数
         */
        fun setQueryParam(queryParam:String) = apply {
            this.queryParam = queryParam
        }

        /**
         * 接口路径参数
         */
        fun setPathParam(pathParam:String) = apply {
            this.pathParam = pathParam
        }


        /**
         * 接口的请求体参数内容
         */
        fun setBodyParam(bodyParam:String) = apply {
            this.bodyParam = bodyParam
        }

        /**
         * 请求ID
         */
        fun setRequestId(requestId:String) = apply {
            this.requestId= requestId
        }

        /**
         * 设置请求的额外数据。
         */
        fun setExtraData(value:Bundle?) = apply {
            extra = value
        }

        /**
         * Hands over the builder itself, so objects built from one builder share its later
         * changes.
         */
        fun build() = SceneBizResourceParam(this)
    }
}
