/*
 * Runs the download manager screen: it loads the task list, reloads it on download events and
 * network changes, and keeps the edit-mode selection and its title in step. The view model holds
 * the shared state: taskList holds the shown rows, excludedTaskIds the checked task ids, and
 * restored whether edit mode is on. Each change to the selection ends in refreshSelectState, which
 * prunes the ids to rows still listed and rebuilds the title. Coroutines run in the lifecycle
 * scope the class delegates to, so loads and deletions stop with it.
 */
package unnamed

import com.hihonor.servicecore.utils.DialogUtils
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity
import com.hihonor.search.utils.LogUtils
import android.app.AlertDialog
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Delegating CoroutineScope to the lifecycle scope makes every launch here a child of that scope.
 */
class AiSoDldManagerPresenter(private val activity: AiSoDldManagerActivity, private val aiSoDldManagerVM: DownloadViewModel, coroutineScope: LifecycleCoroutineScope) :
    CoroutineScope by coroutineScope {

    fun refreshSelectState() {
        with(aiSoDldManagerVM) {
            val currentTaskIds = mutableListOf<String>()
            val downloadItems = taskList.value
                .filterIsInstance<DownloadItem>().filter { excludedTaskIds.containsAll(listOf(it.downloadInfo.taskId)) }
            currentTaskIds.addAll(downloadItems.map { it.downloadInfo.taskId })
            // Replacing the set with the ids just found drops checked ids whose rows have left the
            // list, for example after a delete or reload.
            excludedTaskIds.clear()
            excludedTaskIds.addAll(currentTaskIds)
            val isAllChecked = areAllTasksExcluded()
            val count = downloadItems.size
            LogUtils.i(TAG, "handleItemCheckChanged isAllChecked=$isAllChecked count=$count")
            try {
                // With nothing checked, the title is the unselected string and no sizes are read.
                val title = if (count == 0) {
                    activity.resources.getString(R.string.dld_manager_unselected)
                } else {
                    // For the checked items, an unfinished task counts its local file's length if
                    // the file exists, or else fileSize times TransferKit.getProgress, truncated
                    // by toLong. A finished task counts fileSize only while its file exists, and 0
                    // otherwise.
                    val totalUnitSize = downloadItems.sumOf {
                        (if (it.downloadInfo.downState != AiFileDownState.FINISHED.value) {
                            val file = File(it.downloadInfo.localFilePath ?: "")
                            if (file.exists()) {
                                file.length()
                            } else {
                                val progress = TransferKit.getProgress(it.downloadInfo.taskId)
                                it.downloadInfo.fileSize * progress
                            }
                        } else {
                            val file = File(it.downloadInfo.localFilePath ?: "")
                            if (file.exists()) {
                                it.downloadInfo.fileSize
                            } else {
                                0L
                            }
                        }).toLong()
                    }

                    // count is passed twice: first to pick the plural form, then as the first
                    // format argument, with the formatted size second.
                    activity.resources.getQuantityString(
                        R.plurals.dld_manager_edit_mode_title,
                        count, count,
                        AppLog.formatSize(activity, totalUnitSize, false),
                    )
                }
                // The last argument tells the activity whether nothing is checked.
                activity.updateSelectAllState(title, isAllChecked, excludedTaskIds.isEmpty())
            } catch (e: Exception) {
                LogUtils.e(TAG, "handleItemCheckChanged", e)
            }
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        LogUtils.i(TAG, "handleModeChanged editMode=$isEditMode")
        // restored doubles as the edit-mode flag that updateAdapterList checks before refreshing
        // the selection.
        aiSoDldManagerVM.restored = isEditMode
        activity.run {
            if (isEditMode) {
                setEditMenuVisible(false)
                val title = ""
                binding.toolbar.setTitle(title)
                actionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
                binding.bottomToolBar.visibility = View.VISIBLE
                actionBar?.setHomeActionContentDescription(R.string.cancel)
                refreshSelectState()
            } else {
                // hasItem is true only when the list is non-empty and its first row is not an
                // EmptyFileDownloadState; an empty list gives false.
                val hasItem = aiSoDldManagerVM.taskList.value.takeIf { it.isNotEmpty() }?.let {
                    it[0] !is EmptyFileDownloadState
                } ?: false
                showNormalToolbar(hasItem)
            }
        }
    }


    /** Loads the download records into the view model's list (AiSoDldListLoader), in this presenter's scope. */
    fun fetchDownloadRecord() {
        launch {
            with(AiSoDldListLoader(aiSoDldManagerVM)) { fetch() }
        }
    }

    /**
     * Follows the download queue's tasks (CosTransferHelper's DownloadManager2) for as long as the
     * calling scope lives: each start, finish, failure, reset or state change reloads the list;
     * progress ticks do not. The listeners are removed when the scope ends.
     */
    suspend fun collectDownloadState() {
        val manager = CosTransferHelper.getScope()
        val listener = object : DownloadListener2 {
            override fun onDownloadSuccess(taskId: String, filePath: String) = fetchDownloadRecord()
            override fun onDownloadStart(taskId: String) = fetchDownloadRecord()
            override fun onDownloadFail(errorCode: Int, errorMsg: String) = fetchDownloadRecord()
            override fun onDownloadStateChanged(result: DownloadState) = fetchDownloadRecord()
            override fun onDownloadReset(taskId: String) = fetchDownloadRecord()
            override fun onDownloadProgress(progress: Float, speed: Long, remainTime: Long) {}
        }
        // Listeners go only to tasks in the download list at this moment, and the same ids are
        // used to remove them, so tasks added later are not followed.
        val taskIds = manager.getDownloadList().map { it.taskId }
        taskIds.forEach { manager.listenersByTask.getOrPut(it) { java.util.concurrent.CopyOnWriteArrayList() }.add(listener) }
        try {
            // Suspends until the caller's scope is cancelled; the finally block then runs on that
            // cancellation.
            kotlinx.coroutines.awaitCancellation()
        } finally {
            taskIds.forEach { manager.listenersByTask[it]?.remove(listener) }
        }
    }

    /** A change of network: on Wi-Fi the queue's next waiting task starts; the list is reloaded either way. */
    fun handleNetworkChange(isWifi: Boolean) {
        LogUtils.i(TAG, "handleNetworkChange isWifi=$isWifi")
        if (isWifi) {
            CosTransferHelper.getScope().startNextTask()
        }
        fetchDownloadRecord()
    }

    /** Shows the list the view model holds; in edit mode the selection title follows it. */
    fun updateAdapterList(state: List<Any>) {
        // PagingData.from wraps the whole list as one static page.
        activity.adapter.submitData(activity.lifecycle, PagingData.from(state))
        if (aiSoDldManagerVM.restored) {
            refreshSelectState()
        }
    }

    /** Select all: every download item of the list is selected; otherwise the selection is cleared. */
    fun handleAllSelectCheckChanged(isAllChecked: Boolean) {
        LogUtils.i(TAG, "handleAllSelectCheckChanged isAllChecked=$isAllChecked")
        aiSoDldManagerVM.excludedTaskIds.clear()
        if (isAllChecked) {
            aiSoDldManagerVM.excludedTaskIds.addAll(
                aiSoDldManagerVM.taskList.value.filterIsInstance<DownloadItem>().map { it.downloadInfo.taskId }
            )
        }
        // Every row is redrawn because any number of check boxes may have changed.
        activity.adapter.notifyDataSetChanged()
        refreshSelectState()
    }

    /**
     * Deletes the given tasks (the running one is cancelled, queued ones leave the queue, files are
     * removed), asking first when needConfirm is set, then leaves edit mode and reloads the list.
     */
    fun deleteDldTasks(taskIds: List<String>, needConfirm: Boolean) {
        LogUtils.i(TAG, "deleteDldTasks size=${taskIds.size} confirm=$needConfirm")
        // An empty list returns before any dialog, deletion or reload.
        if (taskIds.isEmpty()) return
        // Wrapping the launch in a lambda lets the dialog's positive button start it later, or
        // lets it run at once when no confirmation is needed.
        val doDelete = {
            launch {
                // Deletion runs on the IO dispatcher; the steps after it resume on the scope's
                // dispatcher once deleteTasks returns.
                withContext(Dispatchers.IO) { CosTransferHelper.getScope().deleteTasks(taskIds) }
                aiSoDldManagerVM.excludedTaskIds.clear()
                activity.adapter.setMultiSelectMode(false)
                fetchDownloadRecord()
            }
        }
        if (needConfirm) {
            val count = taskIds.size
            val dialog = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dld_manager_delete_tips))
                .setMessage(activity.resources.getQuantityString(R.plurals.dld_manager_delete_dialog_content, count, count))
                .setNegativeButton(R.string.cancel, DialogClickListener5(0))
                .setPositiveButton(R.string.dld_manager_delete) { _, _ -> doDelete() }
                .create()
            // Tapping outside dismisses the dialog and deletes nothing.
            dialog.setCanceledOnTouchOutside(true)
            DialogUtils.showDialog(dialog)
        } else {
            doDelete()
        }
    }

    companion object {
        private const val TAG = "AiSoDldManager"
    }
}
