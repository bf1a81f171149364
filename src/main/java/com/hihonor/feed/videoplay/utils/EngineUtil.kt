/*
 * Probes once whether the device has an H.265 (HEVC) decoder and stores the result through
 * FeedMMKVHelper, where isSupportH265 and getSupportCodecType read it back. Those readers only
 * return a positive answer after getH265Supported has finished its background scan. The file also
 * turns VideoData lists into HnMediaItem lists and hands each item to PlayerLoader for preloading.
 * renderFrame then reuses a preloaded player by binding it to a view's controller and Surface.
 */
package com.hihonor.feed.videoplay.utils

import android.media.MediaCodecList
import android.view.Surface
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.videoplay.data.VideoData
import com.hihonor.feed.videoplay.playcontroller.HonorPlayerController
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.player.PlayerLoader
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.view.HonorVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EngineUtil {

    /**
     * The presence of this key marks the probe as done, and its boolean value is what
     * isSupportH265 returns.
     */
    private const val IS_SUPPORT_H265 = "is_support_h265"

    const val EVENT_POOL_SIZE = 5

    const val PAUSE_INTERVAL = 300

    var EVENT_POOL_ENABLE = true

    const val DEFAULT_MODE = -1

    /**
     * 清除视频缓存
     */
    fun clearAllCache() {
        PlayerLoader.clearCache()
    }

    /**
     * 获取短视频当前设备是否支持h265
     */
    fun getH265Supported() {
        // The method returns at once when any value, true or false, is already stored, so the
        // codec scan runs only until one result has been saved.
        if (FeedMMKVHelper.instance.containsKey(key = IS_SUPPORT_H265)) return
        // The scan runs on the IO dispatcher in a scope that nothing keeps or cancels, so this
        // method returns before the result is stored. Until then, isSupportH265 reads false.
        CoroutineScope(Dispatchers.IO).launch {
            var isSupport = false
            try {
                val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
                val mediaCodecInfos = mediaCodecList.codecInfos
                // Only decoders are checked, and the first type starting with "video/hevc" (case
                // ignored) ends both loops.
                outer@ for (mediaCodecInfo in mediaCodecInfos) {
                    if (!mediaCodecInfo.isEncoder) {
                        val types = mediaCodecInfo.supportedTypes
                        for (type in types) {
                            if (type.startsWith("video/hevc", true)) {
                                isSupport = true
                                break@outer
                            }
                        }
                    }
                }
            } catch (ignore: Exception) {
            }
            // This line is reached both after a full scan and after a caught exception. In the
            // exception case false is stored, and the early return above keeps the scan from
            // running again.
            setSupportH265(isSupport)
        }
    }

    private fun setSupportH265(isSupport: Boolean) {
        FeedMMKVHelper.instance.encodeData(key = IS_SUPPORT_H265, value = isSupport)
    }

    /**
     * Falls back to false while the key is absent, which is the case before getH265Supported has
     * stored a result.
     */
    fun isSupportH265() = FeedMMKVHelper.instance.decodeBool(key = IS_SUPPORT_H265, defaultValue = false)
    fun getSupportCodecType() = if (isSupportH265()) "h265" else ""

    /**
     * This method and the two below share one body. Items whose URL is empty are dropped, and the
     * rest are passed to PlayerLoader.preloadPlayer in list order.
     */
    fun setSmallVideoPreStrategySources(videoDataList: List<VideoData>) {
        buildHnMediaItemList(videoDataList).forEach {
            PlayerLoader.preloadPlayer(it)
        }
    }

    fun setShortVideoPreStrategySources(videoDataList: List<VideoData>) {
        buildHnMediaItemList(videoDataList).forEach {
            PlayerLoader.preloadPlayer(it)
        }
    }

    fun addPreVideoData(videoDataList: List<VideoData>) {
        buildHnMediaItemList(videoDataList).forEach {
            PlayerLoader.preloadPlayer(it)
        }
    }

    fun selectVideoPlayController(): IVideoPlayController {
        return HonorPlayerController()
    }

    /**
     * Returns true only when all of these hold: the view's URL is preloaded, an item can be built,
     * createPlayer returns a player, and the surface is non-null and valid. It still returns true
     * if the view has no controller, because that call is skipped through ?. Any exception is
     * logged and the result is false.
     */
    fun renderFrame(videoView: HonorVideoView, surface: Surface?): Boolean {
        try {
            if (PlayerLoader.isPreload(videoView.videoData?.videoUrl) &&
                videoView.videoData != null) {
                val mediaItem = buildHnMediaItem(videoView.videoData)
                val player : HnPlayer? = mediaItem?.let { PlayerLoader.createPlayer(it) }
                if (player != null && surface != null && surface.isValid) {
                    VideoLog.d("renderFrame honorVideoView:${videoView.hashCode()} player:${player.hashCode()} setVideoSurface:${surface.hashCode()}")
                    videoView.controller?.setPreloadPlayer(player, surface)
                    return true
                }
            }
        } catch (ignore: Exception) {
            VideoLog.e("renderFrame error : ${ignore.message}")
        }
        return false
    }

    /**
     * Returns null when videoData is null or its URL is null or empty. A null vid becomes an empty
     * media id.
     */
    private fun buildHnMediaItem(videoData: VideoData?): HnMediaItem? {
        val itemVid = videoData?.vid ?: ""
        val itemUrl = videoData?.videoUrl
        if (itemUrl.isNullOrEmpty()) return null
        return HnMediaItem.Builder()
            .setMediaId(itemVid)
            .setVideoUrl(itemUrl)
            .build()
    }

    /**
     * Order is kept and only entries with an empty videoUrl are skipped. For example, three
     * entries where one has an empty URL give two items.
     */
    private fun buildHnMediaItemList(videoDataList: List<VideoData>): List<HnMediaItem> {
        val result = arrayListOf<HnMediaItem>()
        videoDataList.forEach { data ->
            val dataVid = data.vid
            val dataUrl = data.videoUrl
            if (dataUrl.isNotEmpty()) {
                val mediaItem = HnMediaItem.Builder()
                    .setMediaId(dataVid)
                    .setVideoUrl(dataUrl)
                    .build()
                result.add(mediaItem)
            }
        }
        return result
    }

}
