/*
 * Waits a fixed delay, then starts auto-play on the feeds fragment's RecyclerView, passing the
 * showFirst and showLast flags to AutoPlayController.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FeedsLoadSuspend(
    private val delayMillis: Long,
    private val fragment: ResultFeedsFragment,
    private val position: Int,
    private val showFirst: Boolean,
    private val showLast: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        // A null context means the fragment is not attached when the delay ends, so auto-play is
        // skipped.
        fragment.context?.let { ctx ->
            AutoPlayController.autoPlay(
                ctx,
                fragment.binding.rvFeeds,
                showFirst,
                showLast
            )
        }
    }
}
