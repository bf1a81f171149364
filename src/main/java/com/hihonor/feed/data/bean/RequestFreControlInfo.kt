package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property freqCtrFilterParam 默认为空列表
 */
@JsonClass(generateAdapter = true)
data class RequestFreControlInfo(
    @Json(name = "freqCtrFilterParam")
    var freqCtrFilterParam: List<FreqCtrlFilterParams> = emptyList()
) {

}
