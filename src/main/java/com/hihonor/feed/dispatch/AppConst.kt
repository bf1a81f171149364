/*
 * Holds string constants for feed dispatch: a scheme and host, page path values, parameter keys,
 * event names, client names and calendar scene types. Every value is a compile-time String, so
 * callers compare against these values directly.
 */
package com.hihonor.feed.dispatch

object  AppConst{
    const val SCHEME_FEED = "feed"

    const val SCHEME_HOST = "com.hihonor.hiboard"

    const val MAIN = "/main"

    /**
     * Path values start with a slash, while GO_TO_PAGE next to them has none.
     */
    const val OLYMPICS = "/olympics"
    const val GO_TO_PAGE = "goToPage"
    const val PIC_TEXT = "/picText"
    const val SMALL_VIDEO = "/smallVideo"
    const val SHORT_VIDEO = "/shotVideo"

    const val EXTRA = "extra"

    const val URL = "url"

    const val EXT_INFO = "extInfo"

    const val HONOR_INFO_ID = "honorInfoId"

    const val CHANNEL = "channel"


    /**
     * Event names use their own constant name as the value.
     */
    const val STATUS_BAR_CLICK_EVENT = "STATUS_BAR_CLICK_EVENT"

    const val STATUS_BAR_CLICK_EVENT_CONFIRM = "STATUS_BAR_CLICK_EVENT_CONFIRM"

    const val FEED_VIDEO_SERVICE_BIND_SUCCESS = "FEED_VIDEO_SERVICE_BIND_SUCCESS"

    const val FEED_VIDEO_SERVICE_EVENT = "FEED_VIDEO_SERVICE_EVENT"

    const val IS_FROM_DP = "isFromDp"
    /**
     * Client-name values, followed by scene types that all share the calendar prefix.
     */
    const val WEATHER_CLIENT_NAME = "weather"
    const val CALENDAR_CLIENT_NAME = "calendar"
    const val RIGHT_CLIENT_NAME = "right2c"
    const val SEARCH_CLIENT_NAME = "honorSearch"
    const val SCENE_TYPE_START_SIGN = "calendarStarSign"
    const val SCENE_TYPE_FESTIVALS_SOLAR_TERMS = "calendarFestivalsSolarTerms"
    const val SCENE_TYPE_ALMANAC = "calendarAlmanac"
    const val SCENE_CODE = "sceneCode"
    const val WEATHER_APP = "weatherApp"
    const val CALENDAR_APP = "calendarApp"
    const val CATAGORY_VERSION = "categoryVersion"
    const val RIGHT_2_SEARCH = "rigth2Search"
    const val CHANNEL_SOURCE = "channelSource"
}
