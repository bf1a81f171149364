/*
 * Carries one negative-feedback report for an app, in which only sceneCode is required; as a plain
 * class it compares by identity.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HotAppNegBackReq(
    /**
     * 反馈场景码
     */
    val sceneCode: String,
    /**
     * 负反馈原因码
     */
    val negativeCode: String?,
    /**
     * 应用名称
     */
    val appName: String?,
    /**
     * 应用包名
     */
    val packageName: String?
)
