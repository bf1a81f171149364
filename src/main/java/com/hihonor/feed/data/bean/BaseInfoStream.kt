/*
 * Bundles launch id, channel, frequency controls and info streams; only launchId is mutable.
 */
package com.hihonor.feed.data.bean

data class BaseInfoStream(
    var launchId: String? = null,
    val contentChannel: String? = null,
    val frequencyCtrlInfoList: List<FreqCtrlInfo>? = null,
    val infoStreamList: List<InfoStream>?
)
