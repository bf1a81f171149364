/*
 * Draws the button's text with its baseline moved so the font's full top-to-bottom box sits
 * centred in the view height, whatever baseline the parent computed.
 */
package com.hihonor.search.feature.mainpage.presentation.view.tibetan

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class AdjustBaseLineButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatButton(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        // Shift the canvas so the text baseline matches a vertically centred line of text
        val fontMetricsInt = paint.fontMetricsInt
        // With height 100, top -30 and bottom 10, the box top is (100-10-30)/2 = 30 and the wanted
        // baseline 30+30 = 60; a computed baseline of 55 shifts drawing 5 down.
        val templateContentCenterY = (height - fontMetricsInt.bottom + fontMetricsInt.top) / 2
        val templateBaseLineDiff = templateContentCenterY - fontMetricsInt.top
        if (templateBaseLineDiff != baseline) {
            canvas.translate(0f, (templateBaseLineDiff - baseline).toFloat())
        }
        super.onDraw(canvas)
    }
}
