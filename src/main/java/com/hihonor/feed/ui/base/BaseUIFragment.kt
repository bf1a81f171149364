/*
 * Turns the fragment's separate visibility signals (user-visible hint, hidden flag, resume, pause
 * and stop) into one showing/not-showing state and times each showing span. setUserVisibleHint,
 * onHiddenChanged, onResume and setViewInvisible all lead into setFragmentShowing. On show it
 * records a start time; on hide it sets exposureDuration and calls onFragmentShowing and exposure
 * with eventMap. Child BaseUIFragments are held back through waitingShowToUser until their parent
 * is visible. When the view's parent is an HnBlurBasePattern, checkParentBasePattern stores it,
 * and the patternHelperBind methods pad and bind scrolling views to it.
 */
package com.hihonor.feed.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.lifecycle.FragmentCorrectedLifecycleOwner
import com.hihonor.feed.utils.BlurUtil
import com.hihonor.feed.widget.HwSwipeRefreshLayout
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern

abstract class BaseUIFragment : BaseFragment() {

    /**
     * Becomes true on the first setUserVisibleHint call and is cleared in onDestroyView; onResume
     * re-shows the fragment only while it is true.
     */
    var isVisibleHint = false
    /**
     * Start time in milliseconds of the current showing span; it stays 0 until the first show, so
     * a hide before any show reports no exposure.
     */
    private var currentTime: Long = 0
    /**
     * While false, setUserVisibleHint stops before any showing transition; onDestroyView clears
     * it.
     */
    var isViewCreate = false
    /**
     * The showing state that setFragmentShowing and onHiddenChanged keep, separate from the
     * framework's userVisibleHint.
     */
    var isVisibleToUser = false
    /**
     * Set when a visible hint was refused because the parent was not visible, or when the parent
     * hid this child; checkedChildFragment uses it to give the hint back.
     */
    private var waitingShowToUser = false
    /**
     * Last value passed to onFragmentShowing; used as the starting state when
     * getCorrectedLifecycleOwner creates the owner late.
     */
    private var fragmentIsShowing = false
    /**
     * Insertion-ordered map handed to exposure on every hide; no code in this class adds entries.
     */
    private val eventMap = LinkedHashMap<String, String>()
    var mParentBasePattern: HnBlurBasePattern? = null
    lateinit var mCorrectedLifecycleOwner: FragmentCorrectedLifecycleOwner

    /**
     * Setting true clears firstLoad once; onNewIntent resets this to false but leaves firstLoad
     * false, so later loads are not reported as first.
     */
    var isLoaded = false
        set(value) {
            field = value
            if (field && firstLoad) {
                firstLoad = false
            }
        }
    // 是否第一次加载 ，加载完置为false
    var firstLoad = true

    /**
     * 菜单可见时传入父级的BasePattern，子类按需重写
     */
    open fun setMenuVisibility(mParentBasePattern: HnBlurBasePattern) {}

