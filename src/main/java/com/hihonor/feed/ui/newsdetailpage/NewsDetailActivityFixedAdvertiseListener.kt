/*
 * Forwards ad view callbacks to the news detail activity. Item clicks and web links go to the
 * activity's click and jump methods. Dislike events are tracked, and a dislike click also clears
 * the ad container.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.content.Intent
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.widget.ad.AdViewListener

/**
 * AdViewListener
 *
 */
class NewsDetailActivityFixedAdvertiseListener(private val activity: NewsDetailActivity) : AdViewListener {

    override fun onAdItemClick(data: InfoStream, isWhy: Boolean) {
        // Passes 0, false and null with the view model's scene code, and hands isWhy on unchanged.
        activity.itemClick(data, 0, false, null, activity.mViewModel.sceneCode, isWhy)
    }

    override fun onDislikeClick(data: MediaAdData?, method: String?) {
        // Removing every child of flAd takes the ad off screen before the dislike is tracked.
        activity.mBinding.flAd.removeAllViews()
        TrackEventManager.trackAdDislikeEvent(0, data, "3", method)
    }

    override fun onDislikeShow(data: MediaAdData?) {
        // A shown dislike menu is tracked with code "2", while a dislike click uses "3" plus the
        // chosen method.
        TrackEventManager.trackAdDislikeEvent(0, data, "2")
    }

    override fun onWebUrlClick(intent: Intent, clazz: Class<*>) {
        activity.jumpActivity(intent, clazz)
    }
}
