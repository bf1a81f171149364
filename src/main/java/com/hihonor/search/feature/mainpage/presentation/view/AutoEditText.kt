/*
 * Draws a grey completion after the typed text and makes screen readers hear it too.
 * applyHintAndTip compares the input with a hint and stores the rest of the hint plus a tip in
 * additionText. onDraw paints that string just past the measured text, in the secondary text
 * colour. The same string, without its " - " separators, becomes the content description, which
 * onInitializeAccessibilityNodeInfo copies into the node text. Each call of applyHintAndTip that
 * changes or clears additionText ends with postInvalidate, so the next draw picks it up; in RTL
 * layouts nothing extra is drawn.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import unnamed.isRtl

class AutoEditText(context: Context, attrs: AttributeSet?) : HwEditText(context, attrs) {
    companion object {
        const val DEFAULT_FLAG = 0

        private const val TAG = "AutoEditText"
    }

    var additionText: String? = ""
        private set

    var hintText: String? = ""
        private set

    private val textPaint: TextPaint

    private val drawPaint = Paint()

    private var additionColor = 0

    private var showOpenTip = false

    init {
        // The view's own text paint; onDraw copies it into drawPaint so the completion keeps the
        // same typeface and size while only its colour differs, and the view's paint is never
        // recoloured.
        textPaint = paint
        val ac = resources
        additionColor = ac.getColor(R.color.magic_color_text_secondary, null)
    }

    /**
     * 0 equals View.AUTOFILL_TYPE_NONE, so autofill services do not treat this field as one they
     * can fill.
     */
    override fun getAutofillType(): Int = DEFAULT_FLAG

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(isRtl(context)){
            return
        }
        // Copied on every draw, so a text size change on the view is followed by the completion.
        drawPaint.set(textPaint)
        drawPaint.color = additionColor
        if (additionText != null) {
            // The completion sits on the same baseline, starting a 14dp gap after the text: with
            // text 120 px wide and a 42 px gap it starts at x = 162.
            canvas.drawText(
                additionText!!,
                (textWidth + resources.getDimensionPixelSize(R.dimen.ui_14_dip)) * 1f,
                baseline.toFloat(),
                drawPaint
            )
        }
    }

    fun applyHintAndTip(newHintText: String?, inputText: String, showOpenTip: Boolean) {
        this.hintText = newHintText
        this.showOpenTip = showOpenTip
        LogUtils.i(TAG, "setHint, isShowOpenTip:$showOpenTip")
        // Blank or whitespace-only input clears the completion, and the description falls back to
        // the plain text.
        if (inputText.isEmpty() || inputText.toString().trim().isEmpty()) {
            contentDescription = text
            additionText = ""
            postInvalidate()
            return
        } else if (hintText == null && inputText.isNotEmpty()) {
            additionText = ""
            contentDescription = text
            LogUtils.i(TAG, "hintText=")
            postInvalidate()
            return
        }
        val currentHint = hintText
        // Returns without redrawing when additionText already equals the hint.
        if (additionText == currentHint || currentHint == null) {
            return
        }
        // The part of the hint after the typed prefix is shown behind the input
        val sbText = if (currentHint.length >= inputText.length) {
            // Case-insensitive prefix match: hint "Weather today" with input "wea" gives "ther
            // today - " plus tipText. When the hint is the online-search hint string itself, or
            // does not start with the input, the whole hint is shown as " - hint".
            if (inputText.toString().equals(currentHint.substring(0, inputText.length), true)
                && currentHint != resources.getString(R.string.title_online_search_hint)
            ) {
                currentHint.substring(inputText.length) + " - " + tipText
            } else {
                " - $currentHint"
            }
        } else {
            " - $currentHint"
        }
        additionText = sbText
        if (isRtl(context)) {
            contentDescription = text
        } else {
            // Every " - " is removed, so the announced text reads as input, rest of hint and tip
            // run together.
            val addition = additionText?.replace(" - ", "")
            val str = text.toString() + addition
            contentDescription = str
            announceForAccessibility(str)
        }
        postInvalidate()
    }

    private val tipText: String
        get() = if(showOpenTip){
            resources.getString(R.string.home_page_feed_app_open)
        }else{
            resources.getString(R.string.title_online_search_hint)
        }

    /**
     * Uses the width of the first laid-out line; with no layout yet, or if getLineWidth throws, it
     * measures the whole text with the view's paint.
     */
    private val textWidth: Float
        get() {
            if (layout != null) {
                try {
                    return layout.getLineWidth(0)
                } catch (ignore: Exception) {
                    LogUtils.e(TAG, "getLineWidth fail")
                }
            }
            return textPaint.measureText(text.toString())
        }

    override fun onInitializeAccessibilityNodeInfo(accessibilityNodeInfo: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo)
        if (contentDescription != null) {
            accessibilityNodeInfo.text = contentDescription
        }
    }
}
