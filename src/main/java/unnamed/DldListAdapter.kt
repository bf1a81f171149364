package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.web.data.entity.StartRequest
import com.hihonor.search.feature.web.domain.model.IFile
import com.hihonor.search.feature.web.presentation.adapter.strategy.FileDldDoneApkStrategy
import com.hihonor.search.feature.web.presentation.adapter.strategy.FileDldEmptyStrategy
import com.hihonor.search.feature.web.presentation.adapter.strategy.FileDldHeaderDoneStrategy
import com.hihonor.search.feature.web.presentation.adapter.strategy.FileDldHeaderIngStrategy
import com.hihonor.search.feature.web.presentation.adapter.strategy.FileDldIngStrategy
import com.hihonor.search.feature.web.presentation.adapter.strategy.FileDldWebImgStrategy

/**
 * The download manager's list (DldManagerActivity): one row strategy per item kind, the rows read the
 * page's view model (edit mode, selected task ids). Edit mode and selection changes reach the bound
 * rows as the payloads CheckBoxBinder.updatePayload handles.
 */
class DldListAdapter(@JvmField val viewModel: FileDownloadViewModel) : DelegatingListAdapter(
    listOf(
        FileDldHeaderIngStrategy(), FileDldHeaderDoneStrategy(), FileDldIngStrategy(),
        FileDldDoneApkStrategy(), FileDldWebImgStrategy(), FileDldEmptyStrategy(),
    ),
    DiffItemCallback<Any>(),
) {
    /** Told when a row's check box changed the selection. */
    @JvmField
    var itemSelectionCallback: (() -> Unit)? = null

    /** Gives the page's start request for the rows' click reports. */
    @JvmField
    var statsActionRecorder: (() -> StartRequest?)? = null

    /** Told when edit (multi-select) mode is entered or left. */
    @JvmField
    var editModeCallback: ((Boolean) -> Unit)? = null

    val context: Context?
        get() = recyclerView?.context

    /** Shows the page's items. */
    fun bind(recyclerView: RecyclerView, items: List<*>) {
        this.recyclerView = recyclerView
        submitList(items)
    }

    /** Brings every file row's check box in line with the selected task ids. */
    fun onSelectionChanged(selected: Set<String>) {
        currentList.forEachIndexed { position, item ->
            if (item is IFile) {
                notifyItemChanged(position, if (item.taskId in selected) "SELECTED" else "UNSELECTED")
            }
        }
    }

    /** A row's check box was clicked. */
    fun onItemChecked() {
        itemSelectionCallback?.invoke()
    }

    /** Enters or leaves edit mode; leaving it clears the selection. */
    fun setEditMode(isEditing: Boolean) {
        if (isEditing == viewModel.isAllSelected) return
        if (!isEditing) {
            viewModel.selectedTaskIds.clear()
        }
        editModeCallback?.invoke(isEditing)
        notifyItemRangeChanged(0, itemCount, if (isEditing) "MULTI_SELECT_MODE" else "NORMAL_MODE")
    }

    fun setMultiSelectMode(isMultiSelectMode: Boolean) = setEditMode(isMultiSelectMode)

    /** Rebinds one row in full (after a mode switch changed what it shows). */
    fun refreshItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (position in 0 until itemCount) {
            onBindViewHolder(holder, position)
        }
    }
}
