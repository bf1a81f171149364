/*
 * Binds a floor of associated query words, or a "try searching" floor, into a fixed grid with
 * dividers, and reports its exposure. Each bind first reads the page id, comp id, style and title
 * from the new result page config. It then stamps the query's tracking fields onto every word and
 * picks the title from the floor type or from the configured title. The inner word adapter and its
 * divider are created once per recycled view and reused; later binds only change its style flag
 * and words. A "ConfigChanged" payload only asks the existing word adapter to update its span
 * count.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.utils.LogUtils
import unnamed.DividerItemDecoration
import unnamed.AssociateExposure
import unnamed.AssociateWordsItemAdapter
import unnamed.BindingViewHolder
import unnamed.DeviceUtil2
import unnamed.FloorConstants
import unnamed.GeneralTabAssociateWordBinding
import unnamed.ResultAdapter
import unnamed.ResultPageController
import unnamed.TabAssociateWord
import unnamed.findLifecycleOwner

class AssociateWordStrategy : Strategy<TabAssociateWord, BindingViewHolder<*>>() {
    /**
     * Written on every bind: pageId, compId and title keep the values from an earlier bind when
     * the config does not supply new ones.
     */
    var associateList: QueryAssociateList? = null
    var title: String? = null
    var pageId: String? = null
    var compId: String? = null

    override fun onBindViewHolder(holder: BindingViewHolder<*>, item: TabAssociateWord, position: Int) {
        // Reset on every bind, so exposure reports this card's first word, or null when it has
        // none.
        associateList = null
        val cfg = ResultPageController.newResultPageCfg
        cfg.pageId?.let {
            pageId = it
        }
        var styleCode: String? = null
        val associateWord = cfg.pageStyle?.associateWord
        if (associateWord != null) {
            styleCode = associateWord.styleCode
            compId = associateWord.compId
            title = associateWord.compStyle?.title
        } else {
            LogUtils.i("AssociateWordStrategy", "cloudComp associateWord is null")
        }
        LogUtils.i("AssociateWordStrategy", "$styleCode,title=$title")
        val context = holder.itemView.context
        val itemIsTryWord =
            item.floorType == FloorConstants.FLOOR_TYPE_TRY_ENGINE
        // Without a lifecycle owner found from the context, this method changes nothing in the
        // view.
        if (findLifecycleOwner(context) != null) {
            val viewBinding = holder.binding as GeneralTabAssociateWordBinding
            val recyclerView = viewBinding.wordsRecycler
            var wordsItemAdapter =
                recyclerView.adapter as? AssociateWordsItemAdapter
            // The adapter and divider are added only on the first bind of this view, because
            // calling addItemDecoration on every bind would stack dividers.
            if (wordsItemAdapter == null) {
                val color = ResourcesCompat.getColor(
                    recyclerView.resources,
                    R.color.magic_color_divider_horizontal_translucent,
                    null
                )
                val height =
                    recyclerView.context.resources.getDimensionPixelSize(R.dimen.ui_0_2_5_dp)
                val margin =
                    recyclerView.context.resources.getDimensionPixelSize(R.dimen.ui_32_dip)
                recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        color,
                        height,
                        margin
                    )
                )
                wordsItemAdapter = AssociateWordsItemAdapter(
                    context,
                    "H29",
                    itemIsTryWord
                )
                recyclerView.adapter = wordsItemAdapter
            }
            // A recycled view may have been bound to the other floor type first.
            wordsItemAdapter.isNewStyle = itemIsTryWord
            val associateItems = item.associateList
            val boolean = associateItems.isNotEmpty()
            // An empty list hides the words layout, but the empty list still goes to the adapter
            // and exposure is reported with a null word.
            if (!boolean) {
                viewBinding.wordsLayout.visibility = View.GONE
            } else {
                viewBinding.wordsLayout.visibility = View.VISIBLE
                associateList = associateList ?: associateItems.firstOrNull()
                // The item's own word objects are changed in place, each getting the query's
                // request id, query text and query type.
                associateItems.forEach {
                    it.bRequestId = item.query.bReqTrack.bRequestId
                    it.bQuery = item.query.bReqTrack.bQuery
                    it.bQueryType = item.query.bReqTrack.bQueryType
                }
                val divider = viewBinding.divider
                val titleText = viewBinding.titleText
                // The try floor always shows the fixed string title; the normal floor shows the
                // configured title and hides both title and divider when it is null or blank.
                if (itemIsTryWord) {
                    titleText.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    titleText.text = recyclerView.context.resources.getString(R.string.try_searching_title)
                } else {
                    if (title.isNullOrBlank()) {
                        titleText.visibility = View.GONE
                        divider.visibility = View.GONE
                    } else {
                        titleText.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                        titleText.text = title
                    }
                }
            }


            wordsItemAdapter.updateWords(compId, pageId, associateItems)
            // Two columns when split is allowed, one otherwise; a new layout manager is set on
            // every bind.
            recyclerView.layoutManager = when {
                DeviceUtil2.isSplitAllowed() -> AssociateLayoutManager(context, 2)
                else -> AssociateLayoutManager(context, 1)
            }
            // The floor position comes from bindingAdapterPosition rather than the position
            // argument.
            AssociateExposure.reportAssociateExposure(holder.itemView, associateList, holder.bindingAdapterPosition.toString(),
                pageId, compId, "H29", (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.getFloorStr(), itemIsTryWord)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder<*>,
        item: TabAssociateWord,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Other payloads are ignored, so the words, title and layout manager keep their values.
        if (payloads.contains("ConfigChanged")) {
            val viewBinding = holder.binding as GeneralTabAssociateWordBinding
            val recyclerView = viewBinding.wordsRecycler
            val wordsItemAdapter =
                recyclerView.adapter as? AssociateWordsItemAdapter
            // Does nothing when the view has no word adapter yet, which is the case before its
            // first full bind.
            wordsItemAdapter?.updateSpanCount(recyclerView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = GeneralTabAssociateWordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(item)
    }

    /**
     * A grid that cannot scroll in either direction, so the words size into the outer list instead
     * of scrolling on their own.
     */
    inner class AssociateLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun canScrollHorizontally() = false
        override fun canScrollVertically() = false
    }
}
