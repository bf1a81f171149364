/*
 * Stacks a web container, an optional ad view and a RecyclerView in one vertically scrolling
 * ConstraintLayout and coordinates nested scrolling among them. onMeasure finds the three children
 * and derives canScrollMaxHeight. onNestedPreScroll either forwards drags that start on the web or
 * ad view to the RecyclerView, or scrolls this layout up to that limit before the child scrolls,
 * and onNestedScroll pulls the layout back down by the distance the child leaves. Flings from the
 * web or ad view are redirected to the RecyclerView, and dispatchTouchEvent uses dispatchFlingToRv
 * and scrollYWhenDown to decide whether to fire idleListener on release. The OverScroller animates
 * smoothScrollTop through computeScroll, and scrollTo, which scrollBy also goes through, clamps
 * the position.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.widget.WebNestedFrameLayout
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.Logger
import kotlin.math.abs
import kotlin.math.max

class DetailsNestedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    NestedScrollingParent3,
    NestedScrollingChild3 {

    companion object {
        private const val TAG = "__DetailsNestedCL"
        private const val MILLISECONDS_PER_INCH = 25f
        private const val SPEED_PARAM = 0.3356f

        /**
         * Distance in dp, converted to pixels by scrollThreshold, that this layout must move
         * between touch down and release before a web-area gesture fires idleListener.
         */
        private const val SCROLL_THRESHOLD = 24f // 静止判定阈值
    }

    private val mScrollingParentHelper by lazy {
        NestedScrollingParentHelper(this)
    }

    private val mScrollingChildHelper by lazy {
        NestedScrollingChildHelper(this)
    }

    /**
     * Milliseconds per pixel at this screen density, used only by smoothScrollTop; e.g. densityDpi
     * 480 gives 25 / 480 ≈ 0.052.
     */
    private val speedPerPixel by lazy {
        MILLISECONDS_PER_INCH / context.resources.displayMetrics.densityDpi
    }

    private val scrollThreshold by lazy {
        DensityUtils.dp2px(SCROLL_THRESHOLD)
    }

    /**
     * Selects which nested-scroll targets get redirected: only the web container or the ad view,
     * so before the first measure, while both fields are null, no target matches.
     */
    private fun isTouchInWeb(consumedView: View): Boolean {
        return consumedView == webViewContainer || consumedView == flAd
    }

    /**
     * Upper scroll limit used by onNestedPreScroll, recomputed on every measure pass.
     */
    private var canScrollMaxHeight = 0
    /**
     * True once a fling from the web or ad view was handed to the RecyclerView during the current
     * release; it suppresses idleListener for that gesture.
     */
    private var dispatchFlingToRv = false

    private var lastWebViewHeight = 0
    private var webViewContainer: WebNestedFrameLayout? = null
    private var flAd: View? = null
    private var recyclerView: RecyclerView? = null

    private val scroller by lazy {
        OverScroller(context, DecelerateInterpolator())
    }

    /**
     * scrollY at ACTION_DOWN, compared on release to measure how far the gesture moved this
     * layout.
     */
    private var scrollYWhenDown = 0

    /**
     * 空闲状态的回调，在 WebView 区域滑动后抬起时触发
     */
    var idleListener: (() -> Unit)? = null

    /**
     * Each frame moves to the scroller's current Y through the clamping scrollTo, then invalidates
     * to request the next frame until the animation ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            Logger.d(TAG, "computeScroll currY=${scroller.currY}")
            scrollTo(0, scroller.currY)
            invalidate()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // A new touch stops the RecyclerView's fling and any running animation so the finger
            // takes over from the current position; it also clears the container's web-touch flag
            // for this gesture.
            MotionEvent.ACTION_DOWN -> {
                webViewContainer?.setTouchInWeb(false)
                recyclerView?.stopScroll()
                scroller.abortAnimation() // 打断未结束的滚动动画
                scrollYWhenDown = scrollY
            }
            // Cleared before super so that only a fling redirected in onNestedPreFling while this
            // release is dispatched can set it again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dispatchFlingToRv = false
            }
        }

        val result = super.dispatchTouchEvent(ev)

        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            val moveDistance = abs(scrollY - scrollYWhenDown)
            val hasDetailStableMoving = moveDistance > scrollThreshold
            // idleListener fires only if no RecyclerView fling started, the container reports the
            // touch was in the web area, and scrollY moved more than scrollThreshold; with a 60 px
            // threshold, moving from 400 to 430 stays silent.
            if (!dispatchFlingToRv && webViewContainer?.isTouchInWeb() == true) {
                if (hasDetailStableMoving) {
                    Logger.d(TAG, "scroll idle, up from webView")
                    idleListener?.invoke()
                }
            }
        }

        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The lookup runs only while webViewContainer is still null, so the children are found
        // once and kept.
        if (webViewContainer == null) {
            webViewContainer = findViewById(R.id.web_container)
            recyclerView = findViewById(R.id.recycler_view)
            flAd = findViewById(R.id.fl_ad)
        }
        lastWebViewHeight = webViewContainer?.measuredHeight ?: 0
        val recyclerViewHeight = recyclerView?.measuredHeight ?: 0
        val adHeight = flAd?.measuredHeight ?: 0

        // E.g. web 2000, ad 300, no padding, layout 1800 and RecyclerView 1800 give a hidden
        // height of 500 and a canScrollMaxHeight of 2300; a negative total becomes 0.
        val totalContentHeight = lastWebViewHeight + max(0, adHeight) + paddingTop + paddingBottom
        val recyclerViewHideHeight = totalContentHeight - measuredHeight
        canScrollMaxHeight = max(0, recyclerViewHideHeight + max(0, recyclerViewHeight))

        Logger.d(TAG, "height_log:$adHeight,$canScrollMaxHeight")
        // Pulls the position back when the content shrank below the current scroll.
        if (scrollY > canScrollMaxHeight) {
            scrollTo(0, canScrollMaxHeight)
        }
    }

    /**
     * Accepts only vertical nested scrolls, for both touch and fling types.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        return (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    /**
     * The RecyclerView receives the same vertical velocity, and returning true reports the fling
     * as consumed, so the target does not fling itself.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (isTouchInWeb(target)) {
            Logger.d(TAG, "onNestedPreFling start fling")
            dispatchFlingToRv = true
            recyclerView?.fling(0, velocityY.toInt())
            return true
        } else {
            return super.onNestedPreFling(target, velocityX, velocityY)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        mScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        Logger.d(TAG, "onStopNestedScroll")
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        Logger.d(TAG, "onNestedScroll dyUnconsumed $dyUnconsumed")
    }

    /**
     * Runs after the child has scrolled; only a negative leftover is consumed, by scrolling this
     * layout back toward 0, and a positive leftover is ignored.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // 产生嵌套滚动时，由父容器消费剩余的滚动距离
        Logger.d(TAG, "onNestedScroll dyUnconsumed $dyUnconsumed")
        if (dyUnconsumed == 0) {
            return
        }
        val currentY = scrollY
        if (dyUnconsumed < 0) {
            // The whole leftover fits above the current position, so all of it is consumed.
            if (currentY >= -dyUnconsumed) {
                scrollBy(0, dyUnconsumed)
                consumed[1] += dyUnconsumed
            } else if (currentY > 0) {
                scrollBy(0, -currentY)
                // Only the part that fits is recorded, e.g. scrollY 30 and dy -100 records -30 as
                // consumed.
                consumed[1] += -currentY
            }
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        Logger.d(TAG, "onNestedPreScroll $dy type $type")
        val currentY = scrollY
        // Drags on the web or ad view are replayed on the RecyclerView and marked fully consumed,
        // so the target itself never moves with the drag.
        if (isTouchInWeb(target)) {
            // override 触摸作用于WebView的滑动方式, 交给嵌套的RecyclerView滚动
            recyclerView?.nestedScrollBy(dx, dy)
            consumed[1] = dy + consumed[1]
        } else {
            Logger.d(TAG, "onNestedPreScroll step 1 $dy canScrollMaxHeight $canScrollMaxHeight type $type")
            // For positive dy this layout scrolls first, up to canScrollMaxHeight, and leaves the
            // rest to the child; e.g. limit 2300, scrollY 2250 and dy 80 scroll 50 here and leave
            // 30. Negative dy goes to the child and returns through onNestedScroll.
            if (dy > 0) {
                val canScrollDistance = canScrollMaxHeight - currentY
                if (dy > canScrollDistance) {
                    scrollBy(0, canScrollDistance)
                    consumed[1] += canScrollDistance
                } else {
                    scrollBy(0, dy)
                    consumed[1] += dy
                }
            }
        }
    }

    /**
     * Bounds positions to 0 through web height plus ad height; e.g. web 2000 and ad 300 turn 2500
     * into 2300 and -10 into 0. Uses the web container's laid-out height, while onMeasure uses
     * measured heights.
     */
    override fun scrollTo(x: Int, y: Int) {
        val adHeight = flAd?.measuredHeight ?: 0
        val webHeight = webViewContainer?.height ?: 0
        val finalY = when {
            y < 0 -> 0
            y > webHeight + max(0, adHeight) -> webHeight + max(0, adHeight)
            else -> y
        }
        super.scrollTo(x, finalY)
        invalidate()
    }

    /**
     * Animates this layout back to scrollY 0 while the RecyclerView jumps straight to its first
     * item.
     */
    fun smoothScrollTop() {
        val startY = scrollY
        // The duration counts at most one layout height; e.g. densityDpi 480, scrollY 1000 and
        // height 2000 give 1000 × 0.052 / 0.3356 ≈ 155 ms, and scrollY 5000 is timed as 2000,
        // about 310 ms.
        val duration = (if (startY <= height) startY else height) * speedPerPixel / SPEED_PARAM
        Logger.d(TAG, "smoothScrollTop distance=$startY, time=$duration")

        scroller.startScroll(0, startY, 0, -startY, duration.toInt())
        invalidate()
        recyclerView?.scrollToPosition(0)
    }

    //region 实现NestedScrollingChild
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // The child-side methods only delegate to NestedScrollingChildHelper, which forwards them
        // to this layout's own nested scrolling parent.
        return mScrollingChildHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        mScrollingChildHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mScrollingChildHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean = mScrollingChildHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
        type
    )

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray,
    ) = mScrollingChildHelper.dispatchNestedScroll(
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        offsetInWindow,
        type,
        consumed
    )

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }
    //endregion
}
