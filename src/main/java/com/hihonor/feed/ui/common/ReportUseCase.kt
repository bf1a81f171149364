/*
 * Declares the reporting operations for clicks, impressions, video play and finish in normal and
 * draw styles, stay time, shares and likes. Several members are overloads, one taking prebuilt
 * JSON models and another taking item data. Default arguments are evaluated at each call site. As
 * a result, clientName is read from HiFeedManager at call time, and each call without modelData
 * gets a new empty map.
 */
package com.hihonor.feed.ui.common

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogClickJson
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.LogShowJson
import com.hihonor.feed.net.model.LogStayJson
import com.hihonor.feed.net.model.LogVideoOverDrawJson
import com.hihonor.feed.net.model.LogVideoOverJson
import com.hihonor.feed.net.model.LogVideoPlayDrawJson
import com.hihonor.feed.net.model.LogVideoPlayJson
import com.hihonor.feed.track.ClickItemTrackData

interface ReportUseCase {
    /**
     * The default modelData is a new mutable map on each call, so an implementation may add to it
     * without affecting other calls.
     */
    fun reportClick(
        report: LogClickJson,
        clientName: String = HiFeedManager.clientName,
        modelType: String? = null,
        modelData: MutableMap<String, String> = hashMapOf(),
    )

    /**
     * Overload that takes click tracking data instead of a prebuilt LogClickJson; sourceId is
     * optional.
     */
    fun reportClick(sourceId: String? = null, clickData: ClickItemTrackData)

    fun reportShow(
        report: List<LogShowJson>,
        showStyle: String? = null,
        clientName: String = HiFeedManager.clientName,
    )

    fun reportVideoPlay(commCardTag: String, videoPlay: LogVideoPlayJson)

    /**
     * Reports a play from little-video data, with the info id and style passed separately.
     */
    fun reportVideoPlay(infoId: InfoIdJson?, videoData: LittleVideoData, style: String?)

    fun reportVideoOver(
        feedsId: String,
        videoOver: LogVideoOverJson,
        modelData: Map<String, String>,
    )

    fun reportVideoPlayDraw(style: String, videoPlayDraw: LogVideoPlayDrawJson)

    fun reportVideoOverDraw(style: String, videoOverDraw: LogVideoOverDrawJson, modelData: Map<String, String>)

    /**
     * Overload that takes the watched time and the duration as raw ints, together with the
     * little-video data.
     */
    fun reportVideoOver(
        videoTime: Int,
        videoDuration: Int,
        infoId: InfoIdJson?,
        modelData: Map<String, String>,
        videoData: LittleVideoData,
        style: String?,
    )

    fun reportStay(stay: LogStayJson)

    fun reportShare(share: LogShareJson)

    fun reportGetALike(upData: LittleVideoData, sceneCode: String, position: String?)
}
