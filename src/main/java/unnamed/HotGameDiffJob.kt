package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function0

suspend fun hotGameDiff(  mutableList: ArrayList<String?>,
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
