/*
 * Logs how many ids arrived, nulls included, then destroys only the non-null ids through the
 * activity helper on the IO dispatcher.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun FileDldTaskUseCase.deleteDldTasks(tasks: List<String?>) {
        val manager = ActivityHandler.INSTANCE.helper
        LogUtils.i("FileDownloader", "deleteDldTask size=${tasks.size}")
        withContext(Dispatchers.IO) {
            manager.destroyTasks(tasks.filterNotNull())
        }
    }
