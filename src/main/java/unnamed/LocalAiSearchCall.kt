/*
 * Sends a local AI search query as a JSON POST to a fixed path on the configured base URL and
 * streams the server-sent events to a LocalAiEventListener. invoke builds the request, passes a
 * copy to the token cache check when no token is held, opens the event source and arms the
 * timeout. When the scope is a ProducerScope, it then suspends until the channel closes and
 * cancels the stream at that point. The listener shares the start time, a counter starting at 0,
 * the scope and the nonce.
 */
package unnamed

import android.os.SystemClock

import com.hihonor.search.feature.resultpage.data.entity.LocalAiQueryReq
import com.hihonor.search.network.annotation.Module
import com.hihonor.search.utils.LogUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSources

class LocalAiSearchCall(
    private val request: LocalAiQueryReq,
    private val nonce: String,
    private val timeout: Long,
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        // toHttpUrl throws when the base URL is not a valid http or https URL. Because the path
        // starts with "/", resolve replaces any path in the base URL.
        val baseUrl = HttpClientHolder.INSTANCE.baseUrl.toHttpUrl()
        val url =
            baseUrl.resolve("/honoraisearch-app/v1/local/search")
                ?: throw IllegalArgumentException(
                    "Malformed URL. Base: $baseUrl, Relative: /honoraisearch-app/v1/local/search"
                )
        val body = ActivityUtils.toJson(request).toRequestBody(LocalAiApiConfig.mediaType)
        // From here on, request names the OkHttp request and shadows the constructor's query
        // object.
        val request =
            Request.Builder()
                .header("JWT_TOKEN_NAME", "HEAD")
                .header("x-request-nonce", nonce)
                .url(url)
                .post(body)
                .tag(
                    Module::class.java,
                    Module("AI_SEARCH", true),
                )
                .build()

        val token = TokenHolder.instance.token
        if (token.isNullOrEmpty()) {
            LogUtils.w(
                "LocalAiApi",
                "token empty",
            )
            // The request is already built, so this copy is only handed to the cache check and
            // changes none of the headers being sent.
            request.newBuilder().run {
                AppSearchHelper.checkTokenCache(build())
            }
        }

        val requestStartMills = SystemClock.elapsedRealtime()
        val hasResultFromCallback = AtomicInteger(0)
        val eventSource =
            EventSources.createFactory(HttpClientHolder.INSTANCE.client).newEventSource(
                request,
                LocalAiEventListener(
                    requestStartMills,
                    hasResultFromCallback,
                    coroutineScope,
                    nonce,
                ),
            )
        // The timeout is applied to this event source after it has been created.
        AppSearchHelper.setAiTimeout(eventSource, timeout)
        (coroutineScope as? ProducerScope<*>)?.awaitClose {
            // Closing the producer cancels the stream. For any other scope, invoke returns at once
            // and the stream keeps running.
            eventSource.cancel()
        }
    }


}
