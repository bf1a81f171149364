/*
 * Adds one to a video's share count, which is stored as text. For videos flagged
 * isFirstOutFlowVideo it also stores their like and share state in UserActionCacheManager under
 * the view model's source category id.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.ui.mixvideo.data.UserActionCache

internal class ShareCountUpdater(
    private val data: LittleVideoData,
    private val manager: MixVideoListViewManager
) : () -> Unit {
    override fun invoke() {
        // A null count is treated as 0, so null becomes "1" and "41" becomes "42".
        val shareCount = data.shareCount?.toLong()
        data.shareCount = ((shareCount ?: 0L) + 1).toString()
        if (data.isFirstOutFlowVideo) {
            val cache = UserActionCache(
                data.infoIdJson,
                data.likeState == "state_like",
                data.diggCount,
                data.shareCount
            )
            UserActionCacheManager.putCache(
                manager.viewModel?.getFromCategoryId(),
                cache
            )
        }
    }
}
