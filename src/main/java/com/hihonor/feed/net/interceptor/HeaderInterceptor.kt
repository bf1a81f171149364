/*
 * Adds a set of device, app and locale headers to outgoing OkHttp requests, but only to requests
 * that carry no interfaceType header; all other requests pass through unchanged. intercept checks
 * that header first. It then builds a fresh map from the property getters, each of which re-reads
 * its source on every access, and appends that map to the request's existing headers. It keeps a
 * non-blank x-request-nonce from upstream or generates one, and logs that nonce with a short label
 * taken from the URL path.
 */
package com.hihonor.feed.net.interceptor

import com.hihonor.feed.track.util.HnInterceptorUtil
import com.hihonor.feed.utils.getDeviceID
import com.hihonor.servicecore.utils.AppUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.getCountry
import com.hihonor.servicecore.utils.getLanguage
import java.util.TimeZone
import java.util.UUID
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 添加公共请求头信息
 * requestId的获取，首先判断上游是否已经传递requestId，若传递则使用上游传递的；
 * 若上游没有传递，则自行生成
 */
internal class HeaderInterceptor : Interceptor {

    /**
     * The map is rebuilt on every intercepted request, so x-timestamp and the other values reflect
     * that moment rather than a cached value. Because it is a HashMap, the order of the added
     * headers is not fixed.
     */
    private fun buildHeaderMap(): HashMap<String, String> {
        val headerMap: HashMap<String, String> = HashMap()
        headerMap["Content-Type"] = "application/json; charset=UTF-8"
        headerMap["x-origin-udid"] = HnInterceptorUtil.getUDId()
        headerMap["x-origin-devicecode"] = getDeviceID()
        headerMap["x-model"] = model
        headerMap["x-brand"] = brand
        headerMap["x-app-version-name"] = versionName
        headerMap["x-app-version-code"] = versionCode
        headerMap["x-rom-version"] = romVersion
        headerMap["x-country"] = countryName
        headerMap["x-language"] = languageName
        headerMap["x-timestamp"] = timestamp
        headerMap["x-device-type"] = deviceType
        headerMap["x-time-zone"] = timeZone
        headerMap["x-app-pkg"] = packageName
        return headerMap
    }

    private val deviceType: String
        get() = DeviceUtils.DEVICE_TYPE

    /**
     * This is always the id of the fixed GMT+8 zone, whatever zone the device itself is set to.
     */
    private val timeZone: String
        get() = TimeZone.getTimeZone("GMT+8").id

    private val timestamp: String
        get() = System.currentTimeMillis().toString()

    private val countryName: String
        get() = getCountry()

    private val languageName: String
        get() = getLanguage()

    private val romVersion: String
        get() = DeviceUtils.MAGIC_UI_VERSION

    private val versionName: String
        get() = AppUtils.APP_VERSION_NAME

    private val brand: String
        get() = DeviceUtils.BRAND

    private val versionCode: String
        get() = AppUtils.APP_VERSION_CODE.toString()

    private val model: String
        get() = DeviceUtils.MODEL

    /**
     * Each read yields a new random UUID, so intercept reads it once and then takes the value back
     * from the map to log it.
     */
    private val requestId: String
        get() = UUID.randomUUID().toString()

    private val packageName: String
        get() = AppUtils.getPackageInfo().packageName

    // 未携带interfaceType请求头的视为负一屏接口
    private fun isHiBoardInterface(originRequest: Request): Boolean {
        // A header that is present but blank, such as "  ", counts the same as a missing one.
        val interfaceType = originRequest.header("interfaceType")
        return interfaceType == null || interfaceType.isBlank()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.d(TAG, "intercept")
        var originRequest: Request = chain.request()
        if (!isHiBoardInterface(originRequest)) {
            Logger.d(TAG, "non HiBord interface")
            return chain.proceed(originRequest)
        }
        val headerMap: HashMap<String, String> = buildHeaderMap()
        // 上游未传递x-request-nonce时自行生成
        var nonce: String? = null
        val requestNonce = originRequest.header("x-request-nonce")
        // The blank upstream header is removed first, so the request carries only the generated
        // value once the map is appended.
        if (requestNonce.isNullOrBlank()) {
            originRequest = originRequest.newBuilder().removeHeader("x-request-nonce").build()
            headerMap["x-request-nonce"] = requestId
            nonce = headerMap["x-request-nonce"]
        } else {
            nonce = originRequest.header("x-request-nonce")
        }
        // addAll appends rather than replaces, so a header the request already has under one of
        // these names stays alongside the added one.
        val headers: Headers =
            originRequest.headers.newBuilder().addAll(headerMap.toHeaders()).build()
        Logger.d(TAG, "HiBord interface, auto add headers:%s", headers)
        Logger.i(TAG, "requestId = " + nonce + " uri: " + infoPath(originRequest.url.pathSegments))
        return chain.proceed(originRequest.newBuilder().headers(headers).build())
    }

    /**
     * Builds the log label from the last path segment, or from the second-to-last when any segment
     * equals info-stream. For example, /v1/news/info-stream gives news and /v1/news/list gives
     * list.
     */
    private fun infoPath(pathSegments: List<String>): String {
        var uri: String
        if(pathSegments.contains(INFO_STREAM)) {
            uri = pathSegments[pathSegments.size - SECOND_TO_LAST]
        } else {
            uri = pathSegments.last()
        }
        return uri
    }

    companion object {
        private const val TAG: String = "HeaderInterceptor"

        private const val INFO_STREAM = "info-stream"

        private const val SECOND_TO_LAST = 2
    }
}
