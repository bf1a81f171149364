/*
 * Lays out one row of rounded, coloured text tags and draws them. setData stores each tag's text
 * and colour key. onMeasure then picks a text size for each tag, cuts text that still cannot fit,
 * and stops at the first tag that would pass the measured width. It records bounds, text
 * positions, sizes and hit-test VirtualView entries, and onDraw paints from those lists. Touch and
 * lookup calls read the VirtualView entries, so they only work after a measure pass.
 */
package com.hihonor.search.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwresources.R
import unnamed.AttrIds2
import unnamed.ColorResolver
import unnamed.UiConfigProvider
import unnamed.VirtualView

class TagsView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {
    /**
     * While true, tags wider than lineWidth are shrunk and cut. While false, each tag keeps
     * maxTextSize, a first tag that does not fit hides the view, and onDraw sets the content
     * description.
     */
    private var autoSized = true
    /**
     * Widest a single tag may be, both paddings included.
     */
    private var lineWidth: Float
    private val minTextSize: Int

    private val maxTextSize: Int
    private val sizeStep = 1
    private val horizontalPadding: Float
    private val tagPadding: Float
    private val verticalPadding: Float
    private val tagSpacing: Float
    /**
     * If the attribute leaves this at 0, the first measured tag sets it to twice verticalPadding
     * plus the font height. That value is kept for every later pass.
     */
    private var tagHeight: Float

    private val ellipsis = "..."

    /**
     * Filled by setData and matched to tagColorKeys by index.
     */
    private val tagTexts = mutableListOf<String>()
    /**
     * Holds the full text or a cut text ending in the ellipsis. It may hold one more entry than
     * tagBounds, for a tag that fit by size but not by position; onDraw's index checks skip that
     * entry.
     */
    private val displayTexts = mutableListOf<String>()
    private val tagColorKeys = mutableListOf<String>()
    private val textSizes = mutableListOf<Float>()
    private val textPositions = mutableListOf<Pair<Float, Float>>()
    private val tagBounds = mutableListOf<RectF>()

