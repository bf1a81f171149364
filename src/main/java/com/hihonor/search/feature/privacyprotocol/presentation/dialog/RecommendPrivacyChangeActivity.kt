/*
 * Shows a dialog that the user cannot cancel by back press or outside touch, announcing changes to
 * the recommendation user agreement, the privacy statement, or both. The change notices come from
 * two ChgNoticeInfoList intent extras. onSetupContent turns each present notice into a heading
 * plus its chgNotice text in a RecyclerView list. It picks the title, description and linked
 * statement by which notices exist, and then the buttons: Agree and Cancel when a user agreement
 * notice exists, otherwise a single understood button. Both positive buttons call signSuccess and
 * privacyJumpReset with agreeJumpToHand true; a dismissal while isAgreePrivacy is false calls it
 * with false.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.commonres.R
import com.hihonor.search.feature.privacyprotocol.data.network.model.ChgNoticeInfoList
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacySignWithoutLoginManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ActivityStack
import unnamed.AppContextHolder2
import unnamed.BaseActivity
import com.hihonor.servicecore.utils.DialogUtils
import unnamed.Logger
import unnamed.NoticeDiffCallback
import unnamed.NoticeListAdapter
import androidx.recyclerview.widget.ListAdapter

class RecommendPrivacyChangeActivity : BaseActivity() {

    /**
     * Kept so onDestroy can dismiss the dialog or detach its dismiss listener.
     */
    var dialog: AlertDialog? = null

    private var title: String? = null
    private var description: String? = null
    private var statementSpannable: CharSequence? = null
    /**
     * Filled by onSetupContent in pairs of heading then notice text, with the agreement pair
     * first. With both notices it holds four strings. It is only appended to, never cleared, and
     * the adapter receives this same list.
     */
    var noticeLabels: MutableList<String> = mutableListOf()
    /**
     * Read from the "tag_change_user_agreement" extra; it stays null when the extra is missing or
     * the read throws.
     */
    var userAgreementNotice: ChgNoticeInfoList? = null
    var privacyStatementNotice: ChgNoticeInfoList? = null

    /**
     * Resolved on first use, in the Agree or understood click.
     */
    private val signWithoutLoginManager: PrivacySignWithoutLoginManager by lazy {
        PrivacySignWithoutLoginManager.instance
    }

    /**
     * Reads the notices first, because the labels, the choice of texts and the buttons all depend
     * on which of them are non-null.
     */
    override fun onSetupContent(context: Context) {
        //点击弹框的"同意"按钮
        val agreeListener =
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                signWithoutLoginManager.signSuccess()
                // AlertDialog dismisses itself after the click, so the dismiss listener runs next
                // and skips its reset when isAgreePrivacy is true.
                PrivacyJumpManager.getInstance()
                    .privacyJumpReset<ComponentActivity, RecommendPrivacyChangeActivity>(
                        agreeJumpToHand = true
                    )
            }
        //点击弹框的"取消"按钮
        val cancelListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int -> }
        //点击弹框的"我已了解"按钮
        val understoodListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                signWithoutLoginManager.signSuccess()
                // Makes the same calls as Agree. It is the only button when there is no user
                // agreement notice, so in that case no Cancel button exists.
                PrivacyJumpManager.getInstance()
                    .privacyJumpReset<ComponentActivity, RecommendPrivacyChangeActivity>(
                        agreeJumpToHand = true
                    )
            }
        //弹框关闭时回调
        val dismissListener: DialogInterface.OnDismissListener =
            DialogInterface.OnDismissListener { dialogInterface: DialogInterface? ->
                if (PrivacySignWithoutLoginManager.instance.isAgreePrivacy) {
                    // This early return keeps an agreed user from also getting the reset with
                    // agreeJumpToHand false.
                    return@OnDismissListener
                }
                // Reached after Cancel, whose handler is empty, and after a dismiss from onDestroy
                // when the activity finishes without agreement.
                PrivacyJumpManager.getInstance()
                    .privacyJumpReset<ComponentActivity, RecommendPrivacyChangeActivity>(agreeJumpToHand = false)
            }

        // A failure is logged at debug level. Any notice not yet read stays null, so the agreement
        // notice may already be set when the privacy read throws.
        try {
            userAgreementNotice = intent.getParcelableExtra("tag_change_user_agreement")
            privacyStatementNotice = intent.getParcelableExtra("tag_change_privacy_statement")
        } catch (e: Exception) {
            Logger.d("RecommendPrivacyChangeActivity", "intent get data error")
        }

        // Each present notice adds two rows: a heading string from resources and its chgNotice
        // text.
        if (userAgreementNotice != null) {
            noticeLabels.add(getString(R.string.recommend_agreement_follows))
            noticeLabels.add(userAgreementNotice!!.chgNotice.toString())
        }
        if (privacyStatementNotice != null) {
            noticeLabels.add(getString(R.string.recommend_privacy_statement_follows))
            noticeLabels.add(privacyStatementNotice!!.chgNotice.toString())
        }

        // Worked cases: both notices give 2, only the privacy notice gives 1, and only the
        // agreement notice or neither gives 0. With no notices at all, the dialog therefore shows
        // the user agreement texts.
        val index: Int =
            if (privacyStatementNotice != null && userAgreementNotice != null) {
                2
            } else if (privacyStatementNotice != null) {
                1
            } else {
                0
            }
        var userAgreementName: String
        var privacyStatementName: String
        var content: String
        // Each branch sets the title, description, format string and link names for its case. A
        // blank name marks the document that the text does not mention.
        when (index) {
            0 -> {
                title = getString(R.string.recommend_user_agreement_change_title)
                description = getString(R.string.recommend_user_agreement_change_content)
                content = getString(R.string.recommend_user_agreement_change_information)
                userAgreementName = getString(R.string.about_hiboard_recomend_service_protocol)
                privacyStatementName = ""
            }
            1 -> {
                title = getString(R.string.recommend_privacy_statement_change_title)
                description = getString(R.string.recommend_privacy_statement_change_content)
                content = getString(R.string.recommend_privacy_statement_change_information)
                userAgreementName = ""
                privacyStatementName = getString(R.string.about_hiboard_recommend_privacy_statement)
            }
            2 -> {
                title = getString(R.string.protocol_change_title)
                description = getString(R.string.recommend_protocol_change_content)
                content = getString(R.string.recommend_protocol_change_information)
                userAgreementName = getString(R.string.about_hiboard_recomend_service_protocol)
                privacyStatementName = getString(R.string.about_hiboard_recommend_privacy_statement)
            }
            else -> {
                // index is only ever 0, 1 or 2. This branch lets the compiler see all three locals
                // assigned, and it leaves title and description unchanged.
                userAgreementName = ""
                privacyStatementName = ""
                content = ""
            }
        }
        // These values are read back by ProtocolLinkSpan.onClick: 1109 opens
        // "RecommendAgreementActivity", and any other value opens "RecommendPrivacyActivity".
        val spannableClickUserAgreementFlag: Int = 1109
        val spannableClickPrivacyStatementFlag: Int = 1110
        // With both names blank the text is empty. Otherwise content is formatted with one
        // argument per non-blank name; for index 1, for example, only the privacy name is passed
        // and only it gets a link.
        statementSpannable = if (userAgreementName.isNotBlank() || privacyStatementName.isNotBlank()) {
            if (privacyStatementName.isNotBlank() && userAgreementName.isNotBlank()) {
                content = String.format(content, userAgreementName, privacyStatementName)
            } else if (privacyStatementName.isNotBlank()) {
                content = String.format(content, privacyStatementName)
            } else {
                content = String.format(content, userAgreementName)
            }
            SpannableString(content).apply {
                // A blank userAgreementName (index 1) is not linked: indexOf("") would give 0.
                var protocolStart: Int = toString().indexOf(userAgreementName)
                if (protocolStart >= 0 && userAgreementName.isNotBlank()) {
                    setSpan(
                        ProtocolLinkSpan(spannableClickUserAgreementFlag, this@RecommendPrivacyChangeActivity),
                        protocolStart,
                        // 结束区间
                        protocolStart + userAgreementName.length,
                        // 包含起始字符
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                if (privacyStatementName.isNotBlank()) {
                    // Reuses protocolStart and links the first occurrence of the privacy name; a
                    // name not found gets no span.
                    protocolStart = toString().indexOf(privacyStatementName)
                    if (protocolStart >= 0) {
                        setSpan(
                            ProtocolLinkSpan(spannableClickPrivacyStatementFlag, this@RecommendPrivacyChangeActivity),
                            protocolStart,
                            // 结束区间
                            protocolStart + privacyStatementName.length,
                            // 包含起始字符
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } else {
            ""
        }

        val titleView: View =
            LayoutInflater.from(this).inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = title
        val contentView: View =
            LayoutInflater.from(this).inflate(R.layout.privacy_change_dialog_content, null)
        contentView.findViewById<HwTextView>(R.id.change_notice_content_abstract).text = description
        val conStatement: TextView = contentView.findViewById<HwTextView>(R.id.change_notice_content_conclusion)
        conStatement.text = statementSpannable
        // Without a movement method the links would not receive taps.
        conStatement.movementMethod = LinkMovementMethod.getInstance()
        // setMovementMethod switches focusable, clickable and long-clickable on, so these three
        // are turned off after it; setting them before it would be undone.
        conStatement.isFocusable = false
        conStatement.isClickable = false
        conStatement.isLongClickable = false
        // With no notices the list is empty, and the RecyclerView shows no rows.
        val noticeAdapter: ListAdapter<String, RecyclerView.ViewHolder> =
            NoticeListAdapter(this, NoticeDiffCallback())
        noticeAdapter.submitList(noticeLabels)
        val recyclerView: RecyclerView = contentView.findViewById(R.id.change_notice_recyclerView)
        recyclerView.removeAllViews()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = noticeAdapter

        // getIdentifier looks up the style Theme.Magic in the package androidhnext at runtime, and
        // returns 0 when that style is absent.
        val ownerContext = ContextThemeWrapper(
            this,
            resources.getIdentifier("Theme.Magic", "style", "androidhnext")
        )
        // setCustomTitle replaces the plain title text in the shown dialog. setCancelable(false)
        // leaves only the buttons and dismiss() to close it.
        val builder = AlertDialog.Builder(ownerContext)
        builder.setTitle(title)
            .setCustomTitle(titleView)
            .setView(contentView)
            .setCancelable(false)
            .setOnDismissListener(dismissListener)
        // The condition reduces to userAgreementNotice != null. With only the privacy notice, or
        // with none, the dialog gets the single understood button.
        if (userAgreementNotice != null && privacyStatementNotice != null
            || userAgreementNotice != null
        ) {
            builder.setPositiveButton(R.string.welcome_button_agree, agreeListener)
                .setNegativeButton(R.string.welcome_button_cancel, cancelListener)
        } else {
            builder.setPositiveButton(R.string.understood, understoodListener)
        }
        dialog = builder.create()
        DialogUtils.showDialog(
            dialog
        )
        Logger.i("RecommendPrivacyChangeActivity", "initAddChildView")
    }

    /**
     * Dismissing here keeps the dialog window from outliving the activity. When the activity is
     * finishing, this dismiss runs the dismiss listener, so leaving without agreeing resets with
     * agreeJumpToHand false.
     */
    override fun onDestroy() {
        // A configuration change recreates the page and its dialog: that is no answer, so the
        // dismiss listener is not run for it.
        if (isChangingConfigurations) dialog?.setOnDismissListener(null)
        // Runs after the listener is detached for a configuration change, so in that case the
        // dismiss triggers no reset.
        dialog?.dismiss()
        super.onDestroy()
        Logger.i("RecommendPrivacyChangeActivity", "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Logger.i("RecommendPrivacyChangeActivity", "onPause")
    }

    override fun onRestart() {
        super.onRestart()
        Logger.i("RecommendPrivacyChangeActivity", "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Logger.i("RecommendPrivacyChangeActivity", "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.i("RecommendPrivacyChangeActivity", "onStart")
        // Posts "event_close_keyboard" on the RECOMMEND_PRIVACY_EVENT channel each time the
        // activity starts, including after onRestart.
        LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java)
            .post("event_close_keyboard")
    }

    override fun onStop() {
        super.onStop()
        Logger.i("RecommendPrivacyChangeActivity", "onStop")
    }

    /**
     * 隐私协议声明点击查看隐私协议
     */
    internal class ProtocolLinkSpan internal constructor(
        private val spannableClickFlag: Int?,
        private val context: Context
    ) : ClickableSpan() {
        /**
         * Resolved on the first tap on this span.
         */
        private val privacyJumpManager: PrivacyJumpManager by lazy {
            PrivacyJumpManager.getInstance()
        }

        // 点击事件
        override fun onClick(view: View) {
            // The page is opened from ActivityStack's top activity rather than from the tapped
            // view, and nothing happens when there is none. A Throwable from either the lookup or
            // the jump is logged instead of propagated.
            try {
                val activity = ActivityStack.getTopActivity()
                if (activity != null) {
                    try {
                        // Passed to privacyJumpByName with intent_flag true and
                        // intent_flag_privacy_version false.
                        val bundle : Intent = Intent().apply {
                            putExtra("intent_flag", true)
                            putExtra("intent_flag_privacy_version", false)
                        }
                        // A null flag also selects "RecommendPrivacyActivity".
                        privacyJumpManager.privacyJumpByName(if (spannableClickFlag != null && spannableClickFlag == 1109) "RecommendAgreementActivity" else "RecommendPrivacyActivity", true, activity,bundle)
                    } catch (e: Throwable) {
                        Logger.e("RecommendPrivacyChangeActivity", e)
                    }
                }
            } catch (e: Throwable) {
                Logger.e("RecommendPrivacyChangeActivity", e)
            }
        }

        // 设置字符串样式
        override fun updateDrawState(textPaint: TextPaint) {
            // super sets the paint to the link colour with an underline, and the lines after
            // override that. The link is drawn without underline or fake bold, in
            // magic_functional_blue from the application context, with the medium font family
            // named in the activity's resources.
            super.updateDrawState(textPaint)
            textPaint.isFakeBoldText = false
            textPaint.isUnderlineText = false
            textPaint.color = AppContextHolder2.getAppContext().getColor(com.hihonor.uikit.hwresources.R.color.magic_functional_blue)
            textPaint.typeface =
                Typeface.create(
                    context.resources.getString(com.hihonor.uikit.hwresources.R.string.magic_text_font_family_medium),
                    Typeface.NORMAL
                )
        }
    }

    companion object {
        private const val defaultState: Int = 0
    }
}
