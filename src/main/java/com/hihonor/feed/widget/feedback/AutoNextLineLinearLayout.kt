/*
 * Lays out child views in wrapped rows and animates folding or expanding them to a given number of
 * rows. onMeasure measures every child, works out its own width, then packs children greedily into
 * WarpLine rows held in mTotalLineGroup. It copies the first rows, up to the line limit, into
 * mWarpLineGroup and sums their heights, and onLayout places only those rows. WarpLine objects
 * come from a small pool and visible ones go back to it at the start of each measure.
 * foldExpandLine changes the line limit and either requests a plain relayout or animates the
 * height and row alpha, and each height frame triggers a new measure under the new limit.
 */
package com.hihonor.feed.widget.feedback

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.Logger
import kotlin.math.abs
import kotlin.math.max
import androidx.core.view.animation.PathInterpolatorCompat
import unnamed.MeasureState
import androidx.core.util.Pools.SynchronizedPool

/**
 * @desc 自动排布的viewgroup
 *
 */
class AutoNextLineLinearLayout : ViewGroup {
    /**
     * Holds the parsed attributes as the code reads them: mode the alignment, visible the RTL
     * flag, weight and ratio the horizontal and vertical spacing, enabled the fill flag, left the
     * line limit, top the column limit, gravity the equal-width policy, and right the widest child
     * under policy 2.
     */
    private var mWrapType: MeasureState
    /**
     * Rows actually laid out: the first rows of mTotalLineGroup up to the line limit, rebuilt on
     * every measure.
     */
    private val mWarpLineGroup = LinkedHashSet<WarpLine>()
    /**
     * Every row from the last packing pass, including rows hidden by the line limit; alphaAnimator
     * reads the rows past the visible count from here.
     */
    private val mTotalLineGroup = LinkedHashSet<WarpLine>()
    /**
     * Recycles WarpLine objects across measures; at most MAX_POOL_SIZE are kept and further
     * releases are dropped.
     */
    private val mWarpLinePool = SynchronizedPool<WarpLine>(MAX_POOL_SIZE)
    private var onDrawFinishListener: OnVisibleListener? = null
    private val mTmpViewList = ArrayList<View>()

    /**
     * The listener interface for receiving onVisible events.
     */
    interface OnVisibleListener {
        fun onDrawFinish()
    }

