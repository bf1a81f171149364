package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function0

suspend fun hotGameDiff(  mutableList: ArrayList<*>,
                          it: HotSearchWordsClient,
                          iconVectorFactory3: HotSearchAppAdapter,
                          function: Function0<Unit>
) {
    try {
        // The diff is computed on the calling dispatcher and only the notify step moves to Main;
        // any exception in either step is logged and the list is left unchanged.
        val result = DiffUtil.calculateDiff(HotSearchDiffCallback2(mutableList, it.hotSearchItems))
        withContext(Dispatchers.Main) {
            iconVectorFactory3.diffAndNotify(it, result, function)
        }
    } catch (e: Exception) {
        LogUtils.e("HotGameAppAdapter", "diff error", e)
    }
}

/** Applies a diff computed off the main thread: the adapter takes the new words, is told the changes, then the callback runs. */
private fun HotSearchAppAdapter.diffAndNotify(client: HotSearchWordsClient, result: DiffUtil.DiffResult, callback: Function0<Unit>?) {
    setWords(client)
    result.dispatchUpdatesTo(this)
    callback?.invoke()
}

/**
 * The diff HotSearchAppAdapter.updateWords launches off the main thread on a snapshot of its items (as
 * HotAppDiffContinuation does for HotSearchFragment): hotGameDiff, then the caller's follow-up ([callback], may be null).
 */
class HotGameDiffJob(
    private val oldList: List<IHotSearchInfo>,
    private val newClient: HotSearchWordsClient,
    private val adapter: HotSearchAppAdapter,
    private val callback: Function0<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val followUp = object : Function0<Unit> {
            override fun invoke() {
                callback?.invoke()
            }
        }
        hotGameDiff(ArrayList(oldList), newClient, adapter, followUp)
    }
}
