/*
 * Resolves a hostname to a list of IP strings and caches them per host in a multi-process MMKV
 * store. getIpByHostName returns cached IPs at once and, when the entry is older than the refresh
 * interval, resolves the host again on an IO coroutine. With no cached entry, it blocks on a
 * lookup through HttpDns. Each successful lookup passes through checkIpsValid and is stored as a
 * JSON list, together with a per-host timestamp key that isNeedRefresh reads. Two locks stop
 * concurrent callers from repeating the same lookup.
 */
package com.hihonor.feed.net.dns

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HttpDns

class DNSController {

    companion object {
        private const val TAG = "DNSController"
        private const val DNS_HOST_NAME_CACHE_FILE = "dns_host_name_cache_file"
        private const val LAST_REFRESH_TIME = "lastRefreshTime"
        private const val IPV6_FLAG = ":"
        private const val ONE_HOUR_MILLIS = 3600 * 1000
        private const val DEFAULT_DNS_REFRESH_TIME = 24

        val INSTANCE: DNSController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DNSController()
        }
    }

    private val dnsMmkv = MMKV.mmkvWithID(DNS_HOST_NAME_CACHE_FILE, MMKV.MULTI_PROCESS_MODE)

    /**
     * 24 hours in milliseconds: 24 * 3,600,000 = 86,400,000, which fits in an Int.
     */
    private val dnsRefreshInterval by lazy {
        val timeInHours = DEFAULT_DNS_REFRESH_TIME
        Logger.i(TAG, "dnsRefreshInterval = $timeInHours")
        timeInHours * ONE_HOUR_MILLIS
    }

    private val refreshLock = Any()
    private val firstRequestLock = Any()

    /**
     * A cache hit is returned as stored. Any background refresh only rewrites the cache for later
     * calls. If parsing the cached JSON yields null, an empty list is returned.
     */
    fun getIpByHostName(hostname: String): List<String> {
        var ips: List<String>
        val cacheIps = dnsMmkv.decodeString(hostname, "")
        Logger.i(TAG, "getIpByHostName called, cacheIps = ${cacheIps?.length}")
        if (cacheIps.isNullOrEmpty()) {
            ips = firstIpSync(hostname)
        } else {
            val type = Types.newParameterizedType(
                MutableList::class.java, String::class.java
            )
            ips =
                MoshiUtils.fromJson(cacheIps, type) as MutableList<String>? ?: arrayListOf()
            refreshHostIps(hostname, ips)
        }
        return ips
    }

    private fun firstIpSync(hostName: String): List<String> {
        // The cache is read again inside the lock, so callers that waited behind a first lookup
        // use its stored result instead of resolving again. The lock is shared by all hostnames,
        // so first lookups for different hosts run one at a time.
        synchronized(firstRequestLock) {
            val cacheIps = dnsMmkv.decodeString(hostName, "")
            Logger.i(TAG, "firstIpSync called, cacheIps = ${cacheIps?.length}")
            if (cacheIps.isNullOrEmpty()) {
                return getRemoteIp(hostName)
            } else {
                val type = Types.newParameterizedType(
                    MutableList::class.java, String::class.java
                )
                return MoshiUtils.fromJson(cacheIps, type) as MutableList<String>? ?: arrayListOf()
            }
        }
    }


    private fun getDNSRuleConfig(): Map<String, DnsRuleConfigBean>? {
        Logger.d("getDNSRuleConfig")
        return null
    }

    private fun refreshHostIps(
        hostName: String, ips: List<String>? = null
    ) {
        // Staleness is checked before launching, so a fresh entry costs no coroutine. It is
        // checked again under refreshLock, so queued refreshes stop once one has written a new
        // timestamp. A failed lookup writes no timestamp, so the next caller retries.
        if (!isNeedRefresh(hostName)) {
            return
        }
        Logger.i(TAG, "refreshHostIps called")
        val ioScope: CoroutineDispatcher = Dispatchers.IO
        CoroutineScope(ioScope).launch {
            synchronized(refreshLock) {
                if (isNeedRefresh(hostName)) {
                    Logger.i(
                        TAG, "refreshHostIps: start refresh hostname : $hostName in mmkv" + ", ips = ${ips == null}"
                    )
                    getRemoteIp(hostName)
                }
            }
        }
    }

    private fun isNeedRefresh(hostName: String): Boolean {
        // A missing key decodes as 0, so a host that was never resolved counts as stale. A
        // negative age, from a clock set back, also forces a refresh.
        val refreshTime = dnsMmkv.decodeLong("$LAST_REFRESH_TIME-$hostName")
        val time = System.currentTimeMillis() - refreshTime
        return if (time < 0 || time > dnsRefreshInterval) {
            true
        } else {
            false
        }
    }
    /**
     * For example, "10.2.*" gives "10.2". A string with no dot gives null.
     */
    private fun getFirstTwoSegments(ip: String): String? {
        val segments = ip.split(".")
        return if (segments.size >= 2) "${segments[0]}.${segments[1]}" else null
    }
    /**
     * 比较invalidIps中的IP地址是否有效
     * 有效标准：
     * 1. 如果包含*号  前2段相同才算无效
     * 2. 如果不包含*，完全相同算无效
     * 3. 不在invalidIps内，算有效
     * */
    private fun compareInvalidIps(invalidIpList: List<String>?, ip: String): Boolean {
        Logger.i(TAG, "compareInvalidIps called")
        invalidIpList?.forEach { invalidIp ->
            if (invalidIp.contains("*") && (getFirstTwoSegments(invalidIp)
                    == getFirstTwoSegments(ip))
            ) {
                return true
            } else if (invalidIp == ip) {
                return true
            }
        }
        return false
    }

    private fun checkIpsValid(hostName: String, ips: List<String>): List<String> {
        Logger.i(TAG, "checkIpsValid called")
        val validateIps = ips.toMutableList()
        val config = getDNSRuleConfig()
        // With no rule for hostName, the elvis returns ips unchanged. When a rule exists, the
        // lambda ends in Unit, never null, so validateIps is returned.
        config?.get(hostName)?.let {
            var defaultIpv4Index = 0
            var defaultIpv6Index = 0
            // Each invalid address is replaced in order from the IPv6 or IPv4 defaults; once those
            // run out, the address stays. With ips [a, b, c], where a and c are invalid IPv4 and
            // defaultIpv4 is [x], the result is [x, b, c].
            ips.forEachIndexed { index, ip ->
                if (compareInvalidIps(it.invalidIp, ip)) {
                    if (ip.contains(IPV6_FLAG)) {
                        it.defaultIpv6?.getOrNull(defaultIpv6Index)?.let { ipv6 ->
                            validateIps[index] = ipv6
                            defaultIpv6Index++
                        }
                    } else {
                        it.defaultIpv4?.getOrNull(defaultIpv4Index)?.let { ipv4 ->
                            validateIps[index] = ipv4
                            defaultIpv4Index++
                        }
                    }
                }
            }
        } ?: return ips
        return validateIps
    }

    private fun getRemoteIp(hostName: String): List<String> {
        // Returns without caching or writing a timestamp, so the next call tries again.
        if(!HttpDns.getInstance().isInitialized()){
            return emptyList()
        }
        var insertIps : List<String> = getDnsIpsByHostNameSync(hostName)
        Logger.i(TAG, "getRemoteIp called, insertIps size = ${insertIps.size}")
        if (insertIps.isEmpty()) {
            val config = getDNSRuleConfig()
            // The fallback defaults are shuffled and returned but never cached.
            config?.let {
                val defaultIps = it[hostName]?.defaultIpv4?.shuffled()
                return defaultIps ?: emptyList()
            }
            return emptyList()
        } else {
            insertIps = checkIpsValid(hostName, insertIps)
            var json = ""
            val type = Types.newParameterizedType(MutableList::class.java, String::class.java)
            // If serialization yields null, the empty string is stored, which getIpByHostName
            // treats as no cache.
            MoshiUtils.toJson(insertIps, type)?.let {
                json = it
            }
            dnsMmkv.encode(hostName, json)
            // The timestamp is written after the IPs, and isNeedRefresh compares against it.
            dnsMmkv.encode(
                "$LAST_REFRESH_TIME-$hostName", System.currentTimeMillis()
            )
            return insertIps
        }
    }

    private fun getDnsIpsByHostNameSync(hostName: String): List<String> {
        // Any exception from the lookup is logged and turned into an empty list.
        try {
            return HttpDns.getInstance().lookupIps(hostName)
        } catch (e: Exception) {
            Logger.e(TAG, "HttpDns lookupIps called failed. Exception: ${e.message}")
        }
        return emptyList()
    }
}
