/*
 * Builds an AlertDialog with a custom title view and a body whose service statement embeds the
 * privacy-policy name as a clickable span. The link span gets SpanClickAction with 0, and the
 * cancel and agree buttons get WebAiSoPrivacyClickListener with 0 and 1, each pointing back at
 * this dialog. All text comes from string resources, and the theme comes from
 * DeviceHelperDelegate.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ClickableLinkSpan
import unnamed.DeviceHelperDelegate
import unnamed.SpanClickAction
import unnamed.WebAiSoPrivacyClickListener
import unnamed.createTypefaceSpan

class WebAiSoPrivacyDialog : BaseDialog() {

    val callback: ((closeWeb: Boolean, openCardBanner: Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A non-null saved state means the fragment was recreated. It then dismisses itself and
        // logs, yet it still builds and returns a dialog below.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i(TAG, "onCreateDialog: dismissDialog")
        }
        val titleString = getString(R.string.ai_search_network)
        val dialogTitleView = LayoutInflater.from(requireContext())
            .inflate(R.layout.privacy_change_dialog_title, null)
        val cnTitle: HwTextView = dialogTitleView.findViewById(R.id.cn_title)
        cnTitle.text = titleString

        val dialogView = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_ai_content, null)
        val subTitleTv: HwTextView = dialogView.findViewById(R.id.sub_title_tv)
        subTitleTv.visibility = View.GONE
        val originalText =
            resources.getString(R.string.ai_search_engine_service_statement)
        // The statement resource is a format pattern whose placeholder receives the policy name,
        // so the policy text can then be located inside finalText.
        val finalText = String.format(originalText, resources.getString(R.string.ai_search_privacy_policy))
        val ss = SpannableString(finalText)
        val otherText =
            resources.getString(R.string.ai_search_privacy_policy)
        ss.apply {
            // Both spans depend on otherText appearing in finalText: indexOf returns -1 otherwise,
            // and setSpan would get a negative range. Only the first occurrence is covered.
            setSpan(
                ClickableLinkSpan(requireActivity(), SpanClickAction(this@WebAiSoPrivacyDialog, 0)),
                finalText.indexOf(
                    otherText
                ),
                finalText.indexOf(
                    otherText
                ) + otherText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The same range also gets the span from createTypefaceSpan.
            setSpan(
                requireActivity().createTypefaceSpan(),
                finalText.indexOf(otherText),
                finalText.indexOf(otherText) + otherText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val contentTv: HwTextView = dialogView.findViewById(R.id.content_tv)
        contentTv.text = ss
        // LinkMovementMethod lets the TextView route touches to clickable spans. Without it, the
        // link span would receive no clicks.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        val builder = AlertDialog.Builder(
            context,
            DeviceHelperDelegate.INSTANCE.dialogThemeIdentifier
        ).apply {
            setCustomTitle(dialogTitleView)
            setView(dialogView)
            // The two buttons differ only by the listener's second argument, 0 here and 1 for
            // agree.
            setNegativeButton(
                resources.getString(R.string.cancel),
                WebAiSoPrivacyClickListener(this@WebAiSoPrivacyDialog, 0)
            )
            setPositiveButton(
                R.string.welcome_button_agree,
                WebAiSoPrivacyClickListener(this@WebAiSoPrivacyDialog, 1)
            )
        }
        return builder.create()
    }

    companion object {
        private const val TAG = "WebAiSoPrivacyDialog"

        const val defaultFlag = 0
    }
}
