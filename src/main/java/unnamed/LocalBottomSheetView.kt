/*
 * Builds a bottom sheet of local results inside the host activity's aiso_bottom_view container,
 * then handles back presses, new intents and item exposure for it. The init block inflates the
 * layout, sets up the sheet and list, picks a blurred or solid drag background, and registers the
 * slide listener and exposure helper. show() expands the sheet at full opacity, and collapse()
 * makes it transparent before collapsing. onSheetStateChanged restores opacity once the sheet is
 * HIDDEN and rechecks exposure on every state change. onDestroy releases the adapter, undoes the
 * registrations and drops the sheet and drag view, so later sheet calls do nothing.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet.SheetState

class LocalBottomSheetView(activity: LifeEventActivity) : ActivityLifecycle2,
    LifecycleListener,
    HwBottomSheet.SheetSlideListener,
    ICheckExposureByUser {

    /**
     * The host is kept so onDestroy can remove the callback that init registered.
     */
    private val host = activity
    val titleView: TextView
    /** Whether the sheet lists cross-device results (the AI card sets it before refilling). */
    var isCrossTerminal = false
    /**
     * This is nullable because onDestroy clears it, so every use goes through a safe call.
     */
    var sheet: HwBottomSheet? = null
    val recyclerView: RecyclerView?
    var dragView: FrameLayout? = null
    private var exposureHelper: RecyclerViewExposureHelper? = null
    var initialized = false

    init {
        // The observer collapses the sheet when the gesture-back-home event arrives. Because it is
        // observed with the activity as owner, it follows that activity's lifecycle.
        val multiWindowObserver = lazy {
            Observer<String> {
                sheet?.collapse()
            }
        }
        // Only LifeEventActivity2 hosts get this callback, which matches the check in onDestroy.
        if (activity is LifeEventActivity2) {
            activity.addCallback(this)
        }
        LiveEventBus.get("event_gesture_back_home", String::class.java).observe(
            activity, multiWindowObserver.value
        )
        val parent = activity.window?.decorView?.findViewById<ViewGroup>(
            R.id.aiso_bottom_view
        )
        // With a non-null parent, inflate attaches the layout and returns the parent; otherwise it
        // returns the layout's own root. The findViewById lookups below work in either case.
        val rootView = LayoutInflater.from(activity).inflate(
            R.layout.aiso_local_bottom_view, parent
        )
        titleView = rootView.findViewById(R.id.tv_title)
        sheet = rootView.findViewById(R.id.sheet_view)
        recyclerView = rootView.findViewById(R.id.aiso_rv)
        sheet?.setEnableKeyboardListen(false)
        sheet?.setAdjustNavigationHeight(true)
        if (FeatureFlags2.isFeatureC()) {
            sheet?.setEnableSafeBottom(true)
        }
        recyclerView?.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // A null item animator turns off change animations when results are refilled.
            itemAnimator = null
        }
        val bottomAdapter = AiSoLocalResultAdapter(activity, this)
        recyclerView?.adapter = bottomAdapter
        val dragView: FrameLayout = rootView.findViewById(R.id.drag_view)
        // Blur the drag view itself when only view blur is available
        if (!BlurUtil2.windowBlurEnabled && DeviceHelperDelegate.getInstance().getMAGIC_SDK_INT() >= 36 && BlurUtil2.viewBlurEnabled) {
            sheet?.setLayerType(View.LAYER_TYPE_NONE, null)
            sheet?.dragOuterLayoutView?.background = null
            dragView.background = ColorDrawable(Color.TRANSPARENT)
            HnBlurSwitch(activity, dragView, if (isDarkMode()) {
                104
            } else {
                100
            }).setViewBlurEnable(true)
        } else {
            // Otherwise the drag view gets the solid card background colour.
            sheet?.setDragViewBackgroundColor(
                activity.resources.getColor(
                    R.color.magic_color_bg_cardview
                )
            )
        }
        this.dragView = dragView
        sheet?.addSheetSlideListener(this)
        if (exposureHelper == null) {
            // The helper exists only when the list was found, so without it checkExposure does
            // nothing.
            recyclerView?.let {
                exposureHelper = RecyclerViewExposureHelper(
                    "AiSoLocalBottomView", it,
                    listener = ExposureCallbacks()
                )
            }
        }
        LogUtils.i("AiSoLocalBottomView", "init")
    }

    /** Opens the sheet with the results it holds (the AI card's "view all"). */
    fun show() {
        // Opacity is reset because collapse() leaves it at 0.
        sheet?.alpha = 1f
        sheet?.expand()
    }

    private fun collapse() {
        // The sheet goes fully transparent while it collapses; onSheetStateChanged sets opacity
        // back to 1 once it reaches HIDDEN.
        sheet?.alpha = 0f
        sheet?.collapse()
    }

    override fun onStart() = Unit

    override fun handleNewIntent(intent: Intent?) {
        // A new intent collapses any sheet that is not already hidden.
        if (sheet?.sheetState != SheetState.HIDDEN) {
            collapse()
        }
    }

    override fun onStop() = Unit

    override fun onDestroy() {
        // The adapter is released first, then the callback and slide listener are removed, and
        // only then are the references cleared.
        recyclerView?.run {
            val adapter = adapter
            (adapter as? AiSoLocalResultAdapter)?.onDestroy()
        }
        if (host is LifeEventActivity2) {
            host.removeCallback(this)
        }
        sheet?.removeSheetSlideListener(this)
        sheet = null
        dragView = null
    }

    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) = Unit

    override fun onResume() {}

    override fun onPause() {}

    override fun onSheetSlide(drawerView: View?, slideOffset: Float) {

    }

    override fun shouldOverrideIntent(intent: Intent?): Boolean = false

    override fun onBackPressed(): Boolean {
        // Back is consumed (returns true) while the sheet is in any state but HIDDEN, collapsing
        // the sheet instead of leaving the activity.
        if (sheet?.sheetState != SheetState.HIDDEN) {
            sheet?.collapse()
            return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onLowMemory()  = Unit

    override fun onEnter() {

    }


    override fun onWindowFocusChanged(hasFocus: Boolean)  = Unit

    override fun onRelaunch() = Unit

    override fun onSelect() = Unit

    override fun onExit() = Unit

    override fun onUserLeaveHint() = Unit

    override fun saveInstanceState(outState: Bundle) = Unit

    override fun restoreInstanceState(savedInstanceState: Bundle) = Unit

    override fun onPostCreate(outState: Bundle?) = Unit

    override fun finish() = false

    override fun onSheetStateChanged(
        bottomSheet: View?, oldState: SheetState?, newState: SheetState?
    ) {
        LogUtils.i("AiSoLocalBottomView", "onSheetStateChanged $oldState $newState")
        // This undoes the transparency that collapse() set, so the next expand is visible.
        if (newState == SheetState.HIDDEN) {
            sheet?.alpha = 1f
        }
        // Every state change rechecks exposure with the default source.
        checkExposure()
    }

    override fun checkExposure(source: String?) {
        // The helper's onScroll pass works out which items are now visible.
        exposureHelper?.onScroll(source)
    }

    override fun onEnterBackground() = Unit

    override fun onAttachedWindow() = Unit

    override fun onDismiss2() = Unit
}
