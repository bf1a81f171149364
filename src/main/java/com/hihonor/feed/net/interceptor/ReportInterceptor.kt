/*
 * Times each request passing through the OkHttp chain and reports one tracking event per request,
 * whether it succeeds or throws. intercept collects fields into an insertion-ordered map: the URL
 * path after the host, the id from x-request-nonce, and any monitor_net_param value. After the
 * response arrives, it adds the status, the elapsed time and a business error code parsed from a
 * peeked copy of the body. If an exception is thrown instead, it adds the network state, reports,
 * and rethrows.
 */
package com.hihonor.feed.net.interceptor

import com.hihonor.feed.net.utils.UTF8
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NetworkUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

internal class ReportInterceptor : Interceptor {

    /**
     * Reads a peeked copy so the real response body is left unread for the caller, using the
     * Content-Type charset or falling back to UTF8. A missing errorCode counts as "1", and "1" is
     * never recorded, so bizErrorCode appears only for other codes. This runs inside intercept's
     * try, so an exception here lands in its catch branch.
     */
    private fun initBizErrorCode(response: Response, httpTrackMap: LinkedHashMap<String, String>) {
        var charset: Charset
        val responseBody = response.peekBody(Long.MAX_VALUE)
        var contentType: MediaType?
        contentType = responseBody.contentType()
        charset = if (contentType != null) {
            contentType.charset(UTF8) ?: UTF8
        } else {
            UTF8
        }
        val source = responseBody.source()
        // Pulls the whole peeked body into the buffer before readString, which reads only what is
        // already buffered.
        source.request(Long.MAX_VALUE)
        var result = source.buffer.readString(charset)
        val codeData: CodeData? = MoshiUtils.fromJson<CodeData?>(result, CodeData::class.java)
        var errorCode: String? = codeData?.errorCode
        if (errorCode == null) {
            errorCode = "1"
        }
        if (errorCode != "1") {
            httpTrackMap.put("bizErrorCode", errorCode)
        }
    }

    /**
     * Copies monitor_net_param into trackMap and returns a request without that header, so the
     * value is reported but not passed on down the chain.
     */
    private fun setTrackNetParam(request: Request, trackMap: LinkedHashMap<String, String>): Request {
        var request = request
        if (request.headers.names()
                .contains("monitor_net_param")
        ) {
            val monitorNetParam =
                request.header("monitor_net_param")
            if (monitorNetParam != null) {
                trackMap.put("monitor_net_param", monitorNetParam)
            }
            request =
                request.newBuilder().removeHeader("monitor_net_param")
                    .build()
        }
        return request
    }

    /**
     * 上报
     */
    private fun track(eventId: String, trackMap: LinkedHashMap<String, String>) {
        TrackEventManager.trackEvent(1, eventId, trackMap)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.d(TAG, "ReportInterceptor intercept")
        val trackMap: LinkedHashMap<String, String> = LinkedHashMap()
        var request: Request = chain.request()
        val startNs = System.nanoTime()
        // This is read before proceeding, so it is present only when the caller or an earlier
        // interceptor set x-request-nonce.
        val requestId: String? = request.headers.get("x-request-nonce")
        try {
            var pathIndexEnd = 0
            if (request.url.toString().isNotEmpty()) {
                // 截取host之后的路径部分用于上报
                if (request.headers.names()
                        .contains("monitor_net_param")
                ) {
                    request = setTrackNetParam(request, trackMap)
                    pathIndexEnd =
                        (request.url.toString().indexOf(request.url.host)
                                + request.url.host.length + 1)
                } else {
                    pathIndexEnd = (request.url.toString().indexOf(request.url.host)
                            + request.url.host.length + 12)
                }
                // subStringOrNull clamps the start index, so a cut past the end yields the last
                // character instead of throwing.
                trackMap.put(
                    "requestUrl",
                    request.url.toString().subStringOrNull(pathIndexEnd)
                )
            }
            if (requestId != null) {
                trackMap.put("request_id", requestId)
            }
            val response: Response = chain.proceed(request)
            // The elapsed time covers everything after this interceptor in the chain, including
            // the network call.
            val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            trackMap.put("responseCode", response.code.toString())
            trackMap.put("costTime", tookMs.toString())
            initBizErrorCode(response, trackMap)
            trackMap.put("session_id", TrackEventManager.sessionIdStr ?: "")
            trackMap.put("entrance_id", TrackEventManager.entranceIdStr ?: "")
            track("884702010005", trackMap)
            return response
        } catch (e: Exception) {
            trackMap.put("responseCode", "-1")
            trackMap.put(
                "costTime",
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs).toString()
            )
            trackMap.put("exceptionName", e.javaClass.simpleName)
            trackMap.put(
                "exceptionMessage", if (e.message == null) {
                    ""
                } else {
                    e.message.toString()
                }
            )
            trackMap.put(
                "net",
                NetworkUtils.getNetworkType(serviceCoreGlobalContext)
            )
            if (NetworkUtils.isNetworkConnected(serviceCoreGlobalContext)) {
                trackMap.put("net_connect", "1")
            } else {
                trackMap.put("net_connect", "0")
            }
            trackMap.put(
                "signal_strength",
                NetworkUtils.getSignalStrength(serviceCoreGlobalContext).toString()
            )
            trackMap.put("session_id", TrackEventManager.sessionIdStr ?: "")
            trackMap.put("entrance_id", TrackEventManager.entranceIdStr ?: "")
            track("884702010005", trackMap)
            Logger.e(TAG, "ReportInterceptor ${e.message}")
            throw e
        }
    }

    companion object {
        private val TAG: String = "ReportInterceptor"
    }
}

/**
 * Clamps startIndex into 0..lastIndex before calling substring. For example, "abc" with 5 gives
 * "c", and an empty string gives "" because its lastIndex of -1 is raised to 0.
 */
internal fun String.subStringOrNull(startIndex: Int): String {
    return substring((if (startIndex > this.lastIndex) this.lastIndex else startIndex).let { if (it < 0) 0 else it })
}