    /**
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context) : this(context, null)

    /**
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // The line and column limits start at Int.MAX_VALUE, so inflation without attributes
        // imposes no limit.
        mWrapType = MeasureState()
        mWrapType.left = Int.MAX_VALUE
        mWrapType.top = Int.MAX_VALUE
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.WarpLinearLayout)
            // 获取自定义属性的值
            val gravity = ta.getInt(R.styleable.WarpLinearLayout_SCgravity, Gravity.LEFT)
            mWrapType.mode = gravity
            // 是否是rtl
            val rtl = View.LAYOUT_DIRECTION_RTL == context.resources.configuration.layoutDirection
            mWrapType.visible = rtl
            // Values above 2 are mapped by direction, gravity minus 3 in LTR and 4 minus gravity
            // in RTL, so the default Gravity.LEFT (3) gives mode 0 in LTR and 1 in RTL, and 4
            // gives 1 in LTR and 0 in RTL; onLayout right-aligns mode 1 and centers mode 2.
            if (gravity > 2) {
                mWrapType.mode = if (rtl) 4 - gravity else gravity - 3
            }

            // 列与列之间的间距
            mWrapType.weight = ta.getDimension(R.styleable.WarpLinearLayout_horizontal_Space, 0F)
            // 行与行之间的间距
            mWrapType.ratio = ta.getDimension(R.styleable.WarpLinearLayout_vertical_Space, 0F)
            // 是否填充
            mWrapType.enabled = ta.getBoolean(R.styleable.WarpLinearLayout_isFull, false)
            // 最大行数
            mWrapType.left = ta.getInt(R.styleable.WarpLinearLayout_maxLines, Int.MAX_VALUE)
            // 最大列数
            mWrapType.top = ta.getInt(R.styleable.WarpLinearLayout_maxColumns, Int.MAX_VALUE)
            // 等宽策略
            mWrapType.gravity = ta.getInt(R.styleable.WarpLinearLayout_equalPolicy, 0)
            // The TypedArray must be recycled after its last read.
            ta.recycle()
        }
    }

    private fun isFull(): Boolean {
        return mWrapType.enabled
    }

    @SuppressLint("Recycle")
    private fun alphaAnimator(
        startLineSize: Int,
        targetLineSize: Int
    ): List<Animator> {
        val animatorList: MutableList<Animator> = ArrayList()
        // Expanding fades the added rows in and folding fades the dropped rows out; equal sizes
        // give an empty list because take(0) selects no rows.
        val animator = if (targetLineSize > startLineSize) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }

        // Only the lines being added or removed are faded, taken after the lines that stay
        // visible, e.g. going from 2 to 5 lines fades entries 3 to 5 of mTotalLineGroup.
        for (warpLine in mTotalLineGroup.toList().drop(minOf(startLineSize, targetLineSize))
            .take(abs(targetLineSize - startLineSize))) {
            // Each faded view registers its own update listener on the single shared animator, so
            // all of them change alpha in step.
            for (view in ArrayList(warpLine.lineView)) {
                animator
                    .addUpdateListener { // 获取当前属性动画的值
                        updateAlpha(
                            view,
                            animator
                        )
                    }
                animatorList.add(animator)
            }
        }
        return animatorList
    }

    /**
     * Returns padding plus lineSize rows of itemHeight plus the spacing between rows, e.g. 3 rows
     * of 40 with spacing 8 and padding 10 and 10 give 20 + 120 + 16 = 156.
     */
    private fun calculateLineHeight(
        lineSize: Int,
        itemHeight: Int
    ): Int {
        val top = paddingTop
        val bottom = paddingBottom
        return (
            top + bottom + lineSize * itemHeight + (
                lineSize
                    - 1
                ) * mWrapType.ratio
            ).toInt()
    }

    /**
     * Sums the measured widths of all children with the horizontal spacing between neighbours,
     * then adds padding. Under AT_MOST the sum is capped at the spec size, e.g. three children of
     * 100, spacing 10 and padding 16 on each side give 352, cut to 300 by a 300 spec. UNSPECIFIED
     * returns the sum uncapped, and EXACTLY returns the spec size unchanged. Children must already
     * be measured.
     */
    private fun calculateWidth(
        withMode: Int,
        with: Int,
        withSize: Int,
        childCount: Int
    ): Int {
        var with1 = with
        var withSize1 = withSize
        Logger.i("calculateWidth with:$with1 ; withMode:$withMode")
        when (withMode) {
            MeasureSpec.AT_MOST -> {
                for (i in 0 until childCount) {
                    if (0 != i) {
                        with1 += mWrapType.weight.toInt()
                    }
                    with1 += getChildAt(i).measuredWidth
                }
                val lastWidth = paddingLeft + paddingRight + with1
                withSize1 = if (lastWidth > withSize1) withSize1 else lastWidth
            }

            MeasureSpec.UNSPECIFIED -> {
                for (i in 0 until childCount) {
                    if (0 != i) {
                        with1 += mWrapType.weight.toInt()
                    }
                    with1 += getChildAt(i).measuredWidth
                }

                withSize1 = paddingLeft + paddingRight + with1
            }

            else -> {}
        }
        return withSize1
    }

