/*
 * Holds one slot's ad result: the optional stream, the slot, the result code, the elapsed
 * milliseconds as text, and the insert position.
 */
package com.hihonor.feed.advertisement

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.SpaceInfo

data class AdRequestCallBackInfo(
    var infoStream: InfoStream? = null,
    var spaceInfo: SpaceInfo,
    var resultCode: String = "",
    var cost: String = "",
    var index: Int? = null
)
