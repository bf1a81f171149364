/*
 * Shows a cancellable allow/deny alert that asks to use the location. Each button is passed
 * straight to the listener the caller supplied, and both references are cleared when the view is
 * destroyed.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper

import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils

import unnamed.DeviceHelperDelegate

class WebGeolocationDialog(
    private var negativeListener: DialogInterface.OnClickListener? = null,
    private var positiveListener: DialogInterface.OnClickListener? = null
) : BaseDialog() {

    /**
     * A non-null bundle means the dialog is being rebuilt from saved state. It is dismissed at
     * once, but a dialog is still built and returned.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        if (bundle != null) {
            // 从保存状态恢复时直接关闭弹窗
            dismiss()
            LogUtils.i("WebGeolocationDialog", "onCreateDialog: dismissDialog")
        }
        val message = getString(R.string.wants_to_use_your_location_v2)
        // Wraps the context in the theme from DeviceHelperDelegate so the alert takes that style.
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                DeviceHelperDelegate.instance.dialogThemeIdentifier
            )
        )
            .setMessage(message)
            .setCancelable(true)
            .setNegativeButton(R.string.dialog_button_deny, negativeListener)
            .setPositiveButton(R.string.dialog_button_allow, positiveListener)

        return builder.create()
    }

    /**
     * Drops both listener references so the dialog no longer holds the caller's objects after its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        negativeListener = null
        positiveListener = null
    }
}