    /**
     * Packs children greedily in index order; when a child does not fit, the open row is closed
     * into mTotalLineGroup and the child starts a new one. A child that fits nowhere still gets a
     * row of its own, which is closed at once. The returned last row is still open and not yet in
     * mTotalLineGroup.
     */
    private fun getRealWarpLine(with: Int, childCount: Int): WarpLine {
        var warpLine = getWarpLine()
        for (i in 0 until childCount) {
            // A child joins when the row is under the column limit, fits with one spacing, and
            // canAddView agrees; e.g. with 300, padding 32, children of 100 and spacing 10: 32 +
            // 110 fits, 132 + 110 fits, 242 + 110 = 352 starts a new row.
            val canAddView: Boolean
            // 不大于最大列数 && 不大于总宽度
            if (warpLine.lineView.size < mWrapType.top &&
                (warpLine.lineWidth + getChildAt(i).measuredWidth + mWrapType.weight > with).not()
            ) {
                canAddView = warpLine.canAddView(getChildAt(i), with)
            } else {
                canAddView = false
            }

            if (canAddView) {
                warpLine.addView(getChildAt(i))
            } else if (warpLine.lineView.isEmpty()) { // 当前行无数据或者当前行大于最大宽度
                warpLine.addView(getChildAt(i))
                mTotalLineGroup.add(warpLine)
                warpLine = getWarpLine()
            } else {
                mTotalLineGroup.add(warpLine)
                warpLine = getWarpLine()
                warpLine.addView(getChildAt(i))
            }
        }
        Logger.i("getRealWarpLine warpLine:$warpLine")
        return warpLine
    }

    /**
     * Copies into one shared scratch list so onLayout can reverse it for RTL without reordering
     * the row itself; the next call overwrites the result.
     */
    private fun getViewList(lineView: List<View>?): MutableList<View> {
        mTmpViewList.clear()
        lineView?.let { mTmpViewList.addAll(it) }
        return mTmpViewList
    }

    /**
     * Pooled rows are reset before reuse, so they start empty with the padding as width and, under
     * policy 2, the widest child as cell width.
     */
    private fun getWarpLine(): WarpLine {
        return (mWarpLinePool.acquire() ?: WarpLine())
            .apply {
                this.reset()
                Logger.i("getWarpLine warpLine:$this")
            }
    }

    /**
     * Animates layoutParams.height of the view; each frame reassigns layoutParams and so requests
     * a new layout, and the end height remains in layoutParams after the animation.
     */
    private fun heightAnimator(
        view: View,
        startHeight: Int,
        endHeight: Int
    ): Animator {
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        val mParams = view.layoutParams
        animator.addUpdateListener { // 获取当前属性动画的值
            updateHeight(mParams, view, animator)
        }
        return animator
    }

    /**
     * Returns rows to the pool and empties the set; release throws IllegalStateException for a row
     * already pooled, which is logged while the loop continues.
     */
    private fun removeAllWarpLine(set: LinkedHashSet<WarpLine>?) {
        if (null == set) {
            return
        }
        for (warpLine in set) {
            try {
                mWarpLinePool.release(warpLine)
            } catch (e: IllegalStateException) {
                Logger.e("AutoNextLineLinearLayout->", "removeAllWarpLine, $e")
            } catch (e: Exception) {
                Logger.e("AutoNextLineLinearLayout->", "removeAllWarpLine, $e")
            }
        }
        set.clear()
    }

    /**
     * isFirst is used as the height of one row, and the animated path runs only when it is
     * positive and isAnimator is true; otherwise the limit is stored and a plain relayout follows
     * without calling animatorListener.
     */
    fun foldExpandLine(
        maxLine: Int,
        isFirst: Int = 0,
        animatorListener: Animator.AnimatorListener,
        isAnimator: Boolean = true
    ) {
        if (isAnimator && isFirst > 0) {
            mWrapType.left = maxLine
            // Start size comes from the last measure and target is maxLine capped at the packed
            // row count, e.g. 6 rows packed, 2 shown and maxLine 4 animate from 2 to 4.
            val startLineSize = mWarpLineGroup.size
            val targetLineSize = if (mTotalLineGroup.size > maxLine) {
                maxLine
            } else {
                mTotalLineGroup.size
            }
            val startHeight = calculateLineHeight(startLineSize, isFirst)

            val endHeight =
                calculateLineHeight(targetLineSize, isFirst)

            Logger.d(
                "AutoNextLineLinearLayout->",
                "foldExpandLine startLineSize $startLineSize startHeight $startHeight targetLineSize $targetLineSize endHeight $endHeight oneLineHeight $isFirst"
            )
            val animationList: MutableList<Animator> = ArrayList()
            val heightAnimator = heightAnimator(this, startHeight, endHeight)
            val animatorSet = AnimatorSet()
            animationList.add(heightAnimator)
            animationList.addAll(
                alphaAnimator(startLineSize, targetLineSize)
            )
            // AnimatorSet applies this interpolator and duration to every child animator,
            // overriding their own.
            animatorSet.interpolator =
                PathInterpolatorCompat.create(
                    INTERPOLATOR_CONTROL_X1,
                    INTERPOLATOR_CONTROL_Y1,
                    INTERPOLATOR_CONTROL_X2,
                    INTERPOLATOR_CONTROL_Y2
                )
            animatorSet.duration = ANIMATION_DURATION
            animatorSet.addListener(animatorListener)
            animatorSet.playTogether(
                animationList
            )
            // The limit is already set, so the relayout from the first height frame packs rows
            // under maxLine while the height is still animating.
            animatorSet.start()
        } else {
            mWrapType.left = maxLine
            requestLayout()
        }
    }

