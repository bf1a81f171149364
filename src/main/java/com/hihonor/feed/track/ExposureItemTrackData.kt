/*
 * Holds what is tracked for one exposed feed item: the InfoStream item, its tab and source
 * resource, and mutable position and duration fields set later. categoryId defaults to topTab's
 * topTabId, or to an empty string when topTab or that id is null.
 */
package com.hihonor.feed.track

import com.hihonor.feed.data.bean.InfoStream

data class ExposureItemTrackData(
    val pair: Pair<String, String>?,
    val infoStream: InfoStream,
    val resourcePosition: String? = null,
    val topTab: TopTab?,
    val fromResource: FromResource?,
    val categoryId: String = topTab?.topTabId ?: "",
    var callPosition: String = "",
    var exposureDuration: String? = null,
    var parentPosition: String? = null
){
    override fun toString(): String {
        return "ExposureItemTrackData(pair=$pair, infoStream=$infoStream, resourcePosition=$resourcePosition, topTab=$topTab, fromResource=$fromResource, categoryId=$categoryId, callPosition=$callPosition, exposureDuration=$exposureDuration, parentPosition=$parentPosition)"
    }
}
