package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedRsp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The IO block HomePageActionHandler (its feed-loading body) launches with each home feed response,
 * null included, before it reads the response's channel info and feeds. Used by that one caller:
 * nothing in the tree tells what the block does with the response (its functionList and hotSearch
 * are read nowhere else), so it does nothing.
 */
class HomeFeedRspBlock(
    @Suppress("UNUSED_PARAMETER") response: HomeFeedRsp?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
