/*
 * A vertical LinearLayout that shows hot-search lists as pages of a ViewPager2 inside a card. It
 * can add a strip of local hot-search tags above the pager, a "more rank" area below the card, and
 * a dot indicator placed either in itself or in an external container. The floor passes data,
 * style code, card height and anchor view through setTabAndIndicator, which rebuilds the indicator
 * and tags. registerPageChangeCallback connects HotSearchPageCallback and HotSearchScrollListener,
 * which call back into onIndicatorPageSelected, reportExposure and the auto-slide methods. Auto
 * slide posts a PagerAutoScroller on a main-thread Handler, and onScrollJudge starts or stops it
 * as the pager crosses the visibility threshold. Lifecycle calls go to the HotSearchAdapter2
 * adapter, and onDestroy releases the handler, the indicator and the loadingState observer.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.getVisibleAreaPercent
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlin.math.abs
import unnamed.AccessibilityDelegateHelper
import unnamed.AppContextHolder2
import unnamed.AutoScrollHelper
import unnamed.DeferredActionRunnable2
import unnamed.HomeViewModel2
import unnamed.HotSearchAdapter2
import unnamed.HotSearchController
import unnamed.HotSearchIndicatorView
import unnamed.HotSearchPageCallback
import unnamed.HotSearchExposureTracker
import unnamed.HotSearchScrollListener
import unnamed.HotSearchViewModel
import unnamed.IndicatorAnimListener
import unnamed.Destroyable
import unnamed.ListUtils
import unnamed.LocalHotSearchTagAdapter
import unnamed.MainPageConfigManager
import unnamed.NumberParser
import unnamed.ObserverDispatcher
import unnamed.PagerAutoScroller
import unnamed.RecyclerViewSource
import unnamed.ViewAccessibilityDelegate
import unnamed.isRtl

/**
 * The context must also be a ViewModelStoreOwner and a LifecycleOwner, because construction casts
 * it for the view models and for observing loadingState; any other Context fails with
 * ClassCastException.
 */
