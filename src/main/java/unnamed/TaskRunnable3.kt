/*
 * Stores the arguments of a deferred call in generic fields and replays the call in run(),
 * choosing the branch by kind. Kinds 2 and 4 pass a media load failure to an error listener, and
 * kind 5 fits highlighted match text into a view's free width. The constructor with an explicit
 * kind serves kinds 2 and 4; the highlight constructor fixes the kind at 5. Any other kind does
 * nothing.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import java.io.IOException
import java.util.Objects

/** Runs one of several posted tasks; [kind] selects which one and how the stored values are read. */
class TaskRunnable3 : Runnable {
    /**
     * Kind picks the branch in run(); each branch casts the generic fields back to the types its
     * constructor stored, so a mismatched kind would fail with a ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val flag: Boolean

    /**
     * The highlight values land in slots that differ from the parameter order: view in first,
     * keyword in second, text in third, color in fourth and intact text in fifth.
     */
    constructor(matchHighLightView: MatchHighLightView, color: Int?, keyword: String, safeText: String, b: Boolean, intactText: String) {
        this.kind = 5
        this.first = matchHighLightView
        this.fourth = color
        this.second = keyword
        this.third = safeText
        this.flag = b
        this.fifth = intactText
    }

    constructor(o: Any?, o2: Any?, o3: Any?, o4: Any?, ex: IOException?, b: Boolean, n: Int) {
        this.kind = n
        this.first = o
        this.second = o2
        this.third = o3
        this.fourth = o4
        this.fifth = ex
        this.flag = b
    }

    override fun run() {
        when (this.kind) {
            2 -> {
                // Kinds 2 and 4 take the window index and period id from the dispatcher itself.
                val dispatcher = this.first as MediaEventDispatcher
                val listener = this.second as TransferObserver
                val idGenerator = this.third as IdGenerator
                val loadData = this.fourth as MediaLoadContext
                val ex = this.fifth as IOException?
                listener.onError(dispatcher.windowIndex, dispatcher.mediaPeriodId as KeyedValue2, idGenerator, loadData, ex, this.flag)
            }
            4 -> {
                val dispatcher = this.first as MediaEventDispatcher
                val listener = this.second as MediaEventListenerHolder
                val loadEvent = this.third as LoadEventInfo
                val loadData = this.fourth as MediaLoadContext
                val ex = this.fifth as IOException?
                listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId as KeyedValue2, loadEvent, loadData, ex, this.flag)
            }
            5 -> {
                val matchHighLightView = this.first as MatchHighLightView
                val n = this.fourth as Int?
                val s = this.second as String
                val s2 = this.third as String
                val n2: Int
                if (matchHighLightView.parent is ViewGroup) {
                    val viewGroup = matchHighLightView.parent as ViewGroup
                    // Free width is the parent's inner width minus the view's own padding and
                    // margins. For example, a parent 1000 wide with padding 20+20, view padding
                    // 10+10 and margins 16+16 gives 908; a parent that is not a ViewGroup gives 0.
                    val available = viewGroup.width - viewGroup.paddingStart - viewGroup.paddingEnd - matchHighLightView.paddingStart - matchHighLightView.paddingEnd
                    val layoutParams = matchHighLightView.layoutParams
                    val n3 = available - if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.marginStart
                    } else {
                        0
                    }
                    val layoutParams2 = matchHighLightView.layoutParams
                    n2 = n3 - if (layoutParams2 is ViewGroup.MarginLayoutParams) {
                        layoutParams2.marginEnd
                    } else {
                        0
                    }
                } else {
                    n2 = 0
                }
                // A null color falls back to the dark quaternary color resource for the highlight.
                val buildHighlightSpan = if (n != null) {
                    matchHighLightView.buildHighlightSpan(n, s, s2)
                } else {
                    matchHighLightView.buildHighlightSpan(R.color.magic_color_quaternary_dark, s, s2)
                }
                // The span is cut with an end ellipsis to the free width, measured with the view's
                // paint, and is then wrapped for text direction using flag.
                val text = MatchHighLightView.wrapBidi(MatchHighLightView.truncateText(buildHighlightSpan, matchHighLightView.paint, n2.toFloat(), TextUtils.TruncateAt.END), this.flag)
                Objects.toString(text)
                matchHighLightView.setText(text, TextView.BufferType.SPANNABLE)
            }
        }
    }
}
