/*
 * Rewrites the scheme, host and port of requests addressed to HOST_NAME so they reach a configured
 * server, and removes the interfaceType header from every request. The base address is picked in a
 * fixed order: HI_FEED_EV first, then sdkUrl, then an address looked up once through a route query
 * keyed by the issue country. Requests to any other host keep their URL and lose only that header.
 */
package com.hihonor.feed.net.interceptor

import com.hihonor.feed.utils.HI_FEED_EV
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.CountryUtils
import unnamed.GrsRouteQuery
import java.io.IOException

/**
 *@desc: BaseUrl interceptor.
 */
class BaseUrlInterceptor : Interceptor {
    private var sdkUrl: String? = null
    /**
     * Computed on first access and kept for the life of this interceptor. If CountryUtils still
     * holds "UNKNOWN", the country code from GrsApp is used instead and written back, so later
     * lookups reuse it.
     */
    private val localAddress: String by lazy {
        val context = serviceCoreGlobalContext
        var countryCode = CountryUtils.issueCountryCode
        if (countryCode == "UNKNOWN") {
            countryCode = GrsApp.getInstance().getIssueCountryCode(context)
            CountryUtils.issueCountryCode = countryCode
        }
        GrsRouteQuery(serviceCoreGlobalContext, 28).queryRouteOrDefault(
            "com.hihonor.feed",
            countryCode,
            "ROOT",
            "grs_sdk_local_address_config_feed.json"
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.d(TAG, "intercept")
        val request = chain.request()
        val oldUrl = request.url
        var grsUrl: HttpUrl? = null
        if (oldUrl.host == HOST_NAME) {
            // HI_FEED_EV is used whenever it is non-empty and its text begins with the request's
            // scheme. For example, an https request accepts a value starting with "https:".
            if (HI_FEED_EV.isNotEmpty() && HI_FEED_EV.startsWith(oldUrl.scheme)) {
                grsUrl = HI_FEED_EV.toHttpUrlOrNull()
            } else {
                if (!sdkUrl.isNullOrEmpty()) {
                    grsUrl = sdkUrl?.let { it.toHttpUrlOrNull() }
                } else {
                    // 从grs_sdk_local_address_config_feed.json中获取地址
                    if (localAddress.isNotEmpty() && localAddress.startsWith(oldUrl.scheme)) {
                        // An address that fails to parse gives null here, and the request then
                        // keeps its old URL.
                        grsUrl = localAddress.toHttpUrlOrNull()
                    }
                    Logger.d(
                        TAG,
                        "get grs start grsUrl %s, localAddress %s, oldUrl %s",
                        grsUrl,
                        localAddress,
                        oldUrl
                    )
                }
            }
        }

        // Only the scheme, host and port come from the chosen base, so a call to /a/b?x=1 keeps
        // /a/b?x=1 on the new host. A base with no explicit port gets the scheme's default port,
        // such as 443 for https.
        val newUrl =
            grsUrl?.let {
                oldUrl
                    .newBuilder()
                    .scheme(it.scheme)
                    .host(it.host)
                    .port(it.port)
                    .build()
            } ?: oldUrl
        Logger.d(TAG, "get grs url from json newUrl...%s oldUrl...%s", newUrl, oldUrl)
        try {
            // interfaceType is stripped here from every request, whether or not it was rerouted.
            val newRequest =
                request
                    .newBuilder()
                    .removeHeader("interfaceType")
                    .url(newUrl)
                    .build()
            return chain.proceed(newRequest)
        } catch (e: IllegalStateException) {
            // Rethrown as the IOException that intercept declares. Only the message is carried
            // over, not the original exception as cause.
            throw IOException(e.message)
        }
    }

    companion object {
        private const val TAG = "BaseUrlInterceptor"

        // GRS default host名称
        private const val HOST_NAME = "grs.com.hihonor.hiboard"
    }
}
