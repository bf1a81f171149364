package com.hihonor.obs.cloud.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 腾讯云COS的鉴权信息
 */
@JsonClass(generateAdapter = true)
@Keep
data class CosAuthInfo(
    /** 存储桶地域 */
    val region: String,
    /** 存储桶名称 */
    @Json(name = "bucketName")
    val bucket: String,
    /** 文件Url前缀 */
    @Json(name = "urlPrefix")
    val cosPathPrefix: String,
    /** 临时身份id */
    val secretId: String,
    /** 临时身份密钥 */
    val secretKey: String,
    /** 临时授权token */
    @Json(name = "sessionToken")
    val token: String,
    /** 临时token生效时间 */
    @Json(name = "startTimestamp")
    val startTime: Long,
    /** 临时token失效时间 */
    @Json(name = "endTimestamp")
    val expiredTime: Long,
    val duration: String?,
)
