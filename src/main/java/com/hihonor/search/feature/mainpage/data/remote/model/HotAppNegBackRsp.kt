/*
 * Holds the reply to a negative-feedback request; as a data class it compares by its code,
 * cnMessage and success values.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotAppNegBackRsp(
    /**
     * 状态码
     */
    val code: String,
    /**
     * 错误信息
     */
    val cnMessage: String,
    /**
     * 请求是否成功
     */
    val success: Boolean
)
