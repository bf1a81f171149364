/*
 * Holds the constant values of the personalized card recommendation switch and exposes the video
 * auto-play switch, which is read from HiFeedManager and logged under TAG on each access.
 */
package com.hihonor.feed.ui.privacy

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.servicecore.utils.Logger

/**
 * 说明： 隐私数据服务
 *
 */
object FeedPrivacyManager {

    const val TAG = "FeedPrivacyManager"

    /**
     * 卡片个性化推荐开关——打开
     */
    const val FEED_PERSONAL_REC_OPEN = 0

    /**
     * 卡片个性化推荐开关——关闭
     */
    const val FEED_PERSONAL_REC_CLOSE = 1

    /**
     * 卡片个性化推荐开关--x联盟荣耀版
     */
    const val HONOR_BOARD_CLIENT = "honorBoard"

    /**
     * 视频自动播放开关
     */
    val feedVideoAutoPlayRecState: Boolean
        get() {
            // Not cached: every read of the property queries HiFeedManager again.
            val state = HiFeedManager.feedVideoAutoPlayRecState
            Logger.d(TAG, "getFeedVideoAutoPlayRecState:$state")
            return state
        }
}
