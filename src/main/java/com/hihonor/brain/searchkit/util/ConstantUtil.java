/*
 * Gathers shared string constants: a package name, business ids, trigger action names, result and
 * bundle keys, a content URI and settings keys. Interface fields are implicitly public static
 * final, so each one is a compile-time constant.
 */
package com.hihonor.brain.searchkit.util;

/**
 * 关键常量
 *
 */
public interface ConstantUtil {
    /**
     * search业务包名
     */
    String BRAIN_PACKAGE = "com.hihonor.brain";

    // 搜索数据上报SearchAsm
    String SEARCH_BUSINESS_ID = "SearchAsm";

    /**
     * The trigger names share one action prefix and differ only in their last segment; nothing
     * here checks how they are used.
     */
    String SEARCH_TRIGGER_NAME = "com.hihonor.assistant.SEARCH";

    String PRE_SEARCH_TRIGGER_NAME = "com.hihonor.assistant.PRESEARCH";

    String CLICK_REPORT_TRIGGER_NAME = "com.hihonor.assistant.CLICK_REPORT";

    /**
     * A second business id, distinct from SEARCH_BUSINESS_ID. As a constant expression its value
     * is copied into each class that uses it, so changing it means recompiling those classes.
     */
    String RECOMMEND_BUSINESS_ID = "AppRecoAssembler";

    // 获取智能排序要排序的app信息
    String KEY_GETAPPLIST = "getAppList";


    // 数据上报
    String KEY_PKG_LIST = "pkgList";

    /**
     * 智能排序
     */
    String SORT_RECOMMEND_TRIGGER_NAME = "com.hihonor.assistant.APPRECO";

    /**
     * 智能推荐
     */
    String KEY_RECOMMEND = "recommend";

    /**
     * 搜索
     */
    String KEY_SEARCH = "search";

    /**
     * 屏蔽的bundle表uri
     */
    String URL_BLOCK_LIST_QUERY = "content://com.hihonor.assistant.yoyoBusiness";

    /**
     * search预搜索结果展示
     */
    String PRE_SEARCH_RESULT = "preSearchResult";
    /**
     * widget小部件的搜索结果展示
     */
    String SEARCH_RESULT = "searchResult";
    /**
     * search排序界面展示
     */
    String APP_RECO_RESULT = "appRecoResult";

    /**
     * search 点击数据上报
     */
    String CLICK_REPORT_RESULT = "clickReportResult";

    /**
     * 智能推荐上报时间
     */
    String KEY_RECOMMEND_CHANGE_TIME = "change_time";

    /**
     * 智能推荐是否上报
     */
    String KEY_RECOMMEND_IS_CHANGE = "is_change";

    /**
     * 返回数据开关
     */
    String KEY_SWITCH = "isSwitch";

    /**
     * OneBox开关 Acton
     */
    String SEARCH_SWITCH_TRIGGER_NAME = "com.hihonor.assistant.SEARCH_SWITCH";

    /**
     * OneBox开关 Result
     */
    String SEARCH_SWITCH_RESULT = "setSwitchResult";

    /**
     * 记录是否同意协议信息协议 表字段
     */
    String KEY_STATUS_AGREEMENT = "status_agreement";

    /**
     * 小艺替换搜索开关
     */
    String ASSISTANT_SETTING = "yoyoassistantsettings";
    /**
     * AI引擎推荐开关
     */
    String KEY_OF_AI_ENGINE_INTELL_ABILITY_ENABLED = "intelliability_enabled";
}
