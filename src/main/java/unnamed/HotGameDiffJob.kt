package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The diff HotSearchAppAdapter.updateWords launches off the main thread on a snapshot of its items (as
 * HotAppDiffContinuation does for HotSearchFragment): on the main thread the adapter takes the new client's
 * items, then the changes, then the caller's follow-up ([callback], may be null) runs.
 */
class HotGameDiffJob(
    private val oldList: List<IHotSearchInfo>,
    private val newClient: HotSearchWordsClient,
    private val adapter: HotSearchAppAdapter,
    private val callback: Function0<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, including in the diff, is only logged and the list stays as it was.
        try {
            val diffResult = DiffUtil.calculateDiff(HotSearchDiffCallback2(ArrayList(oldList), newClient.hotSearchItems))
            withContext(Dispatchers.Main) {
                adapter.setWords(newClient)
                diffResult.dispatchUpdatesTo(adapter)
                callback?.invoke()
            }
        } catch (e: Exception) {
            LogUtils.e("HotGameAppAdapter", "diff error", e)
        }
    }
}
