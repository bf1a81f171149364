/*
 * Drives the local AI search authorization and agreement dialogs for a result page fragment. The
 * provider registers itself as an observer of the fragment's lifecycle when it is constructed.
 * bindPageData takes each page's ContentCombineData and stores it in pageData. Depending on the
 * page tag, the click area and the floorSeq markers, it then either launches AiSoSearchCoroutine
 * once the fragment resumes or shows the cross-terminal YOYO auth dialog. showAgreementDialog
 * chooses between the YOYO auth dialog and LocalAiSoAgreementDialog, and agreementChainPending
 * lets one agreement queue a single follow-up dialog. Both dialogs are queued through
 * DialogManager under fixed tags, and onDestroy uses those tags to dismiss them.
 */
package com.hihonor.search.feature.resultpage.presentation.provider.general

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog
import com.hihonor.search.utils.LogUtils

import unnamed.AreaControl
import unnamed.AiCapability
import unnamed.AiSoAgreementCallback
import unnamed.AiSoSearchCoroutine
import unnamed.AiSoStartupTask
import unnamed.AnalyticsHolder
import unnamed.AuthConfig
import unnamed.GeneralTabViewModel
import unnamed.ContentCombineData
import unnamed.CoroutineLauncher
import unnamed.DialogFactory
import unnamed.DialogManager
import unnamed.ExternalSwitchManager
import unnamed.AddLLMData
import unnamed.AppConfig
import unnamed.AppSearchHelper
import unnamed.ImeCloseParam
import unnamed.LocalAiProcessor
import unnamed.SettingStore
import unnamed.YoYoAiSwitchManager

