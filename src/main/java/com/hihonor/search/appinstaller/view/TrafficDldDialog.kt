/*
 * Shows an alert at the bottom of the screen that offers to install now or wait, and includes a
 * pending download size in the message when one is given. The activity has to be set before the
 * dialog is created, as newInstance does. newInstance also stores the callbacks as plain fields
 * and puts the module name and size in the arguments, which onCreateDialog reads. The wait and
 * install buttons run their callbacks. The dismiss listener passes the keyboard-check flag to
 * cancelCallback, which newInstance leaves null.
 */
package com.hihonor.search.appinstaller.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import unnamed.DeviceHelperDelegate
import unnamed.AppSearchHelper
import unnamed.ClickThrottle
import unnamed.ImeCloseParam
import unnamed.ShowListener

class TrafficDldDialog : BaseDialog() {
    lateinit var activity: Activity
    lateinit var moduleName: String
    private var pendingDldSize: String? = null

    @JvmField
    var installCallback:(() -> Unit)? = null
    @JvmField
    var waitCallback:(() -> Unit)? = null
    @JvmField
    var cancelCallback:((Boolean) -> Unit)? = null

    companion object {
        private const val MODULE_NAME = "moduleName"
        private const val PENDING_DLD_SIZE = "pendingDldSize"

        /**
         * The dialog for [activity] with the module name and pending size in its arguments; the
         * install button runs [installCallback], the wait button [waitCallback]; no cancel callback
         * (the steps of the decompiled companion copy TrafficDialogFactory.create).
         */
        @JvmStatic
        fun newInstance(
            moduleName: String,
            activity: Activity,
            pendingDldSize: String?,
            installCallback: (() -> Unit)?,
            waitCallback: (() -> Unit)?
        ): TrafficDldDialog {
            val dialog = TrafficDldDialog()
            dialog.activity = activity
            dialog.installCallback = installCallback
            dialog.waitCallback = waitCallback
            dialog.cancelCallback = null
            dialog.arguments = Bundle().apply {
                putString(MODULE_NAME, moduleName)
                putString(PENDING_DLD_SIZE, pendingDldSize)
            }
            return dialog
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Saved state does not restore the activity or the callbacks set by newInstance. On
        // recreation the dialog therefore dismisses itself and returns the base dialog before
        // touching activity.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("BaseDialog", "onCreateDialog: dismissDialog")
            return super.onCreateDialog(savedInstanceState)
        }
        arguments?.let {
            moduleName = it.getString(MODULE_NAME,"")
            pendingDldSize = it.getString(PENDING_DLD_SIZE)
        }
        val dialog =
            LayoutInflater.from(activity).inflate(R.layout.dialog_net_tip_content, null)
        val textView = (dialog as TextView)
        // With no size, the generic description is shown; otherwise the size string fills the
        // first format placeholder of app_dialog_hint.
        val textResId: String = if (pendingDldSize == null) {
            textView.context.getString(R.string.traffic_installation_reminder_description)
        } else {
            String.format(
                textView.context.getString(R.string.app_dialog_hint),pendingDldSize
            )
        }
        textView.text = textResId
        val alertDialog = AlertDialog.Builder(
            activity,
            DeviceHelperDelegate.instance.dialogThemeIdentifier
        ).setTitle(activity.getString(R.string.traffic_installation_reminder))
            .setView(dialog)
            .setNegativeButton(
                activity.getString(R.string.app_dialog_wait)
            ) { _, _ -> waitCallback?.invoke() }
            .setPositiveButton(
                activity.getString(R.string.app_dialog_install)
            ) { _, _ -> installCallback?.invoke() }
            .create()
        // Tapping outside cancels the dialog, which closes it without running the wait or install
        // callback.
        alertDialog.setCanceledOnTouchOutside(true)
        val window = alertDialog.window
        window?.setGravity(Gravity.BOTTOM)
        alertDialog.setOnShowListener {
            LogUtils.i("BaseDialog", "onShow")
            ShowListener(this, 1).onShow(it)
        }
        // 自动弹出需要屏蔽输入法
        val isInvalidClick = ClickThrottle.allowClick(activity.window.decorView, false)
        // A true result closes the soft keyboard under the tag "hideTopAppNetHintDialog". The same
        // captured value is later handed to cancelCallback on dismiss.
        if (isInvalidClick) {
            AppSearchHelper.closeKeyboard(activity, ImeCloseParam("hideTopAppNetHintDialog"))
        }
        alertDialog.setOnDismissListener { cancelCallback?.invoke(isInvalidClick) }
        return alertDialog
    }

}
