/*
 * Values for an exposure report, which adds an event time and a duration as Long. Only logInfo is
 * nullable.
 */
package com.hihonor.feed.track.bean

import com.hihonor.feed.net.model.InfoIdJson

interface ExposureReportParams : BaseReportParams {
    fun infoId(): InfoIdJson
    fun cpId(): String
    fun cpRequestId(): String
    fun eventTime(): Long
    fun infoClass(): String
    fun duration(): Long
    fun logInfo(): String?
}
