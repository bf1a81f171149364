/*
 * Feeds a RecyclerView with one title header followed by a list of InfoStream items, so adapter
 * position 0 is always the title and list item i sits at adapter position i + 1. getItemViewType
 * picks a layout from each item's infoClass and ad data. onCreateViewHolder builds the matching
 * holder with a NoDoubleClickAction that removes the header offset before looking up the item and
 * forwards to ClickCallback. onBindViewHolder binds with the same offset. The adapter owns the
 * backing list: setData replaces it, removeItem drops one row, and refresh, refreshAdLittleView
 * and removeAllAdView walk it to redraw rows or release ads.
 */
package com.hihonor.feed.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdBigCoverBinding
import com.hihonor.feed.databinding.ItemAdLittleCoverBinding
import com.hihonor.feed.databinding.ItemAdThreeCoverBinding
import com.hihonor.feed.databinding.ItemAdVideoBinding
import com.hihonor.feed.databinding.ItemRelatedTitleBinding
import com.hihonor.feed.databinding.ItemRightCoverBinding
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.channel.viewholder.AdBigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdVideoViewHolder
import com.hihonor.feed.ui.channel.viewholder.NormalViewHolder
import com.hihonor.feed.ui.channel.viewholder.RightCoverViewHolder
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import androidx.databinding.DataBindingUtil

