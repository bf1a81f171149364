/*
 * Shows ad items in a RecyclerView, one layout per ad kind. setData replaces the whole list and
 * removeItem drops one row. getItemViewType maps each item through getAdRealType to 300–303, and
 * onCreateViewHolder builds the matching data-bound holder. Every holder shares adClickAction,
 * which forwards clicks, web-page starts and dislikes to the ClickCallback. Binding stamps
 * clientName as the ad source before passing the item, pair and fromResource to the holder.
 * removeAllAdView releases every item whose infoClass is "999" and reports it as not exposed.
 * refreshAdLittleView redraws the small-image rows.
 */
package com.hihonor.feed.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.channel.viewholder.AdBigCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdLittleCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdThreeCoverViewHolder
import com.hihonor.feed.ui.channel.viewholder.AdVideoViewHolder
import com.hihonor.feed.ui.channel.viewholder.NormalViewHolder
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 详情页底部广告adapter
 *
 */
@NBSInstrumented
class DetailBottomADAdapter(
    private val pair: Pair<String, String>,
    private val fromResource: FromResource,
    private val mClickCallback: RelatedAdapter.ClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData copies the caller's items into this list, so later edits to the caller's list do not
     * change the rows.
     */
    private val list = ArrayList<InfoStream>()

    /**
     * Taken from HiFeedManager when the adapter is built, then written into the source of each
     * bound or released ad.
     */
    var clientName: String = HiFeedManager.getClientName()

    /**
     * One handler is shared by every holder built in onCreateViewHolder, so the position it
     * receives is the only link back to the item.
     */
    private val adClickAction = object : NoDoubleClickAction() {
        override fun onRealItemClick(view: View, position: Int) {
            // getOrNull skips a position that is no longer in the list, for example after
            // removeItem.
            list.getOrNull(position)?.run {
                mClickCallback.itemClickCallback(view, this, position)
            }
        }

        /**
         * 启动 feed WebView
         *
         * @param intent
         * @param cls
         */
        override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
            mClickCallback.startFeedWebViewActivity(intent, cls)
        }

        override fun onAdItemDisLikeClick(pos: Int) {
            mClickCallback.onAdItemDisLikeClick(pos)
        }
    }

    /**
     * @param item 待分析数据
     * @return Ad类型
     */
    private fun getAdRealType(item: InfoStream): Int {
        // 如果为视频则不进入具体广告类型（大图、三图、小图）
        if (item.adData?.data?.hasVideo() == true) {
            // The video check runs first, so a video ad uses the video layout whatever its subType
            // is.
            return 303
        }
        Logger.d(TAG, "ljc---getAdRealType item type ${item.adData?.data?.subType}")
        // subType 4, 5 and 6 map to the big, small and three-image layouts (300, 302, 301). Any
        // other subType, or missing adData, gives -1.
        return when (item.adData?.data?.subType) {
            4 -> 300
            5 -> 302
            6 -> 301
            else -> {
                -1
            }
        }
    }

    private fun getLayoutInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    /**
     * @return Item总数
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * @param position 位置
     * @return Item种类
     */
    override fun getItemViewType(position: Int): Int {
        // The inner return leaves getItemViewType directly. A position past the end gives -1.
        return list.getOrNull(position)?.run {
            return getAdRealType(this)
        } ?: -1
    }

    /**
     * @param holder holder
     * @param i 位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, i)
        // The plain holder made for unknown types fails this check, so that row is never bound.
        if (holder is NormalViewHolder<*>) {
            // Only the final row is flagged; any other row clears the flag a recycled holder may
            // still carry.
            if (i == list.size - 1) {
                holder.isLastItem = true
            } else {
                holder.isLastItem = false
            }
            list.getOrNull(i)?.apply {
                // The source is set on the stored item itself, so it stays set after binding.
                this.adData?.source = clientName
                holder.bindViewHolder(i, this, pair,
                    null,
                    fromResource)
            }
        }
    }

    /**
     * @param parent parent
     * @param viewType 视图类型
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger.d(TAG, "viewType:$viewType")
        // Example: a non-video item with subType 6 gets type 301, which inflates
        // item_ad_three_cover.
        return when (viewType) {
            300 -> {
                val binding: ItemAdBigCoverBinding =
                    DataBindingUtil.inflate(getLayoutInflater(parent), R.layout.item_ad_big_cover, parent, false)
                AdBigCoverViewHolder(binding, adClickAction)
            }
            302 -> {
                val binding: ItemAdLittleCoverBinding =
                    DataBindingUtil.inflate(getLayoutInflater(parent), R.layout.item_ad_little_cover, parent, false)
                AdLittleCoverViewHolder(binding, adClickAction)
            }
            301 -> {
                val binding: ItemAdThreeCoverBinding =
                    DataBindingUtil.inflate(getLayoutInflater(parent), R.layout.item_ad_three_cover, parent, false)
                AdThreeCoverViewHolder(binding, adClickAction)
            }
            303 -> {
                val binding: ItemAdVideoBinding =
                    DataBindingUtil.inflate(getLayoutInflater(parent), R.layout.item_ad_video, parent, false)
                return AdVideoViewHolder(binding, adClickAction)
            }
            else -> {
                Logger.e(TAG, "invalid viewType")
                // Type -1 still needs a holder, so it gets an empty View and the row shows
                // nothing.
                return object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    /**
     * 刷新小图位广告
     *
     */
    fun refreshAdLittleView() {
        Logger.d(TAG, "refreshAdLittleView")
        try {
            // Only rows with subType 5 are notified. This includes a video ad with subType 5, even
            // though it uses the video layout.
            list.forEachIndexed { index, infoStream ->
                if (infoStream.adData?.data?.subType == 5) {
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "refreshAdLittleView error")
        }
    }

    /**
     * release all ads
     *
     */
    fun removeAllAdView() {
        Logger.d(TAG, "removeAllAdView")
        try {
            // The list itself is left as it is, so the rows stay until setData or removeItem
            // changes it.
            list.forEach { infoStream ->
                if (infoStream.infoClass == "999") {
                    // The source is set first, so the release call and the tracking call both see
                    // clientName.
                    infoStream.adData?.source = clientName
                    AdUtil.releaseAdAndSetUnused(infoStream.adData)
                    AdTrackerHelper.trackNotExposeAd(infoStream.adData)
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "removeAllAdView error")
        }
    }

    fun removeItem(position: Int) {
        // Any position out of range is ignored, including RecyclerView's NO_POSITION (-1).
        if (position < 0 || position >= list.size) {
            return
        }
        // The item is removed before notifying, so the count RecyclerView reads already leaves out
        // the row.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 设置数据
     *
     * @param list 数据列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<InfoStream>) {
        Logger.d(TAG, "Set data size:" + list.size)
        this.list.clear()
        this.list.addAll(list)
        // Every visible row is rebound, which also sets isLastItem on the new final row.
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "DetailBottomADAdapter"
    }
}
