package com.hihonor.search.business.nps

import androidx.annotation.Keep
import com.hihonor.search.liveeventbus.core.LiveEvent
import com.squareup.moshi.JsonClass

/**
 * NPS 推送，实现[LiveEvent]
 */
@Keep
@JsonClass(generateAdapter = true)
data class NpsBean(
    val showPosition: Int? = null,
    val imgCoverUrl: String? = null,
    val imgSpecs: String? = null,
    var showWord: String? = null,
    val extraInfo: ExtraInfo? = null,
    var npsBeginTime: Long? = null,
    var expire: Long? = null,
) : LiveEvent
