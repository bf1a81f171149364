/*
 * Binds one short-video feed item into a list row. bindVideoView builds the row's stack of player
 * layers and binds a play controller to the video view. bindViewHolder then resets the row, loads
 * the item's data, installs a view controller on the item, sets exposure tracking and wires the
 * click handlers. The click handlers and resetView use the manager and handler stored by
 * bindVideoView, so that call has to come first or those actions are skipped. Video clicks are
 * ignored until 800 ms after the first bind, and the companion's fromInfoId is shared by every
 * holder.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.feed.R
import com.hihonor.feed.databinding.ItemFeedVideoDetailListBinding
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.feedvideo.PlayTimeManager
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.ui.feedvideo.detailList.IFeedVideoDetailListManager
import com.hihonor.feed.ui.feedvideo.detailList.IShortVideoViewController
import com.hihonor.feed.videoplay.layer.FeedVideoCoverLayer
import com.hihonor.feed.videoplay.layer.FeedVideoStateLayer
import com.hihonor.feed.videoplay.layer.FeedVideoUiLayer
import com.hihonor.feed.videoplay.layer.FullscreenLayer
import com.hihonor.feed.videoplay.layer.PlayPauseLayer
import com.hihonor.feed.videoplay.layer.VideoLayerHost
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.MainScope
import android.view.ViewGroup

/**
 * 短视频ViewHolder
 */
class ShortVideoViewHolder(dataBinding: ItemFeedVideoDetailListBinding, private val isChannelPage: Boolean) : RecyclerView.ViewHolder(dataBinding.root) {
    /**
     * Kept so that getBinding, the click handlers and the item's view controller all reach the
     * same row views.
     */
    private val binding: ItemFeedVideoDetailListBinding = dataBinding
    /**
     * Set by bindVideoView; resetView uses it to drop pending message 100013, and it skips that
     * while still null.
     */
    private var mHandler: Handler? = null
    /**
     * Null until bindVideoView runs; both click paths call it through ?. so clicks do nothing
     * before then.
     */
    private var shortVideoManager: IFeedVideoDetailListManager? = null

    /**
     * 是否可以点击
     */
    private var mIsCanClick = false

    /**
     * fromInfoId lives here, so it is one value for all holders, overwritten whenever any holder
     * binds at layout position 0.
     */
    companion object {
        private const val TAG = "ShortVideoViewHolder"
        /**
         * Milliseconds after bindViewHolder before the video view accepts clicks.
         */
        private const val CHECK_FULL_SCREEN_DELAY_DURATION = 800L
        private var fromInfoId: InfoIdJson? = null

    }

    /**
     * Clears state left from the row's previous item. The UI and state layers are found through
     * the video view, so if bindVideoView has not attached them these calls do nothing.
     */
    private fun bindSetVideoView(binding: ItemFeedVideoDetailListBinding) {
        FeedVideoPlayManager.getVideoUiLayer(binding.honorVideoView)?.releaseVideoViewResetView()
        // 重置为普通状态
        FeedVideoPlayManager.getVideoStateLayer(binding.honorVideoView)?.setNormalState()
        binding.tvTitleLayout.visibility = View.VISIBLE
        binding.ivPlayIc.visibility = View.VISIBLE
    }

    /**
     * Layers are added to the host in this order: cover, play/pause, fullscreen, UI, state. The
     * host is then attached to the video view, and the controller chosen by EngineUtil is bound to
     * it before the display view is selected.
     */
    fun bindVideoView(
        shortVideoManager: IFeedVideoDetailListManager,
        mPlayTimeManager: PlayTimeManager,
        mFeedVideoStateLayer: FeedVideoStateLayer,
        handler: Handler
    ) {
        mHandler = handler
        this.shortVideoManager = shortVideoManager
        // The hover callback passes the state to the manager and shows the title only while
        // hovering; hovering also cancels pending message 100013 on the handler.
        val mFeedVideoUiLayer = FeedVideoUiLayer(isChannelPage) { isHoverStatus: Boolean ->
            shortVideoManager.itemVideoUiLayer(isHoverStatus)
            binding.tvTitleLayout.visibility =
                if (isHoverStatus) View.VISIBLE else View.GONE
            if (isHoverStatus) {
                handler.removeMessages(100013)
            }
        }
        val videoLayerHost = VideoLayerHost(serviceCoreGlobalContext)
        videoLayerHost.addLayer(FeedVideoCoverLayer()) // 封面图
        videoLayerHost.addLayer(PlayPauseLayer(shortVideoManager, shortVideoManager, mPlayTimeManager)) // 播放按钮和暂停按钮
        videoLayerHost.addLayer(FullscreenLayer(shortVideoManager))
        videoLayerHost.addLayer(mFeedVideoUiLayer) // ui层
        videoLayerHost.addLayer(mFeedVideoStateLayer) // 状态层
        videoLayerHost.attachToVideoView(binding.honorVideoView)
        val iVideoPlayController = EngineUtil.selectVideoPlayController()
        iVideoPlayController.bindHonorVideoView(binding.honorVideoView)
        binding.honorVideoView.selectDisplayView()
    }

