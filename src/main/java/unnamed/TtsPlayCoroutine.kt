package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first read-aloud of an answer floor (AisoHeadClickListener's play button). Used by its
 * caller: the text it prepared in ttsTextContent becomes the floor's queue of sentences, the
 * speaker takes the queue and the first sentence is marked as it is read, as the listener's
 * "play again" does with the queue.
 */
class TtsPlayCoroutine(private val adapter: AiHeadAdapter, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = (adapter.ttsTextContent as? Pair<*, *>)?.first as? String ?: return
        val queue = text.split(Regex("(?<=[。！？；!?;\\n])")).map { it.trim() }.filter { it.isNotEmpty() }
        adapter.ttsIndex = 0
        adapter.ttsQueue = queue
        adapter.ttsManager.callback = adapter.ttsDoneListenerB
        adapter.ttsManager.speak(queue)
        queue.firstOrNull()?.let { adapter.ttsDoneListenerA?.startVoiceTask(it) }
    }
}
