/*
 * Shows a non-cancelable dialog with a fixed title and message from resources, asking the user to
 * agree or cancel. Its buttons go to RecommendedTTClickListener with codes 0 and 1, and dismissal
 * goes to DismissListener with code 5. reportEvent lives in the companion so it can be called
 * without an instance, and it tags events with the page current at report time.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.MainPageConfigManager as ActivePageConfig
import unnamed.Tracking
import unnamed.DismissListener
import unnamed.DeviceHelperDelegate
import unnamed.RecommendedTTClickListener
import java.util.LinkedHashMap

class RecommendedTTDialog : BaseDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Exposure event "1" with no click type is sent on each creation.
        reportEvent("1", "")
        val message = getString(
            R.string.dialog_agreement_recommended_tt_content
        )
        val title = getString(
            R.string.dialog_agreement_recommended_tt_title
        )
        val titleView = LayoutInflater.from(requireContext())
            .inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = title
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.message_tt_text_dialog, null)
        val dialogTextView =
            dialogView.findViewById<HwTextView>(R.id.dialog_message_text)
        dialogTextView.text = message
        val dialogBuilder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier()
            )
        ).setView(dialogView).setCustomTitle(titleView)
            .setCancelable(false).setOnDismissListener(DismissListener(this, 5))
        dialogBuilder.setPositiveButton(
            R.string.welcome_button_agree,
            RecommendedTTClickListener(this, 0)
        )
            .setNegativeButton(
                R.string.cancel,
                RecommendedTTClickListener(this, 1)
            )
        return dialogBuilder.create()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The dialog exists after the super call, so the non-cancelable setting is applied to it
        // again.
        dialog?.setCancelable(false)
        return inflater
    }

    companion object {
        @JvmStatic
        fun reportEvent(eventType: String, clickType: String) {
            val params = LinkedHashMap<String, String>()
            // The page id is read when the event is reported, through MainPageConfigManager
            // imported as ActivePageConfig; the other dialogs keep their own tpId instead.
            // dialog_type is always "7".
            params["tp_id"] = ActivePageConfig.currentPageId()
            params["event_type"] = eventType
            if (!clickType.isBlank()) {
                params["click_type"] = clickType
            }
            params["dialog_type"] = "7"
            Tracking.tracker.report("881301162", params)
        }
    }
}
