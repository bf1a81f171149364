/*
 * Builds a non-cancelable agreement dialog for local AI search, with a body text that depends on
 * the region. When the dialog is created, it reads the sub id from its arguments and reports an
 * exposure event. It then inflates the same content layout in both regions, styles parts of the
 * text with spans, and adds a custom title. The overseas branch styles only a bold segment. The
 * other branch also adds a sub-title and tappable spans over the user agreement and privacy
 * statement names. Each button dismisses the dialog, then runs its callback object if one is set,
 * or otherwise its lambda.
 */
package com.hihonor.search.feature.resultpage.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.ActivityStack
import unnamed.AiCapability
import unnamed.AiSoAgreementCallback
import unnamed.AisoRepositoryProvider
import unnamed.AppContextHolder2
import unnamed.ClickableLinkSpan
import unnamed.DeviceHelperDelegate
import unnamed.RegionUtils
import unnamed.createTypefaceSpan
import unnamed.SettingStore

class LocalAiSoAgreementDialog : BaseDialog() {
    /**
     * Runs on the agree button only when primaryCallback is null, so at most one of the two fires
     * per click.
     */
    @JvmField
    var primaryListener: (() -> Unit)? = null
    @JvmField
    var secondaryListener: (() -> Unit)? = null
    @JvmField
    var primaryCallback: AiSoAgreementCallback? = null
    @JvmField
    var secondaryCallback: AiSoAgreementCallback? = null

    /**
     * Read from SettingStore once, on first access, which is the exposure report in
     * onCreateDialog. Later changes in the store are not seen for the rest of this instance's
     * life.
     */
    val showCount: Int by lazy {
        SettingStore.INSTANCE.aisoLocalSearchShowTimes
    }

    /**
     * Filled from the "sub_tp_id" argument in onCreateDialog. A blank value makes the report send
     * "H29" instead.
     */
    var subTpId: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Builds the event parameters and sends them through the tracker. click_type is added only
     * when clickType is not blank, so the exposure call made with an empty string leaves it out,
     * while show_times carries showCount as text.
     */
    fun reportDialogEvent(eventType: String, clickType: String) {
        val reporter = AisoRepositoryProvider.tracker()
        val eventParams: MutableMap<String, String> = mutableMapOf("tp_id" to "H02").apply {
            // Falls back to the default sub id when none was passed in
            put(
                "sub_tp_id",
                if (subTpId.isBlank()) "H29" else subTpId
            )
            put("event_type", eventType)
            // Calls the tracker again to read webReqId at report time, so the value matches the
            // tracker's state when this event is sent.
            put("web_req_id", AisoRepositoryProvider.tracker().webReqId)
            if (clickType.isNotBlank()) {
                put("click_type", clickType)
            }
            put("dialog_type", "8")
            put("show_times", showCount.toString())
        }
        reporter.report(
            "881301162",
            eventParams
        )
    }


