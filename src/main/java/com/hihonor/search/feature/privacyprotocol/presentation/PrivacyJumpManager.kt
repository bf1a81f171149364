/*
 * Opens privacy-related pages by name. The PrivacyChangeDialog name is shown as a dialog fragment
 * when the context is a started or resumed FragmentActivity and no blank click is pending.
 * Otherwise the name and bundle are stored with isRecoverJump so privacyRecoverJump can replay
 * them on the top activity. Other names map to activity classes and start through
 * ActivityLauncher. The class shares blank-click, keyboard and dialog flags with the
 * PrivacyControlManager singleton, and its own deferred-jump fields live in one shared instance.
 */
package com.hihonor.search.feature.privacyprotocol.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.hihonor.search.contract.protocol.IPrivacyJump
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.ExpansionActivity
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PermissionShowActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.OpenLicenseActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PersonalizedServicesActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyChangeActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacySummaryActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.RecommendAgreementActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.RecommendPrivacyActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.UserAgreementActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.YOYOAiSearchPrivacyActivity
import com.hihonor.search.feature.privacyprotocol.presentation.ui.YOYOAiUserAgreementActivity
import unnamed.ActivityLauncher
import unnamed.ActivityStack
import unnamed.AppContextHolder2
import unnamed.DialogHelper
import unnamed.Logger
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeDialog
import unnamed.TypeUtils

/**
 * 隐私协议跳转
 */
internal class PrivacyJumpManager : IPrivacyJump {
    /**
     * 单例
     */
    object SingletonHolder {
        /**
         * The companion's getInstance returns this object, so the deferred-jump fields below are
         * shared by all callers.
         */
        val instance = PrivacyJumpManager()
    }

    /**
     * 恢复跳转标志
     */
    private var isRecoverJump: Boolean? = false
    /**
     * activityName and bundle hold the deferred dialog request. Each deferral overwrites them, and
     * a successful show only clears isRecoverJump, not these fields.
     */
    private var activityName: String? = null
    private var bundle: Bundle? = null

