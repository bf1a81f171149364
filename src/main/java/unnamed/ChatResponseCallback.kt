package unnamed

import android.os.SystemClock
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.ChatMessage
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * The AI answer's server-sent events (AisoChatRequestCoroutine opens the stream with it): each
 * event's data is one ResponseTemplate<ChatMessage> in JSON, parsed and handed on to the answer's
 * flow in order. The end of the stream closes the flow; a failure closes it with the error (an
 * AiError with the HTTP status when the server answered, else the connection's exception). It
 * counts the characters and messages read, notes the connecting time, the last event id and the
 * time spent parsing, for the request's log.
 */
class ChatResponseCallback(
    private val start: Long,
    private val readByteCount: AtomicInteger,
    private val chatState: ChatTrackParams,
    private val callbackMsgId: AtomicInteger,
    private val scope: ProducerScope<ResponseTemplate<ChatMessage>>,
    private val connectingTime: LongValueHolder,
    private val directionId: ValueHolder2,
    @Suppress("unused") private val lookupTime: LongValueHolder,
    private val handleTime: LongValueHolder,
) : EventSourceListener() {

    override fun onOpen(eventSource: EventSource, response: Response) {
        connectingTime.value = SystemClock.elapsedRealtime() - start
        LogUtils.i(TAG, "open ${chatState.nonce}: ${response.code} in ${connectingTime.value} ms")
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        readByteCount.addAndGet(data.length)
        val msgId = callbackMsgId.incrementAndGet()
        if (id != null) {
            directionId.value = id
        }
        val handleStart = SystemClock.elapsedRealtime()
        val message = runCatching {
            MoshiHolder.fromJson<ResponseTemplate<ChatMessage>>(data, MESSAGE_TYPE)
        }.getOrNull()
        if (message != null) {
            scope.trySendBlocking(message)
        } else {
            LogUtils.w(TAG, "unparsed event $msgId of ${chatState.nonce}")
        }
        handleTime.value += SystemClock.elapsedRealtime() - handleStart
    }

    override fun onClosed(eventSource: EventSource) {
        LogUtils.i(TAG, "closed ${chatState.nonce}: ${callbackMsgId.get()} messages, ${readByteCount.get()} chars")
        scope.close()
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        LogUtils.w(TAG, "failure ${chatState.nonce}: ${response?.code} $t")
        val error = if (response != null && !response.isSuccessful) {
            AiError(response.code.toString(), response.message, null, t)
        } else {
            t ?: AiError(response?.code?.toString() ?: "", response?.message, null, null)
        }
        scope.close(error)
    }

    private companion object {
        const val TAG = "AisoApi"
        val MESSAGE_TYPE = Types.newParameterizedType(ResponseTemplate::class.java, ChatMessage::class.java)
    }
}
