/*
 * Lays out a row or a stack of text buttons inside a FrameLayout, choosing the arrangement during
 * measurement and then shrinking each label to fit its button. onMeasure collects the visible
 * HwTextView children into visibleButtons. It then compares the widest uppercase label plus
 * background padding, from resolveMinTextWidth, with the per-button width from getButtonWidth. A
 * wider label sets layoutMode to vertical and stacks the buttons; otherwise they share one row at
 * equal widths. onLayout reads layoutMode and visibleButtons as left by the last measure pass, so
 * it relies on onMeasure having run first.
 */
package com.dorbebex.feed.noticeview.widgetex.button

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.hwtextview.widget.HwTextView
import java.util.Collections
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import unnamed.ColumnSystemHolder
import unnamed.StringUtils3
import unnamed.TextSizeFitter

class ButtonContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Shared copy of a button's paint, used only for measuring. Its text size switches between the
     * 9 sp probe size and fontSize, so each user sets the size it needs first.
     */
    private var measurePaint: TextPaint? = null
    /**
     * Space between buttons in a row: ui_24_dip unless a dimension resource is given at attribute
     * index 1.
     */
    var horizontalGap = context.resources.getDimension(R.dimen.ui_24_dip).toInt()
    private val verticalGap: Int
    /**
     * A positive value sizes buttons by that many grid columns; zero or below lets getButtonWidth
     * choose by button count.
     */
    private var buttonColumn = 2

    /**
     * Set by each onMeasure pass that computes its own height; onLayout treats UNKNOWN the same as
     * HORIZONTAL.
     */
    private var layoutMode = LAYOUT_MODE_UNKNOWN
    /**
     * Cache for resolveMinTextWidth, cleared at the start of each onMeasure so the labels are
     * measured again.
     */
    private var minTextWidth = 0
    /**
     * Label text size, captured once from the measuring paint before the probe size overwrites it.
     * While it is 0, onMeasure skips the shrink step.
     */
    private var fontSize = 0f
    /**
     * Cache for computeDrawablePadding; it stays 0 until a button with a background has been seen.
     */
    private var drawablePadding = 0

    private val visibleButtons = ArrayList<View>(0)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonContainer)
        // Attribute indices: 0 = button column, 2 = vertical gap
        verticalGap = attributes.getDimensionPixelSize(2, DensityUtils.dp2px(8f))
        // -1 when the attribute is absent, which leaves the width to the per-count rules in
        // getButtonWidth.
        val buttonColumn = attributes.getInt(0, -1)
        setButtonColumn(buttonColumn)
        // The attributes are recycled inside this block, so nothing may read them after it.
        run {
            try {
                val buttonGutter = attributes.getResourceId(1, 0)
                if (buttonGutter != 0) {
                    horizontalGap = context.resources.getDimension(buttonGutter).toInt()
                }
            } catch (_: Resources.NotFoundException) {
            }
            attributes.recycle()
        }
    }

    /**
     * Returns the widest label among visibleButtons, drawn uppercase at the probe size, plus the
     * first button's horizontal padding. Example: labels of 120 and 90 px with 48 px padding give
     * 168. With no visible buttons it returns 0 and caches nothing.
     */
    private fun resolveMinTextWidth(): Int {
        if (minTextWidth <= 0) {
            val count = visibleButtons.size
            if (count > 0) {
                val buttonView = visibleButtons[0] as HwTextView?
                if (measurePaint == null) {
                    measurePaint = buttonView?.let { TextPaint(it.paint) }?: TextPaint()
                }
                val textPaint = measurePaint!!
                // Must run before the size change below, or fontSize would record the probe size
                // instead of the label size.
                if (fontSize == 0f) {
                    fontSize = textPaint.textSize
                }
                // 9 sp converted to pixels and rounded to the nearest whole pixel.
                textPaint.textSize = (resources.displayMetrics.scaledDensity * 9.0f + 0.5f).toInt().toFloat()
                visibleButtons.forEach {
                    val button = it as HwTextView
                    if (button.text != null) {
                        val textWidth = getTextWidth(button.text.toString().uppercase(Locale.getDefault()), textPaint)
                        minTextWidth = max(minTextWidth, textWidth)
                    }
                }
                minTextWidth += computeDrawablePadding(buttonView)
                Logger.d(TAG, "minTextWidth $minTextWidth")
            } else {
                Logger.d(TAG, "minTextWidth 0")
                return 0
            }
        }
        return minTextWidth
    }

    /**
     * Returns the width each of count buttons gets in a row: the larger of the label width and a
     * grid width, capped by an equal share of maxWidth after padding and gaps. Example: maxWidth
     * 1000, no padding, 2 buttons and a gap of 24 give a cap of 488; label 300 and grid 200 then
     * give 300. count must be at least 1, since the cap divides by it.
     */
    private fun getButtonWidth(count: Int, maxWidth: Int): Int {
        val myButtonCount = max(1, count)
        val columnSystemHolder = ColumnSystemHolder(context)
        val columnSystem = columnSystemHolder.columnSystem
        val minButtonWidthByColumn: Int
        if (buttonColumn > 0) {
            Logger.d(TAG, "getButtonWidth buttonColumn:$buttonColumn")
            columnSystem?.setColumnType(2)
            minButtonWidthByColumn = columnSystem?.getColumnWidth(buttonColumn)?.toInt() ?: DensityUtils.dp2px(48f)
        } else if (myButtonCount == 1) {
            Logger.d(TAG, "getButtonWidth myButtonCount:$myButtonCount")
            columnSystem?.setColumnType(1)
            minButtonWidthByColumn = columnSystem?.minColumnWidth ?: DensityUtils.dp2px(48f)
        } else {
            Logger.d(TAG, "getButtonWidth else:$myButtonCount")
            columnSystem?.setColumnType(2)
            val maxColumnWidth = columnSystem?.maxColumnWidth ?: DensityUtils.dp2px(48f)
            // Example: a maximum column width of 600, three buttons and a gutter of 12 give (600 -
            // 24) / 3 = 192.
            minButtonWidthByColumn = (maxColumnWidth - (myButtonCount - 1) * (columnSystem?.gutter ?: DensityUtils.dp2px(12f))) / myButtonCount
        }
        val minButtonWidthByMaxWidth = (maxWidth - paddingLeft - paddingEnd - (count - 1) * horizontalGap) / count
        var minButtonWidth = max(resolveMinTextWidth(), minButtonWidthByColumn)
        minButtonWidth = min(minButtonWidthByMaxWidth, minButtonWidth)
        Logger.d(TAG, "minButtonWidth:$minButtonWidth,minTextWidth:${resolveMinTextWidth()},minButtonWidthByColumn:$minButtonWidthByColumn,minButtonWidthByMaxWidth:$minButtonWidthByMaxWidth")
        Logger.d(TAG, "columnSystem gutter:${columnSystem?.gutter ?: DensityUtils.dp2px(12f)}, margin:${columnSystem?.margin ?: DensityUtils.dp2px(24f)}")
        return minButtonWidth
    }

    /**
     * Adds the current background state's left and right padding to the view's start and end
     * padding, then keeps the larger of that sum and 24 dp. Example: 8 + 8 plus 12 + 12 gives 40,
     * and the result is max(40, 24 dp in pixels). A button without a background returns the cached
     * value, which is 0 on first use.
     */
    private fun computeDrawablePadding(textView: HwTextView?): Int {
        if (drawablePadding == 0 && textView != null) {
            val backGroundDrawable = textView.background ?: return drawablePadding
            val bgDrawable = backGroundDrawable.current
            val bgDrawableRect = Rect()
            bgDrawable.getPadding(bgDrawableRect)
            Logger.d(TAG, "bgDrawable $bgDrawableRect")
            bgDrawableRect.left += textView.paddingStart
            bgDrawableRect.right += textView.paddingEnd
            Logger.d(TAG, "padding ${textView.paddingStart},${textView.paddingEnd}")
            drawablePadding = DensityUtils.dp2px(24f).coerceAtLeast(bgDrawableRect.left + bgDrawableRect.right)
            Logger.d(TAG, "drawablePadding $drawablePadding")
        }
        return drawablePadding
    }

    fun getButtonColumn(): Int {
        return buttonColumn
    }

    /**
     * Only a positive value schedules a redraw; the value is read again on the next measure and
     * layout.
     */
    fun setButtonColumn(buttonColumn: Int) {
        Logger.d(TAG, "buttonColumn change to ${this.buttonColumn}")
        this.buttonColumn = buttonColumn
        if (buttonColumn > 0) {
            postInvalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Logger.d(TAG, "onMeasure")
        visibleButtons.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child that is not both visible and an HwTextView is set to GONE, so an INVISIBLE
            // button or another view type stays hidden from then on.
            if ((child.visibility == View.VISIBLE) && child is HwTextView) {
                visibleButtons.add(child)
            } else {
                child.visibility = View.GONE
            }
        }
        minTextWidth = 0
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        var widthMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            var totalHeight = 0
            if (visibleButtons.size > 0) {
                // getButtonWidth drops below the label width only when the equal share of the
                // width is smaller, so stacking means the labels cannot fit the row. Example: with
                // a share of 488, a label width of 500 stacks the buttons.
                layoutMode = if (resolveMinTextWidth() > getButtonWidth(visibleButtons.size, totalWidth)) {
                    LAYOUT_MODE_VERTICAL
                } else {
                    LAYOUT_MODE_HORIZONTAL
                }
                when (layoutMode) {
                    LAYOUT_MODE_HORIZONTAL -> {
                        // Every button gets the same exact width, and the row is as tall as its
                        // tallest button.
                        val buttonWidth = min(totalWidth, getButtonWidth(visibleButtons.size, totalWidth))
                        val buttonWidthSpec = MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY)
                        for (i in visibleButtons.indices) {
                            val buttonView = visibleButtons[i] as HwTextView
                            buttonView.measure(buttonWidthSpec, heightMeasureSpec)
                            val measuredHeight = buttonView.measuredHeight
                            totalHeight = max(totalHeight, measuredHeight)
                        }
                    }
                    LAYOUT_MODE_VERTICAL -> {
                        val buttonWidth = min(totalWidth, getButtonWidth(1, totalWidth))
                        val buttonWidthSpec = MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY)
                        var index = 0
                        while (index < visibleButtons.size) {
                            val buttonView = visibleButtons[index] as HwTextView
                            buttonView.measure(buttonWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                            // Example: three buttons 40 px tall with an 8 px gap give 40 + 48 + 48
                            // = 136.
                            totalHeight += buttonView.measuredHeight + (if (index == 0) 0 else verticalGap)
                            index++
                        }
                    }
                }
            }
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, widthMode))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Runs once every button width is known. It restores each label to fontSize when it fits
        // and shrinks it otherwise.
        if (fontSize != 0f) {
            // 5 sp rounded to whole pixels; this is the floor for shrunk labels.
            val minTextSize = (resources.displayMetrics.scaledDensity * 5.0f + 0.5f).toInt()
            visibleButtons.forEach {
                val textView = it as HwTextView?
                if (measurePaint == null) {
                    measurePaint = textView?.let { TextPaint(it.paint) }?: TextPaint()
                }
                val textPaint = measurePaint!!
                // Replaces the probe size left on the paint by resolveMinTextWidth.
                textPaint.textSize = fontSize
                if (textView!!.text != null) {
                    val text = textView.text.toString().uppercase(Locale.getDefault())
                    // Room for the text is the measured button width minus the same padding used
                    // in resolveMinTextWidth.
                    val availableWidth = textView.measuredWidth - computeDrawablePadding(textView)
                    val measuredWidth = getTextWidth(text, textPaint)
                    if (measuredWidth <= availableWidth) {
                        Logger.d(TAG, "FontSize %s", fontSize)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    } else {
                        // Shrink the text size until the text fits on one line, but not below minTextSize
                        val maxWidth = availableWidth.toFloat()
                        var size = fontSize
                        if (maxWidth <= 0f) {
                            size = 0f
                        } else {
                            val displayMetrics = (context?.resources ?: Resources.getSystem()).displayMetrics
                            // If the unwrapped text already fits, a StaticLayout at the available
                            // width checks for wrapping, and TextSizeFitter runs only when it
                            // breaks into more than one line. Otherwise TextSizeFitter runs
                            // directly.
                            if (!(textPaint.measureText(text, 0, text.length) > maxWidth)) {
                                // With a pixel unit, applyDimension returns size unchanged.
                                textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, displayMetrics)
                                if (StaticLayout(text, textPaint, maxWidth.toInt(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true)
                                        .lineCount > 1) {
                                    size = TextSizeFitter.fitTextSize(text, textPaint, maxWidth, 0f, size, displayMetrics)
                                }
                            } else {
                                size = TextSizeFitter.fitTextSize(text, textPaint, maxWidth, 0f, size, displayMetrics)
                            }
                            if (size < minTextSize.toFloat()) {
                                size = minTextSize.toFloat()
                            }
                        }
                        Logger.d(TAG, "FontSize %s", size)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var top = top
        val lastMode = layoutMode
        when (lastMode) {
            LAYOUT_MODE_VERTICAL -> {
                var itemTop: Int
                val containerWidth = right - left - paddingLeft - paddingRight
                var widthSpec: Int
                var heightSpec: Int
                var itemLeft: Int
                itemTop = paddingTop
                for (i in visibleButtons.indices) {
                    val buttonView = visibleButtons[i] as HwTextView
                    if (buttonView.visibility != View.GONE) {
                        widthSpec = buttonView.measuredWidth
                        heightSpec = buttonView.measuredHeight
                        val layoutParams = buttonView.layoutParams as LayoutParams
                        // Centres the button in the width inside the padding, shifted by left
                        // margin minus right margin.
                        itemLeft = (containerWidth - widthSpec) / 2 + layoutParams.leftMargin - layoutParams.rightMargin + paddingLeft
                        top = layoutParams.topMargin + itemTop
                        buttonView.layout(itemLeft, top, itemLeft + widthSpec, top + heightSpec)
                        // The next button starts below this one's bottom margin plus verticalGap.
                        itemTop = top + heightSpec + layoutParams.bottomMargin + verticalGap
                    } else {
                        Logger.d(TAG, "layoutVertical")
                    }
                }
            }
            else -> {
                if (visibleButtons.isEmpty()) {
                    return
                }
                var totalWidth: Int
                var y: Int
                val visibleCount = visibleButtons.size
                // The button width comes again from getButtonWidth and is not read from the
                // measured buttons.
                totalWidth = getButtonWidth(visibleCount, measuredWidth)
                totalWidth = totalWidth * visibleCount + (visibleCount - 1) * horizontalGap
                // Centres the whole row. Example: width 1000, two 300 px buttons and a gap of 24
                // give a row of 624 starting at 188; the second button starts at 512 plus margins.
                var startX = (measuredWidth - totalWidth) / 2
                val containerHeight = bottom - top - paddingTop - paddingBottom
                // A copy of the list is reversed so the first logical button ends up rightmost.
                val orderedButtons = ArrayList(visibleButtons)
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    Collections.reverse(orderedButtons)
                }
                for (i in orderedButtons.indices) {
                    val buttonView = orderedButtons[i] as HwTextView
                    if (buttonView.visibility != View.GONE) {
                        y = getButtonWidth(visibleButtons.size, measuredWidth)
                        val measuredHeight = buttonView.measuredHeight
                        // A button whose params are not this layout's LayoutParams is neither
                        // placed nor counted in startX.
                        if (buttonView.layoutParams is LayoutParams) {
                            val lp = buttonView.layoutParams as LayoutParams
                            // The vertical position comes from StringUtils3.offsetQuotient, shifted
                            // by top margin minus bottom margin.
                            val startY = lp.topMargin - lp.bottomMargin + StringUtils3.offsetQuotient(containerHeight, measuredHeight, 2, paddingTop)
                            buttonView.layout(startX + lp.leftMargin, startY, startX + lp.leftMargin + y, startY + measuredHeight)
                            startX += y + lp.rightMargin + horizontalGap
                        }
                    } else {
                        Logger.d(TAG, "layoutHorizontal")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ButtonContainer"
        private const val LAYOUT_MODE_UNKNOWN = 0
        private const val LAYOUT_MODE_HORIZONTAL = 1
        private const val LAYOUT_MODE_VERTICAL = 2

        @JvmStatic
        fun getTextWidth(text: String?, textPaint: TextPaint): Int {
            var width: Int
            width = if (!TextUtils.isEmpty(text)) {
                (textPaint.measureText(text.toString()) + 0.5f).toInt()
            } else {
                0
            }
            Logger.d(TAG, "getTextWidth text:%s, width:$width", text)
            return width
        }
    }
}
