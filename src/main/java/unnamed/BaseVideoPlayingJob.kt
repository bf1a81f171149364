package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by PlayerEventHandler on the host's lifecycle scope when the BaseVideoViewHolder row's player starts
 * playing: the first frame is on screen, so the row's cover image gives way (BaseVideoViewHolder's hideCover, which
 * skips a cover that is already gone). The trailing continuation is the decompiled one (unused).
 */
class BaseVideoPlayingJob(
    private val holder: BaseVideoViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.hideCover()
    }
}
