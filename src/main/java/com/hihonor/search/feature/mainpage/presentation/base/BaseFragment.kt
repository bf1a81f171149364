/*
 * Base fragment for the main search pages. In onViewCreated it finds the page's list, wires
 * scroll, over-scroll and blank-click callbacks onto the two custom list types, and gives
 * subclasses the attached context and a ready hook. Between onResume and onPause it keeps a lazily
 * built receiver registered for the status-bar click action under a permission. It reports
 * lifecycle and visibility changes to FragmentTrackHelper. Its helpers close the keyboard or clear
 * input focus when the list scrolls, log which adapters the list holds, and limit each toast
 * message to once per two seconds.
 */
package com.hihonor.search.feature.mainpage.presentation.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.AdapterList
import unnamed.AppSearchHelper
import unnamed.DeviceHelperDelegate
import unnamed.DeviceUtil2
import unnamed.EditTextProvider
import unnamed.FeedPredicate
import unnamed.ImeCloseParam
import unnamed.InvalidClickHelper
import unnamed.ReceiverCompat
import unnamed.ResultDispatchCallback
import unnamed.ResultsFragment
import unnamed.RvAccessibilityDelegate
import unnamed.ScrollTopTask
import unnamed.ToastUtils2

/**
 * When no layout id is given, home_fragment is used.
 */
