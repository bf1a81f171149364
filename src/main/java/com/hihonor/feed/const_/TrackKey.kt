/*
 * Collects the string keys, plus two action values, that name fields in tracking events; the
 * Chinese notes give each field's meaning. Because these are compile-time constants, call sites
 * inline the literal text, and the literal, not the Kotlin name, is what any map built from them
 * carries. Several names differ from their literals: for example, APP_ID is "media_app_id" and
 * AD_SOURCE is "source". Edit the literal only if every reader of that field expects the new text.
 */
package com.hihonor.feed.const_

object TrackKey {
    /**
     * Stored under "duration_time"; COST_TIME below is a separate key, "costTime", so the two
     * never collide.
     */
    const val COST = "duration_time"
    const val REPO_INFO = "repo_info"   //文章信息
    const val REAL_POSITION = "real_position"
    const val TP_ID = "tp_id"           //统计上报的tp_id:事件归属页面id
    const val TP_NAME = "tp_name"
    const val SP_ID = "sp_id"
    const val SP_NAME = "sp_name"
    const val CP_ID = "cp_id"
    const val CLIENT_NAME = "client_name"
    const val STATUS_CODE = "status_code"
    /**
     * The literal differs from the constant name and from REQUEST_ID ("request_id"); match this
     * exact text wherever the field is read back.
     */
    const val TRACKEVENT_REQUEST_ID = "tarck_request_id"
    /**
     * Value has the form of an HTTP header name rather than a snake_case field key like its
     * neighbours.
     */
    const val HEADER_REQUEST_ID = "x-request-nonce"
    const val ERROR_CODE = "error_code"
    const val ERROR_MESSAGE = "error_message"
    /**
     * Short literal "net"; it is a separate key from NET_CONNECT ("net_connect") further down.
     */
    const val NET_TYPE = "net"
    const val SIGNAL_STRENGTH = "signal_strength"
    const val REFRESH_MODE = "refresh_mode"
    const val LOAD_TIME = "load_time"            //list页面加载时间
    const val LOADING_TIME = "loading_time"      //数据加载时间
    const val OBTAIN_TIME = "obtain_time"        //获取时间
    const val CONFIG_POSITION = "config_position"       //本地配置有多少图片位
    /**
     * Keys mix naming styles: this one, REQUEST_URL, BIZ_ERROR_CODE, COST_TIME, EXCEPTION_MESSAGE,
     * EXCEPTION_NAME and RESPONSE_CODE are camelCase while most others are snake_case, so a key's
     * form cannot be guessed from its constant name.
     */
    const val FLOW_FORM = "flowForm"             //上游流程
    const val RESOURCE_ID = "resource_id"        //事件作用资源id
    const val RESOURCE_TITLE = "resource_title"  //事件作用资源标题
    const val POSITION = "position"              //位置
    const val RESOURCE_POS = "resource_pos"
    const val RESOURCE_SUB_POS = "resource_sub_pos"
    const val REFRESH_TIMES = "refresh_times"
    const val AD_SOURCE = "source"          //广告来源
    const val AD_REQUEST_ID = "ad_request_id"        //广告请求id：相对发起广告请求的id
    const val RESOURCE_TYPE = "resource_type"      //事件作用资源类型
    const val SHARE = "share"
    const val FOLLOW = "follow"
    const val CANCEL_FOLLOW = "cancel_follow"
    const val PLAY_TIME = "play_time"            //视频播放时长
    const val TOTAL_TIME = "total_time"           //视频总时长
    const val PLAY_OVER_STATE = "play_state"        //视频播放结束状态
    const val VIDEO_NAME = "video_name"          //视频名称
    const val PAGE_TYPE = "page_type"
    const val TOP_TAB_ID = "top_tab_id"             //一级主导航栏目id
    const val TOP_TAB_NAME = "top_tab_name"         //一级主导航栏目名称
    const val TOP_TAB_POS = "top_tab_pos"
    const val SUB_TAB_ID = "sub_tab_id"             //二级级导航栏目id
    const val SUB_TAB_NAME = "sub_tab_name"         //二级级导航栏目名称
    const val REQUEST_URL = "requestUrl"
    const val RESULT = "result"
    const val STATUS = "status"
    const val BIZ_ERROR_CODE = "bizErrorCode"
    const val RESULT_CODE = "result_code"               //返回的结果码
    const val APP_NAME = "app_name"                 //应用名称
    const val APP_ID = "media_app_id"                     //应用ID
    const val PACKAGE_NAME = "media_package_name"              //应用程序包ID
    const val PLAYER_TYPE = "palyer_type"           //播放类型
    const val LOAD_URL = "load_url"                 //播放的URL
    const val URL = "url"
    const val EXPOSE_STATE = "expose_state"
    const val FAILED_COUNT = "failed_count"
    const val SUCCESS_COUNT = "success_count"
    const val PREFERENCE_TAGS_SUBMIT = "preferenceSubmit"
    const val EVENT_TYPE = "event_type"
    /**
     * Aliases of top-level constants in TrackConst, so TrackKey.ENTRANCE_ID and FEED_ENTRANCE_ID
     * are the same string "entrance_id", and SESSION_ID likewise equals "session_id".
     */
    const val ENTRANCE_ID = FEED_ENTRANCE_ID
    const val SESSION_ID = FEED_SESSION_ID
    const val ROUTE_PARAM = "param"
    const val CATEGORY = "category"
    const val CATEGORY_NAME = "category_name"
    const val REQUEST_ID = "request_id"
    const val DISLIKE_NAME = "dislike_name"
    const val DISLIKE_ID = "dislike_id"
    const val EXCEPTION_MESSAGE = "exceptionMessage"
    const val EXCEPTION_NAME = "exceptionName"
    const val AD_ID = "ad_id"                    //推广产品的id
    const val AD_UNIT_ID = "ad_unit_id"              //广告位id
    const val AD_INFO_S = "ad_infos"           //广告信息s
    const val VIDEO_TYPE = "video_type"          //视频类型，短视频、小视频
    const val CATEGORY_ID = "category_id"        //用户选中的关注领域ID
    const val COST_TIME = "costTime"      //耗时
    const val NET_CONNECT = "net_connect"                 //网络状态
    const val VIDEO_ID = "video_id"              //视频id
    const val EXPOSURE_DURATION = "exposure_duration"  //曝光时长
    const val WEB_VIEW_MATCH_CACHE = "is_match"//资讯详情页是否匹配缓存
    const val MONITOR_NET_PARAM = "monitor_net_param"//网络质量监测上报字段
    const val CLICK_AREA = "click_area"//资讯点击区域
    const val AREA_CODE = "area_code"
    const val RESPONSE_CODE = "responseCode"

    /**
     * These two hold values, not key names: "undigg" and "digg" are distinct from the
     * CANCEL_FOLLOW ("cancel_follow") and FOLLOW ("follow") keys above.
     */
    const val CANCEL_FOLLOW_ACTION = "undigg"
    const val FOLLOW_ACTION = "digg"

    const val BTN_NAME = "btn_name"
    const val SPACE_CODE = "space_code"//广告
    const val EXTRA = "extra"
    //模版下载相关埋点key
    const val BIND_STATE = "bind_state"
    const val FROM_RESOURCE_ID = "from_resource_id"                   // 跳转源页面id
    const val FROM_RESOURCE_TITLE = "from_resource_title"          //  跳转源页面标题
}
