/*
 * Holds a domain name and its IP address list, both optional and null by default.
 */
package com.hihonor.obs.cloud.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FallbackIp(
    /**
     * 域名
     */
    val domain: String? = null,

    /**
     * IP地址
     */
    val ipList: List<String>? = null
)
