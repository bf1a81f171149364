package unnamed

import android.os.SystemClock
import com.hihonor.search.feature.aiso.data.model.ChatReq
import com.hihonor.search.network.annotation.Module
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSources
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.ChatMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun AisoChatRequestCoroutine(
        scope: ProducerScope<ResponseTemplate<ChatMessage>>,
        chatReq: ChatReq,
        requestNonce: String,
        searchId: String,
        chatState: ChatTrackParams,
    ) {
        // Throws if the base URL is not a valid HTTP URL.
        val baseUrl = HttpClientHolder.INSTANCE.getBaseUrl().toHttpUrl()
        val url = baseUrl.resolve("/honoraisearch-app/v3/aiSearch/query")
            ?: throw IllegalArgumentException(
                "Malformed URL. Base: $baseUrl, Relative: /honoraisearch-app/v3/aiSearch/query"
            )
        val body = CoroutineDispatchUtils.toJson(chatReq).toRequestBody(AisoReporter.JSON_MEDIA_TYPE)
        // The oaid header is always sent; it holds "true" only when personal ads are enabled,
        // otherwise an empty value.
        val oaidTag = if (SettingStore.INSTANCE.isPersonalAdEnabled()) "true" else ""
        val request = Request.Builder()
            .header("JWT_TOKEN_NAME", "HEAD")
            .header("x-request-nonce", requestNonce)
            .header("x-search-id", searchId)
            .header("tag-honor-oaid", oaidTag)
            .url(url)
            .post(body)
            .tag(Module::class.java, Module("AI_SEARCH", true))
            .build()

        //监听到token缓存为空,先进行token拉取
        val isTokenCacheEmpty = TokenStore.getToken().isNullOrEmpty()
        // An empty or null cached token triggers a token fetch before the stream opens, using a
        // copy of the same request.
        if (isTokenCacheEmpty) {
            LogUtils.w("AisoApi", "token empty")
            checkTokenCache(request.newBuilder().build())
        }
        //首先更新对应的版本号至chatState,再进行数据返回
        chatState.apiVersion = chatReq.supportInfo.supportVersion
        LogUtils.i("AisoApi", "startChat: " + chatState.nonce)
        val start = SystemClock.elapsedRealtime()
        // These holders and counters are shared with the callback, which fills in timings,
        // the model code and the event counts as events arrive.
        val connectingTime = LongValueHolder()
        val lookupTime = LongValueHolder()
        val handleTime = LongValueHolder()
        val directionId = ValueHolder2()
        directionId.value = ""
        val readByteCount = AtomicInteger(0)
        val callbackMsgId = AtomicInteger(0)
        // The stream reads with a timeout of 60000 ms, that is 60 seconds.
        val streamClient = HttpClientHolder.INSTANCE.client.newBuilder()
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .build()
        val es = EventSources.createFactory(streamClient).newEventSource(
            request,
            AisoEventListener(
                start,
                readByteCount,
                chatState,
                callbackMsgId,
                scope,
                connectingTime,
                directionId,
                lookupTime,
                handleTime
            )
        )
        // The stream stays open until the collector is done; then the event source is cancelled.
        scope.awaitClose { es.cancel() }
    }

/**
 * Fills the token cache before the AI stream opens: each token provider the request names loads its
 * tokens (from the stored copy, else a fetch), so the stream's request carries them.
 */
private fun checkTokenCache(request: Request) {
    val tokenMap = CommonExtensions.toTokenParams(request).tokenMap ?: return
    for (provider in tokenMap.keys) {
        provider.getTokens(false)
    }
}
