/*
 * Sends report-type, dislike and report requests through the inherited postRequest helper,
 * wrapping each in runCatching so thrown exceptions become a failed Result rather than
 * propagating.
 */
package com.hihonor.feed.repository

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.net.model.DislikeRequest
import com.hihonor.feed.net.model.ReportRequest
import com.hihonor.feed.net.model.ReportTypesJson
import com.hihonor.feed.net.model.ReportTypesRequest

class ReportTypesRepository : BaseRepository() {
    suspend fun getReportTypes(request: ReportTypesRequest): Result<ReportTypesJson?> = runCatching {
        postRequest(request) { feedApi.getReportTypes(clientName, it) }
    }

    /**
     * This clientName parameter shadows the inherited one, so callers may override it; by default
     * it is read from HiFeedManager on each call.
     */
    suspend fun postDislikeReasons(request: DislikeRequest, clientName: String = HiFeedManager.clientName): Result<Any?> = runCatching {
        postRequest(request) { feedApi.infoStreamDislike(clientName, request) }
    }

    suspend fun postReport(request: ReportRequest): Result<Any?> = runCatching {
        postRequest(request) { feedApi.infoStreamReport(clientName, request) }
    }
}
