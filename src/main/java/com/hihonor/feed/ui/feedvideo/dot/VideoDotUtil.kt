/*
 * Tracks play time and watched percentage per video, keyed by title, for logging.
 * setVidePlayTimeAndPercent records or updates an entry whose percentage is the larger of the
 * furthest seek position and the current position. getPercentFromList, getDuration and
 * sumListElements later read those entries back. The list is instance state, so readers see only
 * what was recorded on the same VideoDotUtil.
 */
package com.hihonor.feed.ui.feedvideo.dot

import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.videoplay.view.HonorVideoView

internal class VideoDotUtil {

    data class Video(var title: String, var playTime: Int, var percent: Int)

    private val videos: MutableList<Video> = mutableListOf()

    /**
     * Titles act as keys: a repeated title updates the existing entry instead of adding a new one,
     * and all videos with a missing title share the empty-string entry.
     */
    private fun addVideo(video: Video) {
        val existingVideo = videos.find { it.title == video.title }
        if (existingVideo == null) {
            videos.add(video)
        } else {
            updateVideo(video)
        }
    }

    fun updateVideo(video: Video) {
        val index = videos.indexOfFirst { it.title == video.title }
        if (index != -1) {
            videos[index].playTime = video.playTime
            videos[index].percent = video.percent
        }
    }

    /**
     * For a seek percentage of 40 and a current position of 25%, the result is 40; either value
     * falls back to 1 when unavailable, and the result is clamped to 1..100.
     */
    private fun getPercent(currentPlayData:FeedVideoDetailListData):Int{
        var percent = 1
        val seekPercent = currentPlayData.viewController?.honorVideoView?.let {
            getSeekPercent(it)
        }
        val videoController = currentPlayData.viewController?.honorVideoView?.controller
        val currentPressInt = if (videoController != null) {
            try {
                (videoController.currentPlaybackTime * 100)/videoController.duration
            }catch (e:Exception){
                1
            }
        } else {
            1
        }
        percent = if((seekPercent?:1)<currentPressInt){
            currentPressInt
        }else{
            seekPercent?:1
        }
        if(percent<1)percent =1
        if(percent>100) percent = 100
        return percent
    }

    private fun getSeekPercent(honorVideoView: HonorVideoView): Int {
        val videoUiLayer = FeedVideoPlayManager.getVideoUiLayer(honorVideoView)
        val seekList = videoUiLayer?.mSeekList ?: mutableListOf()
        // The furthest seek position over the duration gives the percentage, e.g. 30000 × 100 /
        // 60000 = 50; an empty seek list yields 0.
        val maxNumber = if (seekList.isNotEmpty()) seekList.max() else 0
        return try {
            val videoController = honorVideoView.controller
            ((maxNumber * 100)/(videoController?.duration?:1))
        }catch (e:Exception){
            1
        }
    }

    private fun getPlayTimeByTitle(title: String): Int {
        for (video in videos) {
            if (video.title == title) {
                return video.playTime
            }
        }
        return 0
    }

    fun setVidePlayTimeAndPercent(playTime: Long,currentPlayData:FeedVideoDetailListData) {//设置播放时间百分比
        val title = currentPlayData.viewController?.honorVideoView?.videoData?.title ?: ""
        addVideo(Video(title, playTime.toInt(), getPercent(currentPlayData)))
    }

    fun getPercentFromList(title: String): Int {//从列表获取百分比
        for (video in videos) {
            if (video.title == title) {
                return video.percent
            }
        }
        return 1
    }

    fun getDuration(honorVideoView: HonorVideoView): Int {//获取日志的duration 字段
        val videoController = honorVideoView.controller
        val videoDuration = videoController?.duration ?: 1
        val title = honorVideoView.videoData?.title ?: ""
        val playTime = getPlayTimeByTitle(title)
        if(playTime<0||playTime>Int.MAX_VALUE){
            return 1
        }
        // The recorded play time is capped at the video duration; a title with no entry gives 0.
        return if(playTime>videoDuration){
            videoDuration
        }else{
            playTime
        }
    }

    fun getVideosList(): List<Video> {
        return videos
    }

    fun sumListElements(): Long {//汇总播放时间
        // Summed as a Long, so the total is not limited to the Int range.
        var sum = 0L
        for (video in videos) {
            sum += video.playTime
        }
        return sum
    }
}
