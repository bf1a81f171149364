/*
 * Holds back requests to an endpoint after it answered 429 or 503. A failing response stores its
 * time and Retry-After seconds under the URL without its query. A later request with the same key
 * inside that window gets a locally built 503 instead of a network call. Any other response code
 * deletes the record, and records live in an LRU cache of 50 keys, so an evicted endpoint is no
 * longer held back.
 */
package com.hihonor.feed.net.interceptor

import android.util.LruCache
import com.hihonor.feed.net.Record
import com.hihonor.servicecore.utils.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Interceptor when the response code is 429 or 503.
 */
internal class ErrorHandlingInterceptor : Interceptor {
    private val requestIntervals: LruCache<String, Record> = LruCache(REQUEST_INTERVAL_CACHE_SIZE)

    /**
     * intercept
     *
     * @param chain Interceptor.Chain
     * @return Response
     * @throws IOException
     */
    @Suppress("MagicNumber")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 计算出 请求标识
        val requestUrl = request.url
        // The key is the URL text before the first "?", so requests that differ only by query,
        // such as page=2 and page=3, share one throttle window.
        val requestIntervalKey = requestUrl.toString().split("?").firstOrNull() ?: requestUrl.toString()

        Logger.d(TAG, "requestUrl: $requestUrl, requestIntervalKey: $requestIntervalKey")

        val record = requestIntervals[requestIntervalKey]
        val lastRequestTime = record?.lastRequestTime ?: 0L
        // With no record, lastRequestTime 0 makes the interval the whole time since the epoch,
        // which is far above 15, so the request proceeds.
        val retryAfter = record?.retryAfterInterval ?: 15

        val now = System.currentTimeMillis()
        val intervalSecond = TimeUnit.MILLISECONDS.toSeconds(now - lastRequestTime)
        Logger.d(TAG, "intervalSecond: $intervalSecond, retryAfter: $retryAfter")

        // For example, with a record whose Retry-After is 30, a request 10 s later gives 10 in 0
        // until 30 and is answered locally, while one 30 s later proceeds. The conversion
        // truncates, so 29.9 s still counts as 29. A negative interval falls outside the range and
        // proceeds.
        return if (intervalSecond in 0 until retryAfter) {
            // The synthetic reply carries an empty body and the request itself. Callers can tell
            // it apart from a server 503 only by its message.
            val emptyResponse =
                Response
                    .Builder()
                    .code(503)
                    .protocol(Protocol.HTTP_2)
                    .body(EMPTY_RESPONSE)
                    .message("http 503 or 429 error")
                    .request(request)
                    .build()

            Logger.d(TAG, "emptyResponse: $emptyResponse")
            emptyResponse
        } else {
            val response = chain.proceed(request)
            Logger.d(TAG, "response.code: ${response.code}")
            // Both 429 and 503 store a new record stamped with the time the response arrived, so
            // each further failure restarts the window.
            when (response.code) {
                ERROR_CODE_HTTP_UNAVAILABLE, 503 -> {
                    val interval = retryAfter(response)
                    Logger.d(TAG, "RetryAfterInterval: $interval")
                    requestIntervals.put(
                        requestIntervalKey,
                        Record(
                            lastRequestTime = System.currentTimeMillis(),
                            retryAfterInterval = interval
                        )
                    )
                }

                else -> {
                    requestIntervals.remove(requestIntervalKey)
                }
            }
            response
        }
    }

    /**
     * Only the integer-seconds form of Retry-After is parsed. A missing header, a non-integer
     * value or 0 gives 15, so "120" yields 120 and "0" yields 15.
     */
    private fun retryAfter(response: Response): Int {
        val headerValue = response.header("Retry-After")
        // 如果没有获取到合理的interval, 使用默认值15
        return headerValue?.toIntOrNull()?.takeIf { it != 0 } ?: 15
    }

    companion object {
        private const val TAG: String = "ErrorHandlingInterceptor"

        private const val ERROR_CODE_HTTP_UNAVAILABLE: Int = 429

        private const val REQUEST_INTERVAL_CACHE_SIZE: Int = 50
    }
}
