package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers

internal suspend fun diffHotApps(
    oldList: ArrayList<HotSearchApp>,
    newClient: HotSearchAppClient,
    hotSearchFragment: HotSearchFragment,
    callback: () -> Unit,
) {
    // Any failure, including in the diff, is only logged, so the update task does not run.
    try {
        val diffUtil = DiffHelper.calculateDiff(AppListDiffer(oldList, newClient.appList))
        val mainDispatcher = Dispatchers.Main

        val updateTask = HotAppUpdateTask(
            hotSearchFragment,
            newClient,
            diffUtil,
            callback
        )

        // The diff runs on the caller's dispatcher; only applying it moves to the main thread.
        kotlinx.coroutines.withContext(mainDispatcher, updateTask)

    } catch (e: Exception) {
        LogUtils.e("Hot_AppApt", "diff error", e)
    }
}
