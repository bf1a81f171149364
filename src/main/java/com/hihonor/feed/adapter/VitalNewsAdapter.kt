/*
 * Shows a plain list of InfoStream entries, one VitalNewsViewHolder each, with every click tied
 * back to a parent vitalNews item. init must run before holders are created, because isWebNews
 * picks the inflation context and styling, and parentPos is passed into each holder. setData then
 * replaces the list and redraws it. There is no header, so positions index the list directly, and
 * clicks forward the parent, the item, the position and parentPos to the optional ClickCallback.
 */
package com.hihonor.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemVitalNewsBinding
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.channel.viewholder.VitalNewsViewHolder
import com.hihonor.feed.utils.dip_12
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import androidx.databinding.DataBindingUtil

class VitalNewsAdapter : RecyclerView.Adapter<VitalNewsViewHolder>() {

    private val list = mutableListOf<InfoStream>()
    private var mClickCallback: ClickCallback? = null
    private var vitalNews: InfoStream? = null
    private var pair: Pair<String, String>? = null
    private var topTab: TopTab? = null
    private var isWebNews: Boolean = false
    /**
     * Stored as a string converted from the Int given to init; it stays null until init runs.
     */
    private var parentPos: String? = null

    interface ClickCallback {
        fun itemClickCallback(
            view: View?,
            type: InfoStream,
            item: InfoStream,
            pos: Int,
            parentPos: String? = null
        )
    }

    /**
     * Only stores the values and sends no notify, so holders created earlier keep the old
     * parentPos and styling.
     */
    fun init(
        vitalNews: InfoStream, pair: Pair<String, String>?,
        topTab: TopTab?, mClickCallback: ClickCallback?, isWebNews: Boolean, parentPos: Int
    ) {
        this.mClickCallback = mClickCallback
        this.vitalNews = vitalNews
        this.pair = pair
        this.topTab = topTab
        this.isWebNews = isWebNews
        this.parentPos = parentPos.toString()
    }

    fun setData(list: List<InfoStream>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VitalNewsViewHolder {
        val binding: ItemVitalNewsBinding
        // The web variant inflates from the parent's context and replaces the background and
        // horizontal padding with dip_12. Otherwise the layout is inflated from
        // serviceCoreGlobalContext.
        if (isWebNews) {
            binding = DataBindingUtil.inflate<ItemVitalNewsBinding>(
                LayoutInflater.from(parent.context), R.layout.item_vital_news, parent, false
            ).apply {
                clItem.background = ResourceUtils.getDrawableSafely(parent.context, R.drawable.web_news_selector_item_click)
                clItem.setPadding(dip_12, clItem.paddingTop, dip_12, clItem.paddingBottom)
            }
        } else {
            binding = DataBindingUtil.inflate<ItemVitalNewsBinding>(
                LayoutInflater.from(serviceCoreGlobalContext), R.layout.item_vital_news, parent, false
            )
        }
        return VitalNewsViewHolder(binding, object : NoDoubleClickAction() {
            override fun onRealItemClick(view: View, position: Int) {
                // Clicks are dropped while vitalNews is null; list[position] throws for a position
                // outside the list.
                vitalNews?.let {
                    mClickCallback?.itemClickCallback(view, it, list[position], position, parentPos)
                }
            }
        }, parentPos)
    }

    override fun onBindViewHolder(holder: VitalNewsViewHolder, position: Int) {
        // No offset is applied: adapter position equals list index.
        holder.bindViewHolder(position, list[position], pair, topTab)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