    /**
     * pair and resource are only forwarded to exposure tracking; noPlayed is not read here but on
     * each video click.
     */
    fun bindViewHolder(
        item: FeedVideoDetailListData,
        tab: TopTab? = null,
        pair: Pair<String, String>,
        resource: FromResource? = null,
        noPlayed: () -> Int?
    ) {
        bindSetVideoView(binding)
        binding.rivAvatar.loadFeedImage(item.avatarUrl) {
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
        }
        // A non-empty URL goes to the video view for playback; an empty one shows the cover layer
        // with coverUrl instead.
        if (item.videoUrl.isNotEmpty()) { // 播放
            binding.honorVideoView.bindVideoData(item)
        } else { //视频url为空 默认展示封面图
            val videoCoverLayer = FeedVideoPlayManager.getVideoCoverLayer(binding.honorVideoView)
            videoCoverLayer?.show()
            videoCoverLayer?.videoUrlIsEmptyloadImage(item.coverUrl)
        }
        // The controller reads binding when it is called, not when it is created, so it always
        // acts on this row's current views, even after the holder is rebound to another item.
        item.viewController = object : IShortVideoViewController {
            override val honorVideoView: HonorVideoView
                get() {
                    return binding.honorVideoView
                }

            override val honorVideoLayout: FrameLayout
                get() {
                    return binding.honorVideoViewLayout
                }

            override fun resetView() {
                binding.tvTitleLayout.visibility = View.VISIBLE
                binding.ivPlayIc.visibility = View.VISIBLE
                mHandler?.removeMessages(100013)
            }

            override fun hideTitleAndPlayView() {
                binding.tvTitleLayout.visibility = View.GONE
                binding.ivPlayIc.visibility = View.GONE
            }

            override fun hidePlay() {
                binding.ivPlayIc.visibility = View.GONE
            }

            override fun hideTitle() {
                binding.tvTitleLayout.visibility = View.GONE
            }
        }
        // executePendingBindings applies the new data at once, so isShowAiTag at the end reads
        // this item's aiTag and not the previous one.
        binding.data = item
        binding.executePendingBindings()
        if (layoutPosition == 0) {
            fromInfoId = item.infoId
        }
        // The layout position is passed to exposure, which stores it as the item's index string.
        exposure(item, layoutPosition, tab, pair, resource)

        binding.honorVideoView.setOnClickListener {
            onVideoViewClick(this, noPlayed, it)
        }
        binding.ivMore.setOnClickListener {
            onMoreClick(this, item, it)
        }
        // Nothing shown here sets mIsCanClick back to false, so this 800 ms delay only holds back
        // clicks after the holder's first bind.
        MainScope().launch {
            delay(CHECK_FULL_SCREEN_DELAY_DURATION)
            mIsCanClick = true
        }
        isShowAiTag()
    }

    /**
     * Sends the item and the current layout position to itemMoreClick unless the click counts as a
     * double click; the instrumentation enter and exit calls bracket it either way.
     */
    private fun onMoreClick(holder: ShortVideoViewHolder, item: FeedVideoDetailListData, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        Logger.i(TAG, "ivMore position:" + holder.layoutPosition)
        if (!DoubleClickUtils.isDoubleClick()) {
            holder.shortVideoManager?.itemMoreClick(item, holder.layoutPosition)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun onVideoViewClick(holder: ShortVideoViewHolder, noPlayed: () -> Int?, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // The early return still calls the exit hook, so every enter is paired with an exit.
        if (DoubleClickUtils.isDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        if (holder.mIsCanClick) {
            // With the row at position 3: if noPlayed returns 3 the flag is false and the UI
            // layer's visibility toggles; if it returns null or 5, itemClick(3, false, view, true)
            // runs.
            val noPlayedFlag = noPlayed() == null || noPlayed() != holder.layoutPosition
            Logger.i(TAG, "noPlayed:$noPlayedFlag position:${holder.layoutPosition}---${noPlayed()}")
            if (noPlayedFlag) {
                holder.shortVideoManager?.itemClick(holder.layoutPosition, false, view, true)
            } else {
                FeedVideoPlayManager.getVideoUiLayer(holder.binding.honorVideoView)?.toggleVisibility()
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun exposure(
        data: FeedVideoDetailListData,
        i: Int,
        tab: TopTab?,
        np: Pair<String, String>?,
        resource: FromResource? = null
    ) {
        // Exposure data is set only when infostream is not null; otherwise the exposure data on
        // clItem is cleared.
        if (data.infostream == null) {
            binding.clItem.exposureBindData = null
        }
        data.infostream?.let {
            // A null categoryId is tracked as an empty string.
            binding.clItem.exposureBindData = (
                ExposureItemTrackData(
                    np,
                    it,
                    i.toString(),
                    tab,
                    resource,
                    data.categoryId ?: "",
                )
            )
        }
    }

    fun getBinding(): ItemFeedVideoDetailListBinding {
        return binding
    }

    fun isShowAiTag() {
        // A null or empty aiTag hides the tag and gives tvAuthor a ui_7_dip bottom margin;
        // otherwise the tag is shown and the margin is 0. The margin is changed only when the
        // layout params are margin layout params.
        if (binding.data?.aiTag.isNullOrEmpty()) {
            binding.aiTag.hide()
            (binding.tvAuthor.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The dimension is converted to whole pixels by toInt, which drops any fraction.
                it.bottomMargin = serviceCoreGlobalContext.resources
                    .getDimension(R.dimen.ui_7_dip)
                    .toInt()
            }
        } else {
            binding.aiTag.show()
            (binding.tvAuthor.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = 0
            }
        }
    }
}
