/*
 * Asks whether to restore an app, with appName shown in the title. Each run of onCreateDialog
 * reports a dialog_type 4 exposure event under fixed tp_id H02 and sub_tp_id H26. The caller's
 * listeners go straight to the Cancel and restore buttons.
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
import unnamed.ServiceLocator

/**
 * 应用预恢复对话框
 */
class AppRestoreDialog(
    val appName: String = "",
    val cancelListener: DialogInterface.OnClickListener? = null,
    val restoreListener: DialogInterface.OnClickListener? = null,
) : BaseDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("AppRestoreDialog", "onCreateDialog: dismissDialog")
        }
        // The event goes out even on the restore path above, where the dialog has already been
        // told to dismiss.
        ServiceLocator.getSecondary()
            .track(
                "881301162", LinkedHashMap<String, String>().apply {
                    put("tp_id", "H02")
                    put("sub_tp_id", "H26")
                    put("web_req_id", ServiceLocator.getSecondary().webReqId)
                    put("event_type", "1")
                    put("dialog_type", "4")
                },
            )
        // 使用对话框主题创建 ContextThemeWrapper
        val contextWithLightMode = ContextThemeWrapper(
            context,
            DeviceHelperDelegate.INSTANCE.dialogThemeIdentifier
        )
        // appName is formatted into the title string's placeholder, and an empty name is inserted
        // as it is.
        return AlertDialog.Builder(contextWithLightMode)
            .setTitle(getString(R.string.search_recovery_dialog_title, appName))
            .setMessage(R.string.search_recovery_dialog_content)
            .setCancelable(true)
            .setNegativeButton(R.string.cancel, cancelListener)
            .setPositiveButton(R.string.search_recovery_app_pre_btn, restoreListener)
            .create()
    }
}
