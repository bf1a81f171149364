/*
 * Shows a confirmation dialog whose text includes the pending size, with cancel and download
 * buttons and a checkbox. Size and tracking ids come from fragment arguments before the views are
 * built. The positive button hands the AlertDialog to the crossFileHelper callback supplied by the
 * caller. Showing, each button click and each checkbox tap are reported through trackDialogClick
 * under one event id, with the checkbox state. The keyboard is closed when the dialog is built, in
 * the AlertDialog's dismiss listener and in onDismiss.
 */
package com.hihonor.search.feature.aiso.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AppSearchHelper
import unnamed.DeviceHelperDelegate
import unnamed.ImeCloseParam
import unnamed.ServiceLocator

@NBSInstrumented
class AiCrossFileDldDialog : BaseDialog() {
    var pendingDldSize: String? = null
    var tpId: String? = null
    var subTpId: String? = null
    var reqId: String? = null
    /**
     * Invoked with the AlertDialog on a positive click. AlertDialog's default button handling then
     * closes the dialog after the callback returns.
     */
    var crossFileHelper: ((Any?) -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // After a state restore, dismiss is requested but building continues, so the dialog
        // returned below is closed straight away.
        savedInstanceState?.run {
            // 重建时直接关闭弹窗
            dismiss()
            LogUtils.i("AiCrossFileDldDialog", "onCreateDialog: dismissDialog")
        }
        // When arguments exist, every field is overwritten and a missing key sets it to null.
        // Without arguments, values assigned to the fields directly are kept.
        arguments?.run {
            pendingDldSize = getString("pendingDldSize")
            tpId = getString("tp_id")
            subTpId = getString("sub_tp_id")
            reqId = getString("req_id")
        }
        val title = getString(R.string.dld_manager_monet_dld_tips)
        val titleView =
            LayoutInflater.from(context)
                .inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = title
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_ai_cross_file_download, null)
        // pendingDldSize is the only format argument. A null size is rendered by String.format as
        // the text "null".
        view.findViewById<HwTextView>(R.id.content_tv).text = String
            .format(getString(R.string.cross_ai_download_dialog_hint), pendingDldSize)

        val checkbox = view.findViewById<HwCheckBox>(R.id.check_box)
        val alertDialog = AlertDialog.Builder(
            context,
            DeviceHelperDelegate.instance
                .delegate
                .dialogThemeIdentifier
        )
            .setCustomTitle(titleView)
            .setView(view)
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                this@AiCrossFileDldDialog.dismiss()
                // click_type codes used with event_type "0": "0" for cancel, "1" for the positive
                // button, "2" for a checkbox tap.
                trackDialogClick("0", "0", checkbox.isChecked)
            }
            .setPositiveButton(R.string.aiso_download) { dialog, _ ->
                crossFileHelper?.invoke(dialog as AlertDialog)
                trackDialogClick("0", "1", checkbox.isChecked)
            }
            .setOnDismissListener {
                AppSearchHelper.closeKeyboard(context, ImeCloseParam())
            }
            .create()
        AppSearchHelper.closeKeyboard(context, ImeCloseParam())
        checkbox.setOnClickListener {
            trackDialogClick("0", "2", checkbox.isChecked)
        }
        // Sent once per build with event_type "1" and a blank click type, so no click_type key is
        // added.
        trackDialogClick("1", "", checkbox.isChecked)
        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The fragment owns the dialog's dismiss listener, so the IME close event is published here.
        AppSearchHelper.closeKeyboard(context, ImeCloseParam())
    }

    /**
     * tp_id is always present and is empty when null. sub_tp_id and req_id are added only when
     * non-null, and click_type only when non-blank. For example, cancel with the box ticked sends
     * event_type "0", click_type "0", is_selected "1" and dialog_type "16".
     */
    fun trackDialogClick(eventType: String, clickType: String, isSelected: Boolean) {
        val trackAction = mutableMapOf<String, String>()
        trackAction["tp_id"] = tpId ?: ""
        subTpId?.run { trackAction["sub_tp_id"] = this }
        trackAction["event_type"] = eventType
        if (!clickType.isBlank()) {
            trackAction["click_type"] = clickType
        }
        trackAction["is_selected"] = if (isSelected) "1" else "0"
        trackAction["dialog_type"] = "16"
        trackAction["web_req_id"] = ServiceLocator.getSecondary().webReqId
        reqId?.run { trackAction["req_id"] = this }
        ServiceLocator.getSecondary().report("881301162", trackAction)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
