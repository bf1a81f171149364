/*
 * Shows a non-cancelable protocol-change dialog about recommended ads, made of three paragraphs
 * whose embedded names link to the callbacks held in this dialog. onCreateDialog reports an
 * exposure event, builds and links the texts, and increments a show counter in AppConfig. It then
 * wires the agree and cancel buttons to RecommendedAdClickListener and dismissal to
 * DismissListener. reportEvent sends tracking events tagged with tpId.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import unnamed.AppConfig

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.Tracking
import unnamed.AreaControl
import unnamed.DismissListener
import unnamed.DeviceHelperDelegate
import androidx.core.util.Pair
import unnamed.FeatureGate
import unnamed.MainPageConfigManager
import unnamed.RecommendedAdClickListener
import unnamed.setSpannableText
import java.util.LinkedHashMap

class RecommendedAdDialog(val tpId: String) : BaseDialog() {
    /** The links' actions (AppTaskFunction sets them: RecommendedAdLinkAction), each given the tapped link's text. */
    var onUserAgreementClick: ((String) -> Unit)? = null
    var onPrivacyStatementClick: ((String) -> Unit)? = null
    var onPrivacyDetailClick: ((String) -> Unit)? = null
    var onPersonalServiceClick: ((String) -> Unit)? = null

    /**
     * Fragment recreation uses this no-arg constructor, so a recreated dialog reports with "H00"
     * and starts with null link callbacks.
     */
    constructor() : this("H00")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Event type "1" with no click type is sent each time the Dialog is built.
        reportEvent("1", "")
        val title = getString(R.string.protocol_change_title)
        val titleView = LayoutInflater.from(requireContext())
            .inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = title
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.message_rec_ad_text_dialog, null)
        val topTextView =
            dialogView.findViewById<HwTextView>(R.id.tv_dialog_message_top)
        val middleTextView =
            dialogView.findViewById<HwTextView>(R.id.tv_dialog_message_middle)
        val bottomTextView =
            dialogView.findViewById<HwTextView>(R.id.tv_dialog_message_bottom)
        val privacyChangeDetail = getString(R.string.privacy_change_detail)
        val personService = getString(R.string.personalized_service)
        val privacyStatement =
            getString(R.string.privacy_statement)
        val userAgreement = getString(R.string.user_Agreement)
        // The top text embeds the privacy-change detail name, the middle text embeds the
        // personalized-service name twice, and the bottom text embeds the user agreement, privacy
        // statement and personalized-service names in that order.
        val topText = getString(
            R.string.recommend_ad_dialog_tip,
            privacyChangeDetail
        )
        val middleText =
            getString(R.string.recommend_ad_dialog_privacy, personService, personService)
        // The resource is chosen by isGoogleAdCardEnabled, and both choices receive the same three
        // arguments.
        val bottomText = getString(
            if (MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled()) R.string.google_ad_dialog_confirm_tip
            else R.string.recommend_ad_dialog_confirm_tip,
            userAgreement, privacyStatement, personService
        )
        // Each Pair links the given text to its callback. Callbacks are read here, so they must
        // be assigned before the dialog is created.
        topTextView.setSpannableText(topText, Pair(privacyChangeDetail, onPrivacyDetailClick))
        middleTextView.setSpannableText(middleText, Pair(personService, onPersonalServiceClick))
        bottomTextView.setSpannableText(
            bottomText,
            Pair(userAgreement, onUserAgreementClick),
            Pair(privacyStatement, onPrivacyStatementClick)
        )
        // The middle paragraph is shown only when FeatureGate.isRecommendPersonalised is true.
        middleTextView.isVisible = FeatureGate.isRecommendPersonalised()

        // The counter goes up on every onCreateDialog, including recreation: a stored 2 becomes 3.
        val showTime = AppConfig.instance.getRecommendAdDialogShowTime()
        LogUtils.i("RecommendedAdDialog", "show times: $showTime ")
        AppConfig.instance.putLong(
            "key_recommend_ad_dialog_show_time",
            showTime + 1
        )
        val dialogBuilder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(), DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier()
            )
        ).setView(dialogView).setCustomTitle(titleView)
            .setCancelable(false).setOnDismissListener(DismissListener(this, 3))
        // Agree passes code 0 and cancel passes code 1 to the listener; the dismiss listener above
        // uses code 3.
        dialogBuilder.setPositiveButton(
            R.string.welcome_button_agree,
            RecommendedAdClickListener(this, 0)
        )
            .setNegativeButton(
                R.string.cancel,
                RecommendedAdClickListener(this, 1)
            )
        return dialogBuilder.create()
    }

    /**
     * LinkedHashMap keeps the keys in insertion order: tp_id, event_type, click_type only when
     * non-blank, then the fixed dialog_type "9".
     */
    fun reportEvent(eventType: String, clickType: String) {
        val params = LinkedHashMap<String, String>()
        params["tp_id"] = tpId
        params["event_type"] = eventType
        if (!clickType.isBlank()) {
            params["click_type"] = clickType
        }
        params["dialog_type"] = "9"
        Tracking.tracker.report("881301162", params)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The dialog already exists after the super call, so it is made non-cancelable again here.
        dialog?.setCancelable(false)
        return inflater
    }
}
