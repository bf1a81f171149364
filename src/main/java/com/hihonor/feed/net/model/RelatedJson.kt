/*
 * Defines a response wrapper holding a nullable InfosJson list, shared string and int constants,
 * and extensions that turn network JSON models into InfoStream domain objects or InfoStreamEntity
 * rows. Launches are filtered by status and type before their uniform models are converted, each
 * under the AD_BANNER class.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.database.model.InfoStreamEntity

@JsonClass(generateAdapter = true)
data class RelatedJson(
    @Json(name = "infos")
    val infos: List<InfosJson>?
)

const val AD_BANNER = "20000"
const val AD_BANNER_REQUEST_LAUNCH_STATUS_SUCCESS = "1"
const val BIG_COVER = 1
const val BOTTOM_FEATURED = "101"
const val CALENDAR_PAGE_OUT = "3016"
const val DAILY_NEWS_PAGE = "2016"
const val DOUBLE_COLUMN = "205"
const val FEED_CHANNEL_PAGE = "2011"
const val FEED_PAGE = "201"
const val FEED_PAGE_OUT = "301"
const val FEED_VIDEO = "102"
const val GRAPHIC = "101"
const val MIXED_VIDEO_PAGE = "2017"
const val NO_COVER = 0
const val OPERATION_BIG_PIC = "105"
const val PICTURE_TEXT_AD = "999"
const val QUESTION_USER_INVESRIFARION = "30001"
const val RELATED = "2012"
const val RIGHT_COVER = 3
const val SEARCH_CHANNEL = 2
const val SHORT_VIDEO_DETAIL_PAGE = "2014"
const val STRATEGY_VALUE_MIX = "1"
private const val TAG = "InfoIdAdapter"
const val THREE_COVER = 2
const val VIDEO = "103"
const val VIDEO_DETAIL_PAGE = "2013"
const val VIDEO_LIST = "202"
const val VIDEO_MIX = "video_mix"
const val WANBAO_NEWS_DETAIL = "2041"
const val WEATHER_PAGE_OUT = "3015"
const val WEB_EMPTY_VIEW = "10002"
const val WEB_NEWS_HEADER = "10000"
const val WEB_NEWS_TITLE = "10001"
const val ZAOBAO_NEWS_DETAIL = "2031"

fun InfosJson.toDomainModel(): InfoStream = InfoStream(body, infoClass, null, null, null, null, launchId, uniformModel)

/**
 * Wraps a bare uniform model as an InfoStream with infoClass set to AD_BANNER and no body or
 * launch id.
 */
fun UniformModel.toDomainModel(): InfoStream = InfoStream(null, AD_BANNER, null, null, null, null, null, this)

fun List<UniformLaunchesJson>.filterAndToDomainModelList(filterType: String): List<InfoStream>? {
    // Keeps launches whose status equals the success constant and whose type equals filterType,
    // flattens their lists with null lists counting as empty, then drops repeats by equality;
    // matching launches with lists [a,b] and [b] give [a,b].
    return filter { it.launchStatus == AD_BANNER_REQUEST_LAUNCH_STATUS_SUCCESS && it.launchType == filterType }
        .map { it.toDomainModelList() }.flatMap {
            it ?: emptyList()
        }.distinct()
}

/**
 * Returns null when uniformModelList is null; null entries inside it are skipped.
 */
fun UniformLaunchesJson.toDomainModelList(): List<InfoStream>? = uniformModelList?.mapNotNull { it?.toDomainModel() }

fun InfosJson.toInfoStream(categoryId: String): InfoStreamEntity = InfoStreamEntity(
    categoryId,
    body,
    infoClass,
    body?.uniqueId,
)
