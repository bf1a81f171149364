package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal suspend fun diffHotApps(
    oldList: ArrayList<HotSearchAppInfoClient>,
    newClient: HotSearchAppClient,
    hotSearchFragment: HotSearchFragment,
    callback: () -> Unit,
) {
    // Any failure, including in the diff, is only logged, so the update task does not run.
    try {
        val diffUtil = DiffUtil.calculateDiff(AppListDiffer(oldList, newClient.appList))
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

/**
 * The diff HotSearchFragment.updateData launches off the main thread on a snapshot of its items:
 * diffHotApps, then the caller's follow-up ([callback], may be null).
 */
class HotAppDiffContinuation(
    private val oldList: ArrayList<HotSearchAppInfoClient>,
    private val newClient: HotSearchAppClient,
    private val hotSearchFragment: HotSearchFragment,
    private val callback: Function0<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        diffHotApps(oldList, newClient, hotSearchFragment) { callback?.invoke() }
    }
}

/** Applies the diff on the main thread: the adapter takes the new client's items, then the changes, then the callback runs. */
private class HotAppUpdateTask(
    private val hotSearchFragment: HotSearchFragment,
    private val newClient: HotSearchAppClient,
    private val diffResult: DiffUtil.DiffResult,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hotSearchFragment.setData(newClient)
        diffResult.dispatchUpdatesTo(hotSearchFragment)
        callback()
    }
}
