/*
 * Holds one video entry that Moshi reads from JSON, along with request-tracking strings and a
 * first-line flag that are set in code. Playback and exposure state sits in body properties that
 * Moshi ignores. copyAndFilter builds a new item that keeps that state and drops incomplete
 * summary entries.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VideoItem(@field:Json(name = "vid") val vid: String?, @field:Json(name = "duration") val duration: Long?, @field:Json(name = "src") val src: String?, @field:Json(name = "poster") val poster: String?, @field:Json(name = "url") val url: String?, @field:Json(name = "aspectRatio") val aspectRatio: Double?, @field:Json(name = "name") val name: String?, @field:Json(name = "title") val title: String?, @field:Json(name = "description") val description: String?, @field:Json(name = "summary") val summary: VideoSummary?, @field:Json(name = "autoplay") val autoplay: Boolean?, var componentId: String?, var componentName: String?, var hoReqId: String = "", var hoWebReqId: String = "", var hoThenAskId: String = "", var hoThenAskIdx: String = "", var hoLlmCode: String = "", var isFirstLine: Boolean? = false) {

    /**
     * These body properties are outside the primary constructor, so the generated equals, hashCode
     * and copy skip them, and Moshi neither reads nor writes them.
     */
    @Json(ignore = true)
    var exposureStatus = false

    @Json(ignore = true)
    var index = 0

    /**
     * A new item starts at position 0 with isMute true.
     */
    @Json(ignore = true)
    var playProgress: Long = 0

    @Json(ignore = true)
    var isMute: Boolean = true

    @Json(ignore = true)
    var isPausedByUser = false

    @Json(ignore = true)
    var isStop = false
    fun copyAndFilter(): VideoItem {
        // The copy always gets a VideoSummary object. When summary or its items are null, the
        // filter yields null, and that null is wrapped.
        val copyItem = VideoItem(
            vid = this.vid,
            duration = this.duration,
            src = this.src,
            poster = this.poster,
            url = this.url,
            aspectRatio = this.aspectRatio,
            name = this.name,
            title = this.title,
            description = this.description,
            // keeps only summary entries that have a non-blank title and a start time
            summary = VideoSummary(this.summary?.items?.filter { item ->
                !item.title.isNullOrBlank() && item.startTime != null
            }),
            autoplay = this.autoplay,
            componentId = this.componentId,
            componentName = this.componentName,
            hoReqId = this.hoReqId,
            hoWebReqId = this.hoWebReqId,
            hoThenAskId = this.hoThenAskId,
            hoThenAskIdx = this.hoThenAskIdx,
            hoLlmCode = this.hoLlmCode,
            isFirstLine = this.isFirstLine
        )
        // Body state is carried across here because the constructor call cannot set it. index is
        // not copied, so the copy's index is 0.
        copyItem.exposureStatus = exposureStatus
        copyItem.playProgress = playProgress
        copyItem.isMute = isMute
        copyItem.isPausedByUser = isPausedByUser
        copyItem.isStop = isStop
        return copyItem
    }
}
