/*
 * Drives the download manager screen by reading and writing FileDownloadViewModel state and
 * updating the activity's toolbar and bottom bar. Deletion runs a use case in the view model's
 * scope and then reloads the list through StateCollectCoroutine. It can first ask for confirmation
 * in a bottom-anchored dialog. Selection lives in the view model's selectedTaskIds collection.
 * handleItemCheckChanged trims it to files still in itemsFlow, publishes a snapshot to
 * selectionChanges and recomputes the title and bar buttons. The select-all handler and edit-mode
 * entry both end by calling it.
 */
package unnamed

import com.hihonor.servicecore.utils.DialogUtils
import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import com.hihonor.search.R
import com.hihonor.search.feature.web.domain.model.FileDldEmpty
import com.hihonor.search.feature.web.domain.model.FileDldIng
import com.hihonor.search.feature.web.domain.model.IFile
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Presenter of the download manager page: deletion, item selection and edit mode.
 */
class DldPresenter(
    private val view: DldManagerActivity,
    private val state: FileDownloadViewModel,
    private val scope: LifecycleCoroutineScope
) : IDldManagerPresenter, CoroutineScope by scope {

    /**
     * Deletes the given download tasks, asking for confirmation first if needed.
     */
    override fun deleteDldTasks(tasks: List<IFile>, needConfirm: Boolean) {
        LogUtils.i("DldManager", "deleteDldTasks size=${tasks.size} confirm=$needConfirm")

        // An empty list does nothing: no dialog is shown and no reload runs.
        if (tasks.isEmpty()) return

        // Held in a lambda so the dialog's positive button and the no-confirm path run the same
        // delete-then-reload sequence in the view model's scope.
        val doDelete = {
            state.viewModelScope.launch {
                FileDldTaskUseCase(BackgroundScope()).deleteFileDldTasks(tasks.map { it.taskId })
                // The reload block is invoked inside the same coroutine, so it runs only after
                // deleteFileDldTasks returns.
                StateCollectCoroutine(state)(this)
            }
        }

        if (needConfirm) {
            val count = tasks.size
            // count both picks the plural form and fills it in, so deleting three tasks uses the
            // quantity form for 3 with the number 3 in the text.
            val message = view.resources.getQuantityString(
                R.plurals.dld_manager_delete_dialog_content,
                count,
                count
            )

            val dialog = AlertDialog.Builder(view)
                .setTitle(view.getString(R.string.dld_manager_delete_tips))
                .setMessage(message)
                .setNegativeButton(R.string.cancel, DialogClickListener5(3))
                .setPositiveButton(R.string.dld_manager_delete) { _, _ -> doDelete() }
                .create()

            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setGravity(Gravity.BOTTOM)
            // The positive button is looked up once the dialog is showing, so its colour is
            // applied in the show listener.
            dialog.setOnShowListener {
                val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val budgetColor = view.getColor(R.color.dld_manager_delete_tips)
                okButton.setTextColor(budgetColor)
            }
            DialogUtils.showDialog(dialog)
        } else {
            doDelete()
        }
    }

    /**
     * Reloads the download list.
     */
    override fun fetchNewData() {
        LogUtils.i("DldManager", "fetchNewData")
        state.viewModelScope.launch(block = StateCollectCoroutine(state))
    }

    /**
     * Syncs the selection with the current list and updates the edit bar and title.
     */
    override fun handleItemCheckChanged() {
        val currentTasks = state.selectedTaskIds
        val selectedFiles = state.itemsFlow.value
            .mapNotNull { item -> item.takeIf { it is IFile && it.taskId in currentTasks } as? IFile }

        val selectedTaskIds = selectedFiles.map { it.taskId }
        // currentTasks is the view model's own collection, so this rewrites the shared selection
        // in place. The toSet copy sent to selectionChanges is not changed by later edits.
        currentTasks.clear()
        currentTasks.addAll(selectedTaskIds)
        state.selectionChanges.value = currentTasks.toSet()

        val isAllChecked = state.areAllFilesSelected()
        val count = selectedFiles.size
        LogUtils.i("DldManager", "handleItemCheckChanged isAllChecked=$isAllChecked count=$count")


        val title = if (count == 0)
            view.resources.getString(R.string.dld_manager_unselected)
        else {
            // In-progress items count downloaded bytes. Other files count their full size only
            // while the file, or for web images the URI, still exists. For example, 2 MB
            // downloaded plus one missing file gives 2 MB.
            val size = selectedFiles.sumOf { file ->
                when (file) {
                    is FileDldIng -> file.downloadSize

                    else -> when {
                        !file.isWebImg && file.fileExists() -> file.fileSize
                        file.isWebImg && FileUtils3.isUriExists(view, file.url) -> file.fileSize
                        else -> 0L
                    }
                }
            }
            view.resources.getQuantityString(
                R.plurals.dld_manager_edit_mode_title,
                count,
                count,
                AppLog.formatSize(view, size, false)
            )
        }
        if (currentTasks.isEmpty()) {
            view.binding.bottomToolBar.disableFirstItem()
        } else {
            view.binding.bottomToolBar.enableFirstItem()
        }
        view.binding.dldListView.post {
            view.binding.toolbar.title = title
        }
        view.binding.bottomToolBar.setSecondItem(
            isAllChecked, if (isAllChecked) {
                view.getString(R.string.dld_manager_cancel_all_select)
            } else {
                view.getString(R.string.dld_manager_all_select)
            }
        )
    }


    /**
     * Selects every file in the list, or clears the selection, then refreshes the edit bar and title.
     */
    override fun handleAllSelectCheckChanged(isAllChecked: Boolean) {
        LogUtils.i("DldManager", "handleAllSelectCheckChanged isAllChecked=$isAllChecked")
        // Clearing first means unchecking select-all leaves nothing selected. Checking it selects
        // every IFile id and skips non-file rows.
        state.selectedTaskIds.clear()
        if (isAllChecked) {
            state.selectedTaskIds.addAll(state.itemsFlow.value.filterIsInstance<IFile>().map { it.taskId })
        }
        handleItemCheckChanged()
    }

    /**
     * Edit mode change
     */
    override fun handleModeChanged(isEditing: Boolean) {
        LogUtils.i("DldManager", "handleModeChanged editMode=$isEditing")
        state.isAllSelected = isEditing
        if (isEditing) {
            // Entering edit mode hides the edit menu entry, blanks the title and swaps the up
            // indicator for a close icon described as cancel. The selection title is recomputed
            // after that.
            view.menu?.findItem(R.id.menu_edit)?.isVisible = false
            view.binding.toolbar.title = ""
            view.actionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
            view.binding.bottomToolBar.visibility = View.VISIBLE
            view.actionBar?.setHomeActionContentDescription(R.string.cancel)
            handleItemCheckChanged()
        } else {
            // Leaving edit mode returns the toolbar to the activity, treating an empty list or one
            // starting with FileDldEmpty as having no items.
            val hasItems = state.itemsFlow.value.let { it.isNotEmpty() && it.first() !is FileDldEmpty }
            view.updateToolbar(hasItems)
        }

    }
}
