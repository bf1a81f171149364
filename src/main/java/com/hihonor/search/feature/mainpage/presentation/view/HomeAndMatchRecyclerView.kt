/*
 * A RecyclerView that turns a downward pull at the top of the list into a stretch of its own top
 * margin and springs it back to zero on release. It also reports scroll direction, raw finger
 * movement, blank-area taps and upward flicks through nullable callback properties.
 * dispatchTouchEvent resets per-gesture state on ACTION_DOWN and starts the spring-back after UP
 * or CANCEL. onTouchEvent does the per-move bookkeeping and grows or shrinks the margin, and
 * stopOverScroll animates it back. Whenever topMargin is above zero the view consumes touch events
 * and holds back scroll-direction callbacks.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.animation.addListener
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import java.lang.reflect.Method
import kotlin.math.abs
import unnamed.ActivityStack
import unnamed.DeviceHelperDelegate
import unnamed.DeviceUtil2
import unnamed.InvalidClickHelper
import unnamed.MagicCompat
import unnamed.SpringInterpolator
import unnamed.ViewFinder

/**
 * Touch handling keeps two pairs of positions per gesture: downX and downY in view coordinates for
 * the tap and slop tests, and downRawY and lastRawY in screen coordinates for the margin deltas.
 */
open class HomeAndMatchRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "HomeAndMatchRecyclerView"
    }

    /**
     * System touch slop in pixels, read lazily; it gates the start of a pull and the upward-flick
     * test on release.
     */
    private val mTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    var glideRequests: Boolean = false
    private var downY: Int = 0
    private var downX: Int = 0
    var moved: Boolean = false

    /**
     * 滑动时的回调
     */
    var onScroll: ((isDown: Boolean) -> Unit)? = null

    /**
     * 实时滚动的回调
     */
    var onRealTimeScroll: ((Float) -> Unit)? = null

    /**
     * 标记 recyclerView 是否在滚动
     */
    var scrolling: Boolean = false

    /**
     * recyclerView 向下滑动的回调
     */
    var onOverScroll: (() -> Unit)? = null

    /**
     * 点击空白区域的回调
     */
    var onBlankClick: (() -> Unit)? = null
    /**
     * Tap tolerance in pixels: moving less than 5 px on both axes before release counts as a
     * click, and twice this value (10 px) from the down point is needed before a scroll direction
     * is reported.
     */
    private val moveThreshold = 5
    /**
     * True while a second finger is down during a stretch; it freezes margin changes and lastRawY
     * so the extra pointer cannot make the margin jump.
     */
    var multiTouchActive = false

    private var downRawY: Float = 0f //按下时的Y坐标
    private var lastRawY: Float = 0f //上一次处理时的Y坐标

    /**
     * 抬起时手指向上滑动超过阈值的回调
     */
    var onScrollTop: (() -> Unit)? = null

    /**
     * recyclerView 阻尼效果结束的回调
     */
    var onOverScrollEnd: (() -> Unit)? = null

    private var moveStarted = false //开始移动
    /**
     * Holds the last clampedY from onOverScrolled; while it is true, a new pull does not start.
     */
    private var clampedY = false// 下滑停住的flag

    /**
     * Spring-back animation created by stopOverScroll; it stays null until the first spring-back.
     */
    internal var overScrollAnimator: ValueAnimator? = null
    /**
     * When false, moves never change the margin, so the pull-to-stretch effect is off.
     */
    var canPerformOverScroll = true

    init {
        if (MagicCompat.isMagicSupported().not()) {
            DeviceHelperDelegate.instance.changeHwcTheme(context)
        }
    }

    internal val setScrollStateMethod: Method by lazy {
        RecyclerView::class.java.getDeclaredMethod(
            "setScrollState", Int::class.java
        ).apply { isAccessible = true }
    }

    /**
     * On a landscape pad, each onTouchEvent lets the parent intercept again.
     */
    private val disallowInterceptOnTouch by lazy { DeviceUtil2.isPadLandscape() }

    /**
     * 检查顶部margin是否大于 0
     */
    fun hasTopMargin(): Boolean {
        // Throws ClassCastException if the parent assigns layout params that are not
        // MarginLayoutParams; every margin access here relies on that cast.
        val params = layoutParams as MarginLayoutParams
        return params.topMargin > 0
    }

    /**
     * 将顶部margin由当前值以动画回弹至 0
     */
    fun stopOverScroll() {
        LogUtils.i(TAG, "stopOverScroll")
        // Cancelling fires onCancel and then onEnd, so onOverScrollEnd is invoked once for the old
        // animation before the new one starts.
        if (overScrollAnimator?.isRunning == true) {
            overScrollAnimator?.cancel()
        }
        val interpolator = SpringInterpolator(400f, 40.0f, 200f, 2600f, 1.0f)
        overScrollAnimator = ValueAnimator.ofInt(
            (layoutParams as MarginLayoutParams).topMargin,
            0
        ).apply {
            this.interpolator = interpolator
            // The animation length is taken from the spring curve's own duration rather than a
            // fixed value.
            duration = interpolator.curve.duration().toLong()
            addUpdateListener {
                // If the margin has already reached zero some other way, later frames stop writing
                // it.
                if (!hasTopMargin()) return@addUpdateListener
                val params = layoutParams as MarginLayoutParams
                params.topMargin = it?.animatedValue as? Int ?: return@addUpdateListener
                layoutParams = params
            }
            addListener(
                onEnd = { onOverScrollEnd?.invoke() },
                onCancel = { }
            )
            start()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                moveStarted = false
                // Cancelling a running spring-back lets the new touch catch the list where it is,
                // and the cancel still ends in onOverScrollEnd.
                overScrollAnimator?.cancel()
                downRawY = ev.rawY
                lastRawY = ev.rawY

                super.dispatchTouchEvent(ev)
            }

            else -> {
                super.dispatchTouchEvent(ev).also {
                    if (hasTopMargin() && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
                        // This only runs when an animator exists and is idle; with no animator
                        // yet, the spring-back on release comes from onTouchEvent instead.
                        if (overScrollAnimator?.isRunning == false) {
                            stopOverScroll()
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            // Halting any fling on down lets the new gesture take over the list at once.
            stopScroll()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        this.clampedY = clampedY
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Reports direction for each scroll step, including flings after release, but only outside
        // a tracked drag and while not stretched; positive dy, content moving toward later items,
        // reports true.
        if (scrolling.not() && dy != 0 && hasTopMargin().not()) {
            onScroll?.invoke(dy > 0)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (disallowInterceptOnTouch) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        // Pointer changes are tracked only while stretched; the flag is cleared again on DOWN, UP
        // and CANCEL.
        if (hasTopMargin()) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> multiTouchActive = true
                MotionEvent.ACTION_POINTER_UP -> multiTouchActive = false
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y.toInt()//按下时记录Y坐标
                downX = ev.x.toInt()//按下时记录x坐标
                multiTouchActive = false
            }

            MotionEvent.ACTION_MOVE -> {
                // The delta is measured from the previous processed move rather than the down
                // point, so the callback receives step-by-step movement.
                onRealTimeScroll?.invoke(ev.rawY - lastRawY)//回调实时滚动接口
                // moved latches: once it becomes true, it is no longer recomputed here.
                if (!moved && computeVerticalScrollRange() > 0) {
                    moved = abs(downY - ev.y) >= ViewConfiguration.get(context).scaledTouchSlop
                }
                // Direction is decided once per gesture, after the finger is at least 10 px from
                // the down point; a finger moving up (dy < 0) reports true.
                if (abs(ev.rawY - downRawY) >= moveThreshold * 2) {
                    val dy = ev.rawY - downRawY
                    if (scrolling.not()) {
                        if (computeVerticalScrollRange() > 0 && hasTopMargin().not()) {
                            scrolling = abs(dy) >= 1
                            if (scrolling) {
                                LogUtils.i(TAG, "onScroll invoke")
                                onScroll?.invoke(dy < 0)
                            }
                        }
                    }
                }

                // Only downward movement counts here, since the difference is not made absolute.
                if (moveStarted.not() && ev.rawY - downRawY >= mTouchSlop) {
                    moveStarted = true
                }
                //向下滑动到达极限了，发现还要向下滑动，则显示一个向下滑动的阻尼效果
                val gotoDamping =
                    clampedY.not() && canScrollVertically(-1).not() && (moveStarted || ev.rawY - downRawY >= mTouchSlop)
                // The margin changes by a third of the movement since the last move, truncated
                // toward zero: 10 px down adds 3, 7 px up subtracts 2, and setTopMarginValue
                // floors the result at 0.
                if (canPerformOverScroll && (hasTopMargin() || gotoDamping) && multiTouchActive.not()) {
                    val random = (ev.rawY - lastRawY) / 3
                    val value = random.toInt()
                    //真正的触发阻尼效果，向上滑动是相反的，但也是有阻尼效果
                    if (hasTopMargin().not() && value > 0) {
                        // Fires only when a stretch begins from zero margin with a downward step.
                        onOverScroll?.invoke()
                    }
                    setTopMarginValue(value)
                }

                if (multiTouchActive.not()) {
                    // 多点触控下，不更新 lastRawY 的值
                    lastRawY = ev.rawY
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Fires when the finger ends more than touch slop above where it went down, for
                // example down at 800 and up at 780 with a slop of 16.
                if (downRawY - ev.rawY > mTouchSlop) {
                    onScrollTop?.invoke()
                }
                multiTouchActive = false
                moveStarted = false
                downRawY = 0f
                scrolling = false//停止滚动
                // A tap below the visible extent of the content counts as a blank click.
                // Otherwise, on a landscape pad, a tap in the side padding that is more than 24dip
                // in from either edge also counts.
                if (abs(downY - ev.y) < moveThreshold && abs(downX - ev.x) < moveThreshold) {
                    if (ev.y > this.computeVerticalScrollExtent()) {
                        onBlankClick?.invoke()
                    } else {
                        val startX = context.resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                        if (DeviceUtil2.isPadLandscape() && ev.x > startX && ev.x <= width - startX && (ev.x < paddingLeft || ev.x > width - paddingRight)) {
                            onBlankClick?.invoke()//小平板横屏空白点击
                        } else {
                            InvalidClickHelper.check(ActivityStack.getTopComponentActivity())
                        }
                    }
                }
                // Releasing while stretched always starts the spring-back here.
                if (hasTopMargin()) {
                    stopOverScroll()
                }
            }
        }
        // While stretched, the event is consumed without reaching RecyclerView, so the list itself
        // does not scroll. An exception from the superclass is logged and reported as unhandled.
        val result = if (hasTopMargin()) true else {
            try {
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                LogUtils.e(TAG, e)
                false
            }
        }
        return result
    }

    private fun setTopMarginValue(value: Int) {
        val params = layoutParams as MarginLayoutParams
        //topMargin 最小为 0
        val topValue = params.topMargin + value
        // A step of -7 on a margin of 4 gives 0 rather than -3.
        params.topMargin = if (topValue < 0) 0 else topValue
        layoutParams = params
    }

    override fun smoothScrollToPosition(position: Int) {
        layoutManager?.scrollToPosition(0)
    }

}
