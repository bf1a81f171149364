package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.adsdk.common.video.AdVideoSize
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.utils.LogUtils

class AdVideoPresenter(homeFeedsAdapter: FeedsFragment2) {
    val adapter: FeedsFragment2

    /**
     * Each video is added once; release walks this list to free every player.
     */
    val playingVideos: MutableList<AdVideo> = ArrayList<AdVideo>()
    var currentHolder: HomeFeedItemHolder? = null

    val videoListener: AdVideoPlayListener = AdVideoPlayListener(this)

    init {
        this.adapter = homeFeedsAdapter
    }

    fun addVideoAndPlay(holder: HomeFeedItemHolder, force: Boolean): AdVideo? {
        LogUtils.i("HfAdVideoPresenter", "addVideoAndPlay")
        // Only the single up-text, down-image ad layout holds a video.
        if (holder.holderView !is ItemHomeFeedSingleUptextDownimgAdvBinding) return null
        val views = holder.holderView as ItemHomeFeedSingleUptextDownimgAdvBinding
        val homeFeed = holder.homeFeed
        val textAd = homeFeed?.pictureTextExpressAd
        val adVideo = textAd?.getAdVideo()
        if (adVideo == null) return null

        if (!playingVideos.contains(adVideo)) {
            playingVideos.add(adVideo)
        }

        val height = views.videoContainer.getHeight()
        // The width keeps a 16:9 ratio to the container height, e.g. 180 tall gives 320 wide.
        val width = ((height / 9f) * 16).toInt()
        val videoSize = AdVideoSize(width, height)

        val videoView: View = adVideo.getPureVideoView(videoSize)!!
        views.rlAdApp.setAd(textAd)

        // The player view may still sit in another card's container; a view with a parent can't be
        // added again.
        val parent = videoView.getParent()
        if (parent is ViewGroup) {
            parent.removeView(videoView)
        }
        views.flVideo.removeAllViews()
        views.flVideo.addView(videoView)


        //静音
        adVideo.setMuted(homeFeed!!.isMute)
        val pageIndex: Int = homeFeed.pageIndex ?: 0
        val style: ActivePageCfg.HomeFeedsStyle? = MainPageConfigManager.getActivationFeed()?.getCompStyle()
        //控制视频是否自动播放
        if (shouldAutoPlay(pageIndex, style, force)) {
            // State 4 means already playing and is left alone; state 5 resumes; every other state
            // starts.
            when (adVideo.getPlayerState()) {
                4 -> LogUtils.i(
                    "HfAdVideoPresenter",
                    "cur playing, title:" + homeFeed.title()
                )

                5 -> {
                    LogUtils.i("HfAdVideoPresenter", "paused, resume, title:" + homeFeed.title())
                    adVideo.resume()
                }

                else -> {
                    adVideo.start()
                    LogUtils.i("HfAdVideoPresenter", "start video")
                }
            }
        }

        // Pause previous video
        if (currentHolder != null && currentHolder != holder) {
            pauseLastVideo()
        }
        currentHolder = holder
        // The listener is reset on every call, so the latest binding receives callbacks.
        adVideo.setVideoListener(videoListener)
        return adVideo
    }

    private fun shouldAutoPlay(
        pageIndex: Int,
        style: ActivePageCfg.HomeFeedsStyle?,
        force: Boolean
    ): Boolean {
        // Page index 1 uses the first-page autoplay flag, other pages the non-first flag; force
        // always allows play, and without a style only force does.
        if (pageIndex == 1) {
            if (style == null) {
                return force
            }
            return style.adVideoAutoplay == true || force
        }
        if (style == null) {
            return force
        }
        return style.nonFirstAdVideoAutoplay == true || force
    }

    fun scheduleAutoPlay(recyclerView: HomeAndMatchRecyclerView?, delay: Long) {
        // A null recycler view schedules nothing.
        recyclerView?.postDelayed(
            Runnable { autoPlayVisibleVideo(recyclerView) },
            delay
        )
    }

