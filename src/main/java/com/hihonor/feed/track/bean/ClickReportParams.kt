/*
 * Values a click report needs; logInfo is the only one that may be null.
 */
package com.hihonor.feed.track.bean

import com.hihonor.feed.net.model.InfoIdJson

interface ClickReportParams : BaseReportParams {
    fun infoId(): InfoIdJson
    fun cpId(): String
    fun cpRequestId(): String
    fun infoClass(): String
    fun logInfo(): String?
}