class RelatedAdapter(
    private val relatedTitleText: String,
    private val pair: Pair<String, String>,
    private val fromResource: FromResource,
    private val mClickCallback: ClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Data rows only, without the header; only setData and removeItem change which items it holds.
     */
    private val list = ArrayList<InfoStream>()

    /**
     * Written into each ad's source on bind and before release; it starts as
     * HiFeedManager.clientName but callers may reassign it.
     */
    var clientName = HiFeedManager.clientName

    /**
     * Returns the adapter's own list object typed as read-only, so callers see later setData and
     * removeItem changes through it.
     */
    fun getDataList(): List<InfoStream> = list

    /**
     * The extra slot is the header, so an empty list still yields a count of 1 and shows the
     * title.
     */
    override fun getItemCount() = list.size + 1

    override fun getItemViewType(position: Int): Int {
        // 10 is the title header; "999" marks an ad item, everything else is a right-cover item (1011)
        return if (position == 0) {
            10
        } else {
            // getOrNull keeps a position past the end from throwing and falls back to the
            // right-cover type.
            when (val item = list.getOrNull(position - 1)) {
                null -> 1011
                else -> {
                    if (item.infoClass == "999") {
                        getAdRealType(item)
                    } else {
                        1011
                    }
                }
            }
        }
    }

    /**
     * The video check comes before subType, so a video ad with subType 4 still gets 303. An
     * unknown subType yields -1, which onCreateViewHolder sends to its else branch.
     */
    private fun getAdRealType(item: InfoStream): Int {
        if (item.adData?.data?.hasVideo() == true) {
            return 303
        }
        Logger.d("getAdRealType item type ${item.adData?.data?.subType}")
        // ad sub type -> view type: 4 big cover, 5 little cover, 6 three covers
        return when (item.adData?.data?.subType) {
            4 -> 300
            5 -> 302
            6 -> 301
            else -> -1
        }
    }

    /**
     * Data holders bind list[pos - 1]; for example, adapter position 3 binds list[2]. layoutAdjust
     * gets the raw adapter position because its checks use adapter coordinates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is RelatedTitleViewHolder) {
            holder.bindViewHolder(relatedTitleText)
        } else if (holder is NormalViewHolder<*>) {
            val position = pos - 1
            layoutAdjust(holder, pos)
            list.getOrNull(position)?.let {
                // Stamps the current clientName onto the ad before the holder binds it.
                it.adData?.source = clientName
                holder.bindViewHolder(position, it, pair, null, fromResource)
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10 -> {
                val binding = DataBindingUtil.inflate<ItemRelatedTitleBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_related_title, parent, false
                )
                RelatedTitleViewHolder(binding)
            }

            1011 -> {
                val binding = DataBindingUtil.inflate<ItemRightCoverBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_right_cover, parent, false
                )
                RightCoverViewHolder(
                    binding,
                    object : NoDoubleClickAction() {
                        override fun onRealItemClick(view: View, position: Int) {
                            // The incoming position is treated as an adapter position, hence the
                            // -1 lookup, but the callback receives that same unadjusted position.
                            list.getOrNull(position - 1)?.let { mClickCallback.itemClickCallback(view, it, position) }
                        }
                    })
            }

            300 -> {
                val binding = DataBindingUtil.inflate<ItemAdBigCoverBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_ad_big_cover, parent, false
                )
                AdBigCoverViewHolder(
                    binding,
                    object : NoDoubleClickAction() {
                        override fun onAdItemDisLikeClick(position: Int) {
                            // Forwards the position as received, without removing the header slot,
                            // which is the form removeItem takes.
                            mClickCallback.onAdItemDisLikeClick(position)

                        }
                        override fun onRealItemClick(view: View, position: Int) {
                            list.getOrNull(position - 1)?.let { mClickCallback.itemClickCallback(view, it, position) }
                        }

                        override fun startFeedWebViewActivity(
                            intent: Intent,
                            cls: Class<*>
                        ) {
                            Logger.i("startFeedWebViewActivity", "related")
                            mClickCallback.startFeedWebViewActivity(intent, cls)

                        }
                    },
                )

            }

            302 -> {
                val binding = DataBindingUtil.inflate<ItemAdLittleCoverBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_ad_little_cover, parent, false
                )
                AdLittleCoverViewHolder(
                    binding,
                    object : NoDoubleClickAction() {
                        override fun onAdItemDisLikeClick(position: Int) {
                            mClickCallback.onAdItemDisLikeClick(position)

                        }
                        override fun onRealItemClick(view: View, position: Int) {
                            list.getOrNull(position - 1)?.let { mClickCallback.itemClickCallback(view, it, position) }
                        }

                        override fun startFeedWebViewActivity(
                            intent: Intent,
                            cls: Class<*>
                        ) {
                            Logger.i("startFeedWebViewActivity", "related")
                            mClickCallback.startFeedWebViewActivity(intent, cls)

                        }
                    },
                )
            }

            301 -> {
                val binding = DataBindingUtil.inflate<ItemAdThreeCoverBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_ad_three_cover, parent, false
                )
                AdThreeCoverViewHolder(
                    binding,
                    object : NoDoubleClickAction() {
                        override fun onAdItemDisLikeClick(position: Int) {
                            mClickCallback.onAdItemDisLikeClick(position)
                        }
                        override fun onRealItemClick(view: View, position: Int) {
                            list.getOrNull(position - 1)?.let { mClickCallback.itemClickCallback(view, it, position) }
                        }

                        override fun startFeedWebViewActivity(
                            intent: Intent,
                            cls: Class<*>
                        ) {
                            Logger.i("startFeedWebViewActivity", "related")
                            mClickCallback.startFeedWebViewActivity(intent, cls)

                        }
                    },
                )
            }

            303 -> {
                val binding = DataBindingUtil.inflate<ItemAdVideoBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_ad_video, parent, false
                )
                AdVideoViewHolder(
                    binding,
                    object : NoDoubleClickAction() {
                        override fun onAdItemDisLikeClick(position: Int) {
                            mClickCallback.onAdItemDisLikeClick(position)

                        }
                        override fun onRealItemClick(view: View, position: Int) {
                            list.getOrNull(position - 1)?.let { mClickCallback.itemClickCallback(view, it, position) }
                        }

                        override fun startFeedWebViewActivity(
                            intent: Intent,
                            cls: Class<*>
                        ) {
                            Logger.i("startFeedWebViewActivity", "related")
                            mClickCallback.startFeedWebViewActivity(intent, cls)

                        }
                    },
                )
            }

            else -> {
                Logger.e("invalid viewType")
                // Catches -1 and any other unknown type with a bare View so RecyclerView still
                // gets a holder; onBindViewHolder then skips it because it is neither the title
                // nor a NormalViewHolder.
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    /**
     * Clears and refills the same list object, so the reference from getDataList stays current,
     * then redraws every row including the header.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<InfoStream>) {
        with(this.list) {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * For each item with coverMode 3, re-reads DeviceUtils.isOpenTahitiOrPad and notifies index +
     * 1 to skip the header. An exception is logged and swallowed, which ends the loop at that
     * item.
     */
    fun refresh() {
        Logger.d("refresh")
        try {
            list.forEachIndexed { index, value ->
                if (value.coverMode() == 3) {
                    value.isOpenTahitiOrPad = DeviceUtils.isOpenTahitiOrPad()
                    notifyItemChanged(index + 1)
                }
            }
        } catch (e: Exception) {
            Logger.e("refresh error")
        }
    }

    /**
     * Rebinds only little-cover ads (subType 5, view type 302) without changing the list; for
     * example, list[2] is notified at position 3.
     */
    fun refreshAdLittleView() {
        Logger.d("refreshAdLittleView")
        try {
            list.forEachIndexed { index, value ->
                if (value.adData?.data?.subType == 5) {
                    notifyItemChanged(index + 1)
                }
            }
        } catch (e: Exception) {
            Logger.e("refreshAdLittleView error")
        }
    }

    /**
     * Releases each ad item and reports it as not exposed, but leaves it in the list and sends no
     * notify, so its row stays until setData or removeItem.
     */
    fun removeAllAdView() {
        Logger.d("removeAllAdView")
        try {
            list.forEach {
                if (it.infoClass == "999") {
                    it.adData?.source = clientName
                    AdUtil.releaseAdAndSetUnused(it.adData)
                    AdTrackerHelper.trackNotExposeAd(it.adData)
                }
            }
        } catch (e: Exception) {
            Logger.e("removeAllAdView error")
        }
    }

    /**
     * Takes an adapter position; for example, pos 1 removes list[0] and notifies position 1. Pos 0
     * (the header) or any value past the last row does nothing.
     */
    fun removeItem(pos: Int) {
        val listSize = list.size
        //由于head会占位置，所以删除位置开始是1
        val index = pos - 1
        if (index >= 0 && index < listSize) {
            list.removeAt(index)
            notifyItemRemoved(pos)
        }
    }

    /**
     * position is the adapter position, not the list index.
     */
    private fun layoutAdjust(
        holder: NormalViewHolder<*>,
        position: Int
    ) {
        // Only a right-cover holder at position 1 gets isFirstItem, and this method only ever sets
        // it to true.
        if (position == 1) {
            (holder as? RightCoverViewHolder)?.apply {
                isFirstItem = true
            }
        }
        // The last data row sits at adapter position list.size because of the header; for example
        // with 5 items it is position 5. Any other row clears the flag a recycled holder may still
        // carry.
        holder.isLastItem = position == list.size
    }

    /**
     * Holds the header row; it is rebound with relatedTitleText on every bind.
     */
    inner class RelatedTitleViewHolder(dataBinding: ItemRelatedTitleBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        val binding: ItemRelatedTitleBinding = dataBinding

        fun bindViewHolder(relatedTitleText: String) {
            binding.tvTitle.text = relatedTitleText
        }
    }

    /**
     * The host's side of the adapter: every holder click, dislike and web-page launch goes through
     * these three methods.
     */
    interface ClickCallback {
        fun itemClickCallback(view: View, info: InfoStream, position: Int)
        fun onAdItemDisLikeClick(position: Int)
        fun startFeedWebViewActivity(
            intent: Intent,
            cls: Class<*>
        )
    }
}
