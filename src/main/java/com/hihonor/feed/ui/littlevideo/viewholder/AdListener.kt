package com.hihonor.feed.ui.littlevideo.viewholder

import com.hihonor.adsdk.base.api.AdVideo

/**
 * 视频广告回调
 */
interface AdListener {
    /**
     * 播放结束，但不是中间点击而播放结束的
     */
    fun onAdVideoPlayComplete(adVideo: AdVideo): Boolean

    /**
     * 回调接口在广告视频出现长按
     */
    fun onLongPress() {}
}
