package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 通过 DiffUtil 计算热搜项列表差异，并切到主线程处理差异结果 */
suspend fun hotSearchDiff(
    existingList: ArrayList<HotSearchItemData>,
    hotList: HotSearchWordsClient,
    presenter: HotSearchPresenterImpl,
) {
    try {
        // The diff is computed on the calling dispatcher, and only the result is applied on the
        // main thread.
        val diffResult = DiffUtil.calculateDiff(
            HotSearchDiffCallback(existingList, hotList.hotSearchItems),
        )
        withContext(
            Dispatchers.Main,
            HotSearchUpdateCoroutine(
                presenter,
                hotList,
                diffResult,
                null,
            ),
        )
    } catch (e: Exception) {
        LogUtils.e("Hot_NewApt", "diff error", e)
    }
}
