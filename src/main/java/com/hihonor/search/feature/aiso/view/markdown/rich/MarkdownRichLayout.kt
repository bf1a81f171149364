/*
 * Shows a rich-media block from a streamed markdown span as a horizontal list, and hides it unless
 * the media passed a risk check. loadData stores the span params and the risk map, then fills a
 * RichMediaAdapter. setVisibility reads that map and span on every call, so its answer depends on
 * loadData having run first.
 */
package com.hihonor.search.feature.aiso.view.markdown.rich

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.utils.LogUtils
import java.util.concurrent.ConcurrentSkipListMap
import unnamed.AiTrackBean
import unnamed.LayoutParamsBase
import unnamed.RichLayoutBinding
import unnamed.RichMediaAdapter
import unnamed.RichMediaItem
import unnamed.RichMediaLayoutParams
import unnamed.StreamSpanLayout

class MarkdownRichLayout(
    context: Context,
    attrs: AttributeSet?
) : StreamSpanLayout(context, attrs) {
    var binding: RichLayoutBinding? = null
    private var span2 = RichMediaLayoutParams()
    override fun getSpan(): RichMediaLayoutParams = span2

    fun setSpan(q: RichMediaLayoutParams) {
        span2 = q
    }

    /**
     * The cast is unchecked, so passing any other LayoutParamsBase subtype throws
     * ClassCastException.
     */
    override fun setSpan(jd: LayoutParamsBase) {
        setSpan(jd as RichMediaLayoutParams)
    }

    fun loadData(
        m: ConcurrentSkipListMap<String, Set<String>?>?,
        z: Boolean,
        ro1: AiTrackBean?,
        nq: RichMediaLayoutParams
    ) {
        LogUtils.i("MarkdownRichLayout","loadData ${nq.richMedia?.id}")
        setSpan(nq)
        videoRiskPassResultMap=m
        // When richMedia or its items are null, only the span and map change, and the list keeps
        // its previous adapter.
        nq.richMedia?.items?.let { items->
            binding?.rvList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.rvList?.adapter=
                RichMediaAdapter().also {
                    it.trackBean = ro1
                    it.items=buildList {
                        // Each item is stamped with its position and the total count, then added
                        // as a type 1 entry followed by a type 2 separator. For example, 3 items
                        // give 1,2,1,2,1,2, which the trim below turns into five entries.
                        items.forEachIndexed { index, data ->
                            data.index=index
                            data.count=items.size
                            add(RichMediaItem(1,data))
                            add(RichMediaItem(2, null))
                        }
                        // Drop the trailing separator (an empty list has none)
                        removeLastOrNull()
                    }
                }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RichLayoutBinding.bind(this)
    }

    override fun setVisibility(i: Int) {
        // Stay visible only if this media passed the risk check
        val contains =
            videoRiskPassResultMap?.get(getSpan().riskKey.toString())?.contains(getSpan().richMedia?.id) == true
        // A null map, a missing riskKey entry, a null set or an absent id all fail the check and
        // fall through to GONE.
        if (contains) {
            super.setVisibility(i)
            return
        }
        // Marking displayState 1 and invalidating the target text view lets the host text redraw
        // without this block.
        getSpan().displayState = 1
        targetTextView?.invalidate()
        super.setVisibility(View.GONE)
    }
}