@NBSInstrumented
abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int? = null
) : Fragment(contentLayoutId ?: R.layout.home_fragment) {
    @get:JvmName("logTagValue")
    val logTag = "BaseFrg"
    /**
     * Last time, in elapsedRealtime milliseconds, that each string resource's toast passed the
     * throttle, keyed by the resource id.
     */
    private val lastClickTimes = mutableMapOf<Int, Long>()

    // A field, so that pages implementing BasePage.getRecyclerView() do not clash with a property getter.
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Set in onAttach and handed to onContextReady during onViewCreated, so subclasses get the
     * context only once a view exists.
     */
    private var attachedContext: Context? = null

    /**
     * Null by default; a subclass that returns a list, while hosted in HomeActivity, gets
     * RvAccessibilityDelegate installed on it in onViewCreated.
     */
    open val listView: RecyclerView?
        get() = null

    /**
     * True from onPause until the next onResume.
     */
    @JvmField internal var paused = false
    /**
     * Built once on first use in onResume, so the same instance is registered and later
     * unregistered.
     */
    private val statusBarReceiver by lazy { ScrollTopTask(this, 2).invoke() as BroadcastReceiver }
    /** The state the view was last created with (null on a fresh start); the result page checks its dialogs by it. */
    var savedState: Bundle? = null
        private set
    /**
     * When false, onContextReady is not called from onViewCreated.
     */
    open val isContextInitEnabled: Boolean
        get() = true
    open fun onViewReady() {}
    open fun onContextReady(context: Context) {}

    /**
     * Skipped when DeviceUtil2 reports split screen or is initialized. Otherwise it scans the
     * list's AdapterList: any ResultsFragment nested inside a child ConcatAdapter marks loading as
     * shown, e.g. children [ConcatAdapter[A, ResultsFragment], B] give true. The result reaches
     * showLoadingState through a coroutine in the lifecycle scope, not inline.
     */
    fun RecyclerView.logAdapterItems() {
        if (DeviceUtil2.isSplitScreenEnabled || DeviceUtil2.initialized) return
        val concatAdp = adapter as? AdapterList
        var isShowLoading = false
        // A list whose adapter is not an AdapterList counts as size 0 and reports false.
        val size = concatAdp?.adapters?.size ?: 0
        LogUtils.i(logTag, "concatAdp size: $size")
        for (i in 0 until size) {
            val adp = concatAdp?.adapters?.get(i)
            if (adp is ConcatAdapter) {
                for (j in 0 until adp.adapters.size) {
                    val fragment = adp.adapters[j]
                    if (fragment is ResultsFragment) {
                        isShowLoading = true
                    }
                }
            }

        }
        LogUtils.i(
            logTag,
            "onViewCreated: isShowLoading : " + isShowLoading + " isShowDialogBlank: " + PrivacyControlManager.SingletonHolder.instance.isShowDialogBlank
        )
        lifecycleScope.launch {
            showLoadingState(isShowLoading)
        }
    }

    /**
     * Told, once the list's adapters are set, whether a load-more footer (ResultsFragment) is
     * among them; the footer shows its own loading row, so the base only logs it.
     */
    open fun showLoadingState(isShowLoading: Boolean) {
        LogUtils.i(logTag, "showLoadingState: $isShowLoading")
    }

    open fun onFragmentShow() {}

    open fun onFragmentHide() {}
    /**
     * Acts only when the list is idle (0) or dragging (1), the bottom offset lies above the list's
     * bottom minus a fixed dimension, and either force is set or the list is not at its top. Then
     * it closes the keyboard if InvalidClickHelper says so, or else clears focus from the top
     * activity's edit text.
     */
    fun RecyclerView.handleScrollHide(force: Boolean) {
        val newState = scrollState
        val location = IntArray(2)
        getLocationOnScreen(location)
        val viewTop = location[1]
        // Bottom of the whole scrollable content on screen, e.g. top 200 plus range 1500 gives
        // 1700.
        val viewBottom = viewTop + computeVerticalScrollRange()
        var bottomOffset = InvalidClickHelper.getBottomOffset(
            ActivityStack.getTopActivity()
        )

        // A fixed dimension resource, subtracted from viewBottom to form the threshold.
        val screenHeight: Float = this@BaseFragment.resources.getDimension(
            com.hihonor.uikit.hwresources.R.dimen.magic_dimens_element_vertical_middle
        )
        // On HomeActivity the search container's height is taken off the offset, e.g. 900 minus
        // 120 gives 780.
        if (activity is HomeActivity) {
            bottomOffset -= (activity as HomeActivity).searchViewContainer?.height ?: 0
        }

        // First completely visible position; a staggered grid uses its first span's position, and
        // any other or missing manager gives NO_POSITION (-1).
        var currentItem = when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            is StaggeredGridLayoutManager -> IntArray(layoutManager.spanCount).also {
                layoutManager.findFirstCompletelyVisibleItemPositions(it)
            }.first()

            else -> null
        } ?: RecyclerView.NO_POSITION
        // A HomeAndMatchRecyclerView is at its top only when item 0 is fully visible; other lists
        // count 0 or -1 as top, but only until a forced call clears topScrollPending.
        val homeTop = if (this is HomeAndMatchRecyclerView) currentItem == 0 else topScrollPending && currentItem <= 0
        // Cleared after homeTop is read, so force changes only later calls.
        if (force) {
            topScrollPending = false
        }
        // With viewBottom 1700 and a 100 px dimension the threshold is 1600; an offset of 780 is
        // below it, so that check passes.
        val threshold = viewBottom - screenHeight
        var totalItems = when (val layoutManager = (layoutManager as? LinearLayoutManager)) {
            is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            else -> null
        } ?: RecyclerView.NO_POSITION

        if (bottomOffset < threshold && (force || !homeTop) && (newState == 1 || newState == 0)) {
            if (InvalidClickHelper.shouldHideOnScroll(this, false)) {
                AppSearchHelper.closeKeyboard(ActivityStack.getTopActivity(), ImeCloseParam("hideListScrollSoft"))
            } else {
                val newText = (ActivityStack.getTopActivity() as? EditTextProvider)?.editText
                if (newText != null) {
                    newText.clearFocus()
                }
            }
        }
    }

    /**
     * True until the first forced handleScrollHide.
     */
    private var topScrollPending = true
    /**
     * Toasts a string resource at most once per 2000 ms per resource: calls at 10000, 11500 and
     * 12100 ms show, skip and show. The time is stored before the lifecycle check, so a call made
     * while not resumed still starts the window. viewLifecycleOwner throws when there is no view,
     * so this needs a live view.
     */
    fun showThrottledToast(@StringRes messageRes: Int) {
        val uptime = SystemClock.elapsedRealtime()
        val lastTime = lastClickTimes[messageRes] ?: 0L
        if (uptime - lastTime < 2000L) return

        lastClickTimes[messageRes] = uptime
        val lifecycleState = viewLifecycleOwner.lifecycle.currentState
        if (lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            ToastUtils2.show(Toast.LENGTH_SHORT, resources.getString(messageRes))
        }
    }

    /**
     * Final, so the context is always stored; subclasses receive it through onContextReady
     * instead.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context

    }

    /**
     * Drops the list so it is not held after its view is destroyed; the next onViewCreated finds
     * it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)

    }

    override fun onPause() {
        super.onPause()
        LogUtils.i(logTag, "onPause: $this")
        paused = true
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, e.g. when registration in onResume failed; the error is only logged.
        try {
            context?.unregisterReceiver(statusBarReceiver)
        } catch (e: Throwable) {
            LogUtils.e(logTag, e)
        }
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i(logTag, "onResume: $this")
        paused = false
        val filter = IntentFilter().apply {
            addAction(statusBarClickAction)
        }
        try {
            // Only broadcasts sent with statusBarClickPermission reach the receiver; a failure is
            // logged so that resume goes on.
            ReceiverCompat.registerReceiverCompat(context, statusBarReceiver, filter, statusBarClickPermission, null, 2)
        } catch (e: Throwable) {
            LogUtils.e(logTag, e)
        }

    }

    override fun onStop() {
        super.onStop()
        LogUtils.i(logTag, "onStop: $this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.savedState = savedInstanceState
        // fragmentRecycler is looked up first and listView second; if neither is found the field
        // stays null and no callbacks are wired.
        recyclerView = view.findViewById(R.id.fragmentRecycler)
            ?: view.findViewById(R.id.listView)
        (recyclerView as? HomeAndMatchRecyclerView)?.apply {
            onBlankClick = { FeedPredicate(10, this@BaseFragment, this).invoke() }
            onOverScroll = { ScrollTopTask(this@BaseFragment, 0).invoke() }
            onScroll = { ResultDispatchCallback(4, this@BaseFragment, this).invoke(it) }
        }
        (recyclerView as? ResultRecyclerView)?.apply {
            onBlankClick = { FeedPredicate(11, this@BaseFragment, this).invoke() }
            onScroll = { ResultDispatchCallback(5, this@BaseFragment, this).invoke(it) }
            startOverScroll = { ScrollTopTask(this@BaseFragment, 1).invoke() }
        }

        // Callbacks are wired and the context delivered before onViewReady runs, and tracking is
        // told last.
        if (isContextInitEnabled) {
            attachedContext?.let { onContextReady(it) }
        }
        val mainPageActivity = (activity as? HomeActivity)
        mainPageActivity?.let { homeActivity ->
            listView?.let { list ->
                list.setAccessibilityDelegateCompat(RvAccessibilityDelegate(homeActivity, list))
            }
        }
        onViewReady()
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    /**
     * Read once from DeviceHelperDelegate when the class is first loaded, then shared by every
     * instance.
     */
    companion object {
        @JvmField
        val statusBarClickAction: String = DeviceHelperDelegate.instance.statusBarClickAction()

        @JvmField
        val statusBarClickPermission: String = DeviceHelperDelegate.instance.statusBarClickPermission()
    }


    /**
     * Final, so the visibility hint always reaches the tracker.
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
}
