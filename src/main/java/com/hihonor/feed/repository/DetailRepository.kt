/*
 * Fetches detail-page feed content: info stream lists, related recommendations, videos and news
 * details, and also posts empty-data feedback. Each method hands its request to the inherited
 * postRequest with a lambda that calls the matching feedApi endpoint under clientName, then casts
 * the reply to the expected model. All calls run inside runCatching, so request errors and failed
 * casts come back as Result.failure rather than being thrown.
 */
package com.hihonor.feed.repository

import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.net.model.DailySelectionJson
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.RelatedRequest
import com.hihonor.feed.net.model.VideoJson
import com.hihonor.feed.net.model.VideoRequest

class DetailRepository : BaseRepository() {
    //详情页列表
    suspend fun getInfoStreamList(request: InfoStreamListRequest): Result<DailySelectionJson> {
        return runCatching {
            val loc = HiFeedManager.adCode
            // Location is set only when an ad code exists, and it is written into the caller's
            // request object; an empty code leaves any existing locInfo untouched.
            if (loc.isNotEmpty()) {
                request.locInfo = LocInfoJson(loc, null)
            }
            postRequest(
                request = request
            ) { feedApi.getInfoStreamList(clientName, it) } as DailySelectionJson
        }
    }

    //详情页无限滑推荐
    suspend fun getRelated(request: RelatedRequest): Result<DailySelectionJson> {
        return runCatching {
            val loc = HiFeedManager.adCode
            if (loc.isNotEmpty()) {
                request.locInfo = LocInfoJson(loc, null)
            }
            postRequest(request = request) { feedApi.getRelated(clientName, it) } as DailySelectionJson
        }
    }

    //视频列表数据
    suspend fun getVideo(request: VideoRequest): Result<VideoJson> {
        return runCatching {
            val get = postRequest(request = request) { feedApi.getVideo(clientName, it) } as VideoJson
            get
        }
    }

    suspend fun postFeedBackEmptyData(emptyDataRequest: InfoDataRequest): Result<Any?> {
        return runCatching {
            // The reply is returned without a cast, so a success holds whatever postRequest
            // yields.
            postRequest(request = emptyDataRequest) { feedApi.postFeedBackEmptyData(clientName, emptyDataRequest) }
        }
    }

    //新闻详情数据
    suspend fun requestDetailData(request: NewsDetailRequest): Result<InfosJson> {
        return runCatching {
            postRequest(request = request) { feedApi.getNewDetailList(clientName, it) } as InfosJson
        }
    }

}
