/*
 * Computes a DiffUtil diff between the adapter's current items and a copy of newList on the
 * calling dispatcher. It then switches to Main to load newList into the adapter and dispatch the
 * updates.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultAdDiffUpdate
/**
 * 执行 Diff 计算
 */
(
    private val items: ArrayList<*>,
    private val newList: MutableList<*>,
    private val adapter: ResultAdIconAdapter
) {
    @Throws(Exception::class)
    suspend fun run() {
        try {
            // The copy keeps the diff's view of the new list fixed while it runs.
            val callback: DiffUtil.Callback =
                ResultAdDiffCallback(items, newList.toMutableList())

            // 1. 执行耗时的比对计算
            val diffResult = DiffUtil.calculateDiff(callback)

            // 2. 切回主线程执行 UI 更新
            withContext(Dispatchers.Main) {
                // 先同步内容到数据源 (items)
                this@ResultAdDiffUpdate.adapter.copyAndLoadAds(newList)

                // 然后再分发更新信号给 View
                diffResult.dispatchUpdatesTo(this@ResultAdDiffUpdate.adapter)
            }
        } catch (e: Exception) {
            // Any exception, from the diff or the Main step, is logged and not rethrown; if the
            // diff fails, the adapter is left unchanged.
            LogUtils.e("ResultAdIconAdapter", "setDataWithDiff error $e")
        }
    }
}