    @SuppressLint("RestrictedApi")
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The pattern overload is called only when a parent pattern was captured and the fragment
        // is neither hidden nor off-menu.
        if (!isHidden && isMenuVisible && mParentBasePattern != null) {
            setMenuVisibility(mParentBasePattern!!)
        }
    }

    /**
     * 初始化View
     */
    open fun initView() {
    }

    /**
     * 判断是否需要懒加载数据或者校验
     * @param isVisibleToUser 当前fragment是否可见
     */
    open fun judgeLazyInit(isVisibleToUser: Boolean) {}

    /**
     * 处理返回
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * 状态栏点击回调
     */
    open fun onStatusBarClickListener() {}

    /**
     * Example: a child gets true while its parent's hint is false, so it keeps waitingShowToUser,
     * sets its own hint back to false and returns; when the parent later gets true,
     * checkedChildFragment sets the child's hint to true again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && parentFragment != null &&
                !requireParentFragment().userVisibleHint) {
            waitingShowToUser = true
            // Undoes the super call above so userVisibleHint matches what the user can actually
            // see.
            super.setUserVisibleHint(false)
            Logger.d("setUserVisibleHint  parentFragment is not showing")
            return
        }
        // Children are updated before this fragment's own transition, and even when its view is
        // not created yet.
        if (activity != null && childFragmentManager.fragments.size > 0) {
            checkedChildFragment(isVisibleToUser)
        }

        isVisibleHint = true
        if (!isViewCreate) {
            return
        }

        when {
            // Only a real change acts; a repeated value with the same state does nothing.
            !this.isVisibleToUser && isVisibleToUser -> {
                judgeLazyInit(true)
                setFragmentShowing(true, firstLoad)
            }
            this.isVisibleToUser && !isVisibleToUser -> {
                judgeLazyInit(false)
                setFragmentShowing(false, firstLoad)
            }
        }
    }

    /**
     * Setting a child's userVisibleHint runs the child's own setUserVisibleHint, so the change
     * cascades to grandchildren as well.
     */
    private fun checkedChildFragment(isVisibleToUser: Boolean) {
        val fragments: List<Fragment> = childFragmentManager.fragments
        if (isVisibleToUser) {
            for (fragment in fragments) {
                if (fragment is BaseUIFragment && fragment.waitingShowToUser) {
                    fragment.waitingShowToUser = false
                    fragment.userVisibleHint = true
                }
            }
        } else {
            for (fragment in fragments) {
                if (fragment is BaseUIFragment && fragment.userVisibleHint) {
                    // Only children that were visible are marked, so only they come back when this
                    // fragment shows again.
                    fragment.waitingShowToUser = true
                    fragment.userVisibleHint = false
                }
            }
        }
    }

    /**
     * fragment被用户使用/放到后台调用
     * @param isFragmentShowing fragment可见
     * @param firstLoad 第一次加载标志
     */
    open fun onFragmentShowing(isFragmentShowing: Boolean, firstLoad: Boolean) {
        Logger.d("isFragmentShowing ${this.javaClass.simpleName}----$isFragmentShowing")
        fragmentIsShowing = isFragmentShowing
        // When the owner does not exist yet, fragmentIsShowing carries the state into its
        // constructor later.
        if (this::mCorrectedLifecycleOwner.isInitialized) {
            mCorrectedLifecycleOwner.dispatchFragmentShowing(isFragmentShowing)
        }
    }

    /**
     * fragment隐藏状态改变时，同步可见状态并触发懒加载与曝光
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        judgeLazyInit(isVisibleToUser)
        setFragmentShowing(isVisibleToUser, firstLoad)
    }

    open fun onNewIntent(intent: Intent?, intentKey: String?) {
        Logger.d("onNewIntent")
        // Only this fragment and its directly added BaseUIFragment children are reset; deeper
        // descendants keep their isLoaded.
        this.isLoaded = false
        if (this.activity != null &&
                this.childFragmentManager.fragments.size > 0) {
            val fragments = this.childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is BaseUIFragment && fragment.isAdded) {
                    fragment.isLoaded = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        setViewInvisible()
    }

    override fun onResume() {
        super.onResume()
        // Restores the showing state that onPause or onStop ended, but only if the hint is visible
        // and setUserVisibleHint was called at least once.
        if (userVisibleHint && !isVisibleToUser && isVisibleHint) {
            judgeLazyInit(true)
            setFragmentShowing(true, firstLoad)
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.d("onStop")
        setViewInvisible()
    }

    override fun onDestroyView() {
        // Resets showing state so a recreated view starts as not showing and gets a fresh show
        // transition.
        isVisibleToUser = false
        isVisibleHint = false
        isViewCreate = false
        super.onDestroyView()
    }

    open fun isLifecycleOwnerInitialized(): Boolean {
        return this::mCorrectedLifecycleOwner.isInitialized
    }

    fun getCorrectedLifecycleOwner(): LifecycleOwner {
        if (!isLifecycleOwnerInitialized()) {
            // Built from viewLifecycleOwner, so the first call must happen while a view exists;
            // after that the stored owner is returned.
            mCorrectedLifecycleOwner = FragmentCorrectedLifecycleOwner(viewLifecycleOwner, fragmentIsShowing)
        }
        return mCorrectedLifecycleOwner
    }

    /**
     * 检查BasePattern
     * 父View为HnBlurBasePattern时保存为mParentBasePattern，并设置模糊、横屏避让和横屏状态栏显示
     */
    fun checkParentBasePattern(view: View?) {
        val parent = view?.parent
        if (parent is HnBlurBasePattern) {
            mParentBasePattern = parent
            // Real-time blur is switched on only where BlurUtil reports support for it.
            mParentBasePattern?.setBlurEnabled(BlurUtil.isSupportRealTimeBlur)
            mParentBasePattern?.setNeedAvoidHorizontal(false)
            mParentBasePattern?.setShowStatusBarLandscape(true)
        }
    }

    /**
     * 设置 fragment 曝光
     * @param isFragmentShowing fragment 是否可见
     * @param firstLoad 是否为第一次加载
     */
    private fun setFragmentShowing(isFragmentShowing: Boolean, firstLoad: Boolean) {
        isVisibleToUser = isFragmentShowing
        if (isVisibleToUser) {
            currentTime = System.currentTimeMillis()
            onFragmentShowing(true, firstLoad)
        } else {
            // Example: shown at 1000 ms and hidden at 4000 ms gives exposureDuration 3000; with
            // currentTime still 0 the duration is set but no callback or exposure happens.
            exposureDuration = System.currentTimeMillis() - currentTime
            if (currentTime > 0) {
                onFragmentShowing(false, firstLoad)
                exposure(eventMap)
            }
        }
    }

    /**
     * 页面不可见时（onPause/onStop）结束曝光
     */
    private fun setViewInvisible() {
        // Ends exposure only if the fragment is currently showing, so pause followed by stop
        // reports once.
        if (userVisibleHint && isVisibleToUser) {
            judgeLazyInit(false)
            setFragmentShowing(false, firstLoad)
        }
    }

    open fun getOrientation(): Int {
        var orientation = Configuration.ORIENTATION_PORTRAIT
        // resources throws if the fragment is not attached; the result then stays portrait.
        try {
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = Configuration.ORIENTATION_LANDSCAPE
            }
        } catch (e: Exception) {
            Logger.e("get orientation error")
        }
        return orientation
    }

    /**
     * 绑定 RV
     * @param recyclerView RV
     * @param pattern 需要 pattern 占位的view（通常和 rv 一致）
     */
    @SuppressLint("RestrictedApi")
    fun patternHelperBindRecyclerView(recyclerView: RecyclerView?, pattern: View? = recyclerView) {
        if (recyclerView == null) {
            return
        }
        // Padding is applied whenever a pattern exists, but scroll binding happens only while the
        // fragment is visible and on the menu.
        if (mParentBasePattern != null) {
            mParentBasePattern?.setPaddingForView(pattern)
            if (!isHidden && isMenuVisible) {
                HnPatternHelper.bindRecyclerView(recyclerView, mParentBasePattern)
            }
        }
    }

    /**
     * 绑定 NestedScrollView
     * @param nestedScrollView nestedScrollView
     * @param pattern 需要 pattern 占位的view
     */
    @SuppressLint("RestrictedApi")
    fun patternHelperBindNestedScrollView(nestedScrollView: NestedScrollView, pattern: View? = nestedScrollView) {
        // Unlike the other bind helpers, this takes a non-null view and does no null check.
        if (mParentBasePattern != null) {
            mParentBasePattern?.setPaddingForView(pattern)
            if (!isHidden && isMenuVisible) {
                HnPatternHelper.bindNestedScrollView(nestedScrollView, mParentBasePattern)
            }
        }
    }

    /**
     * 绑定刷新 layout + RV
     * @param swipeRefreshLayout 刷新布局
     * @param recyclerView RV
     * @param pattern 需要 pattern 占位的view（通常和 rv 一致）
     */
    @SuppressLint("RestrictedApi")
    fun patternHelperBindSwipeAndRecyclerView(swipeRefreshLayout: HwSwipeRefreshLayout?, recyclerView: RecyclerView?, pattern: View? = recyclerView) {
        if (recyclerView == null || swipeRefreshLayout == null) {
            return
        }
        // Nothing happens when no parent pattern was captured by checkParentBasePattern.
        mParentBasePattern?.let { basePattern ->
            basePattern.setPaddingForView(pattern)
            if (!isHidden && isMenuVisible) {
                HnPatternHelper.bindRecyclerView(recyclerView, basePattern)
                // 容器测量完成后，刷新布局顶部距离对齐 pattern 顶部容器高度
                basePattern.setContainerMeasuredCallBack {
                    swipeRefreshLayout.setRefreshLayoutTopDistance(basePattern.topContainerHeight)
                }
            }
        }
    }

    /**
     * 绑定 ScrollView
     * @param scrollView ScrollView
     * @param pattern 需要 pattern 占位的view
     */
    @SuppressLint("RestrictedApi")
    fun patternHelperBindScrollView(scrollView: ScrollView?, pattern: View? = scrollView) {
        // Same order as the RecyclerView helper: pad the pattern view, then bind only when the
        // fragment is visible.
        if (scrollView == null) {
            return
        }
        if (mParentBasePattern != null) {
            mParentBasePattern?.setPaddingForView(pattern)
            if (!isHidden && isMenuVisible) {
                HnPatternHelper.bindScrollView(scrollView, mParentBasePattern)
            }
        }
    }
}
