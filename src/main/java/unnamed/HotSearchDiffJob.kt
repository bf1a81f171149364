/*
 * Computes a DiffUtil diff between the adapter's current items and the client's hot search items,
 * then applies it to the adapter. Because the class is a suspend function of CoroutineScope, it
 * can be passed directly as a coroutine block.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotSearchDiffJob(
    private val items: ArrayList<Any>,
    private val client: HotSearchWordsClient,
    private val view: HotSearchAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // The diff is computed on the caller's dispatcher, and only the apply step switches to
            // Main.
            val diffResult = DiffUtil.calculateDiff(
                HotSearchDiffCallback2(items, client.hotSearchItems)
            )
            // The diff is applied on the main thread.
            val dispatcher = Dispatchers.Main
            withContext(dispatcher) {
                // The view gets its data before the changes are dispatched to it.
                view.setData(client)
                diffResult.dispatchUpdatesTo(view)
            }
        } catch (e: Exception) {
            // Any exception from the diff or apply steps is logged here and not rethrown.
            LogUtils.e("Hot_Sty3Apt", "diff error", e)
        }
    }
}