/**
 * The suppression covers casting AiSoSearchCoroutine and DialogFactory instances to function
 * types, whose parameter types the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
class AiSoProvider(
    @JvmField val fragment: Fragment,
    @JvmField val viewModel: GeneralTabViewModel,
) : DefaultLifecycleObserver {

    /**
     * This is the last page bound through bindPageData. The agreement chain in showAgreementDialog
     * reads it, not the data argument it was given.
     */
    @JvmField
    var pageData: ContentCombineData? = null
    /**
     * This is recomputed on every bindPageData call and is only written in this class.
     */
    var dialogSuppressed: Boolean = false
    /**
     * This is set just before the second dialog of an agreement chain is requested and cleared by
     * the next showAgreementDialog call, so a chain never grows past two dialogs.
     */
    private var agreementChainPending: Boolean = false

    fun bindPageData(data: ContentCombineData) {
        pageData = data

        // The page is suppressed only when pageTag is non-null, is not "0", and the click area is
        // "0" or "3". For example, pageTag "1" with click area "3" returns here, while click area
        // "5" goes on.
        if (data.pageTag == null || (data.query.queryFrom?.clickArea != "0" && data.query.queryFrom?.clickArea != "3") || data.pageTag == "0") {
            dialogSuppressed = false
        } else {
            dialogSuppressed = true
            return
        }

        // This is false only when the stored value reads exactly "0".
        val isOpen = AppConfig.store.getValue("1", "key_sw_local_ai_search_auth") != "0"
        LogUtils.i("AiSoProvider", "floorSeq:${data.floorSeq} &$isOpen")

        if (data.floorSeq.contains("localAiAuth")) {
            val firstTid = data.items.filterIsInstance<AuthConfig>()
            // Both takeIf checks pass only on exact values: the YoYo switch status must be false
            // and the show count must be 0, so a null from either query skips the launch.
            if (firstTid.isEmpty() && isOpen && YoYoAiSwitchManager.queryYoYoAiSwitchStatus()
                    ?.takeIf { it == false } != null &&
                SettingStore.INSTANCE.getAisoLocalSearchShowTimes()?.takeIf { it == 0 } != null
            ) {
                // launchWhenResumed holds the coroutine until the fragment reaches RESUMED, so the
                // dialog work never starts on a paused page.
                fragment.lifecycleScope.launchWhenResumed(AiSoSearchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        // This is the complement of the check above, so a single bind takes at most one of the two
        // dialog paths.
        if (!data.floorSeq.contains("localAiAuth")) {
            data.localAiInfo?.let {
                if (it.supportCrossTerminal == true) {
                    val shouldShow =
                        !SettingStore.INSTANCE.getValue(false, "key_enhance_service_showed")
                    val hasLocalAi = viewModel.getTracker().canUseLocalAi(true, it.userId)
                    val switchOff = ExternalSwitchManager.queryEnhancedServiceSwitch()
                    // This is true only when the enhanced-service switch query returns true and no
                    // unauthorized applications remain. For example, switch true with one
                    // unauthorized app gives false, so the dialog still shows.
                    val noUnauthorizedApps =
                        switchOff && ExternalSwitchManager.getUnauthorizedApplications(ExternalSwitchManager.instance).isEmpty()

                    if (shouldShow && hasLocalAi && !noUnauthorizedApps) {
                        AppSearchHelper.closeKeyboard(fragment.requireContext(), ImeCloseParam("hideExitProtocolDialogSoft"))
                        // Passing recordAiPhone false leaves the stored show count unchanged for
                        // this cross-terminal prompt.
                        showYoyoAuthDialog(
                            null,
                            true,
                            DialogFactory(2) as () -> Unit,
                            DialogFactory(3) as () -> Unit,
                            false
                        )
                    }
                }
            }
        }
    }

    fun startAiCheck() {
        CoroutineLauncher.launch(fragment.lifecycleScope, null, null, AiSoStartupTask(this), 3)
    }

    /**
     * The tags match those passed to enqueueDialog, so a dialog shown by this provider goes away
     * with the fragment.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        DialogManager.dismissDialog("LocalAiSoAgreementDialog")
        DialogManager.dismissDialog("YOYOAISearchAuthDialog")
    }

    init {
        // Registering here means onDestroy arrives without callers having to add the observer.
        fragment.lifecycle.addObserver(this)
    }

    companion object {
        @JvmStatic
        fun showYoyoAuthDialog(
            tid: AuthConfig?,
            directOpen: Boolean,
            onSuccess: () -> Unit,
            onFailed: () -> Unit,
            recordAiPhone: Boolean
        ) {
            val aiSoCheck = YoYoAiSwitchManager.queryYoYoAiSwitchStatus()
            LogUtils.i("AiSoProvider", "yoyoAiAuthDialog aiSearch:$aiSoCheck，recordShowTimes:$recordAiPhone")

            // The count grows only when asked and the YoYo switch is not already true, which
            // includes a null status. For example, a stored 2 becomes 3.
            if (recordAiPhone && aiSoCheck != true) {
                SettingStore.INSTANCE.putValue(
                    "key_yoyo_aiso_dialog_show_times",
                    SettingStore.INSTANCE.getYoyoAisoDialogShowTimes() + 1
                )
            }

            DialogManager.instance.enqueueDialog("YOYOAISearchAuthDialog", null) {
                // The dialog's cancel runs onFailed; its agree (AuthDialogClickListener) turns on
                // what the enabled rows stand for and runs onSuccess for each enabled search or
                // app row; with nothing missing it runs onSuccess at once. directOpen lets the
                // cross authorization open once the launched page returns.
                YOYOAISearchAuthDialog().apply {
                    authInfo = tid
                    pendingFlag = directOpen
                    onCancelAction = onFailed
                    onStartAction = onSuccess
                }
            }
        }

        @JvmStatic
        fun triggerLocalAi(vm: GeneralTabViewModel, query: Query, reqNo: Long, tid: AuthConfig?, context: Context) {
            // A non-null config is first sent to the view model as AddLLMData tagged with reqNo.
            tid?.let {
                vm.sendIntent(AddLLMData(reqNo, it, null), null)
            }
            val textInputThreshold = AppConfig.instance.getSwitchRequestInputLength()
            ((vm.repository.stateFlow.value as ContentCombineData?) ?: ContentCombineData(
                Query(AnalyticsHolder.tracker.let { BReqTrack(it.traceId, it.sessionId, it.searchId) }),
                mutableListOf()
            )).apply {
                // contains("localAi") also matches a floorSeq holding "localAiAuth". When the
                // state flow is empty, the fallback page is built from the tracker's trace,
                // session and search ids with no items.
                if (this.floorSeq.contains("localAi") && LocalAiProcessor.shouldShowLocalAi(localAiInfo, operStrategyInfo, query)) {
                    // Queries shorter than the configured length are dropped. For example, with a
                    // threshold of 3, "ab" is not processed.
                    if (query.value.length >= textInputThreshold) {
                        vm.getTracker().processQuery(context, query, operStrategyInfo, vm.getTracker(), localAiInfo, null)
                    }
                }
            }
        }
    }

    fun showAgreementDialog(
        fragment: Fragment,
        data: ContentCombineData?,
        tid: AuthConfig?,
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
        recordAiPhone: Boolean
    ) {
        // The pending flag is read and cleared before any early return, so a stale flag cannot
        // make a later, unrelated call look like a follow-up.
        val isFollowUp = agreementChainPending
        agreementChainPending = false
        val aiSoCheck = YoYoAiSwitchManager.queryYoYoAiSwitchStatus() ?: return
        // With the YoYo switch already on, a dialog is shown only for cross-terminal pages. A null
        // status always returns.
        if (aiSoCheck && data?.localAiInfo?.supportCrossTerminal != true) return

        val view = fragment.viewLifecycleOwner.lifecycle
        val ctx = fragment.context

        // Below STARTED nothing is shown and neither callback runs.
        if (view.currentState == Lifecycle.State.STARTED || view.currentState == Lifecycle.State.RESUMED) {
            try {
                AppSearchHelper.closeKeyboard(ctx, ImeCloseParam("hideExitProtocolDialogSoft"))

                // Devices where AiCapability is supported and isDr1 holds get the YOYO auth dialog
                // without directOpen. All others get the local agreement dialog.
                if (AiCapability.isSupported() && AreaControl.isDr1()) {
                    showYoyoAuthDialog(tid, false, onSuccess, onFailed, recordAiPhone)
                } else {
                    DialogManager.instance.enqueueDialog("LocalAiSoAgreementDialog", null) {
                        // Agree runs the success block and Cancel onFailed (the dialog keeps no
                        // auth config or context of its own).
                        LocalAiSoAgreementDialog().apply {
                            primaryCallback = object : AiSoAgreementCallback {
                                override fun callback() {
                            onSuccess()
                            // After the first agreement on a cross-terminal page, the provider
                            // sets the pending flag and asks again. The repeated call sees
                            // isFollowUp true and does not chain further.
                            pageData?.localAiInfo?.let {
                                if (!isFollowUp && it.supportCrossTerminal == true) {
                                    agreementChainPending = true
                                    showAgreementDialog(this@AiSoProvider.fragment, pageData, null, onSuccess, onFailed, recordAiPhone = false)
                                }
                            }
                                }
                            }
                            secondaryCallback = object : AiSoAgreementCallback {
                                override fun callback() = onFailed()
                            }
                        }
                    }
                }
            } catch (th: Throwable) {
                LogUtils.e("AiSoProvider", "show dialog failed:${th.message}")
            }
        }
    }
}
