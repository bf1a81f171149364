/*
 * Shows a non-cancelable dialog asking the user to agree to personalised recommendation, with one
 * message whose hint phrase is a styled clickable link. On creation it stores a timestamp through
 * SharePrefUtil, reports an exposure event, and wires the agree and cancel buttons to
 * RecommendedCpClickListener and dismissal to DismissListener code 4. tpId comes from the tp_id
 * argument and tags each tracking event. callback is only stored here as a public field.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ActivityStack
import unnamed.Tracking
import unnamed.ClickableLinkSpan
import unnamed.DismissListener
import unnamed.DeviceHelperDelegate
import unnamed.RecommendedCpClickAction
import unnamed.RecommendedCpClickListener
import unnamed.SharePrefUtil
import unnamed.createTypefaceSpan
import java.util.LinkedHashMap

class RecommendedCpListDialog(
    @JvmField val callback: ((choice: String?) -> Unit)? = null,
) : BaseDialog() {
    var messageText: String = ""
    /**
     * Captured when the instance is constructed, not when onCreateDialog runs, and that value is
     * what gets stored.
     */
    val startTime = System.currentTimeMillis()
    var tpId: String = ""

    /**
     * Keys are kept in insertion order; click_type is left out when blank, and dialog_type is
     * always "1".
     */
    fun reportEvent(eventType: String, clickType: String) {
        val params = LinkedHashMap<String, String>()
        params["tp_id"] = tpId
        params["event_type"] = eventType
        if (!clickType.isBlank()) {
            params["click_type"] = clickType
        }
        params["dialog_type"] = "1"
        Tracking.tracker.report("881301162", params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When restored from saved state, dismiss is called, yet the method still goes on to build
        // and return a dialog.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("RecommendedCpListDialog", "onCreateDialog: dismissDialog")
        }
        tpId = arguments?.getString("tp_id").toString()
        // The earlier stored time is read before putValue overwrites it, so
        // RecommendedCpClickAction gets the previous value rather than this dialog's.
        val sharedPreferencesTools = SharePrefUtil.getOaidDialogTime()
        // Store the timestamp at which this dialog was created
        SharePrefUtil.putValue(
            startTime, "recommend_oaid_dialog_time"
        )
        reportEvent("1", "")
        val message = getString(R.string.setting_recommended_personalise_message)
        val likeClickHint = getString(R.string.search_setting_like_click_hint)
        // The message has one placeholder filled with the hint. Both spans cover its first
        // occurrence: a 6-character hint at index 20 spans 20 to 26.
        this.messageText = String.format(message, likeClickHint)
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.message_text_dialog, null)
        val dialogTextView: TextView = dialogView.findViewById<HwTextView>(R.id.dialog_message_text)
        dialogTextView.text = messageText
        val spannableBuilder = SpannableString(messageText)
        // This is the same object as spannableBuilder, so the spans set through it appear when
        // spannableBuilder is put on the text view.
        val spannable: Spannable = spannableBuilder
        val likeClickHintTextColor =
            ActivityStack.getTopActivity()?.let {
                // The clickable span is created only when a top activity exists.
                ClickableLinkSpan(it, RecommendedCpClickAction(this, sharedPreferencesTools))
            }
        spannable.setSpan(
            likeClickHintTextColor,
            messageText.indexOf(likeClickHint),
            messageText.indexOf(likeClickHint) + likeClickHint.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val like2ClickHintTextColor = context?.createTypefaceSpan()
        spannable.setSpan(
            like2ClickHintTextColor,
            messageText.indexOf(likeClickHint),
            messageText.indexOf(likeClickHint) + likeClickHint.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        dialogTextView.text = spannableBuilder
        // Needed for the ClickableLinkSpan to receive taps.
        dialogTextView.movementMethod = LinkMovementMethod.getInstance()

        val dialogBuilder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(), DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier()
            )
        ).setView(dialogView)
            .setCancelable(false)
            .setOnDismissListener(DismissListener(this, 4))
        dialogBuilder.setPositiveButton(
            R.string.welcome_button_agree,
            RecommendedCpClickListener(this, 0)
        )
            .setNegativeButton(
                R.string.cancel,
                RecommendedCpClickListener(this, 1)
            )

        return dialogBuilder.create()
    }
}
