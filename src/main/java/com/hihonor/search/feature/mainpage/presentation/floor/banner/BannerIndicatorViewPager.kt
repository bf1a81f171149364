/*
 * Hosts a ViewPager2 inside a LinearLayout card, lays an optional dot indicator over its bottom
 * edge, and runs timed auto sliding through a main-thread Handler. setBanners stores the data and
 * delay, then creates, resizes or removes the indicator. updateAutoSlide starts or cancels the
 * slide task, and postNextSlide schedules each following run. Data updates, touches, accessibility
 * changes, detach and destroy all route through updateAutoSlide. onAttach registers the page
 * callback; onDetached snaps to a page, unregisters it and stops sliding; onDestroy drops the
 * handler and the task for good.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import unnamed.BannerPagerHelper
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.getVisibleAreaPercent
import kotlin.math.abs
import unnamed.AccessibilityDelegateHelper
import unnamed.AutoSlideRunnable
import unnamed.BannerPagerAdapter
import unnamed.HomeViewModel2
import unnamed.IndicatorAnimListener
import unnamed.Destroyable

class BannerIndicatorViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Destroyable {
    private val mCardView by lazy {
        LinearLayout(context)
    }
    private val mViewPager by lazy {
        ViewPager2(context)
    }
    private val mTouchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN; each ACTION_MOVE measures its distance from
     * them.
     */
    private var startX = 0f
    private var startY = 0f
    private var deltaX = 0f
    /**
     * Casts the context to FragmentActivity on first use, which throws if the view sits in any
     * other context.
     */
    private val homeVM by lazy {
        ViewModelProvider(context as FragmentActivity)[HomeViewModel2::class.java]
    }
    private var bannerList: List<Any> = arrayListOf()
    var indicator: BannerIndicatorView? = null
        private set
    private var snapPending = true
    /**
     * Nullable because onDestroy clears it; after that every post and removal through it is
     * skipped.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // 自动滑动控制变量
    private var autoSlide = true
    private var autoSlideRunnable: AutoSlideRunnable? = AutoSlideRunnable(this)
    /**
     * Zero or negative means no slide is ever posted, either here or in postNextSlide.
     */
    private var slideDelay: Long = 0
    private var isAccessibilityPaused = false
    /**
     * Records whether auto sliding is currently wanted; updateAutoSlide compares against it so
     * that repeated requests with the same value do nothing.
     */
    private var isShown = false

    // 自动轮播所需的可见区域占比
    private var autoSlideVisiblePercent: Int = 50
    var currentIndex = INITIAL_INDEX
    private val onPageChangeCallback by lazy { BannerPagerHelper(this) }
    var checkExposure: ICheckExposureByUser? = null

    /** Set between the holder's attach (onAttach) and detach (onDetached). */
    var attached = false
        private set

    /** Whether auto play resumes when the page's animation ends (the holder sets it on attach). */
    @JvmField
    var autoPlayEnabled = false

    private var pendingFlag: Boolean = false

    init {
        addView(mCardView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The card fills this frame and the pager fills the card; the indicator is added later as
        // a sibling, so the FrameLayout draws it on top of the pages.
        mCardView.addView(mViewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 为 ViewPager2 内部的 RecyclerView 设置无障碍代理
        mViewPager.getChildAt(0).accessibilityDelegate =
            AccessibilityDelegateHelper(this, 1)
    }

    fun setFragment(fragment: HomeFragmentAnimWrapper) {
        fragment.registerAnimListener(IndicatorAnimListener(this, fragment, 0))
    }

    /** Posts the auto-slide task again after the slide delay (the task reposts itself each run). */
    internal fun postNextSlide(runnable: Runnable) {
        // Uses the same delay guard as updateAutoSlide, so a delay of 0 stops the chain after the
        // current run.
        if (slideDelay > 0) {
            handler?.postDelayed(runnable, slideDelay)
        }
    }

    /** Starts (true) or stops (false) auto sliding. */
    fun setAutoPlay(play: Boolean) {
        updateAutoSlide(play)
    }

    /** The pager entered the window: its page callback keeps the indicator in step. */
    override fun onAttach() {
        attached = true
        addPageCallback()
    }


    /**
     * 添加ViewPager的页面切换监听
     */
    fun addPageCallback() {
        mViewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * 移除ViewPager的页面切换监听
     */
    fun removePageCallback() {
        mViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * 设置轮播数据
     * @param bannerData 轮播图数据
     * @param delay 自动滑动延迟
     * @param exposure 曝光回调
     */
    fun setBanners(bannerData: List<Any>, delay: Long, exposure: ICheckExposureByUser?) {
        checkExposure = exposure
        slideDelay = delay
        bannerList = bannerData
        // 数据更新时，先关闭自动滑动
        updateAutoSlide(false)
        if (bannerList.size > 1) {
            var layoutParams: LayoutParams
            if (indicator == null) {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                layoutParams.setMargins(
                    0,
                    0,
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                )
                indicator = BannerIndicatorView(context, null).apply {
                    resetItems(bannerList.size)
                }
                addView(indicator, layoutParams)
            } else {
                // Resizes the row without reselecting, so the previous highlight is kept.
                indicator?.setItemCount(bannerList.size)
            }
            // 指示器创建/更新后再开启自动滑动
            updateAutoSlide(true)
        } else {
            indicator?.let {
                removeView(it)
                indicator = null
            }
        }
        // Applied on every call, whatever the banner count.
        mViewPager.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * 设置ViewPager的当前选中项
     * 对外提供的设置方法，不直接暴露ViewPager
     * @param position 选中项位置
     */
    fun setViewPagerCurrentItem(position: Int) {
        // 切换分页：仅跳转不滑动
        mViewPager.setCurrentItem(position, false)
    }

    /**
     * 设置自动滑动
     */
    fun setAutoSlide(autoSlide: Boolean) {
        this.autoSlide = autoSlide
    }

    /**
     * 设置自动轮播所需的可见区域占比
     */
    fun setAutoSliderVisibleAreaPercent(percent: Int) {
        this.autoSlideVisiblePercent = percent
    }

    /**
     * 无障碍服务开启时，根据参数暂停或恢复自动轮播
     */
    fun updateAccessibilityPause(paused: Boolean) {
        // The pause only takes effect while the service is on; when it is off, the flag is cleared
        // and auto sliding is left as it was.
        isAccessibilityPaused = accessibilityManager.isEnabled && paused
        if (accessibilityManager.isEnabled) {
            updateAutoSlide(!paused)
        }
    }

    /**
     * 脱离窗口时，将ViewPager对齐到吸附的页面，并停止自动轮播
     */
    fun onDetached() {
        LogUtils.i("ABannerInVP", "onDetached_")
        LogUtils.i("ABannerInVP", "snapToCorrectPage_")
        // Scrolls the internal RecyclerView to the page that PagerSnapHelper finds nearest, so a
        // drag cut short by detaching does not leave the pager between two pages. The helper is
        // read from onFlingListener, where PagerSnapHelper installs itself when attached.
        if (mViewPager.childCount > 0) {
            val recyclerView = mViewPager.getChildAt(0) as? RecyclerView
            if (recyclerView != null) {
                val snapHelper = recyclerView.onFlingListener as? PagerSnapHelper
                if (snapHelper != null && recyclerView.layoutManager != null) {
                    val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                    if (snapView != null && snapView.layoutParams is RecyclerView.LayoutParams) {
                        LogUtils.i("ABannerInVP", "snapToPage_")
                        recyclerView.scrollToPosition(
                            (snapView.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                        )
                    }
                }
            }
        }
        // Snapping comes first, then the callback is removed and sliding is stopped.
        snapPending = false
        attached = false
        removePageCallback()
        updateAutoSlide(false)
    }

    /**
     * 获取卡片视图
     * @return LinearLayout构建的卡片布局
     */
    fun getCardView(): View {
        return mCardView
    }

    /**
     * 获取ViewPager2
     * @return ViewPager2实例
     */
    fun getViewPager(): ViewPager2 {
        return mViewPager
    }

    /**
     * 更新自动滑动状态
     * 处理可见性、Handler回调等逻辑
     */
    private fun updateAutoSlide(autoSlideShown: Boolean) {
        // 如果自动轮播未开启，或无障碍服务已开启且当前处于暂停状态，先移除可能存在的轮播回调
        if (!autoSlide || isAccessibilityPaused && autoSlideShown) {
            // Since && binds tighter than ||, this branch runs when auto slide is off, or when an
            // accessibility pause meets a request to start. It returns without touching isShown,
            // so a later call with the same value still gets past the next check.
            autoSlideRunnable?.let { runnable ->
                handler?.removeCallbacks(runnable)
            }
            return
        }

        // Two ACTION_DOWNs in a row cancel the task once; the second call returns here.
        if (this.isShown == autoSlideShown) {
            return
        }
        this.isShown = autoSlideShown

        // 重置并重新安排回调
        autoSlideRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
            // The task is removed before any new post, so each call leaves at most one pending
            // run.
            if (this.isShown && slideDelay > 0) {
                handler?.postDelayed(runnable, slideDelay)
            }
        }
    }

    /**
     * 触摸事件拦截
     * 当用户开始触摸时，移除自动滑动消息，避免与触摸事件冲突
     * 处理左右滑动冲突
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            when (event?.actionMasked) {
                // Touching stops auto sliding, so a slide cannot move the page under the finger.
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.i("ABannerInVP", "ACTION_DOWN")
                    startY = event!!.rawY
                    startX = event.rawX
                    updateAutoSlide(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算触摸移动的水平和垂直距离
                    deltaX = abs(event!!.rawX - startX)
                    val deltaY = abs(event.rawY - startY)

                    // A move counts as horizontal when deltaX is more than half of deltaY and
                    // beyond the touch slop. For example, deltaX 20 and deltaY 30 give 40 > 30, so
                    // the parent is told not to intercept if the slop is below 20.
                    if (deltaX * 2 > deltaY && deltaX > mTouchSlop) {
                        // 是水平拖拽
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                // Releasing the touch lets the parent intercept again and restarts auto sliding.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtils.i("ABannerInVP", "ACTION_UP or ACTION_CANCEL")
                    parent.requestDisallowInterceptTouchEvent(false)
                    // 手指抬起之后，恢复自动轮播
                    updateAutoSlide(true)
                }
            }

            return super.dispatchTouchEvent(event)
        } catch (e: Throwable) {
            LogUtils.e(e)
        }
        // Reached only when dispatch threw; the throwable has been logged and the event is
        // reported as unhandled.
        return false
    }

    override fun onStart() {
    }

    override fun onCreate() {
    }

    override fun onResume() {
        val postResumeAdapter = mViewPager.adapter as? BannerPagerAdapter
    }

    override fun onPause() {
        val prePauseAdapter = mViewPager.adapter as? BannerPagerAdapter
    }

    /**
     * After this the handler and the task are null, so updateAutoSlide and postNextSlide can no
     * longer schedule anything.
     */
    override fun onDestroy() {
        if (autoSlide) {
            updateAutoSlide(false)
        }
        val preDestroyAdapter = mViewPager.adapter as? BannerPagerAdapter
        handler?.removeCallbacksAndMessages(null)
        handler = null
        autoSlideRunnable = null
        checkExposure = null
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun viewPagerOf(bannerIndicatorViewPager: BannerIndicatorViewPager): ViewPager2
            = bannerIndicatorViewPager.mViewPager

        /**
         * The comparison is strict, so with the default of 50 a pager exactly 50% visible does not
         * count. It reads homeVM, which carries the FragmentActivity requirement.
         */
        @JvmStatic
        fun BannerIndicatorViewPager.isVisibleEnough(): Boolean
            = mViewPager.getVisibleAreaPercent(homeVM.hotWordsState.value) > autoSlideVisiblePercent
    }
}
