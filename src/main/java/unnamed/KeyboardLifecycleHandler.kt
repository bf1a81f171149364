/*
 * Coordinates the soft keyboard for the home search activity across lifecycle events, page
 * transitions, launch intents and vertical gestures. onPause and focus loss record whether the
 * keyboard was showing. onResume restores it unless the pause was shorter than 200 ms, a caller
 * disabled the next restore, or the panel is exiting. Page transitions and the IME state machine
 * route keyboard opening through openKeyboard or openBoard, which skip launches that lead to a
 * result page, a web detail or the listed widget/hiboard entries. onGestureMove opens the keyboard
 * past the full screen height and closes it again below half of it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The launch source an intent carries in its "from" extra (for example "hiboard"), or null. */
private fun getFromExtra(intent: Intent?): String? = intent?.getStringExtra("from")

class KeyboardLifecycleHandler(@JvmField val activity: HomeActivity) : ActivityLifecycle2 ,
    LifecycleListener  , ActivityCallbacks , SearchPanelCallbacks{
    // Created in onCreate and released and nulled in onDestroy, so it is null before creation and
    // after destruction.
    private var imeStateMachine: ImeStatement? = null
    // Set once a keyboard state has been captured; while true, later captures keep the earlier
    // rememberImeVisible value. onResume clears it after a restore, and handleNewIntent clears it.
    var rememberKeyboard = false
    @set:JvmName("imeVisibleValue")
    var imeVisible = false
    private var hasFocusInset = false

    lateinit var mImm: InputMethodManager
    // The visibility onResume restores: when true and a state is remembered, the keyboard is
    // reopened.
    var rememberImeVisible = false
    // Wall-clock time of the last onPause, compared in onResume to ignore pause/resume pairs 200
    // ms apart or less.
    private var pauseTime: Long = 0
    // One-shot gate: disableResume clears it so the next onResume skips the restore, and that
    // onResume sets it back to true.
    private var resumeAllowed = true
    private var lastIntent: SafeIntent? = null
    private var keyboardSwitchEnabled: Boolean = false
    // Set by onDismiss so onResume does not reopen the keyboard while the panel closes; cleared by
    // onStop and by a new intent.
    private var exiting = false
    // Whether the gesture path opened the keyboard; it makes opening and closing alternate, and
    // openBoard resets it.
    var boardOpened = false
    private var screenHeight = 0f
    private var halfScreenHeight = 0f
    private var lastGestureY = 0
    // Thresholds for onGestureMove, computed once in onCreate from the screen height.
    private val tag = "KBOb_T2_"

    // A new launch starts fresh: any remembered keyboard state from the previous launch is dropped
    // so onResume will not restore it.
    override fun handleNewIntent(intent: Intent?) {
        lastIntent = SafeIntent(intent)
        exiting = false
        LogUtils.i(tag,"newIntent: $rememberKeyboard $rememberImeVisible")
        rememberKeyboard = false
        rememberImeVisible = false
        resumeAllowed = true
        // The gesture switch is enabled only when the stored config value is "0"; it is reread
        // here so a new launch picks up changes.
        keyboardSwitchEnabled = AppConfig.store.getString("1", "key_switch_config_keyboard") == "0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.i(tag,"onCreate: ")
        (activity as? LifeEventActivity2)?.addCallback(this as SearchPanelCallbacks)
        lastIntent = SafeIntent(activity.intent)

        mImm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // On SDK levels above UPSIDE_DOWN_CAKE the private field mAsyncShowHideMethodEnabled is
        // set to true by reflection; any failure is only logged and creation continues.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            LogUtils.i(tag,"version lt v")
        } else {
            try {
                val field = mImm.javaClass.getDeclaredField("mAsyncShowHideMethodEnabled")
                field.isAccessible = true
                field.set(mImm, true)
            } catch (e: Exception) {
                LogUtils.e(tag,"setAsyncShowHideMethodEnabled : ", e)
            }
        }
        val stateMachine = ImeStatement()
        imeStateMachine = stateMachine;
        // The first callback forwards show requests to openKeyboard. The second reports visibility
        // and records it only when no state is remembered yet and the activity is not finishing.
        imeStateMachine?.bindLifecycle(
            activity,
            { openKeyboard(it) },
            {
                imeVisible = it as Boolean;
                LogUtils.i(tag, "keyboardStatus(slit mode): ${imeVisible} remember: $rememberKeyboard  form: onShow")
                if (!activity.isFinishing  && !rememberKeyboard){
                    rememberKeyboard = imeVisible
                    rememberImeVisible = imeVisible
                }
            }
        )

        keyboardSwitchEnabled = AppConfig.store.getString("1", "key_switch_config_keyboard") == "0"
        screenHeight = ScreenUtils.getScreenHeight().toFloat();
        // For example, a 2400 px screen gives 1200 px as the closing threshold used in
        // onGestureMove.
        halfScreenHeight = 0.5f * screenHeight
    }

    // Does nothing unless the activity supplies an edit text. The edit text must gain focus before
    // a show request is sent, because the request is tied to the focused view.
    fun openKeyboard(any: Any?) {
        LogUtils.i(tag, "invoke openKb T2_")
        if (activity !is EditTextProvider){
            return
        }

        val editText: HwEditText = activity.getEditText()!!
        val scope: LifecycleCoroutineScope? = activity.lifecycleScope
        if (scope != null) {
            scope.launch(Dispatchers.Main) {
                if (activity.isDestroyed) {
                    LogUtils.i(tag, "openKb err: act destroyed T2_")
                    return@launch
                }
                // Waits 50 ms on the main thread before focusing.
                val posts = 50L
                delay(posts)
                LogUtils.i(tag,"openKb$posts editText === $editText T2_")
                // In split mode select-all-on-focus and the highlight are cleared first, so
                // focusing does not select the existing query.
                if (DeviceUtil2.isSplitMode && editText.isHighlighted){
                    editText.setSelectAllOnFocus(false)
                    editText.isHighlighted = false
                }

                if (editText.requestFocus()) {
                    AppSearchHelper.openKeyboard(activity,ImeShowRequest("onAnimCompleted and ${any}"))
                } else {
                    LogUtils.i(tag,"openKb err: focus change fail T2_")
                }
            }
        } else {
            LogUtils.i(tag,"openKb err: scope is null T2_")
        }
    }


    // Reads the real IME visibility from the decor view; only the first capture after a reset is
    // kept as rememberImeVisible.
    private fun rememberKeyboardState(from: String) {
        imeVisible = InvalidClickHelper.isImeVisible(activity.window.decorView,false)
        LogUtils.i(tag,"keyboardStatus: $imeVisible remember: $rememberKeyboard  from: $from")
        if (!rememberKeyboard) {
            rememberKeyboard = true
            rememberImeVisible = imeVisible
        }
    }

    // The edit-text helper's steps (ActivityCallbacks, HomeActivity.getEditTextHelper): start marks
    // the keyboard state remembered, stop keeps resume from reopening it (before a call is placed),
    // setMuted sets the visibility to restore, getState is the IME state machine, isPrepared whether
    // a state was captured.
    override fun start() = markKeyboardRemembered()

    override fun stop() = disableResume()

    override fun setMuted(p0: Boolean) = setImeVisible(p0)

    override fun getState(): ImeStatement? = getImeStateMachine()

    override fun isPrepared(): Boolean = isRemembered()

    // LifecycleListener declares it without a body; ActivityLifecycle2's default does nothing.
    override fun onUserLeaveHint() = super<ActivityLifecycle2>.onUserLeaveHint()

    fun markKeyboardRemembered() {
        rememberKeyboard =  true
    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean {
        return false
    }

    // Called through stop(), so only the next onResume skips its restore.
    fun disableResume() {
        resumeAllowed = false
    }

    // Marks exiting before closing the keyboard so a resume during the exit does not reopen it.
    override fun onDismiss() {
        exiting = true
        LogUtils.i( tag,"exitStart T1_ ")
        AppSearchHelper.closeKeyboard(activity, ImeCloseParam("hideFinishSoft"))
    }

    fun setImeVisible(b: Boolean) {
        rememberImeVisible = b
    }

    override fun onExit() {
    }

    override fun finish(): Boolean {
        return false;
    }

    fun onDetached() {
    }

    fun startLifecycle() {
    }

    override fun onEnter() {
    }

    fun onHomeButton() {
        LogUtils.i( tag,"onHomeBtnPressed T1_ ")
        AppSearchHelper.closeKeyboard(activity, ImeCloseParam("onHomeButtonPressed"))
    }

    override fun onRecentTaskExit() {
        LogUtils.i(tag, "onRecentTaskExit T1_ ")
        AppSearchHelper.closeKeyboard(activity, ImeCloseParam("onRecentTaskExit"))
    }

    override fun onEnterBackground() {
    }

    override fun onAttachedWindow() {
    }

    override fun onMultiWindowChanged(isMultiWindow: Boolean, newConfig: Configuration?) {
    }

    fun onWindowFocus() {
    }

    // Fallback opener after a transition. It only acts when the IME is hidden and no show
    // animation is pending, and only on foldable devices outside split mode when the launch does
    // not target a result page, a web detail or a hiboard result.
    override fun onAttach(type: PageTransition?) {
        val imeVisible = InvalidClickHelper.isImeVisible(activity.window.decorView,false)
        if (!imeVisible) {
            val imeAnimated = activity.imeSearchController.insetsCallback?.imeShowPending ?: false
            if (imeAnimated) {
                LogUtils.i(tag, "onEnterEnd imeAnimated no need show ime T2_")
                return
            }
            val intent = activity.intent
            if (isWidgetOrHiboardEntry(intent)
                || DefaultConfigHolder2.isEnabled()
            ) {
                return
            }

            var toResultPage = false
            var hiBoardToResultPage = false
            var toWebViewDetail = false
            toResultPage = isResultPageIntent(intent)
            toWebViewDetail = isJumpWebIntent(intent)
            // A hiboard result needs all three: from "hiboard", clickType "1" and a non-empty
            // defaultWorkJson.
            lastIntent?.let {
                hiBoardToResultPage = "hiboard" == getFromExtra(it) &&
                        "1" == it.getStringExtra("clickType") &&
                        (it.getStringExtra("defaultWorkJson")?.length?:0)>0
            }
            val isMultiFreeformMode = DeviceUtil2.isSplitMode
            LogUtils.i(
                tag,"onEnterEnd isAbove10Rom:${DeviceUtil2.isFoldable()}" +
                        " imeVisible:$imeVisible" +
                        " imeAnimated:$imeAnimated" +
                        " toWebViewDetail:$toWebViewDetail" +
                        " toResultPage:${toResultPage}" +
                        " isMultiFreeformMode:${isMultiFreeformMode}" +
                        "hiBoardToResultPage:${hiBoardToResultPage}"
            )
            if (DeviceUtil2.isFoldable() && !toResultPage && !toWebViewDetail && !DeviceUtil2.isSplitMode && !hiBoardToResultPage) {
                LogUtils.i(tag,  "enterEnd try openKb again T2_")
                openKeyboard(ImeShowRequest("onEnterEnd"))
            }
        }

    }

    override fun onDetach(type: PageTransition?) {
        LogUtils.i(tag,"enterStart type : $type")
        // Only the REVEAL_V6 transition opens the board here; other types are just logged.
        if (type == PageTransition.REVEAL_V6){
            openBoard()
        }
    }
    // Resets the gesture flag, then opens the keyboard outside split mode unless the launch goes
    // straight to content.
    fun openBoard() {
        boardOpened = false
        LogUtils.i(tag, "openBoard: ${DeviceUtil2.isSplitMode}  $keyboardSwitchEnabled T2_")

        if (!DeviceUtil2.isSplitMode) {
            val intent = SafeIntent(activity.intent)
            if (isWidgetOrHiboardEntry(intent) || DefaultConfigHolder2.isEnabled()) {
                return
            }
            var toResultPage = false
            var hiBoardToResultPage = false
            var toWebViewDetail = false
            var from_: String? = null

            // These extras come from the activity's current intent, while from_ and the hiboard
            // check below use lastIntent.
            val wdtFlag = intent.getStringExtra("click_widget")
            val wdtWord = intent.getStringExtra("displayWord")

            toResultPage = isResultPageIntent(intent)
            toWebViewDetail = isJumpWebIntent(intent)
            lastIntent?.let {
                from_ = getFromExtra(it)
                hiBoardToResultPage = "hiboard" == from_ &&
                        "1" == it.getStringExtra("clickType") &&
                        (it.getStringExtra("defaultWorkJson")?.length?:0)>0
            }

            // True only for "click_search_widget" with a non-empty displayWord, e.g. displayWord
            // "abc" gives true and a null displayWord gives false.
            val wdtFlag2 = wdtFlag == "click_search_widget" && wdtWord?.length?:0 >0
            LogUtils.w(
                tag, "openKb: wdtFlag:${wdtFlag} toResult?:${wdtFlag2}" +
                        "  hiBoardToResultPage $hiBoardToResultPage " +
                        "$toResultPage $activity "
            )
            // Any one of the four direct-to-content cases suppresses the keyboard, the home
            // visibility change and text selection.
            if (!wdtFlag2
                && !hiBoardToResultPage
                && !toResultPage
                && !toWebViewDetail) {
                AppSearchHelper.openKeyboard(activity, ImeShowRequest("exeSvcConnectedAnim"))
                activity.onImeOpening()

                activity.setHomeVisible(visible = true)

                // Hiboard launches keep their text unselected; for other sources the query is
                // fully selected.
                if ("hiboard" != from_) {
                    activity.selectAllText(true)
                }
            }
        }


    }

    // True on the home page when the launch source is neither widget nor hiboard
    fun isWidgetOrHiboardEntry(intent: Intent?):Boolean{
        val from = getFromExtra(SafeIntent(intent))
        return activity.showPosition == 14 && "widget" != from && "hiboard" != from
    }


    // Captures the keyboard state before leaving so onResume can restore it.
    override fun onPause() {
        rememberKeyboardState("pause")
        pauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        LogUtils.i(tag, "onResume ${resumeAllowed}")

        // For hiboard launches with the service agreed and a non-empty query, the restore is
        // skipped entirely. Without agreement, the keyboard is forced visible on restore.
        if ("hiboard" == getFromExtra(activity.intent)) {
            if (MainPageConfigManager.isServiceAgreed() && activity.searchBar?.getQuery()?.isNotEmpty() == true) {
                return
            }
            if (!MainPageConfigManager.isServiceAgreed()) {
                rememberImeVisible = true
            }
        }


        if (resumeAllowed && !exiting) {
            // A resume 150 ms after the pause is treated as spurious: nothing is restored and the
            // remembered state stays for the next resume.
            if ( System.currentTimeMillis() -pauseTime > 200) {
                LogUtils.i(tag,"onResume: real onResume. remember: $rememberKeyboard $rememberImeVisible $imeVisible")
                // The remembered flag is cleared even when rememberImeVisible is false, so each
                // capture is applied at most once.
                if (rememberKeyboard && resumeAllowed) {
                    if (rememberImeVisible ) {
                        LogUtils.i(tag,  "onActResume openKB 1")
                        AppSearchHelper.openKeyboard(activity, ImeShowRequest("recover state when resume"))
                        activity.onImeOpening()
                    }
                    rememberKeyboard = false
                }

            }
        } else {
            // Reached when resume was disabled or the panel is exiting; it re-arms resume for the
            // next cycle.
            resumeAllowed = true
        }

    }

    override fun onStart() {
    }

    // The keyboard is always hidden when the activity stops.
    override fun onStop() {
        LogUtils.i(tag,"onStopped:")
        exiting = false
        AppSearchHelper.closeKeyboard(activity, ImeCloseParam("hideAPPStopAppSoft"))
    }

    override fun onLowMemory() {
    }

    override fun saveInstanceState(outState: Bundle) {

    }

    override fun onSelect() {

    }

    fun onNightMode() {


    }

    override fun onBackPressed(): Boolean {
        return false
    }

    // A missing split info is treated as zero padding. Focus loss captures the keyboard state only
    // when padding was present at focus gain and is now gone.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        imeStateMachine?.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hasFocusInset = (activity.lastSplitInfo ?: SplitPadding(0, 0, 0)).hasPadding()
        } else if (!(activity.lastSplitInfo ?: SplitPadding(0, 0, 0)).hasPadding()
            && hasFocusInset
        ) {
            rememberKeyboardState("focusChange")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    // Unregisters the panel callback added in onCreate and tears down the state machine, so
    // getState returns null afterwards.
    override fun onDestroy() {
        (activity as? LifeEventActivity2)?.removeCallback(this as SearchPanelCallbacks)
        imeStateMachine?.onDestory()
        imeStateMachine = null
    }

    override fun onRelease() {
    }

    override fun onPostCreate(savedInstanceState: Bundle) {
    }


    companion object {
        @JvmStatic
        fun isResultPageIntent(intent: Intent?): Boolean {
            // Result page only when page is "3", query is non-empty and the user is not in child mode.
            intent?.data?.let {
                // For example, data carrying page=3&query=abc is a result page unless child user
                // mode is on; page=3 with an empty query is not.
                if (it.queryParameterNames.isNotEmpty()) {
                    val page = SearchUrlUtils.getQueryParam(it, "page")
                    val word = SearchUrlUtils.getQueryParam(it, "query") ?: ""
                    if ("3" == page && word.isNotEmpty() && !HostHolder.instance.isChildUserMode()) {
                        return true
                    }

                }
            }
            return false
        }

        @JvmStatic
        fun isJumpWebIntent(intent: Intent?): Boolean {
            return kotlin.runCatching {
                val data = intent?.data
                // A matching web URL is enough. Otherwise the boolean extra "jumpWebTag" decides,
                // and any exception yields false.
                if (data == null || WebJumpHelper.matchWebUrl(data).first != true) {
                    SafeIntent(intent).getBooleanExtra("jumpWebTag", false)
                } else {
                    true
                }
            }.getOrDefault(false)
        }


    }


    // Works only with the gesture switch enabled and outside the entries excluded by
    // isWidgetOrHiboardEntry.
    override fun onGestureMove(yOffset: Int) {
        if (!keyboardSwitchEnabled) {
            return
        }
        if (isWidgetOrHiboardEntry(activity.intent)) {
            return
        }

        var moveDown = false;
        // An equal offset counts as moving down, and the first event compares against 0.
        if (lastGestureY <= yOffset) {
            moveDown = true;
        }
        lastGestureY = yOffset
        // With screenHeight 2000, moving from 1900 to 2000 opens the keyboard once. Moving from
        // 2000 down to 900 (at or below 1000) closes it. Offsets in between change nothing, which
        // avoids flapping.
        if (yOffset >= screenHeight && moveDown && !boardOpened){
            LogUtils.i(tag, "gestureMove,openBoard T2_");
            AppSearchHelper.openKeyboard(activity, ImeShowRequest("showLauncherMoveDownSoft"))
            activity.onImeOpening()
            boardOpened = true
        }
        if (yOffset <= halfScreenHeight &&  !moveDown && boardOpened){
            LogUtils.i(tag, "gestureMove,closeBoard T2_");
            AppSearchHelper.closeKeyboard(activity, ImeCloseParam("hideLauncherMoveSoft"))
            boardOpened = false;
        }
        LogUtils.i(tag,"$screenHeight;$moveDown;$boardOpened T1_")
    }

    fun getImeStateMachine(): ImeStatement? {
        return imeStateMachine
    }

    fun isRemembered(): Boolean {
        return rememberKeyboard;
    }

}
