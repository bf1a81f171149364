/*
 * Holds data for one shown item: body and source info, category, request id, position, event time
 * and duration; maxDuration defaults to the duration passed in.
 */
package com.hihonor.feed.track

import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.InfoIdJson

data class LogShowItem(
    val bodyJson: BodyJson?,
    val fromInfoId: InfoIdJson? = null,
    val categoryId: String,
    var cpRequestId: String,
    var callPosition: String,
    val eventTime: Long,
    var duration: Long,
    val infoClass: String? = null,
    val maxDuration: Long = duration
)
