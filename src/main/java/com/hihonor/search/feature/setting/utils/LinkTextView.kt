/*
 * A text view that turns caller-given character ranges into clickable spans and routes touches to
 * them. setLinkClickableSpan rebuilds the text with one LinkClickSpan per range and installs
 * LinkClickMovementMethod. onTouchEvent then sends every touch on spannable text to that method.
 * The method maps the touch point to a character offset and calls the pressed, click or released
 * callback of the TouchableSpan there. The companion builds the rounded highlight span used as
 * click feedback.
 */
package com.hihonor.search.feature.setting.utils

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.LineBackgroundSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.hihonor.android.widget.HwTextView
import com.hihonor.search.feature.setting.R
import unnamed.ClickEffectBackgroundSpan
import unnamed.LinkClickSpan
import unnamed.TouchableSpan

class LinkTextView(context: Context?, attr: AttributeSet?) : HwTextView(context, attr) {
    companion object {
        const val NONE = 0
        /**
         * Reads the corner radius and highlight colour from resources and passes the offsets to
         * the span in the order start, lineStart, lineEnd, end.
         */
        @JvmStatic
        fun createClickEffectSpan(
            textView: LinkTextView, start: Int, end: Int,
            lineStart: Int, lineEnd: Int
        ): LineBackgroundSpan {
            val radius = textView
                    .resources.getDimension(R.dimen.magic_corner_radius_textclickeffect)
            val color = textView
                    .resources.getColor(R.color.magic_clickeffic_default_color)
            return ClickEffectBackgroundSpan(textView, color, start, lineStart, lineEnd, end, radius)
        }
    }

    /**
     * Handles down, up and cancel over a TouchableSpan itself; every other case is left to
     * LinkMovementMethod.
     */
    class LinkClickMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if ((event.action == MotionEvent.ACTION_DOWN) || (event.action == MotionEvent.ACTION_UP)
                    || (event.action == MotionEvent.ACTION_CANCEL)) {
                // Converts view coordinates into layout coordinates: for example, x=50 with 16
                // left padding and scrollX 0 gives layout x=34.
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // A zero-length query at the offset returns every TouchableSpan covering that
                // character; only the first one is used.
                val link = buffer.getSpans(off, off, TouchableSpan::class.java)
                if (link.isNotEmpty()) {
                    val ds = link[0]
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            ds.onPressed(widget)
                            // Selecting the span range while it is pressed marks the link visually
                            // until the touch ends.
                            Selection.setSelection(
                                buffer, buffer.getSpanStart(ds),
                                buffer.getSpanEnd(ds)
                            )
                        }
                        MotionEvent.ACTION_UP -> ds.onClick(widget)
                        MotionEvent.ACTION_CANCEL -> ds.onReleased(widget)
                        else -> Unit
                    }
                    // Consuming the event keeps the base method from handling the same touch a
                    // second time.
                    return true
                } else {
                    // A touch off any link clears a selection left by an earlier press.
                    Selection.removeSelection(buffer)
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    // Each entry is an array of [click target, start, end]
    fun setLinkClickableSpan(list: List<*>) {
        // With no text or no ranges, nothing changes, not even the movement method.
        if (TextUtils.isEmpty(text) || list.isEmpty()) {
            return
        }
        val builder = SpannableStringBuilder(text)
        // Drops spans copied from the current text, so only the ranges from this list remain
        // clickable.
        builder.clearSpans()
        for (index in 0 until list.size) {
            // Entries that are not arrays, or whose start and end are not Int, throw a
            // ClassCastException here.
            val span = list[index] as Array<*>
            val start = span[1] as Int
            val end = span[2] as Int
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link range.
            builder.setSpan(span[0]?.let { LinkClickSpan(it, builder, start, end, this) }, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = builder
        // Installing the method here is what lets onTouchEvent below route touches to the spans.
        movementMethod = LinkClickMovementMethod()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When the text is spannable and a movement method exists, the base touch handling is
        // skipped and the method's result is returned directly.
        return if (text is Spannable && movementMethod != null) {
            movementMethod.onTouchEvent(this, text as Spannable, event)
        } else {
            super.onTouchEvent(event)
        }
    }
}
