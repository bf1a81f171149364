/*
 * Describes one domain with its optional list of IP strings for Moshi.
 */
package com.hihonor.search.network.dns.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FallbackIpInfo(
    val domain: String? = null,
    val ipList: List<String>? = null
)
