/*
 * Builds a non-cancelable dialog telling the user that the user agreement, the privacy statement
 * or both have changed. onCreateDialog reads the two ChgNoticeInfoList arguments and picks one of
 * three text sets depending on which arguments are present. It then formats a conclusion sentence
 * in which the policy names become clickable links tagged with tracking ids taken from the top
 * HomeActivity, and fills a RecyclerView with the notice texts collected in notices. The buttons
 * offered depend on whether the user agreement changed. On dismiss it clears a
 * PrivacyControlManager flag and posts to GuideConfigChangeEvent, and on start it posts a
 * close-keyboard event.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ActivityStack
import unnamed.AreaControl
import unnamed.ClickableLinkSpan
import unnamed.DiffItemCallback
import unnamed.DeviceHelperDelegate
import unnamed.PolicyLinkClickHandler
import unnamed.PresetPermissionAdapter
import unnamed.PrivacyChangeClickListener
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import unnamed.SearchTrackUtil
import unnamed.createTypefaceSpan

class PrivacyChangeDialog : BaseDialog() {
    /**
     * Set by onCreateDialog from the chosen text set; title fills the custom title view and
     * content fills the abstract text view.
     */
    var title: String? = null
    var content: String? = null

    /**
     * Stays empty unless a link name is non-blank; otherwise it holds the formatted
     * SpannableString carrying the typeface and clickable spans.
     */
    var conclusion: CharSequence? = null
    /**
     * Alternating heading and notice text, so it has at most four entries per creation; it is
     * filled only in region "DR1" and handed to the adapter in setUpAdapter.
     */
    val notices: MutableList<String> = mutableListOf()

    /**
     * Filled from the fragment arguments; whether each is null decides the text set and the
     * buttons.
     */
    var userAgreementInfo: ChgNoticeInfoList? = null
    var privacyStatementInfo: ChgNoticeInfoList? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reading the parcelables may throw; the error is only logged, and any field not yet
        // assigned keeps its previous value.
        try {
            userAgreementInfo = arguments?.getParcelable("tag_change_user_agreement")
            privacyStatementInfo = arguments?.getParcelable("tag_change_privacy_statement")
        } catch (e: Exception) {
            LogUtils.e("PrivacyChangeDialog", "intent get data error")
        }

        // Notices are collected only when regionCode equals "DR1"; in other regions the list stays
        // empty and only a log line is written.
        if (AreaControl.regionCode == "DR1") {
            // Each present notice adds its heading string, then its chgNotice converted with
            // toString.
            userAgreementInfo?.let {
                val agreementTitleStr =
                    getString(R.string.agreement_change_follows)
                notices.add(agreementTitleStr)
                val agreementContentStr = userAgreementInfo?.chgNotice.toString()
                notices.add(agreementContentStr)
            }

            privacyStatementInfo?.let {
                val privacyStatementTitleStr =
                    getString(R.string.privacy_statement_change_follows)
                notices.add(privacyStatementTitleStr)

                val privacyStatementContentStr = privacyStatementInfo?.chgNotice.toString()
                notices.add(privacyStatementContentStr)
            }

        } else {
            LogUtils.i("PrivacyChangeDialog", "Non-China regions :" + AreaControl.regionCode)
        }
        // 0: user agreement only (or nothing), 1: privacy statement only, 2: both
        val defaultType = when {
            privacyStatementInfo != null && userAgreementInfo != null -> 2
            privacyStatementInfo != null -> 1
            else -> 0
        }
        // Each branch sets title and content and returns the format string plus the two link
        // names; a blank name means that link is not in the text.
        val (informationStr, agreementStr, privacyStatementStr) = when (defaultType) {
            0 -> {
                title = getString(R.string.user_agreement_change_title)
                content = getString(R.string.user_agreement_change_content)
                Triple(
                    getString(R.string.user_agreement_change_information),
                    getString(R.string.welcome_text_5),
                    ""
                )
            }

            1 -> {
                title = getString(R.string.privacy_statement_change_title)
                content = getString(R.string.privacy_statement_change_content)
                Triple(
                    getString(R.string.privacy_statement_change_information),
                    "",
                    getString(R.string.welcome_text_6)
                )
            }

            2 -> {
                title = getString(R.string.protocol_change_title)
                content = getString(R.string.protocol_change_content)
                Triple(
                    getString(R.string.protocol_change_information),
                    getString(R.string.welcome_text_5),
                    getString(R.string.welcome_text_6)
                )
            }

            else -> {
                Triple("", "", "")
            }
        }
        conclusion = ""
        if (!agreementStr.isBlank() || !privacyStatementStr.isBlank()) {
            // The format arguments match the non-blank names: type 1 passes only the privacy name,
            // type 2 passes both, and type 0 passes only the agreement name.
            val fullText = when {
                privacyStatementStr.isBlank().not() && agreementStr.isBlank() -> {
                    String.format(informationStr, privacyStatementStr)
                }

                agreementStr.isNotBlank() && privacyStatementStr.isNotBlank() -> {
                    String.format(
                        informationStr,
                        agreementStr,
                        privacyStatementStr
                    )
                }

                else -> {
                    String.format(informationStr, agreementStr)
                }
            }
            val spannableString = SpannableString(fullText)
            conclusion = spannableString

            val stringText = spannableString.toString()
            // An empty agreementStr (type 1) is not linked: indexOf("") would give 0.
            var startIndex = stringText.indexOf(agreementStr)
            // A single Intent carrying intent_flag=true is shared by both link handlers.
            val intent = Intent()
            intent.putExtra("intent_flag", true)

            // HomeActivity.showPosition maps 0 to "H00", 1 to "H01", and 2 or 4 to "H02"; any
            // other position, or a top activity that is not HomeActivity, gives null.
            val tpId = when (val topActivity = ActivityStack.getTopActivity()) {
                is HomeActivity -> {
                    when (topActivity.showPosition) {
                        0 -> {
                            "H00"
                        }

                        1 -> {
                            "H01"
                        }

                        2 -> {
                            "H02"
                        }

                        4 -> {
                            "H02"
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
            // A value is produced only when showPosition is 4 and fragmentMap entry 4 is a
            // NewResultFragment, from its current tab id; any Throwable yields null so the dialog
            // is still built.
            val subTpId = try {
                (ActivityStack.getTopActivity() as? HomeActivity)?.let { homeActivity ->
                    if (homeActivity.showPosition == 4) {
                        (homeActivity.fragmentMap.get(4) as? NewResultFragment)
                            ?.run {
                                SearchTrackUtil.getSubTpId(resultViewModel.currentTabId)
                            }
                    } else {
                        null
                    }
                }
            } catch (e: Throwable) {
                null
            }
            // Both spans cover the first occurrence: a 4-character name found at index 10 spans 10
            // to 14. The handler gets 0 for the agreement link, while the privacy link below
            // passes 1. Nothing is styled if the fragment has no context.
            if (startIndex >= 0 && agreementStr.isNotBlank()) {
                context?.let {
                    spannableString.setSpan(
                        it.createTypefaceSpan(),
                        startIndex,
                        startIndex + agreementStr.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val handler = PolicyLinkClickHandler(it, intent, tpId, subTpId, 0)
                    val event = ClickableLinkSpan(it, handler)
                    spannableString.setSpan(
                        event,
                        startIndex,
                        startIndex + agreementStr.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            if (!privacyStatementStr.isBlank()) {
                // Spans do not change characters, so this text equals the formatted text and the
                // index is found the same way.
                val privacyText = spannableString.toString()
                startIndex = privacyText.indexOf(privacyStatementStr)

                if (startIndex >= 0) {
                    context?.let {
                        spannableString.setSpan(
                            it.createTypefaceSpan(),
                            startIndex,
                            startIndex + privacyStatementStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val handler = PolicyLinkClickHandler(it, intent, tpId, subTpId, 1)
                        val event = ClickableLinkSpan(it, handler)
                        spannableString.setSpan(
                            event,
                            startIndex,
                            startIndex + privacyStatementStr.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        val titleView = LayoutInflater.from(requireContext())
            .inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = this.title

        val contentView =
            LayoutInflater.from(requireContext()).inflate(R.layout.privacy_change_dialog_content, null)
        contentView.findViewById<HwTextView>(R.id.change_notice_content_abstract).text =
            content
        val conclusionTv =
            contentView.findViewById<HwTextView>(R.id.change_notice_content_conclusion)
        conclusionTv.text = conclusion
        // LinkMovementMethod lets the ClickableSpans receive taps, but setting it makes a TextView
        // focusable and clickable, so the three lines below must follow it to turn those flags off
        // again.
        conclusionTv.movementMethod = LinkMovementMethod.getInstance()
        conclusionTv.isFocusable = false
        conclusionTv.isClickable = false
        conclusionTv.isLongClickable = false

        val adapter = setUpAdapter()
        contentView.findViewById<RecyclerView>(R.id.change_notice_recyclerView)
            .apply {
                // Clears any child views before the layout manager and adapter are attached.
                this.removeAllViews()
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }
        // setCustomTitle makes AlertDialog show titleView in place of the plain setTitle text.
        val dialogBuilder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(), DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier()
            )
        )
            .setTitle(title)
            .setCustomTitle(titleView)
            .setView(contentView)
            .setCancelable(false)
        // This condition holds exactly when userAgreementInfo is non-null. Then the dialog gets
        // agree (code 0) and cancel (code 1); otherwise it gets only understood (code 2),
        // including when neither argument arrived.
        if (userAgreementInfo != null && privacyStatementInfo != null ||
            userAgreementInfo != null
        ) {
            dialogBuilder.setPositiveButton(
                R.string.welcome_button_agree,
                PrivacyChangeClickListener(this, 0)
            )
                .setNegativeButton(
                    R.string.cancel,
                    PrivacyChangeClickListener(this, 1)
                )
        } else {
            dialogBuilder.setPositiveButton(
                R.string.understood,
                PrivacyChangeClickListener(this, 2)
            )
        }
        LogUtils.i("PrivacyChangeDialog", "dialogBuilder create")
        return dialogBuilder.create()
    }

    private fun setUpAdapter(): PresetPermissionAdapter {
        val adapter = PresetPermissionAdapter(
            requireContext(),
            DiffItemCallback<Any>(8),
            1
        )
        // The adapter receives the notices list itself.
        adapter.submitList(notices)
        return adapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the manager's isShowDialogBlank flag before observers of GuideConfigChangeEvent
        // hear of the dismissal.
        PrivacyControlManager.SingletonHolder.instance.isShowDialogBlank = false
        LiveEventBus.get("GuideConfigChangeEvent", String::class.java)
            .post("GuideConfigEventPrivacyDismiss")
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // DialogFragment creates its Dialog inside super.onGetLayoutInflater, so the dialog exists
        // here and the non-cancelable setting is applied to it again.
        dialog?.setCancelable(false)
        return inflater
    }
    override fun onStart() {
        super.onStart()
        LogUtils.i("PrivacyChangeDialog", "onStart")
        LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java).post(
            "event_close_keyboard"
        )
    }
}
