/*
 * Displays one line of search-result text with rounded background spans on matched parts, and
 * trims it by hand so that the first match stays on screen. Callers pass either a keyword, whose
 * first case-insensitive hit is marked, or a list of offset ranges. Both paths store their inputs
 * in the view's fields and post updateText, which reads the parent's width, measures the text
 * around the first range and picks which side to cut. truncateText does the cutting character by
 * character, and wrapBidi isolates the result for bidirectional display. refresh replays the last
 * call from the stored fields, and it takes the keyword path whenever keyword is non-empty.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.text.BidiFormatter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.smartsearch.dev.response.HighlightItem
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import java.util.Locale
import unnamed.AppContextHolder2
import unnamed.EllipsizeType
import androidx.core.view.MarginLayoutParamsCompat
import unnamed.RoundCornerBgSpan

class MatchHighLightView(context: Context, attrs: AttributeSet) :
    HwTextView(context, attrs) {

    /**
     * Read once at construction and handed to every RoundCornerBgSpan; being a val, it does not
     * follow later configuration changes.
     */
    private val language: String? = context.resources?.configuration?.locale?.language

    /**
     * State kept for refresh: the list, spannable and flags from the last setHighlightList, or the
     * keyword and text from the last setKeyword. An empty keyword selects the list path.
     */
    private var highlightList: List<HighlightItem> = listOf()
    private var intactSpannable = SpannableStringBuilder()
    private var bidiWrap = true

    private var ellipsizeType = EllipsizeType.AUTO
    private var keyword = ""
    private var intactText = ""

    /**
     * Width left for text inside the parent: the parent's width minus its horizontal padding, this
     * view's padding and its start and end margins. For example, 1080 - 24 - 24 - 16 - 16 - 12 -
     * 12 = 976. It is 0 when the parent is not a ViewGroup, and the view's own layout width plays
     * no part.
     */
    private val maxWith: Int
        get() {
            var largestWidth = 0
            val viewParent = parent
            if (viewParent is ViewGroup) {
                largestWidth = viewParent.width - viewParent.paddingStart - viewParent.paddingEnd
                largestWidth -= paddingStart + paddingEnd
                val layoutParam = layoutParams
                if (layoutParam is ViewGroup.MarginLayoutParams) {
                    largestWidth -= MarginLayoutParamsCompat.getMarginStart(layoutParam)
                }
                if (layoutParam is ViewGroup.MarginLayoutParams) {
                    largestWidth -= MarginLayoutParamsCompat.getMarginEnd(layoutParam)
                }
            }
            return largestWidth
        }

    companion object {
        private const val DEFAULT_OFFSET = 0

        // Fits the text into the available width while keeping the first highlight visible.
        private fun updateText(
            view: MatchHighLightView,
            highlightList: List<HighlightItem>,
            intactSpannable: SpannableStringBuilder,
            bidiWrap: Boolean,
            ellipsizeType: EllipsizeType
        ) {
            // Cleared first so that TextView does not ellipsize the hand-trimmed text a second
            // time; only the fallback below turns it back on.
            view.ellipsize = null
            val maxWidth = view.maxWith
            // Only the first range decides what stays visible; later ranges keep their spans but
            // do not steer truncation.
            var item = highlightList.firstOrNull()
            val textLength = intactSpannable.length
            if (item != null) {
                // Null offsets count as 0. A range is dropped when it is empty or reversed,
                // negative, or ends past the text, so the 0..0 range that setKeyword sends always
                // falls through to the fallback below.
                if ((item.endOffset ?: DEFAULT_OFFSET) <= (item.startOffset ?: DEFAULT_OFFSET)
                    || (item.startOffset ?: DEFAULT_OFFSET) < 0
                    || textLength < (item.endOffset ?: DEFAULT_OFFSET)
                    || (item.endOffset ?: DEFAULT_OFFSET) < 0
                ) {
                    item = null
                }
            }
            // Fallback: show the whole text and let TextView end-ellipsize it.
            if (item == null) {
                LogUtils.i("HighLightView", "HighlightItem is null : " + intactSpannable.length)
                view.ellipsize = TextUtils.TruncateAt.END
                view.text = wrapBidi(intactSpannable, bidiWrap)
                return
            }

            LogUtils.i(
                "HighLightView",
                "${item.startOffset} : ${item.endOffset} : $ellipsizeType"
            )

            // END mode cuts only at the end, whether or not the range then stays visible.
            if (EllipsizeType.END == ellipsizeType) {
                view.text = wrapBidi(
                    truncateText(
                        intactSpannable, view.paint, maxWidth.toFloat(), TextUtils.TruncateAt.END
                    ), bidiWrap
                )
                return
            }

            // Widths of the ellipsis, the range (str1), the text before it (str2) and the text
            // after it (str3), all measured with the view's paint.
            val ellipsisWidth = view.measureTextWidth("…")
            val str1 = intactSpannable.subSequence(item.startOffset ?: 0, item.endOffset ?: 0)
            val width1 = view.measureTextWidth(str1)
            val str2 = intactSpannable.subSequence(0, item.startOffset ?: 0)
            val width2 = view.measureTextWidth(str2)
            val str3 = intactSpannable.subSequence(item.endOffset ?: 0, intactSpannable.length)
            val width3 = view.measureTextWidth(str3)

            LogUtils.i(
                "HighLightView",
                "startStr: ${str2.length} : ${str1.length} : ${str3.length}"
            )
            LogUtils.i(
                "HighLightView",
                "width: $maxWidth : $width2 : $width1 : $width3 : $ellipsisWidth"
            )

            // Cases in order: everything fits; the prefix, range and an end ellipsis fit; the
            // suffix, range and a start ellipsis fit; otherwise both sides are cut. With maxWidth
            // 300, prefix 120, range 100, suffix 150 and ellipsis 20, the total of 370 is too
            // wide, but 120 + 100 + 20 = 240 fits, so the end is cut.
            val showText: CharSequence = if (width2 + width1 + width3 <= maxWidth) {
                intactSpannable
            } else if (width2 + width1 + ellipsisWidth <= maxWidth) {
                truncateText(
                    intactSpannable, view.paint, maxWidth.toFloat(), TextUtils.TruncateAt.END
                )
            } else if (width3 + width1 + ellipsisWidth <= maxWidth) {
                truncateText(
                    intactSpannable, view.paint, maxWidth.toFloat(), TextUtils.TruncateAt.START
                )
            } else {
                // Both-sides case: the prefix gets half of the width beside the range, and the
                // suffix gets whatever the trimmed prefix leaves. With maxWidth 300 and a range of
                // 200, the prefix budget is 50.
                if (ellipsisWidth * 2 + width1 <= maxWidth) {
                    var startText = truncateText(
                        str2, view.paint,
                        (maxWidth - width1) / 2f, TextUtils.TruncateAt.START
                    )
                    // An empty prefix comes back empty from truncateText, so an ellipsis is put
                    // there anyway, even when the range starts at 0; the same holds for an empty
                    // suffix.
                    if (startText.isEmpty()) {
                        startText = SpannableStringBuilder("…")
                    }
                    val startTextWidth = view.measureTextWidth(startText)
                    var endText = truncateText(
                        str3, view.paint,
                        maxWidth - width1 - startTextWidth, TextUtils.TruncateAt.END
                    )
                    if (endText.isEmpty()) {
                        endText = SpannableStringBuilder("…")
                    }
                    SpannableStringBuilder().append(startText).append(str1).append(endText)
                } else {
                    // When the range is too wide even for two ellipses, the text starts at the
                    // range with a leading ellipsis and is cut at the end. If only the two
                    // ellipses survive, a single one is shown.
                    var tempShow: CharSequence = SpannableStringBuilder("…")
                        .append(intactSpannable.subSequence(item.startOffset ?: 0, intactSpannable.length))
                    tempShow = truncateText(
                        tempShow, view.paint, maxWidth.toFloat(), TextUtils.TruncateAt.END
                    )
                    if ("……" == tempShow.toString()) {
                        tempShow = "…"
                    }
                    tempShow
                }
            }

            LogUtils.i("HighLightView", "showText: ${showText.length}")
            view.text = wrapBidi(showText, bidiWrap)
        }

        // Cuts the text to the given width and puts an ellipsis on the truncated side.
        fun truncateText(
            source: CharSequence,
            paint: TextPaint,
            width: Float,
            truncateAt: TextUtils.TruncateAt
        ): SpannableStringBuilder {
            // Per-character advances let the loops find the cut point by summing widths.
            val widths = FloatArray(source.length)
            paint.getTextWidths(source, 0, source.length, widths)
            // Budget for the kept text. One ellipsis width is reserved even when no cut is needed,
            // so text that fits width but not width minus the ellipsis still gets cut.
            val ellipsisWidth = width - paint.measureText("…")

            val result = SpannableStringBuilder()
            // START walks back from the end, and startIndex ends at the first character kept. If
            // all characters fit, startIndex reaches 0 and an unchanged copy is returned. If not
            // even the last character fits, the result is the ellipsis alone.
            if (TextUtils.TruncateAt.START == truncateAt) {
                var startIndex = source.length
                var curWidth = 0f
                for (i in source.length - 1 downTo 0) {
                    curWidth += widths[i]
                    if (curWidth > ellipsisWidth) {
                        break
                    }
                    startIndex = i
                }
                if (startIndex > 0) {
                    // The cast holds because the callers here pass a SpannableStringBuilder or a
                    // subSequence of one, and that subSequence keeps the spans.
                    val sb = source.subSequence(startIndex, source.length) as SpannableStringBuilder
                    sb.insert(0, "…")
                    return sb
                }
                return result.append(source)
            }

            // END mirrors START from the front. An endIndex of -1 means nothing fits, so only the
            // ellipsis is returned, and an endIndex at the last character returns an unchanged
            // copy.
            if (TextUtils.TruncateAt.END == truncateAt) {
                var endIndex = -1
                var curWidth = 0f
                for (i in widths.indices) {
                    curWidth += widths[i]
                    if (curWidth > ellipsisWidth) {
                        break
                    }
                    endIndex = i
                }

                if (endIndex < source.length - 1) {
                    val sb = source.subSequence(0, endIndex + 1) as SpannableStringBuilder
                    sb.append("…")
                    return sb
                }

                return result.append(source)
            }

            // Any other TruncateAt value returns an unchanged copy.
            return result.append(source)
        }

        /**
         * With wrapping on, a null text becomes an empty string, and a failure inside the
         * formatter returns the text unwrapped.
         */
        fun wrapBidi(text: CharSequence?, bidiWrap: Boolean): CharSequence? {
            if (!bidiWrap) return text
            return try {
                val content = text ?: return ""
                val bidiFormatter = BidiFormatter.getInstance()
                bidiFormatter.unicodeWrap(content)
            } catch (e: Exception) {
                LogUtils.w("StringUtils", "format itemText fail")
                text
            }
        }
    }

    fun setKeyword(
        keyword: String,
        intactText: String,
        bidiWrap: Boolean = true,
        color: Int? = null
    ) {
        // Newlines become spaces one for one, so the text stays on one line and character offsets
        // do not shift.
        val text = intactText.replace("\n", " ", false)
        this.keyword = keyword
        this.intactText = text
        this.bidiWrap = bidiWrap
        // Deferred with post, so the parent's width is read later rather than at call time, when
        // it can still be 0 before layout.
        post(Runnable {
            // color is taken as a color resource id, and buildHighlightSpan passes it to getColor.
            val colorRes = color ?: R.color.magic_color_quaternary_dark
            val highlightSpannableString = buildHighlightSpan(
                colorRes,
                keyword,
                text
            )
            // The 0..0 range fails the check in updateText, so the END type here is never reached
            // and TextView end-ellipsizes the text instead.
            updateText(
                this, listOf(
                    HighlightItem("", 0, 0, 0).apply {
                        startOffset = 0
                        endOffset = 0
                    }),
                highlightSpannableString,
                bidiWrap,
                EllipsizeType.END
            )
        })
    }

    fun setHighlightList(
        highlightList: List<HighlightItem>?,
        intactText: String,
        bidiWrap: Boolean = true,
        ellipsizeType: EllipsizeType = EllipsizeType.AUTO
    ) {
        val text = intactText.replace("\n", " ", false)
        // A null list becomes empty, and keyword is cleared so that refresh takes the list path.
        this.highlightList = highlightList.orEmpty()
        this.bidiWrap = bidiWrap
        this.keyword = ""
        this.ellipsizeType = ellipsizeType
        val intactSpannable = SpannableStringBuilder(text)
        // In RTL layouts no spans are added. Each range is applied on its own, so a range that
        // setSpan rejects is logged and skipped without stopping the rest.
        if (!isRTL()) {
            this.highlightList.forEach {
                try {
                    intactSpannable.setSpan(
                        RoundCornerBgSpan(
                            AppContextHolder2.getAppContext()
                                .getColor(R.color.magic_color_quaternary_dark),
                            AppContextHolder2.getAppContext().resources
                                .getDimension(R.dimen.ui_3_dip), language
                        ),
                        it.startOffset ?: DEFAULT_OFFSET,
                        it.endOffset ?: DEFAULT_OFFSET,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    LogUtils.i("HighLightView", "getSpannableString error $e")
                }
            }
        }
        this.intactSpannable = intactSpannable
        // Captured in locals so the posted update draws this call's data even if a later call
        // replaces the fields first.
        val list = this.highlightList
        post(Runnable {
            updateText(
                this,
                list,
                intactSpannable,
                bidiWrap,
                ellipsizeType
            )
        })
    }

    /**
     * Marks only the first case-insensitive occurrence of keyword, using the keyword's length for
     * the end. In RTL, or when there is no match, the plain text is returned.
     */
    fun buildHighlightSpan(
        color: Int,
        keyword: String,
        intactText: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(intactText)
        if (isRTL()) return builder
        if (!intactText.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))) {
            return builder
        }
        val startIndex = intactText.lowercase(Locale.ROOT).indexOf(keyword.lowercase(Locale.ROOT))
        try {
            builder.setSpan(
                RoundCornerBgSpan(
                    AppContextHolder2.getAppContext().getColor(color),
                    AppContextHolder2.getAppContext().resources.getDimension(R.dimen.ui_3_dip),
                    language
                ), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            LogUtils.e("UiUtils", "getHighlightSpannedString error $e")
        }
        return builder
    }

    /**
     * Measures the plain string with the view's paint, so spans do not change the width; empty or
     * null input gives 0.
     */
    private fun measureTextWidth(text: CharSequence?): Float {
        return if (TextUtils.isEmpty(text)) 0F else paint.measureText(text.toString())
    }

    /**
     * The keyword path passes no color, so the default color resource applies even if the earlier
     * call gave one. The list path reuses the stored spannable with its spans.
     */
    fun refresh() {
        if (keyword.isNotEmpty()){
            LogUtils.i("HighLightView", "refresh ${keyword.length} : ${intactText.length} ")
            setKeyword(keyword, intactText, bidiWrap)
        }else{
            LogUtils.i("HighLightView", "refresh ${highlightList.size} : ${intactSpannable.length} ")
            val list = highlightList
            val spannable = intactSpannable
            val wrap = bidiWrap
            post(Runnable { updateText(this, list, spannable, wrap, ellipsizeType) })
        }
    }

}
