/*
 * Shows a bottom-aligned confirmation dialog for deleting history entries, with caller-supplied
 * cancel and delete listeners. The message wording depends on how many entries are affected. The
 * delete button text is recoloured red once the dialog is shown.
 */
package com.hihonor.search.feature.aiso.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import unnamed.DeviceHelperDelegate

class AiHistoryDelDialog(
    val count: Int,
    val cancelListener: DialogInterface.OnClickListener?,
    val deleteListener: DialogInterface.OnClickListener?
) : BaseDialog() {

    /**
     * Gives count 0 and no listeners, so the singular message is shown and both buttons only close
     * the dialog. Fragments need this no-argument form to be recreated.
     */
    constructor() : this(DEFAULT_COUNT, null, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.run {
            // 重建时直接关闭弹窗
            dismiss()
            LogUtils.i("AiHistoryDelDialog", "onCreateDialog: dismissDialog")
        }

        // Only counts above 1 use the plural string, with count as its format argument; count 3
        // gives the plural form filled with 3. Counts of 0 and 1 both use the single-item message.
        val message = if (count > 1) {
            resources.getQuantityString(R.plurals.aiso_history_delete_multi_confirm, count, count)
        } else {
            resources.getString(R.string.aiso_history_delete_confirm)
        }
        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                DeviceHelperDelegate.instance.dialogThemeIdentifier
            )
        )
            .setMessage(message)
            .setNegativeButton(R.string.cancel, cancelListener)
            .setPositiveButton(R.string.dld_manager_delete, deleteListener)
            .create()

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // The positive button is looked up here because AlertDialog creates its buttons only when
        // the dialog is shown.
        dialog.setOnShowListener {
            val positiveButton = (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            val preferredTextColor = getResources().getColor(R.color.magic_functional_red)
            positiveButton.setTextColor(preferredTextColor)
        }

        return dialog
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
