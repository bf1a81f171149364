/*
 * Carries the data for one click tracking event: the tp pair, the clicked stream item, and its
 * category and position details. Client name, scene code and session start mode take
 * HiFeedManager's current values when the object is built unless given.
 */
package com.hihonor.feed.track

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream


data class ClickItemTrackData(
    val pair: Pair<String, String>,
    val infoStream: InfoStream,
    val resourcePosition: String? = null,
    val topTab: TopTab? = null,
    val fromResource: FromResource? = null,
    val categoryId: String,
    val callPosition: String,
    var parentPosition: String? = null,
    var isClickFromButton: Boolean? = false,
    var subTabId: String? = null,
    var clientName: String = HiFeedManager.clientName,
    var sceneCode: String = HiFeedManager.sceneCode,
    var sessionStartMode: String = HiFeedManager.sessionStartMode
)
