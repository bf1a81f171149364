/*
 * Shows a non-cancelable dialog telling the user that the user agreement, the privacy statement or
 * both have changed, built from ChgNoticeInfoList extras in the launching intent. onSetupContent
 * reads the extras, fills the notice list and picks the title and body text. It also builds a
 * conclusion sentence whose agreement names become ClickableLinkSpan links, then inflates the
 * title and content views and shows the AlertDialog, keeping it in dialog. The buttons depend on
 * whether the user agreement changed, and the button and dismiss listeners all receive this
 * activity. onDestroy dismisses the dialog, detaching the dismiss listener first when the activity
 * is only being recreated.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.contract.protocol.IPrivacyWithoutLogin
import com.hihonor.search.commonres.R
import com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacySignWithoutLoginManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ActivityStack
import unnamed.AgreeClickListener
import unnamed.AppContextHolder2
import unnamed.BaseActivity
import unnamed.CancelClickListener
import com.hihonor.servicecore.utils.DialogUtils
import unnamed.Logger
import unnamed.NoticeDiffCallback
import unnamed.NoticeListAdapter
import unnamed.PrivacyChangeDismissListener
import unnamed.UnderstoodClickListener

class PrivacyChangeActivity : BaseActivity() {

    /**
     * Set by the matching branch in onSetupContent and used both for the builder title and for the
     * custom title view.
     */
    private var title: String? = null
    var content: String? = null
    var conclusion: CharSequence? = null
    /**
     * Filled in pairs, a heading and then the change notice text, with the user agreement pair
     * before the privacy statement pair.
     */
    var notices: MutableList<String> = mutableListOf()
    /**
     * Kept so onDestroy can dismiss the dialog this activity created.
     */
    var dialog: AlertDialog? = null

    var userAgreement: ChgNoticeInfoList? = null
    var privacyStatement: ChgNoticeInfoList? = null
    val privacyWithoutLogin: IPrivacyWithoutLogin by lazy {
        PrivacySignWithoutLoginManager.instance
    }
    /**
     * Defaults to true when the intent has no such extra.
     */
    var oobeSource: Boolean = true

    companion object {
        const val STATE_NONE = 0
        private const val TAG = "PrivacyChangeActivity"

        // Which documents changed: user agreement only, privacy statement only, or both
        private const val STATE_USER = 0
        private const val STATE_PRI = 1
        private const val STATE_PRI_AGR = 2

        // Link target codes: user agreement and privacy statement
        private const val INTENT_USER = 1109
        private const val INTENT_PRIVACY = 1110

        private const val INTENT_CHANGE_USER_AGREEMENT = "tag_change_user_agreement"
        private const val INTENT_CHANGE_PRIVACY_STATEMENT = "tag_change_privacy_statement"
        private const val OOBE_SOURCE_URL = "oobe_source_url"
    }

    @SuppressLint("PrivateApi")
    override fun onSetupContent(context: Context) {
        try {
            // A failed read is only logged. Both documents then stay null, so the dialog falls
            // back to the user agreement texts with an empty notice list and a single understood
            // button.
            userAgreement =
                intent.getParcelableExtra(INTENT_CHANGE_USER_AGREEMENT)
            privacyStatement =
                intent.getParcelableExtra(INTENT_CHANGE_PRIVACY_STATEMENT)
            oobeSource = intent.getBooleanExtra(OOBE_SOURCE_URL, true)
        } catch (e: Exception) {
            Logger.d(TAG, "intent get data error")
        }

        if (userAgreement != null) {
            notices.add(getString(R.string.agreement_change_follows))
            // The string template turns a null chgNotice into the text "null" instead of skipping
            // the entry.
            notices.add("${userAgreement?.chgNotice}")
        }

        if (privacyStatement != null) {
            notices.add(getString(R.string.privacy_statement_change_follows))
            notices.add("${privacyStatement?.chgNotice}")
        }

        // Both present gives STATE_PRI_AGR and only the privacy statement gives STATE_PRI; every
        // other case, including neither, gives STATE_USER.
        val type = when {
            privacyStatement != null && userAgreement != null -> STATE_PRI_AGR
            privacyStatement != null -> STATE_PRI
            else -> STATE_USER
        }

        var firedLabel = ""
        var startLabel = ""
        var endLabel = ""
        var originDescription = ""

        // Each branch fills only the labels its description expects: both for the combined case,
        // endLabel alone for the privacy statement, startLabel alone for the user agreement.
        when (type) {
            STATE_PRI_AGR -> {
                title = getString(R.string.protocol_change_title)
                content = getString(R.string.protocol_change_content)
                originDescription = getString(R.string.protocol_change_information)
                startLabel = getString(R.string.welcome_text_5)
                endLabel = getString(R.string.welcome_text_6)
            }
            STATE_PRI -> {
                title = getString(R.string.privacy_statement_change_title)
                content = getString(R.string.privacy_statement_change_content)
                originDescription = getString(R.string.privacy_statement_change_information)
                endLabel = getString(R.string.welcome_text_6)
            }
            STATE_USER -> {
                title = getString(R.string.user_agreement_change_title)
                content = getString(R.string.user_agreement_change_content)
                originDescription = getString(R.string.user_agreement_change_information)
                startLabel = getString(R.string.welcome_text_5)
            }
        }

        // Stays empty when both labels are blank.
        conclusion = ""
        if (startLabel.isNotBlank() || endLabel.isNotBlank()) {
            // The number of format arguments follows the filled labels, so originDescription must
            // hold that many placeholders. For example, with both labels set, a description with
            // two %s slots becomes one sentence containing both document names.
            firedLabel = when {
                endLabel.isNotBlank() && startLabel.isNotBlank() -> {
                    originDescription.format(startLabel, endLabel)
                }

                endLabel.isNotBlank() -> {
                    originDescription.format(endLabel)
                }

                else -> {
                    originDescription.format(startLabel)
                }
            }
            val spannableString = SpannableString(firedLabel)
            conclusion = spannableString
            // Link ranges come from finding each label in the formatted text, and only the first
            // occurrence is linked. A label that does not occur gives -1 and gets no link.
            val validStartIndex = spannableString.toString().indexOf(startLabel, 0)
            // The blank check matters because indexOf of an empty string returns 0, which would
            // place an empty span at the start.
            validStartIndex.takeIf { it >= 0 && startLabel.isNotBlank() }?.let { index ->
                spannableString.setSpan(
                    ClickableLinkSpan(INTENT_USER, this),
                    index,
                    index + startLabel.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // endLabel links with INTENT_PRIVACY and startLabel with INTENT_USER, matching how
            // ClickableLinkSpan chooses the target page.
            if (endLabel.isNotBlank()) {
                val validEndIndex = spannableString.toString().indexOf(endLabel, 0)
                validEndIndex.takeIf { it >= 0 }?.let { index ->
                    spannableString.setSpan(
                        ClickableLinkSpan(INTENT_PRIVACY, this),
                        index,
                        index + endLabel.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Inflated with a null parent, since these views are placed in the dialog rather than in
        // the activity layout.
        val titleView = LayoutInflater.from(this).inflate(
            R.layout.privacy_change_dialog_title,
            null
        ).apply {
            findViewById<HwTextView>(R.id.cn_title).text = title
        }

        val contentView = LayoutInflater.from(this).inflate(
            R.layout.privacy_change_dialog_content,
            null
        ).apply {
            findViewById<HwTextView>(R.id.change_notice_content_abstract).text = content

            val conclusionTextView = findViewById<HwTextView>(R.id.change_notice_content_conclusion)
            conclusionTextView.text = conclusion
            // LinkMovementMethod sends touches on the text to the ClickableLinkSpan ranges;
            // without it the spans would be drawn but would not react.
            conclusionTextView.movementMethod = LinkMovementMethod.getInstance()
            conclusionTextView.apply {
                // Set after movementMethod, because assigning a movement method switches these
                // flags on.
                isFocusable = false
                isClickable = false
                isLongClickable = false
            }
            // notices is complete before it is submitted, and it is not refreshed later in this
            // activity.
            val adapter = NoticeListAdapter(this@PrivacyChangeActivity, NoticeDiffCallback())
            adapter.submitList(notices)
            val noticeList = findViewById<RecyclerView>(R.id.change_notice_recyclerView)
            noticeList.removeAllViews()
            noticeList.layoutManager = LinearLayoutManager(this@PrivacyChangeActivity)
            noticeList.adapter = adapter
        }

        // getIdentifier resolves the dialog theme by name at run time and returns 0 if no such
        // style exists.
        AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                resources.getIdentifier("Theme.Magic", "style", "androidhnext")
            )
        ).setTitle(title)
            .setCustomTitle(titleView)
            .setView(contentView)
            .setCancelable(false)
            .setOnDismissListener(PrivacyChangeDismissListener(this))
            .apply {
                // Any change to the user agreement asks for Agree or Cancel. A privacy statement
                // change alone only has to be acknowledged, with a single understood button.
                when {
                    (userAgreement != null && privacyStatement != null) || userAgreement != null -> {
                        setPositiveButton(R.string.welcome_button_agree,
                            AgreeClickListener(this@PrivacyChangeActivity))
                        setNegativeButton(R.string.welcome_button_cancel,
                            CancelClickListener(this@PrivacyChangeActivity))
                    }

                    else -> {
                        setPositiveButton(R.string.understood,
                            UnderstoodClickListener(this@PrivacyChangeActivity))
                    }
                }
            }.create().also {
                // Stored before the dialog is shown, so onDestroy can reach it.
                dialog = it
                DialogUtils.showDialog(it)
            }
        Logger.i(TAG, "initAddChildView")
    }

    /**
     * 协议link点击回调
     */
    class ClickableLinkSpan(
        private val targetCode: Int?,
        private val context: Context
    ) : ClickableSpan() {
        /**
         * Resolved on the first click, not when the span is created.
         */
        private val jumpManager by lazy { PrivacyJumpManager.getInstance() }

        override fun onClick(widget: View) {
            try {
                // Navigation starts from the current top activity; if there is none, the click
                // does nothing.
                val hwActivity = ActivityStack.getTopActivity() ?: return
                try {
                    // The Intent only carries the two flags; privacyJumpByName receives it
                    // together with the target name and the top activity.
                    Intent().apply {
                        putExtra("intent_flag", true)
                        putExtra("intent_flag_privacy_version", false)
                        // Any code other than INTENT_USER, including null, opens PrivacyActivity.
                        val targetActivity = if (INTENT_USER == targetCode) "UserAgreementActivity"
                        else "PrivacyActivity"
                        jumpManager.privacyJumpByName(targetActivity, true, hwActivity, this)
                    }
                } catch (e: Throwable) {
                    Logger.e(TAG, e)
                }
            } catch (e: Throwable) {
                Logger.e(TAG, e)
            }
        }

        /**
         * Removes bold and underline and applies the functional blue colour and the medium font
         * family. The colour is read through the application context and the font name through the
         * span's own context.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.isFakeBoldText = false
            textPaint.isUnderlineText = false
            textPaint.color = AppContextHolder2.getContext().getColor(
                com.hihonor.uikit.hwresources.R.color.magic_functional_blue
            )
            textPaint.typeface = Typeface.create(
                context.resources.getString(com.hihonor.uikit.hwresources.R.string.magic_text_font_family_medium),
                Typeface.NORMAL
            )
        }
    }

    /**
     * Every start posts event_close_keyboard on the RECOMMEND_PRIVACY_EVENT channel, so
     * subscribers are notified whenever this page becomes visible.
     */
    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
        LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java)
            .post("event_close_keyboard")
    }

    override fun onResume() {
        super.onResume()
        Logger.i(TAG, "onResume")
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop")
    }

    override fun onDestroy() {
        // A configuration change recreates the page and its dialog: that is no answer, so the
        // dismiss listener is not run for it.
        if (isChangingConfigurations) dialog?.setOnDismissListener(null)
        // Dismissing here keeps the dialog from outliving the activity window; on a normal finish
        // the dismiss listener still runs.
        dialog?.dismiss()
        super.onDestroy()
        Logger.i(TAG, "onDestroy")
    }

    override fun onRestart() {
        super.onRestart()
        Logger.i(TAG, "onRestart")
    }
}
