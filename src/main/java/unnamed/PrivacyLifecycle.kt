/*
 * Runs the privacy-agreement check for HomeActivity and decides when to queue the recommended-ad
 * consent dialog. Page transitions (onDetach, onExit, onAttach) and the LiveEventBus events
 * registered in restoreInstanceState start work through launchPrivacyCheck. launchPrivacyCheck
 * starts a new privacyJob only when none is active, and that job runs checkPrivacy. checkPrivacy
 * reads the stored protocol condition and hands off to the privacy sign manager, recording the end
 * of the check in exposureFlags. checkShowAdDialog flips entries in adExposureFlags and queues the
 * dialog only on the call that makes every entry true. handleNewIntent resets both "isCheckEnd"
 * flags, and onEnter and onDestroy cancel the running job.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.privacyprotocol.area.AreaInfo
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedAdDialog
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PrivacyLifecycle(@JvmField val activity: HomeActivity) :
    ActivityLifecycle2,
    SearchPanelCallbacks,
    LifecycleListener {
    /**
     * viewModels scopes HomeViewModel2 to HomeActivity, so the fetchConfig call in onDetach acts
     * on the activity's own instance.
     */
    val viewModel by activity.viewModels<HomeViewModel2>()
    /**
     * This is the one handle for a running check or TT-area job. It is replaced only when null or
     * inactive, and it is cancelled by onEnter and onDestroy.
     */
    private var privacyJob: Job? = null
    /**
     * Cleared at the start of each checkPrivacy call and set to true when the network is down at
     * that moment.
     */
    private var networkUnavailable = false
    /**
     * Holds the router page of the latest intent. When it is non-null, onExit skips the TT-area
     * job once and then clears it.
     */
    private var entryPage: String? = null

    /**
     * Insertion-ordered. "isCheckEnd" is set by checkPrivacy's result callback and "feedsExposure"
     * is set by markExposure.
     */
    val exposureFlags = linkedMapOf(
        "isCheckEnd" to false,
        "feedsExposure" to false
    )

    /**
     * The key set is fixed when the instance is built. A later change to FeatureFlags2.isFeatureD()
     * does not swap it.
     */
    val adExposureFlags = if (FeatureFlags2.isFeatureD()) {
        // With feature D on, the ad dialog waits on the same two keys as exposureFlags, but in its
        // own map.
        linkedMapOf(
            "isCheckEnd" to false,
            "feedsExposure" to false
        )
    } else {
        // With feature D off, the ad dialog waits on the "GOOGLE_AD_ITEM_EXPOSURE" key instead of
        // "feedsExposure".
        linkedMapOf(
            "isCheckEnd" to false,
            "GOOGLE_AD_ITEM_EXPOSURE" to false
        )
    }

    suspend fun checkPrivacy(from: String?) {
        LogUtils.i("PrivacyLife", "checkPrivacy checkAMSCommonAgreement: $from")
        val context = AppContextHolder2.get()
        // A failed read counts as not agreed, so the check stops.
        val welcomeAgreed = try {
            context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getBoolean("welcome_page_agree", false)
        } catch (e: Throwable) {
            LogUtils.e("SharePrefUtil", "getBoolean error:$e")
            false
        }
        if (!welcomeAgreed) {
            LogUtils.i("PrivacyLife", "AgreementTag is false")
            return
        }
        val controlManager = PrivacyControlManager.SingletonHolder.instance
        // A dialog already on screen, or no pending check, ends the call before any state changes.
        if (controlManager.isShowDialog || !controlManager.needCheck()) {
            LogUtils.i("PrivacyLife", "PrivacyControlManager is checking")
            return
        }
        networkUnavailable = false
        // refreshNeedCheck gets false before the check and gets true again only when the network
        // is down.
        PrivacyControlManager.SingletonHolder.instance.refreshNeedCheck(false)
        if (!NetworkStateManager.isNetworkAvailable(false)) {
            LogUtils.i("PrivacyLife", "PrivacyControlManager is NetworkState false")
            networkUnavailable = true
            PrivacyControlManager.SingletonHolder.instance.refreshNeedCheck(true)
        }
        PrivacyControlManager.SingletonHolder.instance.refreshKeyboardState(
            InvalidClickHelper.isKeyboardShowing(activity.window.decorView, false))
        val signManager = ServiceLocator2.getPrivacySignWithoutLoginManager()
        // The callback ignores its Boolean argument. It marks "isCheckEnd" in exposureFlags only,
        // never in adExposureFlags.
        val onResult: (Boolean) -> Unit = { exposureFlags["isCheckEnd"] = true }

        // 签署状态尚未保存时，先按地区信息初始化
        if (!FeatureFlags2.isFeatureD() && SpUtils.getInt("protocol_conddition") == 0) {
            val areaInfo: AreaInfo? = DefaultConfigHolder2.getAreaInfo(AreaControl.regionCode)
            val signStatus = areaInfo?.sinInfo?.signStatus ?: 3
            SpUtils.putInt(signStatus, "protocol_conddition")
        }
        // A read error gives 0, which matches no branch below, so no agreement call is made.
        val canSign = try {
            AppContextHolder2.get().getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).getInt("protocol_conddition", 0)
        } catch (e: Throwable) {
            LogUtils.e("SharePrefUtil", "getInt error:$e")
            0
        }
        LogUtils.i("PrivacySignWithoutLoginMgr", "checkPrivacy canSign : $canSign")
        when (canSign) {
            // Value 1 marks the check ended before the common agreement is signed directly.
            1 -> {
                onResult(true)
                signManager.signAmsCommonAgreement(true, true)
            }
            2 -> signManager.checkAgreementStatus(source = "1", writeSpCheck = onResult)
            // Value 3 is only logged when offline, and "isCheckEnd" stays false in that case.
            3 -> if (!NetworkStateManager.isNetworkAvailable(false)) {
                LogUtils.i(
                    "PrivacySignWithoutLoginMgr",
                    "checkAMSCommonAgreement is NetworkStateManager " + NetworkStateManager.isNetworkAvailable(false)
                )
            } else {
                signManager.checkAgreementStatus(writeSpCheck = onResult)
            }
            4 -> signManager.checkAgreementStatus(isFirstCheck = true, writeSpCheck = onResult)
        }

        // This runs whatever canSign was, even when no branch matched.
        if (FeatureGate.getIntelligentRecommendation() == 2) {
            ServiceLocator2.getPrivacySignWithoutLoginManager().signAdditionalAgreements()
        }
    }

    override fun onEnter() {
        // Entering the panel closes dialogs and stops any check in progress.
        DialogManager.dismissDialog()
        privacyJob?.cancel()
    }

    override fun onExit() {
        PrivacyControlManager.SingletonHolder.instance.setBlankClick(false, null)
        // The job runs checkSupportTTArea, which does not suspend, so it ends right after it
        // starts.
        if (entryPage == null) {
            if (privacyJob == null || privacyJob?.isActive == false) {
                privacyJob = activity.lifecycleScope.launch {
                    checkSupportTTArea(null)
                }
            }
        }
        entryPage = null
    }

    override fun onEnterBackground() {
    }

    override fun onSelect() {
    }

    override fun onDismiss() {
    }

    override fun onDismiss2() {
    }

    override fun finish(): Boolean {
        return false
    }

    override fun handleNewIntent(intent: Intent?) {
        // Reads the activity's current intent rather than the intent parameter.
        entryPage = activity.intent.getRouterPage()
        // Reset so that the next check and the next round of ad exposures start from "not ended".
        exposureFlags["isCheckEnd"] = false
        adExposureFlags["isCheckEnd"] = false

        DialogManager.dismissDialog()
    }

    override fun onAttach(source: PageTransition?) {
        // This gate is the agreement tag that restoreInstanceState gives to
        // AnimFeatureFlags.enable.
        if (AnimFeatureFlags.enabled) {
            checkSupportTTArea(null)
        }
    }

    override fun onDetach(source: PageTransition?) {
        // ai入口页不走隐私检查
        val page = activity.intent.getRouterPage()
        // The AI entry page skips both the config fetch and the privacy check.
        if (page == "ai_entry_page") {
            return
        }
        viewModel.fetchConfig(false)
        launchPrivacyCheck(page)
    }

    fun checkSupportTTArea(business: String?) {
        // Only an exception leaves a trace here, as an info log.
        runCatching {
            // The TT-area check (PrivacyControlManager.isSupportTTArea), its value unused as in setTpSwitch
            AreaControl.isDr3() && FeatureFlags2.isFeatureC()
        }.onFailure {
            LogUtils.i("PrivacyControlManager", "isSupportTTArea", it.message)
        }
    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun saveInstanceState(savedInstanceState: Bundle) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The observers are bound to the activity lifecycle. Their lazy holders make every call
     * observe the same Observer instance.
     */
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        entryPage = activity.intent.getRouterPage()
        // This flag gates launchPrivacyCheck and the TT-area check in onAttach.
        AnimFeatureFlags.enable(PrivacyControlManager.SingletonHolder.instance.getAmsAgreementTag())

        // Two observers listen to "RECOMMEND_PRIVACY_EVENT", so each event reaches both of them.
        LiveEventBus.get(
            "RECOMMEND_PRIVACY_EVENT",
            String::class.java
        ).observe(activity, recommendObserver.value)

        LiveEventBus.get(
            "RECOMMEND_PRIVACY_EVENT",
            String::class.java
        ).observe(activity, protocolObserver.value as Observer<String>)

        LiveEventBus.get(
            "GuideConfigChangeEvent",
            String::class.java
        ).observe(activity, guideConfigObserver.value)
    }

    fun launchPrivacyCheck(from: String?) {
        if (!AnimFeatureFlags.enabled) {
            LogUtils.i("PrivacyLife", "checkPrivacyJob: Agreement not agreed")
            return
        }
        // A request that arrives while a check is running is dropped, not queued, and its "from"
        // value is lost.
        if (privacyJob != null && privacyJob?.isActive == true) {
            LogUtils.i("PrivacyLife", "$from: privacyJob :" + privacyJob?.isActive)
            return
        }

        privacyJob =
            activity.lifecycleScope.launchWhenResumed {
                checkPrivacy(from)
            }
    }

    val recommendObserver = lazy {
        Observer<String> {
            LogUtils.i("PrivacyLife", "event.RECOMMEND_PRIVACY_EVENT")
            // The event payload becomes the "from" value that checkPrivacy logs.
            launchPrivacyCheck(it)
        }
    }

    /** The agreement page's results (the config fetch after recommend-agree) and its keyboard events. */
    private val protocolObserver = lazy { PrivacyEventObserver(this, 1) }

    private val guideConfigObserver = lazy {
        Observer<String> {
            LogUtils.i("PrivacyLife", "event.GuideConfigChangeEvent")
            // Each guide config change marks "isCheckEnd" in adExposureFlags, and the event
            // payload is passed on as tpId.
            checkShowAdDialog("isCheckEnd", it)
        }
    }

    /**
     * Marks a page exposure in exposureFlags (ExposureEventHandler: the home feed floor's exposure,
     * "feedsExposure"; HomeActivity clears that one when the feed is off).
     */
    fun markExposure(type: String) {
        exposureFlags[type] = true
    }

    /**
     * Example with feature D off: a guide event sets "isCheckEnd", so one key is still false and
     * no dialog is queued. A later "GOOGLE_AD_ITEM_EXPOSURE" call makes every key true and queues
     * the dialog once. Further calls return at the all-exposed check until handleNewIntent clears
     * "isCheckEnd".
     */
    fun checkShowAdDialog(adType: String, tpId: String) {
        LogUtils.i(
            TAG,
            "checkShowAdDialog $adType, $adExposureFlags"
        )
        if (adExposureFlags.isEmpty()) return
        //判断是否有未曝光
        val allExposure = adExposureFlags.all { it.value }
        if (allExposure) return

        // A type that is already marked returns here, so repeat exposures never queue a second
        // dialog.
        adExposureFlags[adType]?.takeIf { it }?.run { return }

        // An adType that is not yet a key is added to the map as a new true entry.
        adExposureFlags[adType] = true
        adExposureFlags.all { it.value }.takeIf { it }?.run {
            // 所有项均已曝光: the recommended-ad consent dialog goes on the dialog queue, made with its links' actions
            // by AppTaskFunction's dialog kind (any kind past 0 to 20)
            DialogManager.instance.enqueueDialog("RecommendedAdDialog", null) { AppTaskFunction(tpId, 21).invoke() as RecommendedAdDialog }
        }
    }

    companion object {
        private const val TAG = "PrivacyLife"
    }

    fun enterWelcomePage() {
        LogUtils.i("PrivacyLife", "enterWelcomePage")
        runCatching {
            // The return inside runCatching leaves the whole function when ClickUtils.singleClick
            // rejects the call.
            if (!ClickUtils.singleClick(300, "enterWelcomePage")) {
                LogUtils.i("PrivacyLife", "enterWelcomePage Start multiple times")
                return
            }
            // The input method is closed before the agreement page opens.
            InvalidClickHelper.finishInputMode(activity, ImeCloseParam("enterWelcomePage"))
            PrivacyJumpManager.SingletonHolder.instance.privacyJumpByName("AgreementActivity", true, activity, null, "H00", null)
        }.onFailure {
            LogUtils.e("PrivacyLife", it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
    }

    fun onTrimMemory(level: Int) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onPostResume() {
    }

    override fun onUserLeaveHint() {
    }

    override fun onLowMemory() {
    }

    override fun onRestart() {
    }

    override fun onAttachedToWindow() {
    }

    override fun onDetachedFromWindow() {
    }

    fun onEnterAnimationComplete() {
    }

    fun onContentChanged() {
    }

    override fun onRelease() {
    }

    override fun onNewIntent(intent: Intent?) {
    }

    override fun onCreate(bundle: Bundle?) {
    }

    override fun handleIntent(intent: Intent?): Boolean {
        return false
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }

    override fun onDestroy() {
        // Both the check job and the dialogs of this activity end with it.
        privacyJob?.cancel()
        DialogManager.dismissDialog(activity = activity)
    }
}

/** The page a routed intent names: the "from" parameter of its link (AiSoHomeActivity's links carry from=ai_entry_page). */
private fun Intent.getRouterPage(): String? = data?.takeIf { it.isHierarchical }?.getQueryParameter("from")
