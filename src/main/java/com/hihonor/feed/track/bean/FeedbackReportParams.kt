/*
 * Values for a feedback report: the info id, the cpId and the chosen dislike reason.
 */
package com.hihonor.feed.track.bean

import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdJson

interface FeedbackReportParams : BaseReportParams {
    fun infoId(): InfoIdJson
    fun cpId(): String
    fun clickReason(): DislikeReasonsJson
}
