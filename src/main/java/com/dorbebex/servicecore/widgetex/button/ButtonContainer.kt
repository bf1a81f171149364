/*
 * Lays out its visible HwTextView children either as a centered row of equal-width buttons or as a
 * centered vertical stack, picking vertical when the widest text cannot fit the width the row
 * would give each button. onMeasure collects the buttons, compares computeMinTextWidth with
 * getButtonWidth to choose the mode, measures each child, and then shrinks font sizes where text
 * overflows. onLayout reads that mode to place the children. minTextWidth, drawablePadding,
 * originalTextSize and a single shared TextPaint are cached across calls, and onMeasure clears
 * minTextWidth so it is recomputed on every pass.
 */
package com.dorbebex.servicecore.widgetex.button

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.uikit.hwtextview.widget.HwTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.ColumnSystemHelper
import unnamed.FontSizeCalculators
import unnamed.loadButtonStyle
import java.util.Collections
import java.util.Locale

/**
 * 按钮容器
 *
 */
class ButtonContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * 横向布局
     */
    private val LAYOUT_HORIZONTAL = 1

    /**
     * 竖向布局
     */
    private val LAYOUT_VERTICAL = 2

    /**
     * Set only by onMeasure when the height is not EXACTLY; while it is still 0 or
     * LAYOUT_HORIZONTAL, onLayout uses the horizontal path.
     */
    private var mLayoutMode = 0

    /**
     * 按钮间距
     */
    private val horizontalGap = context.resources.getDimension(R.dimen.ui_24_dip).toInt()

    /**
     * Cached widest text width plus background padding. A value of 0 or less makes
     * computeMinTextWidth measure again, and onMeasure resets it to 0 on every pass.
     */
    private var minTextWidth = 0

    /**
     * Cached horizontal padding from getBackgroundPadding. It is computed once, when it is still 0
     * and a button is passed, and then reused for every button.
     */
    private var drawablePadding = 0

    /**
     * The first button's paint size, captured before computeMinTextWidth changes the shared paint.
     * The font-shrink step in onMeasure runs only after this is set.
     */
    private var originalTextSize = 0f

    /**
     * 按钮间距
     */
    private val verticalGap: Int

    /**
     * 按钮列表
     */
    private val buttons = ArrayList<HwTextView>(0)

    /**
     * Shared copy of a button's paint that is created lazily. Its textSize is changed both by
     * computeMinTextWidth and by the shrink loop.
     */
    private var textPaint: TextPaint? = null

    /**
     * 按钮占用的栅格列数，大于0时按栅格计算按钮宽度
     */
    var buttonColumn = 2
        set(value) {
            // A value of 0 or less makes getButtonWidth use the count-based branches instead of
            // column spans, and no invalidate is posted in that case.
            LogUtils.d("buttonColumn change to $value")
            field = value
            if (value > 0) {
                postInvalidate()
            }
        }


    /**
     * Typed-array index 2 gives the vertical gap, defaulting to 8dp, and index 0 gives
     * buttonColumn, defaulting to -1. The -1 default goes through the setter, which logs it but
     * does not invalidate.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonContainer)
        verticalGap = array.getDimensionPixelSize(2, DensityUtils.dp2px(8f))
        buttonColumn = array.getInt(0, -1)
        // The same TypedArray is handed to loadButtonStyle on the background dispatcher, so that
        // call runs after the constructor returns.
        CoroutineScope(AppDispatchers.background).launch {
            loadButtonStyle(context, this@ButtonContainer, array)
        }
    }

    /**
     * 计算按钮最小文本宽度
     */
    private fun computeMinTextWidth(): Int {
        // Measures every button's uppercased text at a fixed small size, takes the widest, and
        // adds the background padding of the first button. With no buttons it returns 0 and caches
        // nothing.
        if (minTextWidth <= 0) {
            if (buttons.size > 0) {
                val firstButton = buttons[0]
                val textPaint = getTextPaint(firstButton)
                if (originalTextSize == 0f) {
                    originalTextSize = textPaint.textSize
                }

                // This is 9sp rounded to whole pixels; for example, a scaledDensity of 3 gives
                // 27.5, which becomes 27px. The paint keeps this size until the shrink loop in
                // onMeasure sets it back.
                textPaint.textSize = (9f * resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
                buttons.forEach { textView ->
                    textView.text?.let {
                        val rawText = it.toString()
                        val text = rawText.uppercase(Locale.getDefault())
                        val width = getTextWidth(text, textPaint)
                        if (minTextWidth < width) {
                            minTextWidth = width
                        }
                    }
                }
                // Only the first button's background is used, because getBackgroundPadding caches
                // its result.
                minTextWidth += getBackgroundPadding(firstButton)
                LogUtils.d("minTextWidth $minTextWidth")
            } else {
                LogUtils.d("minTextWidth 0")
                return 0
            }
        }

        return minTextWidth
    }

    /**
     * 获取按钮宽度
     */
    fun getButtonWidth(myButtonCount: Int, widthSize: Int): Int {
        // Clamps the count to at least 1 for the column formulas. widthByMaxWidth below still
        // divides by the raw myButtonCount.
        val realButtonCount = if (1 < myButtonCount) {
            myButtonCount
        } else {
            1
        }

        var minButtonWidth: Int
        val columnSystemHelper = ColumnSystemHelper(context)

        // If buttonColumn is positive, the width is the span of buttonColumn columns in a
        // two-column system, with 48dp used when no system is available.
        minButtonWidth = if (buttonColumn > 0) {
            LogUtils.d("getButtonWidth buttonColumn:$buttonColumn")
            columnSystemHelper.setColumnCount(2)
            columnSystemHelper.columnSystem?.getColumnWidth(buttonColumn)?.toInt()
                ?: DensityUtils.dp2px(48f)
        } else if (realButtonCount==1) {
            LogUtils.d("getButtonWidth myButtonCount:${realButtonCount}")
            columnSystemHelper.setColumnCount(1)

            columnSystemHelper.columnSystem?.minColumnWidth
                ?: DensityUtils.dp2px(48f)
        } else {
            LogUtils.d("getButtonWidth else:${realButtonCount}")
            columnSystemHelper.setColumnCount(2)
            val maxColumnWidth = columnSystemHelper.columnSystem?.maxColumnWidth
                ?: DensityUtils.dp2px(48f)
            // With several buttons, the maximum column width is split after removing one gutter
            // between each pair of buttons. For example, 600px with a 24px gutter and 3 buttons
            // gives (600 - 48) / 3 = 184.
            val margin = columnSystemHelper.gutter() * (realButtonCount - 1)
            val sizeVal = (maxColumnWidth - margin) / realButtonCount
            sizeVal
        }

        // 根据容器宽度计算每个按钮的宽度
        val widthByMaxWidth =
            (widthSize - paddingLeft - paddingEnd - horizontalGap * (myButtonCount - 1)) / myButtonCount
        /*
        当计算出最小宽度大于按钮最大宽度值时，使用最大宽度值；
        当计算出的最小宽度不大于按钮最大宽度值时，使用计算值
        */
        val textWidth = computeMinTextWidth()
        // Takes the larger of the text width and the column width, so that text at the small
        // measuring size fits.
        var buttonWidth = if (textWidth < minButtonWidth) {
            minButtonWidth
        } else {
            textWidth
        }

        // Caps the width to each button's share of the container. For example, a width of 1000
        // with no padding, 2 buttons and a 72px gap gives a cap of (1000 - 72) / 2 = 464.
        if (buttonWidth > widthByMaxWidth) {
            buttonWidth = widthByMaxWidth
        }
        LogUtils.d(
            "minButtonWidth:${buttonWidth},minTextWidth:${computeMinTextWidth()},minButtonWidthByColumn:${minButtonWidth},minButtonWidthByMaxWidth:${widthByMaxWidth}"
        )


        LogUtils.d("columnSystem gutter:${columnSystemHelper.gutter()}, margin:${columnSystemHelper.columnSystem?.margin ?: DensityUtils.dp2px(24f)}")

        return buttonWidth
    }

    /**
     * Returns the larger of 24dp and the sum of the background drawable's current-state left and
     * right padding plus the view's start and end padding. For example, at density 3 with 16 + 16
     * drawable padding and 40 + 40 view padding, the sum is 112, which beats 72.
     */
    fun getBackgroundPadding(button: View?): Int {
        // A button with no background leaves drawablePadding at 0, so the next call tries again.
        if (drawablePadding == 0 && button != null) {
            // 计算按钮水平间距
            val background = button.background
            background?.let {
                val bgDrawable = it.current
                val padding = Rect()
                bgDrawable.getPadding(padding)
                LogUtils.d("bgDrawable $padding")
                padding.left = padding.left + button.paddingStart
                padding.right = padding.right + button.paddingEnd

                LogUtils.d("padding ${button.paddingStart},${button.paddingEnd}")

                // 根据文字和背景计算最小宽度
                val bgWidth = DensityUtils.dp2px(24f)
                val horizontalPadding = padding.left + padding.right
                drawablePadding = if (bgWidth < horizontalPadding) {
                    horizontalPadding
                } else {
                    bgWidth
                }

                LogUtils.d("drawablePadding $drawablePadding")
            }
        }

        return drawablePadding
    }

    /**
     * The paint is copied from the first button ever passed, or is a default TextPaint if that
     * button or its paint is null. Later buttons reuse this same object.
     */
    fun getTextPaint(button: HwTextView?): TextPaint {
        if (textPaint == null) {
            textPaint = button?.paint?.let { TextPaint(it) } ?: TextPaint()
        }
        return textPaint!!
    }

    /**
     * Returns 0 for null or empty text; otherwise the measured width is rounded to the nearest
     * pixel.
     */
    fun getTextWidth(text: CharSequence?, textPaint: Paint): Int {
        var mTextWidth = 0
        if (!TextUtils.isEmpty(text)) {
            mTextWidth = (textPaint.measureText(text.toString()) + 0.5f).toInt()
        }
        LogUtils.d("getTextWidth text:%s, width:$mTextWidth", text)

        return mTextWidth
    }

    /**
     * Relies on onMeasure having set mLayoutMode first; any value other than LAYOUT_VERTICAL takes
     * the horizontal path.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (mLayoutMode == LAYOUT_VERTICAL) {
            layoutVertical(left, right)
        } else {
            layoutHorizontal(changed, left, top, right, bottom)
        }
    }

    /**
     * 竖直布局
     *
     * @param left
     * @param right
     */
    private fun layoutVertical(
        left: Int,
        right: Int
    ) {
        // Centers each visible button in the padded width and stacks the buttons downward, with
        // margins and verticalGap between them.
        if (buttons.isNotEmpty()) {
            val size = buttons.size
            var offsetY = paddingTop
            val availableWidth = right - left - paddingLeft - paddingRight
            for (i in 0 until size) {
                val button = buttons[i]
                if (button.visibility == GONE) {
                    LogUtils.d("layoutVertical")
                    continue
                }
                val width = button.measuredWidth
                val height = button.measuredHeight


                val setParams = button.layoutParams as LayoutParams

                // For example, an available width of 900 and a button width of 400 give (900 -
                // 400) / 2 = 250, which is then shifted by the margin difference and paddingLeft.
                var offsetX = (availableWidth - width!!) / 2 + setParams.leftMargin - setParams.rightMargin
                offsetX += paddingLeft

                val params = button.layoutParams as LayoutParams
                var verticalOffset = offsetY + params.topMargin
                button.layout(
                    offsetX,
                    verticalOffset,
                    offsetX + width!!,
                    verticalOffset + height!!
                )
                // The next button starts below this one's bottom margin plus verticalGap.
                offsetY = verticalOffset + height!! + params.bottomMargin + verticalGap
            }
        }
    }

    /**
     * 水平布局
     *
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private fun layoutHorizontal(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Every button gets the same width from getButtonWidth, and the whole group is centered.
        // For example, with a width of 1000, buttons of 400 and a gap of 72, the group is 872 wide
        // and starts at 64.
        if (buttons.isNotEmpty()) {
            val size = buttons.size
            val mButtonViewWidth = getButtonWidth(size, measuredWidth)
            // 根据按钮边界width得到所有按钮展示所占据的宽度
            val buttonsViewWidth = mButtonViewWidth * size + (size - 1) * horizontalGap

            // 居中offset
            var offsetX = (measuredWidth - buttonsViewWidth) / 2
            // 布局高度
            val availableHeight = bottom - top - paddingTop - paddingBottom

            // The reversed copy leaves the buttons field in its logical order for measuring.
            val rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL
            // A copy of the list is reversed so the first logical button ends up rightmost.
            val orderedButtons = ArrayList(buttons)
            if (rtl) {
                Collections.reverse(orderedButtons)
            }
            for (i in 0 until size) {
                val button = orderedButtons[i]
                if (button.visibility == GONE) {
                    LogUtils.d("layoutHorizontal")
                    continue
                }
                val width = getButtonWidth(buttons.size, measuredWidth)
                val height = button.measuredHeight

                // Only children whose params are FrameLayout.LayoutParams are placed; any other
                // child is skipped without moving offsetX.
                if (button.layoutParams is LayoutParams) {
                    val params = button.layoutParams as LayoutParams
                    // Centers the button vertically within the padded height, shifted by the
                    // difference between its top and bottom margins.
                    val offsetY =
                        paddingTop + (availableHeight - height!!) / 2 + params.topMargin - params.bottomMargin
                    offsetX += params.leftMargin
                    button.layout(offsetX, offsetY, offsetX + width!!, offsetY + height!!)
                    offsetX += width!! + params.rightMargin + horizontalGap
                }
            }
        }
    }

    /**
     * Rebuilds the button list before any width is calculated, because computeMinTextWidth and
     * getButtonWidth read that list.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        LogUtils.d("onMeasure")
        // 清空后重新收集可见的按钮
        buttons.clear()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children that are not visible HwTextViews, including INVISIBLE ones, are forced to
            // GONE.
            if (child.visibility == VISIBLE && child is HwTextView) {
                buttons.add(child)
            } else {
                child.visibility = GONE
            }
        }

        // Clears the cache so computeMinTextWidth measures the current texts.
        minTextWidth = 0

        val widthSize = MeasureSpec.getSize(widthMeasureSpec);
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // With an exact height the frame measures normally and mLayoutMode keeps its previous
        // value.
        if (heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            var height = 0
            // Vertical mode is chosen only when the padded text width is larger than the
            // per-button width the row would allow.
            if (buttons.isNotEmpty()) {
                // 根据最小宽度，设置布局模式
                mLayoutMode = if (computeMinTextWidth() > getButtonWidth(buttons.size, widthSize) ) {
                    // 按钮内文本过长，右侧文本不能紧跟左侧文本时，采用竖直布局
                    LAYOUT_VERTICAL
                } else {// 按钮内文本可紧跟时，采用横向布局
                    LAYOUT_HORIZONTAL
                }

                when (mLayoutMode) {
                    LAYOUT_HORIZONTAL -> {
                        // Each button is measured at exactly the smaller of the button width and
                        // the container width, and the row's height is that of the tallest button.
                        val mButtonWidth = getButtonWidth(buttons.size, widthSize)
                        val mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                            if (widthSize > mButtonWidth) {
                                mButtonWidth
                            } else {
                                widthSize
                            }, MeasureSpec.EXACTLY,
                        )
                        buttons.forEach { v ->
                            v.measure(mWidthMeasureSpec, heightMeasureSpec)
                            val buttonHeight = v.measuredHeight
                            if (height < buttonHeight) {
                                height = buttonHeight
                            }
                        }
                    }

                    LAYOUT_VERTICAL -> {
                        // In a stack each button is sized as if it were alone, which uses the
                        // single-button branch when buttonColumn is 0 or less.
                        val measuredWidth: Int = getButtonWidth(1, widthSize)
                        val widthMeasureSpec = widthSize.let {
                            if (widthSize > measuredWidth) {
                                measuredWidth
                            } else {
                                widthSize
                            }
                        }

                        val verticalWidthMeasureSpec =
                            MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY)
                        val verticalHeightMeasureSpec =
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        // Heights are summed, with verticalGap added between buttons but not
                        // before the first. For example, three 120px buttons with a 24px gap give
                        // 408.
                        for (i in 0 until buttons.size) {
                            val button = buttons[i]
                            button.measure(verticalWidthMeasureSpec, verticalHeightMeasureSpec)
                            var verticalHeight = button.measuredHeight
                            // 由于竖直布局，所以叠加按钮的height
                            if (i != 0) {
                                verticalHeight += verticalGap
                            }
                            height += verticalHeight
                        }
                    }
                }
            }

            // The recorded height is the summed or tallest child height, or 0 when there are no
            // buttons.
            setMeasuredDimension(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    height, heightMode
                )
            )
        }

        // 文字超出按钮可用宽度时缩小字号
        if (originalTextSize != 0f) {
            // This is 5sp in whole pixels; for example, a scaledDensity of 3 gives 15.
            val minTextSize: Int = (5f * resources.displayMetrics.scaledDensity + 0.5f).toInt()
            buttons.forEach {
                val textPaint = getTextPaint(it)
                // Resets the shared paint from the 9sp measuring size so that each button is
                // compared at its original size.
                textPaint.textSize = originalTextSize
                val rawText = it.text?.toString() ?: return@forEach
                val text = rawText.uppercase(Locale.getDefault())
                // The text must fit within the button's measured width minus the cached background
                // padding.
                val maxWidth: Int = it.measuredWidth - getBackgroundPadding(it)
                val textWidth: Int = getTextWidth(text, textPaint)
                if (textWidth > maxWidth) {
                    val calculator = FontSizeCalculators.instance
                    val availableWidth = maxWidth.toFloat()
                    var textSize = originalTextSize
                    // A non-positive available width sets the size to 0, and that value skips the
                    // 5sp floor below.
                    if (availableWidth <= 0f) {
                        textSize = 0f
                    } else {
                        val displayMetrics: DisplayMetrics =
                            (context?.resources ?: Resources.getSystem()).displayMetrics
                        // If the single-line width is too wide, the size comes from
                        // FontSizeCalculators, searched between 0 and the current size.
                        if (textPaint.measureText(text, 0, text.length) > availableWidth) {
                            textSize = calculator.calculate(
                                text,
                                textPaint,
                                availableWidth,
                                0f,
                                textSize,
                                displayMetrics,
                            )
                        } else {
                            // COMPLEX_UNIT_PX returns the size unchanged, so the paint is set to
                            // textSize pixels.
                            textPaint.textSize =
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics)
                            // Even when the raw width fits, a layout that wraps to more than one
                            // line at this width also triggers a smaller size.
                            if (StaticLayout(
                                    text,
                                    textPaint,
                                    availableWidth.toInt(),
                                    Layout.Alignment.ALIGN_NORMAL,
                                    1f,
                                    0f,
                                    true
                                ).lineCount > 1
                            ) {
                                textSize = calculator.calculate(
                                    text,
                                    textPaint,
                                    availableWidth,
                                    0f,
                                    textSize,
                                    displayMetrics,
                                )
                            }
                        }
                        // A calculated size below the 5sp floor is raised to it.
                        if (textSize < minTextSize) {
                            textSize = minTextSize.toFloat()
                        }
                    }
                    LogUtils.d("FontSize %s", textSize)
                    // Buttons whose text fits are set back to originalTextSize, which undoes any
                    // shrink applied on an earlier pass.
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                } else {
                    LogUtils.d("FontSize %s", originalTextSize)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
                }
            };
        }
    }
}
