package unnamed

import androidx.core.view.isVisible
import com.hihonor.search.feature.aiso.view.CrossFileDldButton
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox

/**
 * The selection check box of a download-manager row: shown while the page is in edit mode (the view
 * model's restored flag, the edit-mode flag AiSoDldManagerActivity keeps), ticked when the row's
 * task is among the view model's selected task ids (excludedTaskIds, the set the page deletes); a
 * tap adds or removes the task and tells the page (the adapter's itemClickCallback) to refresh its
 * title. The row's download button stays as the row set it.
 */
class SelectHelper {
    fun bind(
        checkbox: HwCheckBox,
        button: CrossFileDldButton,
        holder: BindingViewHolder<DownloadItemBinding>,
        item: DownloadItem,
    ) {
        val adapter = holder.bindingAdapter as? AiSoDldAdapter
        val viewModel = adapter?.viewModel
        val taskId = item.downloadInfo.taskId
        checkbox.isVisible = viewModel?.restored == true
        checkbox.isChecked = viewModel?.excludedTaskIds?.contains(taskId) == true
        checkbox.setOnClickListener {
            val model = viewModel ?: return@setOnClickListener
            if (checkbox.isChecked) {
                model.excludedTaskIds.add(taskId)
            } else {
                model.excludedTaskIds.remove(taskId)
            }
            adapter.itemClickCallback?.invoke()
        }
    }

    /**
     * The adapter's mode payloads ("MULTI_SELECT_MODE", "NORMAL_MODE") only show or hide the box
     * (entering edit mode starts with nothing ticked); any other payload rebinds the row's selection.
     */
    fun bindPayloads(
        checkbox: HwCheckBox,
        button: CrossFileDldButton,
        holder: BindingViewHolder<DownloadItemBinding>,
        payloads: List<Any>,
        item: DownloadItem,
    ) {
        when {
            payloads.contains("MULTI_SELECT_MODE") -> {
                checkbox.isChecked = false
                checkbox.isVisible = true
            }
            payloads.contains("NORMAL_MODE") -> checkbox.isVisible = false
            else -> bind(checkbox, button, holder, item)
        }
    }
}
