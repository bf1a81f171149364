package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by PlayerEventHandler on the host's lifecycle scope when the HomeFeedItemHolder2 row's player starts
 * playing: the first frame is on screen, so the row's cover image gives way (HomeFeedItemHolder2's hideCover, which
 * skips a cover that is already gone). The trailing continuation is the decompiled one (unused).
 */
class FeedVideoPlayingJob(
    private val holder: HomeFeedItemHolder2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.hideCover()
    }
}