    private var truncated = false
    /**
     * Rebuilt in onMeasure, one entry per placed tag, with ids counted from 1.
     */
    private val virtualViews = mutableListOf<VirtualView>()
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.create(
            context.resources.getString(R.string.magic_text_font_family_medium),
            Typeface.NORMAL,
        )
    }
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val defaultTagColor = R.color.magic_color_2
    private val tagColorMap: Map<String, Int> by lazy {
        // Kinds above 15 of the provider return the tag colour map.
        @Suppress("UNCHECKED_CAST")
        (UiConfigProvider(16).invoke() as Map<String, Int>)
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, AttrIds2.TagsView)
        maxTextSize = ta.getInt(8, 0)
        minTextSize = ta.getInt(7, 0)
        horizontalPadding = ta.getDimension(0, 0f)
        tagPadding = ta.getDimension(2, 0f)
        verticalPadding = ta.getDimension(1, 0f)
        tagSpacing = ta.getDimension(5, 0f)
        ta.getDimension(6, 0f)
        tagHeight = ta.getDimension(3, 0f)
        lineWidth = ta.getDimension(4, 0f)
        ta.recycle()
        virtualViews.clear()
    }

    /**
     * Returns the first entry whose integer bounds contain the point, with the coordinates
     * truncated to Int. It returns null when no tag is there, which includes any time before the
     * first measure.
     */
    fun getTagAt(
        x: Float,
        y: Float,
    ): VirtualView? {
        virtualViews.forEach { itemView ->
            val bounds = itemView.bounds
            if (bounds.contains(x.toInt(), y.toInt())) {
                return itemView
            }
        }
        return null
    }

    /**
     * Matches the 1-based ids from onMeasure. When no id matches, it returns a placeholder with an
     * empty Rect and empty text instead of null.
     */
    fun findVirtualViewById(id: Int): VirtualView {
        LogUtils.i(TAG, "findVirtualViewById : $id")
        virtualViews.forEach { itemView ->
            if (itemView.id == id) {
                return itemView
            }
        }
        LogUtils.i(TAG, "findVirtualViewById : null")
        return VirtualView(id, Rect(), EMPTY_STRING)
    }

    /**
     * ACTION_UP is consumed whether or not it lands on a tag; only a hit triggers a redraw.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val tagView = getTagAt(event.x, event.y)
            if (tagView == null) {
                return true
            }
            LogUtils.i(TAG, "eventType : 8")
            invalidate()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Takes effect on the next measure, because nothing here requests a layout.
     */
    fun disableAutoSize() {
        autoSized = false
        lineWidth = 0f
    }

    override fun dispatchHoverEvent(event: MotionEvent?): Boolean {
        event?.let {
            LogUtils.i(TAG, "dispatchHoverEvent,event.action : ${it.action}")
        }
        return super.dispatchHoverEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        var contentDescription = EMPTY_STRING
        displayTexts.forEachIndexed { index: Int, text: String ->
            try {
                // tagBounds, textPositions, textSizes and displayTexts are rebuilt on each
                // measure. Every list is checked against index before use.
                if (index < tagBounds.size && index < tagColorKeys.size) {
                    val bounds = tagBounds[index]
                    // A key missing from the map falls back to defaultTagColor.
                    val colorRes = tagColorMap[tagColorKeys[index]] ?: defaultTagColor
                    backgroundPaint.color = ColorResolver.getColor(context, colorRes)
                    // This is set after the colour, so it replaces whatever alpha the resolved
                    // colour carried.
                    backgroundPaint.alpha = 102
                    canvas.drawRoundRect(bounds, horizontalPadding, horizontalPadding, backgroundPaint)
                }
                if (index < textPositions.size && index < tagColorKeys.size) {
                    textPaint.textSize = textSizes[index]
                    textPaint.color = context.getColor(com.hihonor.search.R.color.magic_text_primary_inverse)
                    canvas.drawText(
                        text,
                        textPositions[index].first,
                        textPositions[index].second,
                        textPaint,
                    )
                    contentDescription += text
                }
            } catch (error: Exception) {
                LogUtils.e(TAG, error.message)
            }
        }
        // The drawn texts are joined with no separator: "A" and "B" give "AB".
        if (!autoSized) {
            setContentDescription(contentDescription)
        }
    }

    /**
     * Places tags left to right with tagSpacing between them. Example: width 1000 and spacing 10,
     * with tags 196 and 300 wide, gives ends at 196 and 506. A third tag 500 wide would start at
     * 516 and end at 1016, which stops the loop.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        var offsetX: Float
        var index = 0

        textPositions.clear()
        tagBounds.clear()
        textSizes.clear()
        displayTexts.clear()
        virtualViews.clear()

        val maxLineWidth = MeasureSpec.getSize(widthMeasureSpec)
        truncated = false
        val doublePadding = tagPadding * 2
        var wholeLineWidth = 0f
        for (curText in tagTexts) {
            // Incremented before use, so the first tag is 1. This is the value the truncation
            // check tests and the id stored in VirtualView.
            index++
            offsetX = wholeLineWidth
            if (offsetX != 0f) {
                offsetX += tagSpacing
            }
            val text = curText
            var textWidth = 0f
            // Shrink the text size step by step until the tag fits into lineWidth;
            // at the smallest size the text is cut and ends with an ellipsis.
            for (size in maxTextSize downTo minTextSize step sizeStep) {
                // Example: sizes 14 to 12, lineWidth 200, doublePadding 16. Text measuring 190 at
                // 14 sp gives 206 and is retried; 180 at 13 sp gives 196 and is kept. If
                // minTextSize exceeds maxTextSize, no size is tried and the tag gets width 0.
                textPaint.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    size.toFloat(),
                    context.resources.displayMetrics,
                )
                // A measuring failure counts as zero width, so the tag is as wide as its padding.
                val measuredWidth = try {
                    textPaint.measureText(text)
                } catch (error: Exception) {
                    LogUtils.e(error)
                    0f
                }
                var width = measuredWidth + doublePadding
                if (width > lineWidth && autoSized) {
                    if (size == minTextSize) {
                        // Here even a full-width tag would run past the row. No text is added, and
                        // setting textWidth to lineWidth makes the overflow check below end the
                        // row.
                        if (lineWidth + offsetX > maxLineWidth) {
                            textWidth = lineWidth
                            break
                        }
                        val ellipsisWidth = try {
                            textPaint.measureText(ellipsis)
                        } catch (error: Exception) {
                            LogUtils.e(error)
                            0f
                        }
                        // breakText counts the characters that fit in lineWidth minus the ellipsis
                        // and both paddings, so the cut tag stays within lineWidth.
                        val cutText = text.substring(
                            0,
                            textPaint.breakText(text, true, lineWidth - ellipsisWidth - doublePadding, null),
                        )
                        displayTexts.add(cutText + ellipsis)
                        width = lineWidth
                    }
                    textWidth = width
                    // At minTextSize this continue ends the loop, so the cut text is the only
                    // entry added for this tag.
                    continue
                }
                displayTexts.add(text)
                textWidth = width
                break
            }
            textSizes.add(textPaint.textSize)
            val tagEnd = textWidth + offsetX
            if (tagEnd > maxLineWidth) {
                if (index == 1 && !autoSized) {
                    truncated = true
                }
                break
            }
            val fm = textPaint.fontMetrics
            val textHeight = fm.bottom - fm.top
            if (tagHeight == 0f) {
                tagHeight = verticalPadding * 2 + textHeight
            }
            // In a right-to-left layout the tag is mirrored: row 1000, offset 0 and width 196 give
            // 804 to 1000. wholeLineWidth still advances in left-to-right terms.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                offsetX = maxLineWidth - offsetX - textWidth
            }
            val bounds =
                RectF(
                    offsetX,
                    0f,
                    textWidth + offsetX,
                    tagHeight,
                )
            this.tagBounds.add(bounds)
            // The baseline centres the font box in the tag. With top -20, bottom 5 and tagHeight
            // 41, y is 12.5 - 5 + 20.5 = 28, so the box spans 8 to 33.
            textPositions.add(
                Pair(
                    offsetX + tagPadding,
                    textHeight / 2 - textPaint.fontMetrics.bottom + tagHeight / 2,
                ),
            )
            virtualViews.add(
                VirtualView(
                    index,
                    bounds.run {
                        // roundOut grows the float bounds to the enclosing integer Rect, so hit
                        // tests cover the whole drawn tag.
                        Rect().also {
                            roundOut(it)
                        }
                    },
                    text,
                ),
            )
            wholeLineWidth = tagEnd
        }
        // A truncated fixed-size row measures 0 by 0. The visibility change is posted, so it runs
        // after this measure call.
        if (truncated && !autoSized) {
            post {
                visibility = GONE
            }
            setMeasuredDimension(0, 0)
        } else {
            setMeasuredDimension(maxLineWidth, tagHeight.toInt())
        }
    }

    /**
     * Both parts of each pair must be Strings; otherwise the cast throws partway through and
     * leaves the lists partly filled.
     */
    fun setData(data: List<Pair<*, *>>) {
        tagTexts.clear()
        displayTexts.clear()
        tagColorKeys.clear()
        virtualViews.clear()
        data.forEach {
            tagTexts.add(it.first as String)
            this.tagColorKeys.add(it.second as String)
        }
        LogUtils.i(TAG, "setData : ${tagTexts.size}")
        requestLayout()
    }

    /** Lays the tags out and draws them again (the feed card calls it after setData). */
    fun refreshTags() {
        requestLayout()
        invalidate()
    }

    companion object {
        private const val EMPTY_STRING = ""
        private const val TAG = "TagsView"
        const val INITIAL_INDEX = 0
    }
}