class HotSearchIndicatorViewPager(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(
    context,
    attrs,
    0
), Destroyable {
    /**
     * These views are lazy but are first touched in init, so all three exist once construction
     * ends; mCardView holds the optional tag strip at index 0 above the pager.
     */
    private val mCardView by lazy { LinearLayout(context) }
    private val mViewPager by lazy { ViewPager2(context) }
    private val mMoreRankView by lazy { ConstraintLayout(context) }
    @JvmField
    val hotPagerVM: HotSearchViewModel =
        ViewModelProvider(context as ViewModelStoreOwner)[HotSearchViewModel::class.java]
    /**
     * Asks the same owner's ViewModelProvider for the same class as hotSearchVM, so both fields
     * refer to one HomeViewModel2 instance; this one only supplies hotWordsState to the visibility
     * check.
     */
    private val homeVM: HomeViewModel2 by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[HomeViewModel2::class.java]
    }
    /**
     * Null while there are fewer than two slides in a fixed style, or after removeIndicatorView
     * has detached it.
     */
    private var indicatorView: HotSearchIndicatorView? = null
    var indicatorContainer: ViewGroup? = null
    /**
     * Can grow past the list length, so readers take it modulo the list size.
     */
    var currentIndex = INITIAL_INDEX
    var checkExposure: ICheckExposureByUser? = null

    //存储页面位置
    private val anchorLocation = intArrayOf(0, 0)
    /**
     * Reused buffers for getLocationInWindow, so per-scroll position updates do not allocate new
     * arrays.
     */
    private val headerLocation = intArrayOf(0, 0)
    private var anchorView: ViewGroup? = null
    private var homeFragment: HomeFragment? = null
    var cardHeight: Int = 0
    private val hotSearchVM: HomeViewModel2 =
        ViewModelProvider(context as ViewModelStoreOwner)[HomeViewModel2::class.java]
    @JvmField var isAttached = true

    //存储本地热搜标签相关view
    private var tagView: View? = null
    private var localHotSearchTagView: HwRecyclerView? = null
    @JvmField
    var isInitialized = false

    // 轮播图在窗口中的位置
    private val viewPagerLocation = IntArray(2)

    //可见性观察者
    // HomeViewModel2.loadingState also carries the home list's width for other floors, so only a
    // Boolean visibility value resumes or pauses the carousel.
    private val visibilityObserver = Observer<Any?> { isVisible ->
        if (isVisible is Boolean) {
            if (isVisible) {
                onResume()
            } else {
                onPause()
            }
        }
    }

    //是否在显示状态
    @JvmField
    var isDisplayed: Boolean = true

    // 为 false 时跳过类型为 "1" 的曝光上报
    private var canReportExposure = false

    /**
     * 判断当前轮播图是否可见
     */
    fun isViewPagerVisible(): Boolean {
        // The share of the pager that is on screen must be strictly greater than the configured
        // visibleScale, or 50 when the config has none or it doesn't parse; for example, 50
        // visible against a threshold of 50 counts as hidden.
        val visibleRatio = mViewPager.getVisibleAreaPercent(homeVM.hotWordsState.value)
        val percent = MainPageConfigManager.resolveHotList()?.compStyle?.slide?.visibleScale
        val visibleScale = percent?.let { NumberParser.toIntOrNull(it) } ?: 50
        return if (visibleRatio <= visibleScale) {
            false
        } else {
            // A window position of exactly (0, 0) is treated as not shown, so such a pager counts
            // as hidden even above the threshold.
            mViewPager.getLocationInWindow(viewPagerLocation)
            viewPagerLocation[0] != 0 || viewPagerLocation[1] != 0
        }
    }

    private fun syncIndicatorPosition(index: Int) {
        if (HotSearchController.isFixedStyleA(styleCode) || HotSearchController.isFixedStyleB(
                styleCode
            )
        ) {
            // In both fixed styles, a DeferredActionRunnable2 carrying the index is posted to the
            // pager's inner RecyclerView, so it runs after the current layout pass.
            val recyclerView = mViewPager.getChildAt(0) as? RecyclerView
            recyclerView?.post(
                DeferredActionRunnable2(
                    recyclerView,
                    index,
                    10
                )
            )
        }
        // 紧凑样式：自动滑动到对应位置
        if (HotSearchController.isListStyle(styleCode)) {
            // Page indices can run past the list length; index 7 over 3 lists targets tag 1.
            val targetIndex = index % hotSearchList.size
            // The helper is created once, bound to tagView; if tagView is not a RecyclerView, it
            // stays null and the two calls below do nothing.
            if (autoScrollHelper == null) {
                val recyclerView = tagView as? RecyclerView
                recyclerView?.let {
                    val source = RecyclerViewSource(it)
                    autoScrollHelper = AutoScrollHelper(targetIndex, it, source)
                }
            }
            autoScrollHelper?.setTargetPosition(targetIndex)
            autoScrollHelper?.startListening()
        }
    }

    /**
     * Passes the raw page index, not reduced modulo; nothing happens until
     * updateLocalHotSearchTags has created the adapter.
     */
    private fun setCurrentTag(index: Int) {
        tagAdapter?.selectTag(index)
    }

    private var tagAdapter: LocalHotSearchTagAdapter? = null

    /**
     * Raw screen coordinates of the last ACTION_DOWN; MOVE compares against them to decide which
     * way the gesture runs.
     */
    private var downX = 0f
    private var downY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    @JvmField
    var isTouching = false
    /**
     * The platform's minimum movement before a gesture counts as a drag, in pixels.
     */
    private val mTouchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    override fun onCreate() {
        throw NullPointerException()
    }

    /**
     * The lifecycle calls below only reach an adapter that is a HotSearchAdapter2; with no adapter
     * set they do nothing.
     */
    override fun onStop() {
        (mViewPager.adapter as? HotSearchAdapter2)?.onStop()
    }

    override fun onResume() {
        (mViewPager.adapter as? HotSearchAdapter2)?.onResume()
    }

    override fun onPause() {
        (mViewPager.adapter as? HotSearchAdapter2)?.onPause()
    }

    override fun onDestroy() {
        // Cancelling must come first because it needs handler and autoSlideTask; once they are
        // nulled, scheduleAutoSlide and cancelAutoSlide become no-ops.
        cancelAutoSlide()
        tagAdapter?.onDestroy()
        (mViewPager.adapter as? HotSearchAdapter2)?.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        autoSlideTask = null
        removeIndicatorView()
        // The observer was registered against the context's lifecycle, which can outlive this
        // view, so it is removed explicitly here.
        hotSearchVM.loadingState.removeObserver(visibilityObserver)
    }

    init {
        orientation = VERTICAL
        addView(mCardView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mCardView.addView(mViewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The more-rank area gets a fixed 44dip height; setMoreRankVisible later adds its top
        // margin.
        addView(mMoreRankView, LayoutParams(LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.ui_44_dip)))
        // Visibility changes of the home list then resume or pause the adapter through
        // visibilityObserver.
        hotSearchVM.loadingState.observe(context as LifecycleOwner, visibilityObserver)
        accessibilityDelegate = AccessibilityDelegateHelper(this, 2)
        (mViewPager.getChildAt(0) as? RecyclerView)?.accessibilityDelegate = ViewAccessibilityDelegate(1)
    }

    fun setOrientation(hotSearchStyle: String) {
        // Only fixed style B pages vertically; every other style, list style included, pages
        // horizontally.
        if (HotSearchController.isFixedStyleB(hotSearchStyle)) {
            // 纵向滚动
            LogUtils.i("HotSearchViewPage", "ORIENTATION_VERTICAL")
            mViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        } else {
            LogUtils.i("HotSearchViewPage", "ORIENTATION_HORIZONTAL")
            mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
    }

    /**
     * Read from the config on every access; the indicator, tag and slide checks use this, while
     * syncIndicatorPosition and reportExposure use the styleCode passed in by setTabAndIndicator.
     */
    private val hotAppStyle: String
        get() = MainPageConfigManager.resolveHotListStyleCode()

    /**
     * Empty by default, so every size check below returns false until data arrives.
     */
    private var hotSearchList: List<IHotSearch> = listOf()
    @JvmField
    var handler: Handler? = Handler(Looper.getMainLooper())
    private var autoSlideTask: PagerAutoScroller? = PagerAutoScroller(this)
    private var styleCode: String = ""
    private val scrollListener = HotSearchScrollListener(context, this)

    private var autoScrollHelper: AutoScrollHelper? = null

    /**
     * The external indicator container is right-aligned (Gravity.END) in fixed style B; it is
     * expected to sit in a FrameLayout.
     */
    fun updateCardLayoutParams() {
        if (!HotSearchController.isFixedStyleB(hotAppStyle)) return
        indicatorContainer?.let { container ->
            // 获取 margin end
            val marginEnd = hotSearchVM.errorState.value?.let {
                // marginEnd comes from the left field of errorState's current value in RTL or the
                // right field in LTR, or 0 when there is no value; 9dip is then subtracted, so a
                // right value of 48px on a 3x screen (27px) gives 21px.
                val marginEnd = if (isRtl(AppContextHolder2.getAppContext())) {
                    it.left
                } else {
                    it.right
                }
                marginEnd
            } ?: 0

            val layoutParams = indicatorContainer?.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.marginEnd =
                marginEnd - context.resources.getDimensionPixelSize(R.dimen.ui_9_dip)
            layoutParams?.gravity = Gravity.END
            container.layoutParams = layoutParams
        }
    }

    /**
     * 更新指示器的显示状态与位置
     */
    fun updateCardVisibility() {
        // Only fixed style B places its indicator outside this view, and it is left untouched
        // while the home fragment is hidden.
        if (!HotSearchController.isFixedStyleB(hotAppStyle)) return
        if (indicatorContainer == null) return
        if (homeFragment?.isHidden == true) return
        // Shown only while displayed, attached and the hot list is enabled; otherwise it is set to
        // GONE.
        if (isDisplayed && isAttached && HotSearchController.isHotListEnabled()) {
            if (indicatorContainer?.visibility != View.VISIBLE) {
                indicatorContainer?.visibility = View.VISIBLE
            }
            // 动态获取指示器容器的高度
            val totalContainerHeight =
                (HotSearchIndicatorView.DOT_SIZE + HotSearchIndicatorView.DOT_SIZE) * hotSearchList.size

            // 获取锚点视图与头部视图的位置
            anchorView?.getLocationInWindow(anchorLocation)
            (homeFragment)?.binding?.swipeRefreshLayout?.getLocationInWindow(headerLocation)

            // 如果检测到锚点视图在屏幕中
            if (anchorLocation[1] != 0) {
                // 计算指示器容器的目标位置，确保垂直居中
                val targetY =
                    anchorLocation[1].toFloat() + cardHeight / 2 - totalContainerHeight / 2 - headerLocation[1]
                // This centres the container on the card: anchor y plus half the card, minus half
                // the container, minus the header y. With anchor 800, card 300, container 60 and
                // header 200, that is 800 + 150 − 30 − 200 = 720. Its height is two DOT_SIZE per
                // list, and an anchor y of 0 keeps the previous offset.
                indicatorContainer?.translationY = targetY
            }
        } else {
            indicatorContainer?.visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.i("HotSearchViewPage", "ACTION_DOWN")
                    isTouching = true
                    downY = event.rawY
                    downX = event.rawX
                    // A vertical pager with several slides claims the gesture from the first
                    // touch, so a vertically scrolling parent cannot take it over.
                    if (mViewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                        if (hasMultipleSlides()) parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    deltaX = abs(event.rawX - downX)
                    deltaY = abs(event.rawY - downY)
                    if (mViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        // A horizontal pager claims the gesture only once horizontal travel
                        // exceeds both vertical travel and the slop; deltaX 20, deltaY 5 and slop
                        // 8 claim it, while deltaX 6 hands it back to the parent.
                        if (deltaX > deltaY && deltaX > mTouchSlop) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            // A user swipe lets the next page change report its type "1" exposure.
                            canReportExposure = true
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        if (hasMultipleSlides()) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                // Interception is handed back to the parent on every release or cancel.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtils.i("HotSearchViewPage", "ACTION_UP or ACTION_CANCEL")
                    isTouching = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return super.dispatchTouchEvent(event)
        } catch (t: Throwable) {
            // Any exception in dispatch is logged and the event is reported as not handled.
            LogUtils.e(t)
        }
        return false
    }

    /**
     * 根据 appstyle 与轮播配置判断是否自动轮播
     */
    fun isManualSlideEnabled(): Boolean {
        // Despite the name, this returns the config's auto-slide flag, defaulting to true, but
        // only with more than one list in list style or a fixed style; a single list always gives
        // false.
        if (hotSearchList.size > 1) {
            if (HotSearchController.isListStyle(hotAppStyle) || HotSearchController.isFixedStyleA(
                    hotAppStyle
                ) ||
                HotSearchController.isFixedStyleB(hotAppStyle)
            ) {
                return MainPageConfigManager.resolveHotList()?.compStyle?.slide?.auto
                    ?: true
            }
        }
        return false
    }

    /**
     * 根据 appstyle 判断是否有多个数据
     */
    fun hasMultipleSlides(): Boolean {
        // List style never counts as multi-slide, so it gets no dot indicator and no touch claim
        // for vertical paging.
        if (hotSearchList.size > 1) {
            if (HotSearchController.isFixedStyleA(hotAppStyle) || HotSearchController.isFixedStyleB(
                    hotAppStyle
                )
            ) {
                return true
            }
        }
        return false
    }


    /**
     * 检查并更新指示器视图
     */
    fun updateIndicatorView() {
        // The indicator is built once with the style current at that time; later calls only update
        // its dot count, and dropping to one slide removes it.
        if (hasMultipleSlides()) {
            if (indicatorView == null) {
                // Style A puts the dots in this layout, added after the more-rank area; style B
                // puts them in indicatorContainer and positions it.
                indicatorView = HotSearchIndicatorView(hotAppStyle, context).also { view ->
                    view.setCount(hotSearchList.size)
                    //按照是否固定 a 位置添加指示器
                    if (HotSearchController.isFixedStyleA(hotAppStyle)) {
                        // 直接添加到自身
                        addView(view)
                    } else {
                        // 添加到 cardview指示器的父布局
                        indicatorContainer?.addView(view)
                        updateCardLayoutParams()
                    }
                }
            } else {
                indicatorView?.updateCount(hotSearchList.size)
            }
        } else {
            removeIndicatorView()
        }
    }

    /**
     * 更新本地热搜标签
     */
    fun updateLocalHotSearchTags() {
        // Each list becomes one tag; entries whose searchCode is "hotSearchApp" use the bundled
        // icon, others their icon URL, the first is preselected, and index carries hotPosition.
        if (HotSearchController.isListStyle(hotAppStyle)) {
            val hotSearchTagMultiList = ArrayList<TagVos>()
            hotSearchList.forEachIndexed { index, hotSearch ->
                run {
                    if (hotSearch.searchCode() == "hotSearchApp") {
                        hotSearchTagMultiList.add(
                            TagVos(
                                iconResId = if (index == 0) {
                                    R.mipmap.ic_hot_search_app
                                } else {
                                    R.mipmap.ic_hot_search_app
                                },
                                keyWord = hotSearch.searchName(),
                                isSelected = index == 0,
                                index = hotSearch.hotPosition
                            )
                        )
                    } else {
                        hotSearchTagMultiList.add(
                            TagVos(
                                iconUrl = hotSearch.icon(),
                                keyWord = hotSearch.searchName(),
                                isSelected = index == 0,
                                index = hotSearch.hotPosition
                            )
                        )
                    }
                }
            }
            // Inflated once and inserted at index 0 of the card, so the tags sit above the pager.
            if (tagView == null) {
                tagView =
                    LayoutInflater.from(this@HotSearchIndicatorViewPager.context)
                        .inflate(R.layout.hot_search_local_tag, null)
                localHotSearchTagView =
                    tagView?.findViewById(R.id.local_hot_search_tag)
                mCardView.addView(tagView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

            }
            // Created once; later calls only replace its data.
            if (tagAdapter == null) {
                tagAdapter = LocalHotSearchTagAdapter(context)
                (tagAdapter as LocalHotSearchTagAdapter).setData(hotSearchTagMultiList)
                localHotSearchTagView?.adapter = tagAdapter
                // A tag click drops every pending handler callback, including the next auto slide,
                // then sends the clicked value as a scroll-to-tab event.
                tagAdapter?.clickListener = {
                    handler?.removeCallbacksAndMessages(null)
                    hotSearchVM.scrollToTabEvent.sendEvent(it)
                }
            } else {
                (tagAdapter as LocalHotSearchTagAdapter).setData(hotSearchTagMultiList)
            }
        }
    }

    /**
     * 移除指示器视图
     */
    fun removeIndicatorView() {
        // The reference is cleared only when the indicator has a parent; one without a parent
        // stays cached and updateIndicatorView keeps using it.
        indicatorView?.let { view ->
            view.parent?.let { parent ->
                (parent as ViewGroup).removeView(indicatorView)
                indicatorView = null
            }
        }
    }

    /**
     * Dots take the index modulo count (index 5 of 3 selects dot 2), while the tag adapter
     * receives the raw index.
     */
    fun onIndicatorPageSelected(index: Int, count: Int) {
        currentIndex = index
        indicatorView?.setCurrentItemSelect(index % count)
        setCurrentTag(index)
    }

    fun setFragment(homeFragment: HomeFragment) {
        this.homeFragment = homeFragment
        // Only this method registers the animation listener; setTabAndIndicator stores the
        // fragment without it.
        this.homeFragment?.addAnimCallback(
            IndicatorAnimListener(
                this,
                homeFragment,
                1,
            )
        )
    }


    fun scheduleAutoSlide() {
        // Removing the pending task before any repost keeps at most one run queued.
        if (!isManualSlideEnabled()) {
            autoSlideTask?.let { handler?.removeCallbacks(it) }
            return
        }
        autoSlideTask?.let {
            handler?.removeCallbacks(it)
            // A delay of 0 or less posts nothing, so auto slide stays stopped; 3000 moves the
            // pager after 3 seconds.
            if (autoSlideDelay > 0) {
                handler?.postDelayed(it, autoSlideDelay)
            }
        }
    }

    fun cancelAutoSlide() {
        autoSlideTask?.let { handler?.removeCallbacks(it) }
    }

    fun reportExposure(index: Int, type: String?) {
        // A type "1" exposure passes only after a user swipe has set the flag, and every call
        // clears the flag, even a non-"1" call or one that ends for a non-list style.
        if (type == "1" && !canReportExposure) return
        canReportExposure = false
        if (!HotSearchController.isListStyle(styleCode)) return
        ListUtils.getItemAt(index, hotSearchList)?.let {
            with(HotSearchExposureTracker) { it.reportSwitchEvent(type.orEmpty()) }
        }
    }

    val cardView: View
        get() = mCardView

    val moreRankView: View
        get() = mMoreRankView.children.firstOrNull() ?: mMoreRankView

    val tabMoreView: View?
        get() = tagView?.findViewById<View>(R.id.iv_tab_more)

    val viewPager: ViewPager2
        get() = mViewPager

    /** How many hot search lists the pager pages through (the indicator's dot count). */
    val pageCount: Int
        get() = hotSearchList.size

    fun setViewPagerCurrentItem(index: Int) {
        // Jumps without animation.
        mViewPager.setCurrentItem(index, false)
        LogUtils.i("HotSearchViewPage", "setCurrentItem searchCodes = $searchCodes,index = $index")
    }

    fun registerPageChangeCallback() {
        mViewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // The scroll listener is attached to the ViewPager2's internal RecyclerView, its first
        // child.
        if (mViewPager.getChildAt(0) != null && mViewPager.getChildAt(0) is RecyclerView) {
            (mViewPager.getChildAt(0) as RecyclerView).addOnScrollListener(scrollListener)
        }
    }

    fun unregisterPageChangeCallback() {
        mViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        if (mViewPager.getChildAt(0) != null && mViewPager.getChildAt(0) is RecyclerView) {
            (mViewPager.getChildAt(0) as RecyclerView).removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Lazy, so register and unregister pass the same callback instance; unregistering needs that
     * identity.
     */
    private val onPageChangeCallback: HotSearchPageCallback by lazy {
        HotSearchPageCallback(this)
    }

    fun setMoreRankVisible(isVisible: Boolean) {
        mMoreRankView.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            // Each time it is shown, the area gets a 12dip top margin and a content description.
            val marginLayoutParams = mMoreRankView.layoutParams as MarginLayoutParams
            marginLayoutParams.topMargin =
                context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            mMoreRankView.layoutParams = marginLayoutParams
            mMoreRankView.contentDescription = context.getString(R.string.more_hot_list_content)
        }
    }

    /**
     * Comma-joined search codes of all lists, used for logging.
     */
    val searchCodes: String
        get() = hotSearchList.map { it.searchCode() }.joinToString(",")

    val currentSearchCode: String?
        get() = ListUtils.getItemAt(
            currentIndex % hotSearchList.size,
            hotSearchList
        )?.searchCode()

    companion object {
        const val INITIAL_INDEX = 0

        /** The pager that holds the hot-search pages (HotSearchScrollListener reads its adapter). */
        @JvmStatic
        fun getPagerViewPager(view: HotSearchIndicatorViewPager): ViewPager2 = view.mViewPager
    }

    /**
     * Delay in milliseconds for Handler.postDelayed; zero disables auto slide.
     */
    @JvmField
    var autoSlideDelay: Long = 0

    /** Cleared by the auto-slide task before it moves the pager (PagerAutoScroller). */
    @JvmField
    var isManualScroll = false

    /**
     * Starts false, so the first onScrollJudge that finds the pager visible schedules auto slide.
     */
    private var pagerVisible = false

    /**
     * Called by the floor on every scroll: the external indicator follows the anchor, and auto
     * slide runs only while the pager is visible (started or stopped when that changes).
     */
    fun onScrollJudge() {
        // The indicator is repositioned on every call; auto slide changes only when visibility
        // flips.
        updateCardVisibility()
        val visible = isViewPagerVisible()
        if (visible != pagerVisible) {
            pagerVisible = visible
            if (visible) scheduleAutoSlide() else cancelAutoSlide()
        }
    }

    /** The floor's settings for a new data version; the indicator and local tags are rebuilt. */
    fun setTabAndIndicator(
        indicatorContainer: ViewGroup?,
        fragment: HomeFragment,
        autoSlideDuration: Long,
        hotSearchData: List<IHotSearch>,
        styleCode: String,
        cardHeight: Int,
        anchorView: ViewGroup?,
    ) {
        // This does not restart auto slide or reset pagerVisible; onScrollJudge handles slide
        // timing.
        this.indicatorContainer = indicatorContainer
        homeFragment = fragment
        autoSlideDelay = autoSlideDuration
        this.styleCode = styleCode
        this.cardHeight = cardHeight
        this.anchorView = anchorView
        // The data is stored first because updateIndicatorView and updateLocalHotSearchTags both
        // read hotSearchList.
        setHotSearchData(hotSearchData)
        updateIndicatorView()
        updateLocalHotSearchTags()
    }

    fun setHotSearchData(hotSearchData: List<IHotSearch>) {
        // Stores the list reference only; the indicator, tags and adapter change only through the
        // update methods.
        this.hotSearchList = hotSearchData
    }
}
