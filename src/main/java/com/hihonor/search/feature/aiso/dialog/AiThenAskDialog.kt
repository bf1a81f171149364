/*
 * Shows a confirmation dialog in two variants chosen by dialogType. A dialogType of 0 uses the
 * then-ask title and reports dialog_type 10; any other value uses the stop-search title and
 * reports 11. One ValueHolder2, starting at "0", is shared by the checkbox's MultiClickListener
 * and by both AiThenAskButtonListener instances, so the checkbox state reaches whichever button is
 * pressed. onStart reports the exposure event and restyles the Continue button to look like
 * Cancel.
 */
package com.hihonor.search.feature.aiso.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.DeviceHelperDelegate
import unnamed.MultiClickListener
import unnamed.ServiceLocator
import unnamed.AiThenAskButtonListener
import unnamed.ThenAskInfo
import unnamed.ValueHolder2

@NBSInstrumented
class AiThenAskDialog(
    @JvmField
    val dialogType: Int = 0, //0 拦截一问  1 打断确认
    val thenAskInfo: ThenAskInfo? = null,//拦截一问数据源
    val confirmAction: (() -> Unit)? = null, //确认按钮事件
    val cancelAction: (() -> Unit)? = null, //取消按钮事件
) : BaseDialog() {

    fun trackEvent(
        eventType: String,
        clickType: String,
        isSelected: String
    ) {
        // Sends nothing when thenAskInfo is null. Otherwise every then-ask field is sent as it is,
        // and click_type and is_selected are added only when non-empty.
        val data = thenAskInfo ?: return
        ServiceLocator.getSecondary()
            .track(
                "881301162", LinkedHashMap<String, String>().apply {
                    put("event_type", eventType)
                    put("dialog_type", if(dialogType == 0) "10" else "11")
                    if (clickType.isNotEmpty()) {
                        put("click_type", clickType)
                    }
                    if (isSelected.isNotEmpty()) {
                        put("is_selected", isSelected)
                    }
                    put("llm_code", data.llmCode)
                    put("new_llm_code", data.newLlmCode)
                    put("req_id", data.reqId)
                    put("web_req_id", data.webReqId)
                    put("then_ask_id", data.thenAskId)
                    put("then_ask_idx", data.thenAskIdx)
                },
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreation from saved state dismisses the dialog, while the dialog is still built and
        // returned below.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("BaseDialog", "onCreateDialog: dismissDialog")
        }
        val title = if (dialogType == 0) {
            getString(R.string.aiso_then_ask_ll_dialog_title)
        } else {
            getString(R.string.aiso_then_ask_stop_search_dialog_title)
        }
        val titleView = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_ai_then_ask_title, null
        )
        val dialogTitle = titleView.findViewById<HwTextView>(R.id.cn_title)
        dialogTitle.text = title
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_ai_then_ask_content, null
        )
        val checkBox = view.findViewById<HwCheckBox>(R.id.cbx_not_tip)
        checkBox.text = getString(R.string.aiso_then_ask_dialog_not_tip)
        // Holds the checkbox state as a string, starting as "0" from initialValue. This same
        // instance goes to the checkbox listener and to both button listeners.
        val checkBoxStatus = ValueHolder2()
        checkBoxStatus.value = initialValue.toString()
        checkBox.setOnClickListener(MultiClickListener(4, checkBoxStatus, checkBox, this))
        // Continue gets tag 1 and Cancel gets tag 0.
        val confirmClickListener = AiThenAskButtonListener(this, checkBoxStatus, 1)
        val cancelClickListener = AiThenAskButtonListener(this, checkBoxStatus, 0)
        return AlertDialog.Builder(
            context,
            DeviceHelperDelegate.INSTANCE.dialogThemeIdentifier
        ).setCustomTitle(titleView).setView(view).setNegativeButton(
                resources.getString(R.string.cancel),
                cancelClickListener
            ).setPositiveButton(
                R.string.app_continue,
                confirmClickListener
            ).create()
    }

    override fun onStart() {
        super.onStart()
        val currentDialog = dialog
        // The buttons exist only once super.onStart has shown the AlertDialog, so they are read
        // here.
        if (currentDialog is AlertDialog) {
            // Sent on every onStart, so a dialog that becomes visible again reports a fresh
            // exposure event.
            trackEvent("1", "", "")
            val cancelButton = currentDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            val confirmButton = currentDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // The copy comes from Cancel's constant state and is mutated, so Continue gets its own
            // drawable instead of sharing state with Cancel. If there is no constant state,
            // drawable is null and Continue's background is cleared.
            val drawable = cancelButton.background.constantState?.newDrawable()?.mutate()
            val color = cancelButton.currentTextColor
            confirmButton.setTextColor(color)
            confirmButton.background = drawable
        }
    }

    companion object {
        const val initialValue: Int = 0

    }
}
