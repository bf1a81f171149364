package com.hihonor.search.feature.mainpage.life.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment
import com.hihonor.search.utils.LogUtils
import unnamed.BasePage
import unnamed.FragmentAnimListener
import unnamed.FragmentLifecycleAdapter
import unnamed.TaggedObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the home, result and hot-search pages that follow the home activity's page animation.
 * The fragment manager's events of this fragment reach [animListeners] through
 * [fragmentLifecycleCallbacks] (a FragmentLifecycleAdapter of kind 0), which the tab pages register on
 * their parent fragment manager themselves; once the view exists the adapter observes the activity's
 * animVisible state into [animVisibleObserver] (TaggedObserver case 23), which sets [resumed] and
 * plays a pending enter animation.
 */
abstract class HomeFragmentAnimWrapper @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int? = null
) : BaseFragment(contentLayoutId) {

    @JvmField
    val tag: String = javaClass.simpleName

    @JvmField
    val animListeners: MutableList<FragmentAnimListener> = CopyOnWriteArrayList()

    @JvmField
    var animVisibleLiveData: LiveData<Boolean>? = null

    @JvmField
    val animVisibleObserver: Observer<Any?> = TaggedObserver(this, 23)

    /** Last animVisible value of the home activity (true: its page animation is shown). */
    @JvmField
    var resumed: Boolean = false

    /** Set when the fragment resumed while the animation was not yet shown. */
    @JvmField
    var pendingAnim: Boolean = false

    /** The page's list: the one BaseFragment finds in its view (fragmentRecycler or listView). */
    val contentRecyclerView: RecyclerView?
        get() = recyclerView

    /** The list that a scroll to the top moves. */
    open val recyclerViewToScroll: RecyclerView?
        get() = contentRecyclerView

    /** The data the page was opened with (its arguments); null for a page opened without any. */
    val pageData: Bundle?
        get() = arguments

    /** Whether a search runs on this page. */
    open val isSearchActive: Boolean
        get() = false

    /** Relays this fragment's own events to [animListeners]; the pages register it on their parent manager. */
    @JvmField
    val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks = FragmentLifecycleAdapter(this, 0)

    fun registerAnimListener(listener: FragmentAnimListener) {
        if (!animListeners.contains(listener)) {
            animListeners.add(listener)
        }
        listener.onAnimWrapperChanged(this)
    }

    fun unregisterAnimListener(listener: FragmentAnimListener) {
        animListeners.remove(listener)
    }

    fun addAnimCallback(listener: FragmentAnimListener) = registerAnimListener(listener)

    fun removeAnimCallback(listener: FragmentAnimListener) = unregisterAnimListener(listener)

    /** The enter animation of [fragment] starts: listeners learn that the page is visible. */
    fun playAnim(fragment: HomeFragmentAnimWrapper) {
        LogUtils.i(tag, "playAnim")
        onFragmentAnimStart(fragment)
        dispatchVisible(true)
    }

    /** The enter animation has run; nothing is pending any more. */
    fun onAnimReady() {
        pendingAnim = false
        onFragmentAnimEnd(this)
    }

    open fun onFragmentAnimStart(fragment: HomeFragmentAnimWrapper) {}

    open fun onFragmentAnimEnd(fragment: HomeFragmentAnimWrapper) {}

    open fun onFragmentVisible(fragment: HomeFragmentAnimWrapper) {}

    open fun onFragmentInvisible(fragment: HomeFragmentAnimWrapper) {}

    /** Reports the page view of a visible page. */
    open fun trackPageShow(curTab: HomeFragmentAnimWrapper) {}

    /** Sets the page's list adapter once its view is made (the result tag pages). */
    open fun setupAdapter(context: android.content.Context) {}

    /** How long the page waits before it checks its exposure, in ms. */
    open fun getExposureDelay(): Long = 0

    /** The page's view is ready: the page sets up its lists and floors. */
    open fun onPageInit() {}

    /** The page's placeholder content is shown again. */
    open fun onRefreshPlaceholder() {}

    /** The page became visible to the user. */
    open fun onResume(fragment: HomeFragmentAnimWrapper) {}

    /** The page stopped being visible to the user. */
    open fun onPause(fragment: HomeFragmentAnimWrapper) {}

    /**
     * The page was shown again after being hidden (HomeFragment stamps it as its resume time and reloads its
     * floors, as a return from the result page needs).
     */
    open fun onHide(fragment: HomeFragmentAnimWrapper) {}

    private fun dispatchVisible(visible: Boolean) {
        for (listener in animListeners) {
            if (visible) {
                listener.onAnimResume(this)
                listener.onResumeCard(this)
            } else {
                listener.onAnimPause(this)
                listener.onPauseCard(this)
            }
            listener.onFragmentVisibilityChanged(this, visible)
        }
        if (visible) {
            onFragmentVisible(this)
            onResume(this)
            trackPageShow(this)
        } else {
            onFragmentInvisible(this)
            onPause(this)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        (this as? BasePage)?.initView()
        onPageInit()
        observeData()
    }

    /** Where a page starts observing its view models (once its view exists). */
    open fun observeData() {}

    override fun onResume() {
        super.onResume()
        // Without a home activity animation to wait for (none observed), or with it already shown,
        // the page is visible now; otherwise the animation plays when animVisible turns true.
        if (animVisibleLiveData == null || resumed) {
            onFragmentAnimStart(this)
            dispatchVisible(true)
            onFragmentAnimEnd(this)
        } else {
            pendingAnim = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (pendingAnim) {
            pendingAnim = false
        } else {
            dispatchVisible(false)
        }
    }

    override fun onStop() {
        super.onStop()
        for (listener in animListeners) {
            listener.onAnimStop(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        for (listener in animListeners) {
            listener.onHidden(this, hidden)
            listener.onFragmentVisibilityChanged(this, !hidden)
        }
        if (!hidden) onHide(this)
    }
}
