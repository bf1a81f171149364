/*
 * Lays out feedback option tags in wrapping rows and keeps a single-choice selection over them.
 * setAdapter inflates one toggle per AiSoFeedbackAdapter item, seeds the selection from each
 * item's checked flag and routes clicks to onTagClick. onTagClick updates the items, the toggles
 * and the selection set, then notifies the OnTagSelectListener. onMeasure computes a box per
 * child, left to right or right to left under RTL, and onLayout only applies those boxes.
 */
package com.hihonor.search.feature.aiso.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.max
import kotlin.math.min
import unnamed.AiSoAdapter
import unnamed.AiSoFeedbackAdapter
import unnamed.FeedBackOptionCheck
import unnamed.ListUtils
import unnamed.ViewUtils

@NBSInstrumented
class AiSoFlowLayout : ViewGroup {

    /**
     * Set in onMeasure once any child moves to a new row; then the measured width is the full spec
     * width instead of the row's length, and the RTL shift is skipped.
     */
    private var lineWrapped: Boolean = false

    private val tagSpacing: Int = resources.getDimensionPixelSize(R.dimen.ui_8_dip)

    /**
     * Kept from setAdapter; onTagClick casts it back to AiSoFeedbackAdapter to reset every item's
     * checked flag.
     */
    private var adapter: AiSoAdapter<*>? = null

    private var tagSelectListener: OnTagSelectListener? = null

    //最多选一个
    private var checkedMode = 1

    /**
     * In mode 1, false makes a click on the already selected tag keep it selected and only report
     * the unchanged state.
     */
    private var tagCancelable = true

    /**
     * Selected options, rebuilt by setAdapter from each item's checked flag and changed by
     * onTagClick.
     */
    private val selects: HashSet<FeedBackOptionCheck> = hashSetOf()

    /**
     * One box per child in child order, filled by onMeasure and read by index in onLayout.
     */
    private val childRects: ArrayList<Rect> = ArrayList()

    private fun getAdapter(): AiSoAdapter<*>? = adapter

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** A tag was clicked (no caller sets one here; setOnTagClickListener keeps none). */
    interface OnTagClickListener

    /**
     * The selection changed by a click on the tag view at position: the selected options after the
     * click, and whether that tag is now selected.
     */
    fun interface OnTagSelectListener {
        fun onSelectionChanged(view: View?, selectedList: List<FeedBackOptionCheck>?, isSelect: Boolean, position: Int)
    }

    override fun generateLayoutParams(attrs: AttributeSet): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Returns the live set rather than a copy, so later clicks show up in what a caller holds.
     */
    fun getSelects(): Set<FeedBackOptionCheck> = selects

