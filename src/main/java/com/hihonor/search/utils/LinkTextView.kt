/*
 * A text view that turns character ranges of its text into clickable or styled spans.
 * setLinkClickableSpan reads entries of [listener, start, end] and wraps each listener in a
 * SpanClickListener over its range. It then sets the new text and installs LinkClickMovement.
 * onTouchEvent sends touches to that movement method while the text is Spannable, which is how
 * span clicks are reached. applyLinkSpans only styles ranges of a string that is passed in, adding
 * a typeface span, blue colour and normal style.
 */
package com.hihonor.search.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import com.hihonor.search.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.AppLog
import unnamed.LinkClickMovement
import unnamed.SpanClickListener

class LinkTextView constructor(
    context: Context,
    attrs: AttributeSet?

) : HwTextView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Plain text, or no movement method, falls back to the normal TextView touch handling.
        return if (this.text is Spannable && movementMethod != null) {
            movementMethod.onTouchEvent(this, this.text as Spannable, event)
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setLinkClickableSpan(list: List<*>) {
        if (text.isNullOrEmpty() || list.isEmpty()) {
            return
        }
        val spannableString = SpannableStringBuilder(text)
        val length = list.size - 1
        // Visits every entry; an entry that is not an Array, or whose positions are not Int,
        // throws ClassCastException.
        for (i in 0..length) {
            // 每一项为 [点击监听, 起始位置, 结束位置]
            val link = list[i] as Array<*>
            val first = link[1] as Int
            val second = link[2] as Int
            val onLinkClickListener = link[0]
            spannableString.setSpan(
                onLinkClickListener?.let {
                    // Ranges are end-exclusive: start 2 and end 5 cover characters 2 to 4.
                    SpanClickListener(it, spannableString,first,second, this)
                },
                first, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        setText(spannableString)
        // Installed after the text is set; onTouchEvent needs it in place to deliver clicks to the
        // spans.
        movementMethod = LinkClickMovement()
    }

    /**
     * Each Pair gives start and end as Numbers; the range gets a link span, blue colour
     * and normal style.
     */
    fun applyLinkSpans(text: String?, spans: List<Pair<*, *>>) {
        // A null or empty string leaves the view unchanged; otherwise the given string replaces
        // the current text.
        if (TextUtils.isEmpty(text)) return
        val spannable = SpannableStringBuilder(text)
        for (np in spans) {
            // Any Number is accepted and truncated by toInt, so 3.7 becomes 3.
            val start = (np.first as Number).toInt()
            val end = (np.second as Number).toInt()
            spannable.setSpan(
                AppLog.createTypefaceSpan(context),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(R.color.magic_functional_blue)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.NORMAL),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spannable)
    }
}
