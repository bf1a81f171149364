/*
 * Drives the inline ad videos of home feed cards. addVideoAndPlay puts a card's ad video view into
 * the card, sets muting, and starts or resumes playback when the page style or the caller allows
 * it. It then pauses the previous current card and makes the new card current.
 * autoPlayVisibleVideo, which scheduleAutoPlay can post with a delay, scans the visible rows,
 * plays the first fully visible eligible card and pauses cards that are not fully visible.
 * playingVideos collects every attached video so release can detach the shared listener and free
 * every player; that listener calls pauseAndReset when the current video ends or fails.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.adsdk.common.video.AdVideoSize
import com.hihonor.adsdk.common.video.OnVideoPlayListener
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.utils.LogUtils

class AdVideoPresenter(homeFeedsAdapter: HomeFeedsAdapter) {
    val adapter: HomeFeedsAdapter

    /**
     * Every AdVideo that addVideoAndPlay has attached, with no duplicates; entries leave only when
     * release clears the list, so release can still reach players whose cards have scrolled away.
     */
    val playingVideos: MutableList<AdVideo> = ArrayList<AdVideo>()
    /**
     * The card last passed to addVideoAndPlay; pauseLastVideo and the listener's end and error
     * callbacks act on it, and release sets it back to null.
     */
    var currentHolder: HomeFeedItemHolder? = null

    /**
     * One listener instance is shared by all videos and reads currentHolder when an event arrives,
     * not the card that was current when it was attached.
     */
    val videoListener: AdVideoPlayListener = AdVideoPlayListener(this)

    init {
        this.adapter = homeFeedsAdapter
    }

    /**
     * Returns null without touching any view when the binding is not AdVideoViewHolder2 or the
     * feed has no ad video; otherwise it returns the attached video even when autoplay is off and
     * nothing starts. force lets playback start even when the page style disables autoplay.
     */
    fun addVideoAndPlay(holder: HomeFeedItemHolder, force: Boolean): AdVideo? {
        LogUtils.i("HfAdVideoPresenter", "addVideoAndPlay")
        if (holder.binding !is AdVideoViewHolder2) return null
        val views = holder.binding as AdVideoViewHolder2
        val homeFeed = holder.feed
        val textAd = homeFeed?.adWrapper?.pictureTextExpressAd
        val adVideo = textAd?.getAdVideo()
        if (adVideo == null) return null

        if (!playingVideos.contains(adVideo)) {
            playingVideos.add(adVideo)
        }

        val height = views.flVideo.getHeight()
        // The player size is 16:9 from the container's current height: 270 px high gives 270 / 9 *
        // 16 = 480 px wide, while a container not yet laid out has height 0 and yields 0 by 0.
        val width = ((height / 9f) * 16).toInt()
        val videoSize = AdVideoSize(width, height)

        // The !! throws if the SDK returns no view for this size.
        val videoView: View = adVideo.getPureVideoView(videoSize)!!
        views.adRootView.setAd(textAd)

        // The same video view may still sit in an earlier card's container, and Android's addView
        // throws if a child already has a parent. So the view is detached first, and the target
        // container is emptied so it holds only this view.
        val parent = videoView.getParent()
        if (parent is ViewGroup) {
            parent.removeView(videoView)
        }
        views.flVideo.removeAllViews()
        views.flVideo.addView(videoView)


        //静音
        adVideo.setMuted(homeFeed!!.isMute)
        // A missing page index falls back to 0, which shouldAutoPlay treats like any page other
        // than 1; homeFeed is known non-null here because adVideo was read through it.
        val pageIndex: Int = homeFeed.pageIndex ?: 0
        val style: ActivePageCfg.HomeFeedsStyle? = MainPageConfigManager.getActivationFeed()?.compStyle
        //控制视频是否自动播放
        if (shouldAutoPlay(pageIndex, style, force)) {
            // State 4 is logged as already playing and left alone, state 5 is logged as paused and
            // resumed, and any other state calls start.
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
            // Runs after the new card was started but before currentHolder is reassigned, so it
            // still targets the old card; it does nothing unless that video reports state 4.
            pauseLastVideo()
        }
        currentHolder = holder
        // Set on every call, so a video moved to another card keeps reporting to the shared
        // listener.
        adVideo.setVideoListener(videoListener)
        return adVideo
    }

    /**
     * Page 1 reads adVideoAutoplay and every other page reads nonFirstAdVideoAutoplay; a missing
     * style or flag counts as off and force overrides both. For example, page 2 with
     * nonFirstAdVideoAutoplay false and force true returns true.
     */
    private fun shouldAutoPlay(
        pageIndex: Int,
        style: ActivePageCfg.HomeFeedsStyle?,
        force: Boolean
    ): Boolean {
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

    /**
     * Defers the scan so it runs after the list has laid out; with a null list nothing is posted.
     */
    fun scheduleAutoPlay(recyclerView: HomeAndMatchRecyclerView?, delay: Long) {
        recyclerView?.postDelayed(
            Runnable { autoPlayVisibleVideo(recyclerView) },
            delay
        )
    }

    /**
     * Only type-116 feed holders with an AdVideoViewHolder2 binding are examined. A card counts as
     * visible when part of it is on screen, it is VISIBLE and visiblePercent is at least 100. The
     * first visible card whose style enables autoplay is played with force off; later visible
     * cards are left as they are, and cards that fail the visibility test go to pauseAndReset.
     */
    fun autoPlayVisibleVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager == null) return

        // When no range comes back, nothing is paused or played.
        val visibleRange = AutoPlayController.buildVisibleRange(layoutManager)
        if (visibleRange == null) return
        var hasPlayed = false
        for (position in visibleRange.first..visibleRange.last) {
            val holder = recyclerView.findViewHolderForLayoutPosition(position)
            if (holder is HomeFeedItemHolder) {
                val itemHolder = holder
                if (itemHolder.getItemViewType() == 116 && itemHolder.binding is AdVideoViewHolder2) {
                    itemHolder.helper = adapter
                    val adCard = this.getAdCard(itemHolder)
                    val rootView = adCard?.adRootView
                    val visible: Boolean =
                        rootView != null && rootView.getLocalVisibleRect(Rect()) && rootView.getVisibility() == View.VISIBLE && AutoPlayController.visiblePercent(
                            rootView
                        ) >= 100
                    if (visible) {
                        val pageIndex: Int = itemHolder.feed?.pageIndex ?: 0
                        val style: ActivePageCfg.HomeFeedsStyle? =
                            MainPageConfigManager.getActivationFeed()?.compStyle
                        val autoplay: Boolean
                        // Unlike shouldAutoPlay, a missing style or flag skips the card with
                        // continue, so it is neither played nor paused.
                        if (pageIndex == 1) {
                            if (style == null) {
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
                            itemHolder.feed?.title()
                            val video = this.getAdVideo(itemHolder)
                            if (video != null) {
                                // A video in state 8 is skipped, leaving its card as it is, unless
                                // its feed is marked fullySlideOut; hasPlayed stays false, so a
                                // later card may play instead.
                                if (video.getPlayerState() == 8
                                    && itemHolder.feed?.fullySlideOut != true
                                ) {
                                    continue
                                }
                            }
                            this.addVideoAndPlay(itemHolder, false)
                            // Clearing the mark makes the state-8 skip apply again on the next
                            // scan.
                            itemHolder.feed?.fullySlideOut = false
                            hasPlayed = true
                        }
                    } else {
                        // Cards that fail the visibility test are paused and their container
                        // cleared, but only if their video reports state 4.
                        pauseAndReset(itemHolder)
                    }
                }
            }
            if (position == visibleRange.last) break
        }
    }

    /**
     * Detaches the shared listener before releasing each player; afterwards currentHolder is null,
     * so pauseLastVideo finds nothing until addVideoAndPlay runs again.
     */
    fun release() {
        LogUtils.i("HfAdVideoPresenter", "onVideoRelease")
        for (video in playingVideos) {
            video.setVideoListener(null)
            video.releasePlayer()
        }
        playingVideos.clear()
        currentHolder = null
    }

    fun pauseLastVideo() {
        val lastVideo = this.getAdVideo(currentHolder)
        // Only a video in state 4 is paused. The container is emptied so the next addVideoAndPlay
        // reattaches the view, the duration label is hidden and the play icon shown.
        if (lastVideo != null && lastVideo.getPlayerState() == 4) {
            lastVideo.pause()
            if (currentHolder != null) {
                val adCard = this.getAdCard(currentHolder)
                if (adCard != null) {
                    adCard.flVideo?.removeAllViews()
                    adCard.tvDuration.let { it.isVisible = false }
                    adCard.vPlay.let { it.isVisible = true }
                }
            }
            LogUtils.i("HfAdVideoPresenter", "pause last video")
        }
    }

    /**
     * Same steps as pauseLastVideo for any given card; a null holder or a card without an ad video
     * does nothing.
     */
    fun pauseAndReset(holder: HomeFeedItemHolder?) {
        val lastVideo = this.getAdVideo(holder)
        if (lastVideo != null && lastVideo.getPlayerState() == 4) {
            lastVideo.pause()
            if (holder != null) {
                val adCard = this.getAdCard(holder)
                if (adCard != null) {
                    adCard.flVideo?.removeAllViews()
                    adCard.tvDuration.let { it.isVisible = false }
                    adCard.vPlay.let { it.isVisible = true }
                }
            }
            LogUtils.i("HfAdVideoPresenter", "pause last video")
        }
    }

    fun getAdCard(holder: HomeFeedItemHolder?): AdVideoViewHolder2? {
        if (holder != null && holder.binding is AdVideoViewHolder2) {
            return holder.binding as AdVideoViewHolder2
        }
        return null
    }

    /**
     * Reads the video through the feed's ad wrapper without checking the binding type, unlike
     * getAdCard.
     */
    fun getAdVideo(holder: HomeFeedItemHolder?): AdVideo? {
        if (holder != null) {
            val homeFeed = holder.feed
            return homeFeed?.adWrapper?.pictureTextExpressAd?.adVideo
        }
        return null
    }
}

/**
 * The home feed's ad video listener (AdVideoPresenter sets it on each video it plays): it logs the
 * player's events under the presenter's tag; on a finished or failed video it has the presenter
 * pause and reset the current card (pauseAndReset acts while the player still reports playing).
 */
class AdVideoPlayListener(private val presenter: AdVideoPresenter) : OnVideoPlayListener() {
    override fun onVideoStart() {
        LogUtils.i("HfAdVideoPresenter", "onVideoStart")
    }

    override fun onVideoEnd() {
        LogUtils.i("HfAdVideoPresenter", "onVideoEnd")
        presenter.pauseAndReset(presenter.currentHolder)
    }

    override fun onVideoError(errorCode: Int, errorMessage: String?) {
        LogUtils.i("HfAdVideoPresenter", "onVideoError $errorCode $errorMessage")
        presenter.pauseAndReset(presenter.currentHolder)
    }
}