    /**
     * 隐私声明弹窗
     */
    private fun showDialogFragment(
        activityName: String,
        ctx: Context,
        bundle: Bundle?
    ) {
        val innerContext = ctx
        val innerActivityName = activityName
        // Only a FragmentActivity whose lifecycle is STARTED or RESUMED can show the dialog now.
        // Any other context falls through to deferral.
        var isInnerActivity = ctx is FragmentActivity
        if (isInnerActivity) {
            (innerContext as FragmentActivity).let {
                if (it.lifecycle.currentState == Lifecycle.State.RESUMED ||
                    it.lifecycle.currentState == Lifecycle.State.STARTED
                ) {
                    if (!PrivacyControlManager.SingletonHolder.instance.isBlankClick()) {
                        try {
                            // Any exit-protocol dialog on the top activity is hidden before the
                            // change dialog is shown.
                            DialogHelper.reset(null)
                            DialogHelper.hideDialog(
                                ActivityStack.getTopComponentActivity(),
                                "hideExitProtocolDialogSoft"
                            )
                            // Only the PrivacyChangeDialog name shows something. Any other name
                            // still returns below without being deferred.
                            when (innerActivityName) {
                                PRIVACY_CHANGE_DIALOG -> {
                                    PrivacyChangeDialog().also { privacyDialog ->
                                        privacyDialog.arguments = bundle
                                        val fragmentManager =
                                            innerContext.supportFragmentManager
                                        val tag = PrivacyChangeDialog::class.java.simpleName
                                        privacyDialog.show(fragmentManager, tag)
                                        // Marks the dialog as shown and cancels any pending
                                        // replay, so privacyRecoverJump stops repeating it.
                                        PrivacyControlManager.SingletonHolder.instance.isShowDialogBlank = true
                                        isRecoverJump = false
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Logger.errorFormat(PrivacyJumpManager.TAG, "showDialogFragment  %s", e)
                        }
                        // Both the show path and the deferral path clear the blank-click flag.
                        // With a null context, setBlankClick removes no fragments.
                        PrivacyControlManager.SingletonHolder.instance.setBlankClick(false, null)
                        return
                    }
                }
            }
        }
        // Deferral keeps the latest request for privacyRecoverJump to replay.
        this.activityName = activityName
        isRecoverJump = true
        this.bundle = bundle
        Logger.info(
            PrivacyJumpManager.TAG,
            "showDialogFragment innerContext:$isInnerActivity activityName:$innerActivityName isBlankClick:${PrivacyControlManager.SingletonHolder.instance.isBlankClick()} "
        )
        PrivacyControlManager.SingletonHolder.instance.setBlankClick(false, null)
    }

    /**
     * 协议恢复跳转
     */
    override suspend fun privacyRecoverJump(): Boolean {
        Logger.info(PrivacyJumpManager.TAG, "privacyRecoverJump isRecoverJump $isRecoverJump")
        // The keyboard state is recorded from the top activity before the replay.
        if (isRecoverJump == true) {
            PrivacyControlManager.SingletonHolder.instance
                .refreshKeyboardState(
                    DialogHelper.isKeyboardShown(
                        (ActivityStack.getTopComponentActivity())
                    )
                )
            val activity = ActivityStack.getTopComponentActivity()
            if (activity != null) {
                activityName?.let {
                    showDialogFragment(it, activity, bundle)
                }
            }
        }
        // This reads the flag after the replay. Example: the top activity is a resumed
        // FragmentActivity with no blank click, so the dialog shows, the flag becomes false, and
        // the method returns false. If the replay defers again, it returns true.
        return isRecoverJump == true
    }

    /**
     * 按名称跳转协议相关页面
     */
    override fun privacyJumpByName(
        activityName: String,
        animation: Boolean,
        ctx: Context?,
        intent: Intent?,
        pageName: String?,
        bundle: Bundle?
    ) {
        Logger.info(PrivacyJumpManager.TAG, "activityName:$activityName ,context:$ctx")
        // Falls back to the application context and returns silently when both are null.
        val context = ctx ?: AppContextHolder2.get() ?: return
        val innerIntent = intent ?: Intent()
        val innerActivityName = activityName
        // Only a caller-supplied intent has its flags cleared. This runs before NEW_TASK may be
        // added below.
        intent?.flags = 0
        if (innerActivityName == PRIVACY_CHANGE_DIALOG) {
            // Existing PrivacyChangeDialogs are removed only from the caller's ctx, not from the
            // fallback context, before a new one is shown or deferred.
            ctx?.let { context ->
                if (context is FragmentActivity) {
                    for (i in context.supportFragmentManager.fragments.indices) {
                        if (context.supportFragmentManager.fragments[i] is PrivacyChangeDialog) {
                            val fragmentTransaction =
                                context.supportFragmentManager.beginTransaction()
                            fragmentTransaction.remove(context.supportFragmentManager.fragments[i])
                            fragmentTransaction.commit()
                            Logger.info(
                                PrivacyJumpManager.TAG,
                                "remove: $context.supportFragmentManager "
                            )
                        }
                    }
                }
            }

            // The dialog path never starts an activity.
            showDialogFragment(innerActivityName, context, bundle)
            return
        }

        // Sets the target class on the intent. An unknown name leaves the intent's component as it
        // was, and the launch below still runs.
        privacyJumpByNameAddress(innerActivityName, innerIntent, context)
        if (innerActivityName == EXPANSION_ACTIVITY) {
            innerIntent.putExtra(INTENT_FLAG, true)
        }
        if (pageName?.isNotEmpty() == true) {
            innerIntent.putExtra("tp_name", pageName)
            innerIntent.putExtra("tp_id", TypeUtils.getTpId(pageName))
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the application context.
        if (context !is ComponentActivity) {
            innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Without animation, Activity contexts go through startActivityWithCallbacks and other
        // contexts through startActivity. With animation, launch is called with the two given
        // values.
        if (!animation) {
            if (context is Activity) {
                ActivityLauncher.startActivityWithCallbacks(
                    ActivityLauncher.INSTANCE, innerIntent, context, 1010101, 0, 0, false, true, null, null, null, 0
                )
            } else {
                ActivityLauncher.startActivity(innerIntent, context, null)
            }
        } else {
            ActivityLauncher.launch(innerIntent, context, 34209800, 34209808)
        }
    }

    private fun privacyJumpByNameAddress(
        innerName: String,
        innerIntent: Intent,
        innerContext: Context
    ) {
        // Each name constant maps to exactly one page class. The else branch returns without
        // touching the intent.
        var clazz = when (innerName) {
            PERMISSION_ACTIVITY -> PermissionShowActivity::class.java
            PRIVACY_ACTIVITY -> PrivacyActivity::class.java
            EXPANSION_ACTIVITY -> ExpansionActivity::class.java
            OPEN_LICENCE_ACTIVITY -> OpenLicenseActivity::class.java
            PRIVACY_SUMMARY_ACTIVITY -> PrivacySummaryActivity::class.java
            USER_AGREEMENT -> UserAgreementActivity::class.java
            AGREEMENT_ACTIVITY -> AgreementActivity::class.java
            YOYO_AI_USER_AGREEMENT -> YOYOAiUserAgreementActivity::class.java
            YOYO_AI_PRIVACY -> YOYOAiSearchPrivacyActivity::class.java
            RECOMMEND_AGREEMENT_ACTIVITY -> RecommendAgreementActivity::class.java
            RECOMMEND_PRIVACY_ACTIVITY -> RecommendPrivacyActivity::class.java
            PERSONALIZED_SERVICES_ACTIVITY -> PersonalizedServicesActivity::class.java
            PRIVACY_CHANGE_ACTIVITY -> PrivacyChangeActivity::class.java
            else -> return
        }
        innerIntent.setClass(innerContext, clazz)
    }

    /**
     * Lets callers cancel or force a pending replay. privacyJumpReset uses this to drop the held
     * jump.
     */
    override fun setRecoverJump(isRecoverJump: Boolean) {
        this.isRecoverJump = isRecoverJump
    }

    /**
     * Ends a consent screen once its dialog is answered: every tracked [A] that is a [B] finishes.
     * Agreeing ([agreeJumpToHand]) keeps the jump that was held back for the dialog, which
     * privacyRecoverJump then replays; any other answer drops it.
     */
    inline fun <reified A : Activity, reified B : A> privacyJumpReset(agreeJumpToHand: Boolean) {
        if (!agreeJumpToHand) {
            setRecoverJump(false)
        }
        // Because B is a subtype of A, the first filter adds nothing to the second. Every tracked
        // B finishes.
        ActivityStack.activities.filterIsInstance<A>().filterIsInstance<B>().forEach { it.finish() }
    }

    companion object {
        const val TAG = "PrivacyJumpManager"

        fun getInstance(): PrivacyJumpManager = SingletonHolder.instance

        private const val PRIVACY_CHANGE_DIALOG = "PrivacyChangeDialog"
        private const val PERMISSION_ACTIVITY = "PermissionActivity"
        private const val PRIVACY_ACTIVITY = "PrivacyActivity"
        private const val EXPANSION_ACTIVITY = "ExpansionActivity"
        private const val OPEN_LICENCE_ACTIVITY = "OpenLicenseActivity"
        private const val PRIVACY_SUMMARY_ACTIVITY = "PrivacySummaryActivity"
        private const val USER_AGREEMENT = "UserAgreementActivity"
        private const val AGREEMENT_ACTIVITY = "AgreementActivity"
        // The AI search dialog's and settings' agreement links (AuthDialogClickHandler).
        private const val YOYO_AI_USER_AGREEMENT = "YOYOAIUserAgreementActivity"
        private const val YOYO_AI_PRIVACY = "YOYOAIPrivacyActivity"
        // The recommend consent screens' links (RecommendPrivacyAgreeActivity, RecommendPrivacyChangeActivity).
        private const val RECOMMEND_AGREEMENT_ACTIVITY = "RecommendAgreementActivity"
        private const val RECOMMEND_PRIVACY_ACTIVITY = "RecommendPrivacyActivity"
        // The recommended-ad dialog's links (RecommendedAdLinkAction): the personalised services and change detail pages.
        private const val PERSONALIZED_SERVICES_ACTIVITY = "PersonalizedServicesActivity"
        private const val PRIVACY_CHANGE_ACTIVITY = "PrivacyChangeActivity"
        /**
         * This extra is added, set to true, only for ExpansionActivity launches.
         */
        private const val INTENT_FLAG = "intent_flag"
    }
}
