/*
 * Diffs the old list against the new list and hands the result to the adapter on the main thread,
 * logging any failure instead of throwing.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdDiffTask(
    val oldList: ArrayList<Any?>,
    val newList: List<Any?>,
    val adapter: ActivateAdAdapter,
) {

    suspend operator fun invoke() {

        try {
            val diff = DiffUtil.calculateDiff(AdDiffCallback(oldList, newList.toMutableList()))

            // The diff is computed on the caller's dispatcher, and only submitDiff switches to
            // Main.
            withContext(Dispatchers.Main) {
                adapter.submitDiff(newList, diff)
            }
        } catch (e: Exception) {
            LogUtils.e("ActivateAdAdapter", "diff error", e)
        }
    }
}