    /**
     * Number of rows shown as of the last measure.
     */
    fun getLineSize(): Int {
        return mWarpLineGroup.size
    }

    /**
     * Counts children in the visible rows at the last measure; children in rows cut by the line
     * limit are not counted.
     */
    fun getVisibleChildCount(): Int {
        var count = 0
        for (warpLine in mWarpLineGroup.toList()) {
            count += warpLine.lineView.size
        }
        return count
    }

    /**
     * After the base measurement, policy 2 records the widest child in right, which reset() uses
     * as the starting cell width of every row; it is maxed with its previous value, so it does not
     * shrink between measures.
     */
    public override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 未测量的情况下 初始化宽度
        super.measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (this.mWrapType.gravity == 2) {
            val count = childCount
            for (i in 0 until count) {
                this.mWrapType.right = max(
                    this.mWrapType.right,
                    getChildAt(i).measuredWidth
                )
                Logger.i("measureChildren maxViewWidth:" + this.mWrapType.right)
            }
        }
    }

    /**
     * Places rows top to bottom, each row advancing by its tallest child plus the vertical
     * spacing; lastWidth is the row's free space, since lineWidth already includes padding.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        for (warpLine in mWarpLineGroup) {
            var left = paddingLeft
            val lastWidth = measuredWidth - warpLine.lineWidth
            val lineView = getViewList(warpLine.lineView)
            Logger.i(
                "onLayout lastWidth:$lastWidth; lineView size:${lineView.size}"
            )
            if (mWrapType.visible) {
                lineView.reverse()
            }
            for (view in lineView) {
                // Under an equal-width policy every child gets the row's widest cell instead of
                // its own width.
                val mCount = if (0 != mWrapType.gravity) {
                    warpLine.currentMaxViewWidth
                } else {
                    view.measuredWidth
                }
                Logger.i("onLayout isFull:${isFull()}")
                // Fill mode spreads the free space evenly, e.g. measured width 300, lineWidth 240
                // and 3 children widen each by 20; the bounds use integer division while the
                // advance uses float division.
                if (isFull()) {
                    // 一列平均分配剩余空间
                    view.layout(
                        left,
                        top,
                        left + mCount + lastWidth / lineView.size,
                        top + view.measuredHeight
                    )
                    left += (
                        mCount
                            + mWrapType.weight + lastWidth / lineView.size.toFloat()
                        ).toInt()
                } else {
                    // Mode 1 shifts the whole row by the free space so it ends at the right edge,
                    // mode 2 shifts it by half; spacing inside the row is unchanged.
                    when (mWrapType.mode) {
                        1 -> {
                            view.layout(
                                left + lastWidth,
                                top,
                                left + lastWidth + mCount,
                                top + view.measuredHeight
                            )
                            left += (mCount + mWrapType.weight).toInt()
                        }

                        2 -> { // 每一行居中对齐
                            view.layout(
                                left + lastWidth / 2,
                                top,
                                left + lastWidth / 2 + mCount,
                                top + view.measuredHeight
                            )
                            left += (mCount + mWrapType.weight).toInt()
                        }

                        else -> {
                            view.layout(left, top, left + mCount, top + view.measuredHeight)
                            left += (mCount + mWrapType.weight).toInt()
                        }
                    }
                }
            }
            top += (warpLine.height + mWrapType.ratio).toInt()
        }

        // The listener, when set, is notified after every layout pass.
        if (null != onDrawFinishListener) {
            onDrawFinishListener?.onDrawFinish()
        }
    }

    /**
     * Children are measured first because width and packing read their measured widths, and
     * because pooled rows reset during packing must see the current widest child under policy 2.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val with = MeasureSpec.getMode(widthMeasureSpec)
        val withSize = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val childCount = childCount

        // 未测量的情况下 初始化宽度
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // totalHeight用于记录所有child使用的总高度。
        var withT = 0
        var totalHeight = 0
        // 计算宽度
        withT = calculateWidth(with, withT, withSize, childCount)

        // Visible rows go back to the pool, while hidden rows are only dropped from
        // mTotalLineGroup.
        removeAllWarpLine(mWarpLineGroup)
        mTotalLineGroup.clear()
        Logger.i("onMeasure mWrapType.maxLines:${mWrapType.left}; with:$withT")
        // A line limit of zero skips packing, leaving no rows and a height of padding only.
        if (mWrapType.left > 0) {
            val realWarpLine = getRealWarpLine(withT, childCount)

            // The open last row is added only when it holds children; it is empty when the last
            // child already closed a row of its own.
            if (!realWarpLine.lineView.isEmpty() && !mTotalLineGroup.contains(realWarpLine)) {
                mTotalLineGroup.add(realWarpLine)
            }
        }

        // 截取自定义的行数视图
        if (mTotalLineGroup.size > mWrapType.left) {
            mWarpLineGroup.addAll(mTotalLineGroup.take(mWrapType.left))
        } else {
            mWarpLineGroup.addAll(mTotalLineGroup)
        }

        // Height is padding plus each visible row's tallest child plus the vertical spacing
        // between rows, truncated per gap, e.g. rows of 40 and 50 with spacing 8.5 and no padding
        // give 98.
        totalHeight = paddingTop + paddingBottom
        for ((index, warpLine) in mWarpLineGroup.withIndex()) {
            if (0 != index) {
                totalHeight += mWrapType.ratio.toInt()
            }
            totalHeight += warpLine.height
        }

        // AT_MOST caps at the spec size, EXACTLY uses it, and UNSPECIFIED keeps the sum.
        totalHeight = if (height == MeasureSpec.AT_MOST) {
            if (totalHeight > heightSize) {
                heightSize
            } else {
                totalHeight
            }
        } else if (height == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            totalHeight
        }

        setMeasuredDimension(withT, totalHeight)
    }

    /**
     * Only stores the limit; it takes effect at the next measure because no relayout is requested
     * here.
     */
    fun setLine(maxLine: Int) {
        mWrapType.left = maxLine
    }

    /**
     * One packed row: its children, running width including padding, tallest child, and widest
     * child, which equal-width policies use as the cell width.
     */
    inner class WarpLine {
        val lineView: MutableList<View> = ArrayList()
        var lineWidth: Int = 0
        var height: Int = 0
        var currentMaxViewWidth: Int = 0

        init {
            lineWidth = paddingLeft + this@AutoNextLineLinearLayout.paddingRight
            reset()
        }

        fun addView(view: View) {
            val size = lineView.size

            currentMaxViewWidth = max(currentMaxViewWidth, view.measuredWidth)
            height = if (height > view.measuredHeight) height else view.measuredHeight
            // Equal-width policies recompute width as size + 1 cells of the widest child plus
            // spacing, e.g. a third child with widest 80, spacing 8 and no padding gives 3 * 80 +
            // 2 * 8 = 256; policy 0 adds one spacing, except before the first child, plus the
            // child's own width.
            if (this@AutoNextLineLinearLayout.mWrapType.gravity != 0) {
                lineWidth = this@AutoNextLineLinearLayout.paddingLeft +
                    ((size + 1) * currentMaxViewWidth +
                        this@AutoNextLineLinearLayout.mWrapType.weight * size).toInt() +
                    this@AutoNextLineLinearLayout.paddingRight
            } else {
                lineWidth += if (lineView.isEmpty()) {
                    0
                } else {
                    this@AutoNextLineLinearLayout.mWrapType.weight.toInt()
                }
                lineWidth += view.measuredWidth
            }

            Logger.i("addView lineWidth:$lineWidth ; currentMaxViewWidth:$currentMaxViewWidth")
            lineView.add(view)
        }

        /**
         * Policy 0 always accepts, leaving the fit check to getRealWarpLine. Otherwise a child no
         * wider than the cell must fit one more cell plus spacing after lineWidth, while a wider
         * child becomes the new cell, so size + 1 cells of its width plus spacing, without
         * padding, are compared with with.
         */
        fun canAddView(view: View, with: Int): Boolean {
            Logger.i("canAddView mWrapType.equalPolicy:${this@AutoNextLineLinearLayout.mWrapType.gravity}")

            if (this@AutoNextLineLinearLayout.mWrapType.gravity == 0) {
                return true
            }

            return run {
                Logger.i("canAddView 1 ${view.measuredWidth <= this.currentMaxViewWidth}")
                if (view.measuredWidth <= this.currentMaxViewWidth) {
                    lineWidth + this.currentMaxViewWidth + this@AutoNextLineLinearLayout.mWrapType.weight <= with
                } else {
                    val equalWidth = (view.measuredWidth * (lineView.size + 1) +
                            this@AutoNextLineLinearLayout.mWrapType.weight * lineView.size).toInt()
                    Logger.i("canAddView 2 ${equalWidth <= with}")
                    equalWidth <= with
                }
            }
        }

        /**
         * Rows are equal only when they share the same lineView list, so two distinct rows never
         * compare equal in the sets.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WarpLine) return false
            return this.height == other.height &&
                this.lineWidth == other.lineWidth &&
                this.lineView === other.lineView
        }

        override fun hashCode(): Int {
            var result = 17
            result = result * 31 + this.height
            result = result * 31 + this.lineWidth
            result = result * 31 + this.lineView.hashCode()
            return result
        }

        /**
         * Returns the row to an empty state for pooled reuse, with the width starting at the
         * horizontal padding.
         */
        fun reset() {
            lineView.clear()
            if (this@AutoNextLineLinearLayout.mWrapType.gravity == 2) {
                // Policy 2 starts each line at the global widest child. Other policies start
                // currentMaxViewWidth at zero.
                currentMaxViewWidth = this@AutoNextLineLinearLayout.mWrapType.right
            } else {
                currentMaxViewWidth = 0
            }
            lineWidth = paddingLeft + this@AutoNextLineLinearLayout.paddingRight
            height = 0
        }
    }

    companion object {
        private const val MAX_POOL_SIZE = 10
        private const val TAG = "AutoNextLineLinearLayout->"
        private const val ANIMATION_DURATION = 300L
        /**
         * Control points of the cubic Bezier easing curve used by foldExpandLine.
         */
        private const val INTERPOLATOR_CONTROL_X1 = 00.4f
        private const val INTERPOLATOR_CONTROL_Y1 = 00.0f
        private const val INTERPOLATOR_CONTROL_X2 = 00.2f
        private const val INTERPOLATOR_CONTROL_Y2 = 1.0f

        /**
         * Writes the animated Int height into the params and reassigns them so the view lays out
         * again; a value that is not an Int is ignored.
         */
        @JvmStatic
        fun updateHeight(
            params: ViewGroup.LayoutParams,
            view: View,
            animator: ValueAnimator
        ) {
            // 获取当前属性动画的值
            (animator.animatedValue as? Int)?.let { value ->
                // 设置高度
                params.height = value
                view.layoutParams = params
            }
        }

        /**
         * Applies the animated Float as alpha; a value that is not a Float is ignored.
         */
        @JvmStatic
        fun updateAlpha(
            view: View,
            animator: ValueAnimator
        ) {
            (animator.animatedValue as? Float)?.let { value ->
                // 设置alpha
                view.alpha = value
            }
        }
    }
}