    fun autoPlayVisibleVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager == null) return

        val visibleRange = AutoPlayController.buildVisibleRange(layoutManager)
        if (visibleRange == null) return
        var hasPlayed = false
        // At most one fully visible ad video starts per pass; videos that are not fully visible
        // are paused.
        for (position in visibleRange.start..visibleRange.end) {
            val holder = recyclerView.findViewHolderForLayoutPosition(position)
            if (holder is HomeFeedItemHolder) {
                val itemHolder = holder
                // Type 116 is the feed item type checked alongside the ad video layout.
                if (itemHolder.getItemViewType() == 116 && itemHolder.holderView is ItemHomeFeedSingleUptextDownimgAdvBinding) {
                    // The holder gets this adapter before its card and video are read.
                    itemHolder.adapter = adapter
                    val adCard = this.getAdCard(itemHolder)
                    val rootView = adCard?.rlAdApp
                    val visible: Boolean =
                        rootView != null && rootView.getLocalVisibleRect(Rect()) && rootView.getVisibility() == View.VISIBLE && AutoPlayController.visiblePercent(
                            rootView
                        ) >= 100
                    if (visible) {
                        val pageIndex: Int = itemHolder.homeFeed?.pageIndex ?: 0
                        val style: ActivePageCfg.HomeFeedsStyle? =
                            MainPageConfigManager.getActivationFeed()?.getCompStyle()
                        val autoplay: Boolean
                        if (pageIndex == 1) {
                            if (style == null) {
                                // With no style, or no autoplay flag for that page, the item is
                                // skipped and left as it is.
                                continue
                            }
                            autoplay = style.adVideoAutoplay ?: continue
                        } else {
                            if (style == null) {
                                continue
                            }
                            autoplay = style.nonFirstAdVideoAutoplay ?: continue
                        }
                        if (autoplay && !hasPlayed) {
                            itemHolder.homeFeed?.title()
                            val video = this.getAdVideo(itemHolder)
                            if (video != null) {
                                // A video in state 8 stays stopped unless its item fully slid out
                                // of view, so it won't restart in place.
                                if (video.getPlayerState() == 8
                                    && itemHolder.homeFeed?.fullySlideOut != true
                                ) {
                                    continue
                                }
                            }
                            this.addVideoAndPlay(itemHolder, false)
                            // The slide-out flag is cleared once the video has been started again.
                            itemHolder.homeFeed?.fullySlideOut = false
                            hasPlayed = true
                        }
                    } else {
                        pauseAndReset(itemHolder)
                    }
                }
            }
            if (position == visibleRange.end) break
        }
    }

    fun release() {
        LogUtils.i("HfAdVideoPresenter", "onVideoRelease")
        for (video in playingVideos) {
            // The listener is detached before each player is released.
            video.setVideoListener(null)
            video.releasePlayer()
        }
        playingVideos.clear()
        currentHolder = null
    }

    fun pauseLastVideo() {
        val lastVideo = this.getAdVideo(currentHolder)
        // Only a video in state 4 is paused; its card then clears the video view, hides the text
        // and shows the image.
        if (lastVideo != null && lastVideo.getPlayerState() == 4) {
            lastVideo.pause()
            if (currentHolder != null) {
                val adCard = this.getAdCard(currentHolder)
                if (adCard != null) {
                    adCard.flVideo?.removeAllViews()
                    adCard.textView?.let { DispatchUtils.setVisible(it, false) }
                    adCard.imageView?.let { DispatchUtils.setVisible(it, true) }
                }
            }
            LogUtils.i("HfAdVideoPresenter", "pause last video")
        }
    }

    /**
     * Same pause and reset as pauseLastVideo, but for any given holder.
     */
    fun pauseAndReset(holder: HomeFeedItemHolder?) {
        val lastVideo = this.getAdVideo(holder)
        if (lastVideo != null && lastVideo.getPlayerState() == 4) {
            lastVideo.pause()
            if (holder != null) {
                val adCard = this.getAdCard(holder)
                if (adCard != null) {
                    adCard.flVideo?.removeAllViews()
                    adCard.textView?.let { DispatchUtils.setVisible(it, false) }
                    adCard.imageView?.let { DispatchUtils.setVisible(it, true) }
                }
            }
            LogUtils.i("HfAdVideoPresenter", "pause last video")
        }
    }

    fun getAdCard(holder: HomeFeedItemHolder?): ItemHomeFeedSingleUptextDownimgAdvBinding? {
        if (holder != null && holder.holderView is ItemHomeFeedSingleUptextDownimgAdvBinding) {
            return holder.holderView as ItemHomeFeedSingleUptextDownimgAdvBinding
        }
        return null
    }

    fun getAdVideo(holder: HomeFeedItemHolder?): AdVideo? {
        if (holder != null) {
            val homeFeed = holder.homeFeed
            return homeFeed?.pictureTextExpressAd?.adVideo
        }
        return null
    }
}
