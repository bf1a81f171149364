package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 通过 DiffUtil 计算热搜项列表差异，并切到主线程处理差异结果 */
suspend fun hotSearchDiff(
    existingList: ArrayList<IHotSearchInfo>,
    hotList: HotSearchWordsClient,
    presenter: HotSearchAdapter4,
) {
    try {
        // The diff is computed on the calling dispatcher, and only the result is applied on the
        // main thread.
        val diffResult = DiffUtil.calculateDiff(
            HotSearchDiffCallback2(existingList, hotList.hotSearchItems),
        )
        withContext(Dispatchers.Main) {
            // The adapter gets the new list before the changes are dispatched to it.
            presenter.setData(hotList)
            diffResult.dispatchUpdatesTo(presenter)
        }
    } catch (e: Exception) {
        LogUtils.e("Hot_NewApt", "diff error", e)
    }
}

/** The body HotSearchAdapter4.updateData starts on the IO dispatcher: [hotSearchDiff] of its snapshot. */
class HotSearchDiffCoroutine(
    private val existingList: ArrayList<IHotSearchInfo>,
    private val hotList: HotSearchWordsClient,
    private val presenter: HotSearchAdapter4,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = hotSearchDiff(existingList, hotList, presenter)
}
