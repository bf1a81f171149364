/*
 * Names the keys used to pass feed data between screens as extras: item and category identifiers,
 * source-page details for tracking, strategy and experiment fields, and request markers. Writer
 * and reader must use the same constant, because a lookup under a different string finds nothing.
 */
package com.hihonor.feed.const_

object IntentKey {
    const val FEED_INFO_STREAM = "feed_info_stream"
    const val FILE_DESCRIPTOR = "file_descriptor"
    /**
     * The key string for UUID is "hash_code", so code that reads the raw extra must use that
     * string.
     */
    const val UUID = "hash_code"
    // 数据描述  appDisMap
    const val LOG_INFO = "logInfo"
    // 策略id appStraId
    const val STRATEGY_ID = "strategyId"
    // 场景id appSceId
    const val POLICY_ID = "policyId"
    // 流程实验id expId
    const val EXP_ID = "expId"
    // 扩展信息 expExtInfo
    const val EXT_INFO = "expExtInfo"
    // reportfrom
    const val REPORT_FROM = "report_from"
    /**
     * The FROM_* keys describe the page, view and resource an item was opened from.
     */
    const val FROM_PAGE_ID = "from_page_id"
    const val FROM_PAGE_NAME = "from_page_name"
    const val FROM_VIEW_TYPE = "from_view_type"
    const val FROM_RESOURCE = "from_resource"
    const val FROM_RESOURCE_ID = "from_resource_id"
    const val FROM_RESOURCE_TITLE = "from_resource_title"
    const val FROM_INFO_ID = "from_info_id"
    const val FROM_CP_ID = "from_cp_id"
    //场景代码
    const val SCENE_CODE = "sceneCode"
    //数据版本时间戳
    const val CATAGORY_VERSION = "categoryVersion"
    /**
     * Same string as CATAGORY_VERSION above, so either constant reads and writes the same extra.
     */
    const val CATEGORY_VERSION = "categoryVersion"
    //摇一摇播放理由&端云协同埋点
    const val BIZSTRATEGIES_DIGEST = "bizStrategiesDigest"
    // 策略值
    const val STRATEGY_VALUE = "strategyValue"

    // 子频道Id
    const val SUB_TAB_ID = "sub_tab_id"
    const val SUB_TAB_NAME = "sub_tab_name"
    // 上次曝光到这次曝光 正上或者正下文章的条目数
    const val INDEX = "index"

    //抽卡
    const val CATEGORY_DRAW_VERSION = "categoryDrawVersion"

    //接入方chId
    const val CP_ID = "cp_id"
    //请求标识
    const val CP_REQUEST_ID = "cpRequestId"

    //点击频道暂无可看资讯跳转到配置的资讯时传递此参数给栏目，到相关推荐时获取新的内容进行展示
    const val IS_VITAL_NEWS = "is_vital_news"
    // 抽卡

    const val CATEGORY_ID = "category_id"
    const val CATEGORY_DRAW_ID = "category_draw_id"
    const val INFO_CLASS = "info_class"
    const val CATEGORY_TYPE = "categoryType"
    const val CATEGORY_TITLE = "category_title"
    const val UNIQUE_ID = "unique_id"
    /**
     * Uses snake case "info_id", unlike Const.EXTRA_INFO_ID ("infoId"), so the two keys do not
     * read each other's values.
     */
    const val INFO_ID = "info_id"
    const val COVER_IMAGE_URL = "coverImageUrl"

    const val DISLIKE_CATEGORY_ID = "dislike_category_id"

    const val DISLIKE_AND_REPORT = "bottomsheetcontents"
    // 云侧下发 透传埋点的字段
    const val AI_TAG = "ai_tag"

    const val NEED_QUESTIONNAIRE_COUNT = "need_questionnaire_count"

    const val INFOS_JSON = "infos_json"
    const val BOYD_JSON = "boyd_json"

    const val CALL_POSITION = "call_position"

    const val REQUEST_CODE = "request_code"

    /**
     * EXTRA_CPID ("extra_cpId"), CP_ID ("cp_id") and Const.EXTRA_CP_ID ("cpId") are three distinct
     * keys.
     */
    const val EXTRA_CPID = "extra_cpId"

    const val EXTRA = "extra"
}
