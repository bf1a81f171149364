/*
 * Holds one host's DNS rule: fallback IPv4 and IPv6 addresses, plus the IP patterns to treat as
 * invalid.
 */
package com.hihonor.feed.net.dns

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DnsRuleConfigBean(
    @Json(name = "default_ipv4")
    val defaultIpv4: List<String>?,
    @Json(name = "default_ipv6")
    val defaultIpv6: List<String>?,
    @Json(name = "invalid_ip")
    val invalidIp: List<String>?
)
