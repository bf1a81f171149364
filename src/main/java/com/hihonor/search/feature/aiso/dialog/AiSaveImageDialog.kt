/*
 * Builds a cancelable confirmation dialog that asks whether to save a picture to the gallery,
 * wraps the context in the device dialog theme, and hands the caller's two listeners straight to
 * the Cancel and OK buttons.
 */
package com.hihonor.search.feature.aiso.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import unnamed.DeviceHelperDelegate

class AiSaveImageDialog(
    val cancelListener: DialogInterface.OnClickListener? = null,
    val confirmListener: DialogInterface.OnClickListener? = null,
) : BaseDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A non-null bundle means the fragment is being recreated from saved state, so the dialog
        // dismisses itself instead of reappearing; a dialog is still built and returned because
        // the method's return type is non-null.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("AiShotDialog", "onCreateDialog: dismissDialog")
        }

        // 使用对话框主题创建 ContextThemeWrapper
        val contextWithLightMode = ContextThemeWrapper(
            context,
            DeviceHelperDelegate.INSTANCE.dialogThemeIdentifier
        )
        return AlertDialog.Builder(contextWithLightMode)
            .setMessage(getString(R.string.save_picture_to_gallery))
            .setCancelable(true)
            .setNegativeButton(R.string.cancel, cancelListener)
            .setPositiveButton(android.R.string.ok, confirmListener)
            .create()
    }
}
