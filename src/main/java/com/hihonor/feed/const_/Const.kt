/*
 * Collects feed-wide constants: intent extra keys, delays, column counts, ad style codes, storage
 * and settings keys, and tracking tags. Nearly all are compile-time const values, inlined at each
 * use. Only the two space codes are vars, and they are computed from OperationManager's area
 * prefix when Const first loads.
 */
package com.hihonor.feed.const_

import com.hihonor.feed.utils.OperationManager

object Const {
    /**
     * These are var and are built from OperationManager.getAreaCodePrefix() when Const is first loaded,
     * so a later prefix change does not update them unless they are reassigned.
     */
    var PRESET_SPACE_CODE_SC_HIBOARD_GLOBAL = OperationManager.getAreaCodePrefix() + "SC_HIBOARD_GLOBAL"
    var CODE_SC_HIBOARD_INFOSTREAM = OperationManager.getAreaCodePrefix() + "SC_HIBOARD_INFOSTREAM"
    // infoid
    const val EXTRA_INFO_ID = "infoId"

    // cpid
    const val EXTRA_CP_ID = "cpId"

    /**
     * These extra key names use camelCase ("infoId", "cpId", "categoryId"), unlike the snake_case
     * keys in IntentKey, so the sender and the reader must use the same object.
     */
    const val EXTRA_CATEGORY_ID = "categoryId"

    // 横屏尺寸16:9
    const val VIDEO_SCALE = 16.0 / 9.0

    const val PLAY_POSITION_LIST = 1
    const val PLAY_POSITION_DETAIL = 2

    const val RING_SCREEN = 8f

    const val SETTINGS_DISPLAY_NOTCH_STATUS = "display_notch_status"
    const val KEY_HONORBOARD_LOAD_OPEN_GUIDED_POPUP = "honorboard_load_open_guided_popup"
    const val KEY_HONORBOARD_LOAD_OPEN_GUIDED_POPUP_WEATHER =
        "honorboard_load_open_guided_popup_weather"
    const val KEY_HONORBOARD_LOAD_OPEN_GUIDED_POPUP_CALENDAR =
        "honorboard_load_open_guided_popup_calendar"

    // 本地配置类型
    const val CLIENT_CONFIG = "client_config"

    /**
     * 上次请求成功时间的存储键
     */
    const val CLIENT_CONFIG_SUCCESS_LAST_TIME = "client_config_success_last_time"
    /**
     * This key string does not follow the CLIENT_CONFIG_SUCCESS_LAST_TIME pattern. Renaming either
     * key loses the time already stored under the old one.
     */
    const val HOS_CONFIG_SUCCESS_LAST_TIME = "hos_success_last_time"
    const val ONE = 1
    const val TWO_COLUMN = 2
    const val THREE = 3
    /**
     * Shares the value 3 with THREE but names a column count, so the two can be changed
     * separately.
     */
    const val THREE_COLUMN = 3
    const val SIX_COLUMN = 6

    // 延时时间100毫秒
    const val DELAY_GET_HEIGHT = 100L
    const val DELAY_SET_NOTICE_VIEW = 1000L
    const val DELAY_PLAY_NEXT_VIDEO = 500L
    const val DELAY_500_MS = 500L
    /**
     * Defined from DELAY_500_MS, so it follows that value if it changes.
     */
    const val DELAY_DELETE_HIDE_COVER = DELAY_500_MS
    const val DELAY_HIDE_COVER = 300L

    //延迟播放
    const val DELAY_PLAY = 50L;
    const val AREA_SPACE_LIST = "area_space_list"
    const val PRESET_SPACE_LIST = "preset_space_list"
    const val HONOR_FEED_ID_MULTI = "honor_feed_id_multi"
    const val SWITCH_OFF = 0
    const val SWITCH_ON = 1
    const val UEO_SWITCH = "ueoSwitch"
    const val PRIVACY_SWITCH = "privacySwitch"
    const val CAN_REFRESH = 1000L
    const val CHECK_LOADING_STATE = 2000L
    const val LOADING_DELAY = 600L
    const val MIN_TABLE_SIZE = 4
    /**
     * Equals 9 / 16 = 0.5625, the reciprocal of VIDEO_SCALE (16 / 9 ≈ 1.778), written as a Float
     * literal. It does not follow VIDEO_SCALE if that changes.
     */
    const val DEFAULT_VIDEO_SCALE = 0.5625f;//1 / VIDEO_SCALE
    const val MIN_PHONE_SIZE = 3
    const val MINUS_ONE = -1
    const val ZERO = 0
    const val HUNDRED = 100
    const val LITTLE_VIDEO_FRAGMENT_TAG = "little_video_fragment_tag"
    /**
     * Same 50 as DELAY_PLAY, but kept as a separate constant.
     */
    const val DELAY_50_MS = 50L
    const val CODEC_TYPE_H265 = "h265"
    /**
     * MIN_PERCENT and MAX_PERCENT bound a percentage to the range 1 to 100.
     */
    const val MAX_PERCENT = 100
    const val MIN_PERCENT = 1

    const val TITLE = 10
    const val GRAPHIC_BIG_COVER = 1011
    const val HONOR_FEED_ID = "honor_feed_id"

    //业务类型 点赞
    const val ACTION_TYPE_LIKE = 1

    //负反馈删除
    const val FEEDBACK_DELETE = "feedback_delete"

    //下架状态
    const val STATUE_REMOVE_SHELF = "-1"

    //帧时间（微秒）
    const val FRAME_TIME_US = 10000L

    /**
     * 大图
     */
    const val AD_TYPE_BIG_COVER = 300;

    /**
     * 三列小图
     */
    const val AD_TYPE_THREE_COVER = 301;

    /**
     * 单列小图
     */
    const val AD_TYPE_LITTLE_COVER = 302;

    /**
     * 缩略视频图
     */
    const val AD_TYPE_VIDEO = 303;
    const val PRELOAD_NUM = 5

    /**
     * 获取Feed流失败或者上层返回null的错误码(埋点)
     */
    const val SERVER_ERROR_CODE = 500
    const val TRACK_TAG = "FeedTrack"

    //图片广告 显示时长
    const val PICTURE_AD_SHOW_TIME = 5000L;

    // 上报一串策略给客户端时，包含几种策略是必须的，如果全部不包含，则不补充兜底自有数据。
    const val SELECTION_DEFAULT = "selection_default"

    // hiboard和搜索
    const val KEY_AD_WIDGET_STYLE = "honorboard_infostream_ad_widget_style"
}
