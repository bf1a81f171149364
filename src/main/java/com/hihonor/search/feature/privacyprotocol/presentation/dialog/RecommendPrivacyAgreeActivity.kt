/*
 * Shows a dialog that the user cannot cancel by back press or outside touch, asking them to agree
 * to the recommendation service agreement and privacy statement. Each document name in the
 * statement text is a tappable link. onSetupContent builds the texts, links and listeners from
 * string resources and then shows the dialog. Agree calls signSuccess and then privacyJumpReset
 * with agreeJumpToHand true; any dismissal seen while isAgreePrivacy is false calls
 * privacyJumpReset with false. A link tap opens the matching document page through
 * PrivacyJumpManager from the activity on top of ActivityStack, and lifecycle hooks post strings
 * on the RECOMMEND_PRIVACY_EVENT channel.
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
import com.hihonor.search.commonres.R
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacySignWithoutLoginManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ActivityStack
import unnamed.AppContextHolder2
import unnamed.BaseActivity
import com.hihonor.servicecore.utils.DialogUtils
import unnamed.Logger

class RecommendPrivacyAgreeActivity : BaseActivity() {

    /**
     * Kept so onDestroy can dismiss the dialog or detach its dismiss listener; it stays null until
     * onSetupContent has run.
     */
    var dialog: AlertDialog? = null
    private var title: String? = null
    private var description: String? = null
    private var statementSpannable: CharSequence? = null
    private var statementContent: String? = null

    /**
     * Resolved on first use, which is the Agree click; the dismiss listener reads
     * PrivacySignWithoutLoginManager.instance directly instead.
     */
    private val signWithoutLoginManager: PrivacySignWithoutLoginManager by lazy {
        PrivacySignWithoutLoginManager.instance
    }

    /**
     * Builds the title, description, linked statement and listeners anew on each call and shows
     * the dialog last, so every listener and span belongs to this activity instance.
     */
    override fun onSetupContent(context: Context) {
        //点击弹框的"同意"按钮
        val agreeListener =
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int ->
                signWithoutLoginManager.signSuccess()
                // AlertDialog dismisses itself after any button click, so the dismiss listener
                // runs after this and checks isAgreePrivacy before doing its own reset.
                PrivacyJumpManager.getInstance()
                    .privacyJumpReset<ComponentActivity, RecommendPrivacyAgreeActivity>(agreeJumpToHand = true)
            }

        //点击弹框的"取消"按钮
        val cancelListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int -> }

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
                    .privacyJumpReset<ComponentActivity, RecommendPrivacyAgreeActivity>(agreeJumpToHand = false)
            }
        title = getString(com.hihonor.search.feature.privacyprotocol.R.string.recommend_service_statement_title)
        description = getString(com.hihonor.search.feature.privacyprotocol.R.string.recommend_service_statement_descripe)
        val content: String =
            getString(com.hihonor.search.feature.privacyprotocol.R.string.recommend_service_statement_protocol_content)
        val userAgreementName: String = getString(R.string.about_hiboard_recomend_service_protocol)
        val privacyStatementName: String =
            getString(R.string.about_hiboard_recommend_privacy_statement)
        statementContent =
            getString(com.hihonor.search.feature.privacyprotocol.R.string.recommend_service_statement_content)
        // These values are read back by ProtocolLinkSpan.onClick: 1109 opens
        // "RecommendAgreementActivity", and any other value opens "RecommendPrivacyActivity".
        val spannableClickUserAgreementFlag: Int = 1109
        val spannableClickPrivacyStatementFlag: Int = 1110
        // With both names blank the statement is empty and has no links. Otherwise content is
        // formatted with one argument per non-blank name, with the agreement name first when both
        // exist.
        statementSpannable = if (userAgreementName.isBlank() && privacyStatementName.isBlank()) {
            ""
        } else {
            val statement = if (privacyStatementName.isNotBlank() && userAgreementName.isNotBlank()) {
                String.format(content, userAgreementName, privacyStatementName)
            } else if (privacyStatementName.isNotBlank()) {
                String.format(content, privacyStatementName)
            } else {
                String.format(content, userAgreementName)
            }
            SpannableString(statement).apply {
                // indexOf finds the first match in the formatted text. For example, in "See Terms
                // and Privacy" the name "Terms" starts at 4, so the span covers 4 up to 9 with the
                // end excluded. A name that is not found gives -1 and gets no span.
                var protocolStart: Int = toString().indexOf(userAgreementName)
                if (protocolStart >= 0) {
                    setSpan(
                        ProtocolLinkSpan(spannableClickUserAgreementFlag, this@RecommendPrivacyAgreeActivity),
                        protocolStart,
                        // 结束区间
                        protocolStart + userAgreementName.length,
                        // 包含起始字符
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // The privacy name is searched only when it is non-blank, and the search reuses
                // protocolStart from the agreement lookup.
                if (privacyStatementName.isNotBlank()) {
                    protocolStart = toString().indexOf(privacyStatementName)
                    if (protocolStart >= 0) {
                        setSpan(
                            ProtocolLinkSpan(spannableClickPrivacyStatementFlag, this@RecommendPrivacyAgreeActivity),
                            protocolStart,
                            // 结束区间
                            protocolStart + privacyStatementName.length,
                            // 包含起始字符
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        val titleView: View =
            LayoutInflater.from(this).inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = title
        val contentView: View = LayoutInflater.from(this)
            .inflate(R.layout.privacy_change_dialog_content_caption1, null)
        contentView.findViewById<HwTextView>(R.id.change_notice_content_abstract).text = description
        val conStatement: TextView = contentView.findViewById<HwTextView>(R.id.change_notice_content_conclusion)
        conStatement.text = statementSpannable
        // Without a movement method the ClickableSpan links would not receive taps.
        conStatement.movementMethod = LinkMovementMethod.getInstance()
        // setMovementMethod switches focusable, clickable and long-clickable on, so these three
        // are turned off after it; setting them before it would be undone.
        conStatement.isFocusable = false
        conStatement.isClickable = false
        conStatement.isLongClickable = false
        contentView.findViewById<HwTextView>(R.id.change_notice_textview).text =
            statementContent

        // getIdentifier looks up the style Theme.Magic in the package androidhnext at runtime, and
        // returns 0 when that style is absent.
        val ownerContext = ContextThemeWrapper(
            this,
            resources.getIdentifier("Theme.Magic", "style", "androidhnext")
        )
        // setCustomTitle replaces the plain title text in the shown dialog. setCancelable(false)
        // keeps back presses and outside touches from closing it, so it closes only through a
        // button or dismiss().
        val builder = AlertDialog.Builder(ownerContext)
        builder.setTitle(title)
            .setCustomTitle(titleView)
            .setView(contentView)
            .setCancelable(false)
            .setOnDismissListener(dismissListener)
        builder.setPositiveButton(R.string.welcome_button_agree, agreeListener)
            .setNegativeButton(R.string.welcome_button_cancel, cancelListener)
        dialog = builder.create()
        DialogUtils.showDialog(
            dialog
        )
        Logger.i("RecommendPrivacyAgreeActivity", "initAddChildView")
    }

    /**
     * Dismissing here keeps the dialog window from outliving the activity. When the activity is
     * finishing, this dismiss runs the dismiss listener, so leaving without agreeing resets with
     * agreeJumpToHand false.
     */
    override fun onDestroy() {
        Logger.i("RecommendPrivacyAgreeActivity", "onDestroy")
        // A configuration change recreates the page and its dialog: that is no answer, so the
        // dismiss listener's reset is not run for it.
        if (isChangingConfigurations) dialog?.setOnDismissListener(null)
        // Runs after the listener is detached for a configuration change, so in that case the
        // dismiss triggers no reset.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Logger.i("RecommendPrivacyAgreeActivity", "onPause")
        // Posts "recommend_check_agree" on the RECOMMEND_PRIVACY_EVENT channel on every pause,
        // after super.onPause.
        LiveEventBus
            .get("RECOMMEND_PRIVACY_EVENT", String::class.java)
            .post("recommend_check_agree")
    }

    override fun onRestart() {
        super.onRestart()
        Logger.i("RecommendPrivacyAgreeActivity", "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Logger.i("RecommendPrivacyAgreeActivity", "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.i("RecommendPrivacyAgreeActivity", "onStart")
        // Posts "event_close_keyboard" on the same channel each time the activity starts,
        // including after onRestart.
        LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java)
            .post("event_close_keyboard")
    }

    override fun onStop() {
        super.onStop()
        Logger.i("RecommendPrivacyAgreeActivity", "onStop")
    }

    /**
     * 隐私协议声明点击查看隐私协议
     */
    private class ProtocolLinkSpan internal constructor(
        // 隐私声明跳转辨别，标记为1109时跳转到用户协议，否则跳转到隐私声明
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
            // view, and nothing happens when there is no top activity. A Throwable from either the
            // lookup or the jump is logged instead of propagated.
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
                        Logger.e("RecommendPrivacyAgreeActivity", e)
                    }
                }
            } catch (e: Throwable) {
                Logger.e("RecommendPrivacyAgreeActivity", e)
            }
        }

        // 设置字符串样式
        override fun updateDrawState(textPaint: TextPaint) {
            // super sets the paint to the link colour with an underline, and the lines after
            // override that. The result has no underline and no fake bold, the colour
            // magic_functional_blue taken from the application context, and the medium font family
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
        private const val defaultState : Int = 0
    }
}
