/*
 * Feeds InfoStream video items into a RecyclerView through BaseAdapter, where DiffUtil treats two
 * items as the same row when both infoClass and infoId match, and as unchanged when they are
 * equal. Each bound row loads its first cover image and attaches exposure tracking data built from
 * the category, the current top tab and a TP pair chosen by isChannelFragment. It then hands the
 * item, position and click listener to the data binding. Binding the item five from the end fires
 * the preload listener unless a load is already running. So setPreloadListener and seTopTab only
 * affect rows bound after they are called.
 */
package com.hihonor.feed.ui.littlevideo.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemVideoListBinding
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.littlevideo.listener.PreloadListener
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.search.R
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import androidx.recyclerview.widget.DiffUtil
import unnamed.FeedNoticeTopViewBinding

class LittleVideoListAdapter constructor(
    private val lifecycleOwner: LifecycleOwner?,
    val categoryId: String,
    val categoryDrawId: String,
    var itemClickListener: ItemClickListener,
    private var isChannelFragment: Boolean = false
) : BaseAdapter<InfoStream>(
    lifecycleOwner,
    object : DiffUtil.ItemCallback<InfoStream>() {
        override fun areContentsTheSame(
            oldItem: InfoStream,
            newItem: InfoStream
        ) = oldItem == newItem

        /**
         * Identity needs both fields, so two items sharing an id but differing in infoClass count
         * as different rows rather than as a change of one row.
         */
        override fun areItemsTheSame(
            oldItem: InfoStream,
            newItem: InfoStream
        ) = oldItem.infoClass == newItem.infoClass && oldItem.infoId() == newItem.infoId()
    }
) {

    companion object {
        const val TAG = "LittleVideoListAdapter"
    }

    private var preloadListener: PreloadListener? = null

    private var topTab: TopTab? = null

    interface ItemClickListener {
        fun itemClick(view: View, item: InfoStream, position: Int)
    }

    // Every normal row reports type 0, so the single ViewHolder below serves the whole list.
    override fun getNormalItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateNormalViewHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        // A new inflater is taken from the parent's context in place of the one passed in;
        // attachToRoot is false because RecyclerView attaches the view itself.
        val video = ItemVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(video)
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: InfoStream) {
        if (holder is ViewHolder) {
            // Ask for the next page once only five items remain
            if (mLoadMoreStatus != LoadMoreStatus.LOADING && currentList.size - position == 5) {
                // The test is equality, not a range: with 20 items it fires only when position 15
                // is bound, and a bind while mLoadMoreStatus is LOADING sends no request.
                preloadListener?.onPreload()
            }
            holder.bind(currentList[position], position)
        }
    }

    override fun setNoticeTipsViewPadding(feedNoticeTopViewBinding: FeedNoticeTopViewBinding?) {
        Logger.d(TAG, "noticeTipsView:%s", feedNoticeTopViewBinding)
        // A null binding leaves the notice view untouched.
        feedNoticeTopViewBinding ?: return
        feedNoticeTopViewBinding.root ?: return
        val noticeLayout: LinearLayout = feedNoticeTopViewBinding.root.findViewById(R.id.notice_layout)
        // Only start and end padding change, both set to ui_4_dip truncated to whole pixels; top
        // and bottom keep their current values.
        noticeLayout.setPaddingRelative(
            feedNoticeTopViewBinding.root.context.resources.getDimension(
                com.hihonor.feed.R.dimen.ui_4_dip
            ).toInt(),
            noticeLayout.paddingTop,
            feedNoticeTopViewBinding.root.context.resources.getDimension(com.hihonor.feed.R.dimen.ui_4_dip).toInt(),
            noticeLayout.paddingBottom
        )
    }


    private fun loadImageUrl(imageView: HwImageView, url: Any?) {
        // The view's outline clips the image, so a shaped background also shapes the cover.
        imageView.clipToOutline = true
        imageView.loadFeedImage(url) {
            context = imageView
            placeHolderResId = com.hihonor.feed.R.drawable.shape_avatar_icon_bg_big
            errorResId = com.hihonor.feed.R.drawable.shape_avatar_icon_bg_big
            crossFade = !AndroidUtil.isLowMagicVersion71
            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha, which
            // suits opaque covers.
            format = Bitmap.Config.RGB_565
        }
    }

    // Being inner gives the holder access to itemClickListener and loadImageUrl of the adapter.
    inner class ViewHolder constructor(val binding: ItemVideoListBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is copied once per holder, so reassigning itemClickListener later only
            // reaches holders created afterwards.
            binding.listener = itemClickListener
        }

        fun bind(item: InfoStream, position: Int) {
            Logger.d(TAG, "binding_log:%s,%s", "bind", position)
            loadImageUrl(binding.videoBg, item.coverImageUrl(0))
            exposure(binding, item, position)
            binding.item = item
            binding.position = position
            // Applies the new item at once, so a recycled row does not briefly show the previous
            // item's data.
            binding.executePendingBindings()
        }
    }

    // The tracking data is rebuilt on every bind and reads topTab at that moment, with a fixed
    // "2011" code and the position as text.
    private fun exposure(binding: ItemVideoListBinding, stream: InfoStream, position: Int) {
        binding.contentView
            .exposureBindData = (
                ExposureItemTrackData(
                    pair,
                    stream,
                    null,
                    topTab,
                    null,
                    categoryId,
                    "2011",
                    null,
                    position.toString()
                )
            )
    }

    // Chosen on each read: the main-page pair inside the channel fragment, the small-video-list
    // pair otherwise.
    private val pair: Pair<String, String>
        get() = (if (isChannelFragment) TpMap.MAIN_PAGE_TP_PAIR else TpMap.SMALL_VIDEO_LIST_TP_PAIR)


    fun setPreloadListener(preloadListener: PreloadListener) {
        this.preloadListener = preloadListener
    }

    fun removePreloadListener() {
        // After this, the safe call in onBindNormalViewHolder skips preload requests.
        this.preloadListener = null
    }

    fun seTopTab(topTab: TopTab?) {
        this.topTab = topTab
    }

}
