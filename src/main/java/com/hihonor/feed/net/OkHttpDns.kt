/*
 * Resolves hostnames for OkHttp, choosing between the system resolver and an HTTP-based DNS
 * lookup. In the HTTP-DNS-first mode, only hosts that appear in the GRS URL map, or that match the
 * local GRS fallback route, go to DNSController. Every other host, and any empty or failed answer,
 * goes to Dns.SYSTEM. The GRS URL map is fetched synchronously and kept on the instance once it is
 * non-empty.
 */
package com.hihonor.feed.net

import com.hihonor.feed.net.dns.DNSController
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.framework.network.grs.GrsClient
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.CountryUtils
import unnamed.HttpDns
import unnamed.GrsRouteQuery

class OkHttpDns : Dns {
    companion object {
        private const val TAG = "OkHttpDns"
        const val DNS_FIRST = "dnsFirst"
        const val DNS_ONLY = "dnsOnly"
        const val HTTP_DNS_FIRST = "httpDnsFirst"
        /**
         * Codes written into the log lines to show which resolver answered: REPORT_DNS for the
         * system resolver, REPORT_HTTPDNS for HTTP DNS.
         */
        const val REPORT_DNS = "0"
        const val REPORT_HTTPDNS = "1"

        /**
         * System property key read by dealDnsFirstSituation; a value of 0 forces a simulated
         * UnknownHostException, and any other value leaves the lookup normal.
         */
        const val MOCK_DATA_UNKNOWN_HOST = "hiFeedOpen.unknown.host"
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            // getDnsType returns HTTP_DNS_FIRST, so only that branch is taken and the other
            // branches are plain system lookups.
            when (getDnsType()) {
                DNS_FIRST -> {
                    return dealDnsFirstSituation(hostname)
                }

                HTTP_DNS_FIRST -> {
                    // 不是GRS服务器ip，不走httpdns
                    if (!isGrsHostName(hostname)) {
                        Logger.i(TAG, "HTTP_DNS_FIRST local dnsType: $REPORT_DNS")
                        return Dns.SYSTEM.lookup(hostname)
                    }
                }

                DNS_ONLY -> {
                    Logger.i(TAG, "DNS_ONLY dnsType :$REPORT_DNS")
                    return Dns.SYSTEM.lookup(hostname)
                }

                else -> {
                    Logger.i(TAG, "Unknown dnsType :$REPORT_DNS")
                    return Dns.SYSTEM.lookup(hostname)
                }
            }
            // Reached only for a GRS host in HTTP_DNS_FIRST mode; a failing HTTP DNS query is
            // logged and left as null, so the system resolver is used instead.
            var ipByHostSync: List<String>? = null
            try {
                ipByHostSync = DNSController.INSTANCE.getIpByHostName(hostname)
            } catch (e: Exception) {
                Logger.e(
                    TAG,
                    "getIpByHostSync HTTP_DNS_FIRST Exception:$e"
                )
            }
            return if (!ipByHostSync.isNullOrEmpty()) {
                Logger.i(TAG, "HTTP_DNS_FIRST dnsType :$REPORT_HTTPDNS")
                getInetAddresses(ipByHostSync)
            } else {
                Logger.i(TAG, "HTTP_DNS_FIRST local dnsType :$REPORT_DNS")
                Dns.SYSTEM.lookup(hostname)
            }
        } catch (e: UnknownHostException) {
            Logger.e(TAG, "lookUp dns failed UnknownHostException")
            throw e
        } catch (e: Exception) {
            Logger.e(TAG, "lookUp dns failed e:$e")
            throw e
        }
    }

    private fun getDnsType(): String {
        return HTTP_DNS_FIRST
    }

    private fun dealDnsFirstSituation(hostname: String): List<InetAddress> {
        // Defaults to 1, so the mock path runs only when the property is explicitly set to 0.
        val mockValue = FrameworkUtils.getSystemPropertyInt(MOCK_DATA_UNKNOWN_HOST, 1)
        try {
            // 系统属性为0时模拟UnknownHost异常
            if (mockValue == 0) {
                Logger.i(TAG, "mock unknownHost exception.")
                throw UnknownHostException()
            }
            Logger.i(TAG, "DNS_FIRST dnsType :$REPORT_DNS")
            return Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            // 不是GRS服务器ip，不走httpdns
            if (!isGrsHostName(hostname)) {
                Logger.i(TAG, "local dns failed and hostname is not grs host")
                return emptyList()
            }
            val ip: List<String>? = try {
                HttpDns.getInstance().getIpByHostSync(hostname)
            } catch (ex: Exception) {
                Logger.e(TAG, "getIpByHostSync dealDnsFirstSituation Exception:$ex")
                null
            }
            if (!ip.isNullOrEmpty()) {
                return getInetAddresses(ip)
            } else {
                Logger.i(TAG, "DNS_FIRST ip is null")
            }
        }
        // Also reached when HTTP DNS returns nothing or throws, so this mode returns an empty list
        // instead of throwing.
        return emptyList()
    }

    /**
     * Resolves each string with InetAddress.getAllByName and joins the results in order; an IP
     * literal is parsed without a lookup, and one unresolvable entry throws and aborts the whole
     * conversion.
     */
    private fun getInetAddresses(ip: List<String>): List<InetAddress> {
        val ipAddresses = ArrayList<InetAddress>()
        for (ipStr in ip) {
            val address = InetAddress.getAllByName(ipStr)
            ipAddresses.addAll(address)
        }
        Logger.i(TAG, "HTTP_DNS_FIRST dnsType :$REPORT_HTTPDNS")
        return ipAddresses.toMutableList()
    }

    /**
     * Reused only when non-empty, so a null or empty result makes the next isGrsHostName call
     * fetch again.
     */
    private var grsClientUrlMap: Map<String, String>? = null
    /**
     * Computed once, on first use, as the fallback when the GRS fetch throws; it also fills
     * CountryUtils.issueCountryCode while that is still UNKNOWN.
     */
    private val localGrsUrl: String by lazy {
        val context = serviceCoreGlobalContext
        if (CountryUtils.issueCountryCode == "UNKNOWN") {
            CountryUtils.issueCountryCode = GrsApp.getInstance().getIssueCountryCode(context)
        }
        val countryCode = CountryUtils.issueCountryCode
        GrsRouteQuery(serviceCoreGlobalContext, 28)
            .queryRouteOrDefault("com.hihonor.feed", countryCode, "ROOT", "grs_sdk_local_address_config_feed.json")
    }

    /**
     * Compares the hostname exactly with the host part of each GRS URL; a failure outside the GRS
     * fetch, such as reading package info, yields false, so the caller uses system DNS.
     */
    private fun isGrsHostName(hostName: String): Boolean {
        try {
            if (!grsClientUrlMap.isNullOrEmpty()) {
                return verifyUrlMapHasHostName(grsClientUrlMap, hostName)
            }
            val packageName = AppUtils.getPackageInfo().packageName
            val context = serviceCoreGlobalContext
            if (CountryUtils.issueCountryCode == "UNKNOWN") {
                CountryUtils.issueCountryCode = GrsApp.getInstance().getIssueCountryCode(context)
            }
            val countryCode = CountryUtils.issueCountryCode
            try {
                val grsBaseInfo = GrsBaseInfo(serviceCoreGlobalContext)
                grsBaseInfo.setAppName(packageName)
                grsBaseInfo.setSerCountry(countryCode)
                val grsClient = GrsClient(serviceCoreGlobalContext, grsBaseInfo)
                val urlMap = grsClient.synGetGrsUrls(packageName)
                grsClientUrlMap = urlMap
                return verifyUrlMapHasHostName(grsClientUrlMap, hostName)
            } catch (e: Exception) {
                Logger.e(
                    TAG,
                    "isGrsHostName getGrsUrls failed e:$e"
                )
                return localGrsUrl.toHttpUrlOrNull()?.host == hostName
            }
        } catch (e: Exception) {
            Logger.e(TAG, "isGrsHostName failed e:$e")
            return false
        }
    }

    /**
     * An unparsable URL gives a null host, so it never matches a non-null hostname; a null map
     * returns false.
     */
    private fun verifyUrlMapHasHostName(urlMap: Map<String, String>?, hostName: String?): Boolean {
        urlMap?.values?.forEach {
            if (it.toHttpUrlOrNull()?.host == hostName) {
                return true
            }
        }
        return false
    }
}