    /**
     * Places only as many children as there are stored boxes: with 5 children and 3 boxes, min is
     * 2 and children 0 to 2 are placed; with none, min is -1 and the loop is empty.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogUtils.d(TAG, "onLayout called, changed = $changed, rect = ($r - $l, $b - $t)")
        val childCount1 = childCount.toDouble()
        val size = childRects.size
        val min = min(childCount1, size.toDouble()).toInt() - 1
        for (index in 0..min) {
            val child = getChildAt(index)
            if (child != null) {
                val childRect = childRects[index]
                child?.layout(
                    childRect.left,
                    childRect.top,
                    childRect.right,
                    childRect.bottom
                )
            }
        }
    }

    /**
     * Clears the previous row state and boxes, measures every child, then assigns rows, counting
     * each child's margins in its width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        LogUtils.d(TAG, "onMeasure called")
        lineWrapped = false
        childRects.clear()
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthSpec = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val listSpan = IntArray(2) // 0: height, 1: width
        // Under RTL a cursor starts at the spec width and moves left by each child's width. With
        // width 300, paddingRight 10 and tags 100 and 80 wide, the boxes are 200..300 and
        // 120..200, and the cursor ends at 120.
        if (ViewUtils.isRtl(context)) {
            var sizeHeight = paddingTop
            val right = paddingRight
            val bottom = paddingBottom
            val draw = widthSpec
            var maxWidth = widthSpec
            val childCount = childCount
            var heightLines = 0
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    val marginLayoutParams = if (layoutParams is MarginLayoutParams) {
                        layoutParams
                    } else {
                        MarginLayoutParams(layoutParams)
                    }
                    val childWidth =
                        child.measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
                    val childHeight =
                        child.measuredHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin
                    heightLines = max(heightLines.toDouble(), childHeight.toDouble()).toInt()
                    // Wraps when this child would push the cursor below paddingRight; the row
                    // height and tagSpacing go onto sizeHeight, and the cursor returns to the spec
                    // width.
                    if (maxWidth - childWidth - right < 0) {
                        sizeHeight += heightLines
                        sizeHeight += tagSpacing // add spacing with tag
                        lineWrapped = true
                        maxWidth = draw
                        heightLines = childHeight
                    }
                    val childRect = Rect(
                        maxWidth - childWidth + marginLayoutParams.leftMargin,
                        marginLayoutParams.topMargin + sizeHeight,
                        maxWidth - marginLayoutParams.rightMargin,
                        childHeight + sizeHeight - marginLayoutParams.bottomMargin
                    )
                    maxWidth -= childWidth
                    childRects.add(childRect)
                }
            }
            listSpan[0] = bottom + sizeHeight + heightLines
            // With one row and no exact width, the boxes shift by paddingRight minus the cursor so
            // the row starts at paddingRight. In the example the shift is -110, giving 90..190 and
            // 10..90, and the width becomes 10 + 300 - 120 = 190.
            if (!lineWrapped && modeWidth != MeasureSpec.EXACTLY) {
                childRects.forEach { it.offset(right - maxWidth, 0) }
            }
            listSpan[1] =
                if (lineWrapped) draw else right + draw - maxWidth // cur line length
        } else {
            // Under LTR the cursor starts at paddingLeft and moves right. With width 300, no
            // padding and three tags 120 wide and 40 high, the third fails 120 + 240 + 0 > 300 and
            // goes to x 0 at top 40 + tagSpacing. The height is 80 + tagSpacing and the width 300.
            val left = paddingLeft
            var sizeHeight = paddingTop
            val right = paddingRight
            val bottom = paddingBottom
            var draw = left
            val childCount = childCount
            var heightLines = 0
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    val marginLayoutParams = if (layoutParams is MarginLayoutParams) {
                        layoutParams
                    } else {
                        MarginLayoutParams(layoutParams)
                    }
                    val childWidth =
                        child.measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
                    val childHeight =
                        child.measuredHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin
                    heightLines = max(heightLines.toDouble(), childHeight.toDouble()).toInt()
                    if (childWidth + draw + right > widthSpec) {
                        sizeHeight += heightLines
                        sizeHeight += tagSpacing // add spacing with tag
                        draw = left
                        lineWrapped = true
                        heightLines = childHeight
                    }
                    val childRect = Rect(
                        draw + marginLayoutParams.leftMargin,
                        sizeHeight + marginLayoutParams.topMargin,
                        draw + childWidth - marginLayoutParams.rightMargin,
                        childHeight + sizeHeight - marginLayoutParams.bottomMargin
                    )
                    draw += childWidth
                    childRects.add(childRect)
                }
            }
            listSpan[0] = bottom + sizeHeight + heightLines
            listSpan[1] =
                if (lineWrapped) widthSpec else draw + right // cur line length
        }
        // Exact specs win; for AT_MOST or UNSPECIFIED the computed row width and total height are
        // used.
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) widthSpec else listSpan[1],
            if (modeHeight == MeasureSpec.EXACTLY) heightSize else listSpan[0]
        )
        LogUtils.d(TAG, "widthMeasureSpec= $widthMeasureSpec heightMeasureSpec = $heightMeasureSpec")
    }

    /**
     * It is suggested to set adapter at ui thread
     */
    fun <T> setAdapter(adapter: AiSoAdapter<T>) {
        LogUtils.i(TAG, "setAdapter start")
        // Old views and selection are removed first, so each new child's index equals its item
        // index, which onTagClick relies on when it calls getChildAt.
        removeAllViews()
        selects.clear()
        this.adapter = adapter
        // This cast throws ClassCastException for any other adapter type.
        val currentAdapter = adapter as AiSoFeedbackAdapter
        val item = currentAdapter.items
        for (i in 0 until item.size) {
            val bean = item[i]
            LogUtils.d(TAG, "bean.text = ${bean?.wordCode}")
            val tag =
                LayoutInflater.from(currentAdapter.context).inflate(
                    R.layout.item_aiso_feedback_info, this, false
                )
            val feedbackItem = tag.findViewById<View>(R.id.tv_feedback_item) as HwToggleButton
            val name = ListUtils.getItem(i, item)
            // The label is set only when wordDesc is non-empty, and both textOn and textOff get
            // it; otherwise the inflated layout's text stays.
            if (name != null && !name.wordDesc.isNullOrEmpty()) {
                name.wordDesc.let { text ->
                    feedbackItem.textOn = text
                    feedbackItem.textOff = text
                }
            }
            addView(tag)
            if (bean.checked) {
                selects.add(bean)
            }
            feedbackItem.isChecked = bean.checked
            // The click captures the item and its index i, which is also its child index.
            feedbackItem.setOnClickListener {
                onTagClick(feedbackItem, bean, i)
            }
        }
    }

    fun setOnTagClickListener(listener: OnTagClickListener) {
    }

    fun setOnTagSelectListener(listener: OnTagSelectListener) {
        this.tagSelectListener = listener
    }

    fun setTagCancelable(cancelable: Boolean) {
        this.tagCancelable = cancelable
    }

    fun setTagCheckedMode(mode: Int) {
        this.checkedMode = mode
    }

    private fun onTagClick(
        feedbackItem: HwToggleButton,
        bean: FeedBackOptionCheck,
        position: Int
    ) {
        // Only mode 1 is handled; with any other checkedMode a click changes nothing and no
        // listener is called.
        if (checkedMode == 1) {
            // Example with tags A (selected) and B: clicking B unchecks every item and toggle,
            // checks B and reports [B] with true. Clicking B again reports [] with false; if
            // tagCancelable is false, it keeps B and reports [B] with true through the else
            // branch.
            if (tagCancelable || !selects.contains(bean)) {
                selects.clear()
                if (bean.checked) {
                    bean.checked = false
                } else {
                    (getAdapter() as AiSoFeedbackAdapter?)?.items?.forEachIndexed { index, flow ->
                        flow?.checked = false
                        val childAt = getChildAt(index)
                        childAt?.let {
                            it.findViewById<HwToggleButton>(R.id.tv_feedback_item)?.run {
                                isChecked = false
                            }
                        }
                    }
                    bean.checked = true
                    selects.add(bean)
                }
                feedbackItem.isChecked = bean.checked
                tagSelectListener?.onSelectionChanged(feedbackItem, selects.toList(), bean.checked, position)
            } else {
                tagSelectListener?.onSelectionChanged(feedbackItem, selects.toList(), bean.checked, position)
            }
        }
    }
}

private const val TAG = "AiSoFlowLayout"
