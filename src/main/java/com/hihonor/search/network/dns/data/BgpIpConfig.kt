/*
 * Holds an optional list of fallback IP entries, read and written by Moshi.
 */
package com.hihonor.search.network.dns.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BgpIpConfig(
    val fallbackIpList: List<FallbackIpInfo>? = null
)