    /**
     * Covers the range from startIndex to startIndex plus target.length. For example, a target of
     * length 7 found at 10 spans 10 to 17. A tap passes the matched text back to item.
     */
    private fun setClickableSpan(
        spannableString: SpannableString, startIndex: Int,
        target: String, item: (String) -> Unit
    ) {
        // The link span is built against the topmost component activity in ActivityStack, not this
        // fragment's host.
        val activity = ActivityStack.getTopComponentActivity()
        spannableString.setSpan(
            activity?.let {
                ClickableLinkSpan(it) { item(target) }
            },
            startIndex, startIndex + target.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Applies the typeface span from createTypefaceSpan over the same range, using the
        // fragment's context.
        spannableString.setSpan(
            context?.let { it.createTypefaceSpan() },
            startIndex, startIndex + target.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On recreation after a state restore, the dialog is dismissed and logged, but a dialog is
        // still built and returned because the method must return a non-null Dialog.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("LocalAiSoAgreementDialog", "onCreateDialog: dismissDialog")
        }

        // A missing or null argument becomes an empty string, which reportDialogEvent later
        // replaces with its default sub id.
        subTpId = arguments?.getString("sub_tp_id", "") ?: ""

        // Exposure event: event_type "1" and no click_type. It fires on every dialog creation,
        // including recreations.
        reportDialogEvent("1", "")

        val title = AppContextHolder2.getAppContext().getString(R.string.local_ai_card_title)

        // The overseas text has no sub-title and no tappable agreement links, only a styled bold
        // segment.
        val dialogView = if (RegionUtils.isOverseas()) {
            val boldStr = AppContextHolder2.getAppContext().getString(R.string.local_ai_dialog_content_bold_ovs)
            val contentStr = AppContextHolder2.getAppContext().getString(
                R.string.aiso_local_agreement_ovs,
                boldStr
            )
            LayoutInflater.from(context).inflate(R.layout.dialog_ai_content, null).apply {
                findViewById<HwTextView>(R.id.sub_title_tv).visibility = View.GONE
                val contentTv = findViewById<HwTextView>(R.id.content_tv)
                contentTv.text = contentStr

                // Both spans locate boldStr with indexOf inside the formatted content. For
                // example, content "Use X now" with boldStr "X" gives the range 4 to 5.
                val spannableString = SpannableString(contentStr)
                val agreementSpan = context?.let {
                    it.createTypefaceSpan()
                }
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range extend the
                // span, while text inserted at the start does not.
                spannableString.setSpan(
                    agreementSpan,
                    contentStr.indexOf(boldStr),
                    contentStr.indexOf(boldStr) +
                            boldStr.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // Created only when the fragment has a context, but the color itself is resolved
                // from the application context.
                val foregroundColorSpan = context?.let {
                    ForegroundColorSpan(
                        AppContextHolder2.getAppContext().getColor(
                            R.color.magic_black
                        )
                    )
                }
                spannableString.setSpan(
                    foregroundColorSpan,
                    contentStr.indexOf(boldStr),
                    contentStr.indexOf(boldStr) +
                            boldStr.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                // Replaces the plain text set just above with the styled copy.
                contentTv.text = spannableString
                contentTv.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            val subTitleStr = AppContextHolder2.getAppContext().getString(R.string.local_ai_search_dialog_sub_title)
            val userAgreementStr = AppContextHolder2.getAppContext().getString(R.string.user_Agreement)
            val privacyAgreementStr = AppContextHolder2.getAppContext().getString(R.string.privacy_statement)
            //加粗
            val boldStr = AppContextHolder2.getAppContext().getString(R.string.local_ai_dialog_content_bold)
            val contentStr = AppContextHolder2.getAppContext().getString(
                R.string.aiso_local_agreement,
                boldStr
            )
            // Fills the template's placeholders in order with the bold-bearing content, the user
            // agreement name and the privacy statement name.
            val agreementStr = AppContextHolder2.getAppContext().getString(R.string.local_ai_dialog_last_agreement).format(
                contentStr,
                userAgreementStr,
                privacyAgreementStr
            )

            LayoutInflater.from(context).inflate(R.layout.dialog_ai_content, null).apply {
                findViewById<HwTextView>(R.id.sub_title_tv).text = subTitleStr
                val contentTv = findViewById<HwTextView>(R.id.content_tv)
                contentTv.text = agreementStr

                val spannableString = SpannableString(agreementStr)
                // indexOf finds only the first occurrence, so if the content repeats the agreement
                // name, the link lands on that first copy.
                setClickableSpan(
                    spannableString,
                    agreementStr.indexOf(userAgreementStr), userAgreementStr,
                    { }
                )

                setClickableSpan(
                    spannableString,
                    agreementStr.indexOf(privacyAgreementStr), privacyAgreementStr,
                    { }
                )

                val agreementSpan = context?.let {
                    it.createTypefaceSpan()
                }
                // Styling is applied to the first occurrence of boldStr anywhere in the combined
                // agreement text.
                spannableString.setSpan(
                    agreementSpan,
                    agreementStr.indexOf(boldStr),
                    agreementStr.indexOf(boldStr) + boldStr.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val foregroundColorSpan = context?.let {
                    ForegroundColorSpan(
                        AppContextHolder2.getAppContext().getColor(
                            R.color.magic_black
                        )
                    )
                }
                spannableString.setSpan(
                    foregroundColorSpan,
                    agreementStr.indexOf(boldStr),
                    agreementStr.indexOf(boldStr) + boldStr.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                contentTv.text = spannableString
                // LinkMovementMethod is what routes taps to the ClickableLinkSpan ranges. Without
                // it the links would not respond.
                contentTv.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // 自定义标题
        val titleView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.privacy_change_dialog_title, null)
        // The custom title view replaces the default dialog title and shows the local AI card
        // title.
        val titleTextView = titleView.findViewById<HwTextView>(R.id.cn_title)
        titleTextView.text = title

        // The dialog theme comes from the device helper delegate, so its look follows the device's
        // theme identifier.
        return AlertDialog.Builder(
            context,
            DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier()
        ).run {
            setCustomTitle(titleView).setView(dialogView)
            // Blocks dismissal by back key or outside touch, which leaves the two buttons as the
            // only way to close the dialog.
            setCancelable(false)
            // Dismisses first, then notifies. A set callback object takes precedence over the
            // lambda.
            setNegativeButton(
                resources.getString(R.string.cancel)
            ) { _, _ ->
                dialog?.dismiss()
                if (secondaryCallback != null) {
                    secondaryCallback?.callback()
                } else {
                    secondaryListener?.invoke()
                }
            }
            setPositiveButton(
                R.string.welcome_button_agree
            ) { _, _ ->
                dialog?.dismiss()
                if (primaryCallback != null) {
                    primaryCallback?.callback()
                } else {
                    primaryListener?.invoke()
                }
            }
            create()
        }
    }

    /**
     * super runs onCreateDialog, so the dialog exists once it returns. The dialog is then marked
     * non-cancelable on the Dialog object as well.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        if (dialog != null) {
            dialog?.setCancelable(false)
        }
        return inflater
    }
}
