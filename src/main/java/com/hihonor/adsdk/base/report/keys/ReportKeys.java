/*
 * Names the parameter keys that reports put into their parameter map; the player reports use
 * item_pos, msg, type, player_source, play_action and ad_player_type. The string value, not the
 * constant name, is what a report carries, so renaming a constant is local but changing a value
 * changes the emitted key. Values are mostly lower snake case, with the exceptions noted below.
 */
package com.hihonor.adsdk.base.report.keys;

public interface ReportKeys {

    String pKey = "p";
    String sKey = "s";
    String tKey = "t";

    /**
     * Filled by each player report constructor: itemPos from the ad sequence or ReportInfo2, msg
     * from ReportUtils.buildMsg or ReportInfo2.
     */
    String itemPos = "item_pos";
    String msg = "msg";

    String id = "id";
    /**
     * Player reports store their subtype here as text, for example "1" from PlayerReportType1,
     * while sharing one event code.
     */
    String type = "type";
    String countryCode = "country_code";
    String errorCode = "error_code";
    String errorMsg = "error_msg";
    String eventTime = "event_time";
    String eventId = "event_id";
    String stage = "stage";
    String timeOutMessage = "time_out_message";
    String exTime = "ex_time";
    String type1 = "type_1";
    String type2 = "type_2";
    String t1 = "t1";
    String t2 = "t2";
    String t3 = "t3";
    String t4 = "t4";
    String t5 = "t5";
    String t6 = "t6";
    String t7 = "t7";
    String t8 = "t8";
    String t9 = "t9";
    String t10 = "t10";
    String t11 = "t11";
    String t12 = "t12";
    String t15 = "t15";

    String urlType = "url_type";
    String appVersion = "app_version";
    String gaid = "gaid";
    String oaid = "oaid";
    String sdkVersionCode = "sdk_version_code";
    String sdkVersionName = "sdk_version_name";
    String romVersion = "rom_version";
    String osVersion = "os_version";
    String model = "model";
    String channelInfo = "channel_info";
    String appPackage = "app_package";
    String loadUrl = "load_url";
    String thirdAppId = "third_app_id";
    String adCount = "ad_count";
    String adUnitId = "adunit_id";
    String adId = "ad_id";
    String mediaId = "media_id";
    String requestId = "request_id";
    String mediaRequestId = "media_request_id";
    String language = "language";
    String networkType = "network_type";
    String renderType = "render_type";
    String screenWidth = "screen_width";
    String screenHeight = "screen_height";
    String trackEvent = "track_event";
    /**
     * Value is "trackurl" with no underscore, unlike its neighbour "track_event".
     */
    String trackUrl = "trackurl";
    String startType = "start_type";
    String jumpTimes = "jump_times";
    String phoneMemorySize = "phone_memory_size";
    String clickTimes = "click_times";
    String exceptionClassName = "exception_class_name";
    String exceptionMessage = "exception_message";
    String detailType = "detail_type";
    String timeChain = "time_chain";
    String loadType = "load_type";
    String costTime = "cost_time";
    String adType = "ad_type";
    String geo = "geo";
    String code = "code";
    String switchShake = "switch_shake";
    String keyTerms = "key_terms";
    String index = "index";
    String result = "result";
    String closedAction = "closed_action";
    String brandType = "brand_type";
    String sameShow = "same_show";
    String autoOpen = "auto_open";
    String thirdPlatformId = "third_platform_id";
    String sortType = "sort_type";
    String sortResult = "sort_result";
    String sort = "sort";
    String address = "address";
    /**
     * Several constant names differ from their values: abTestResponse emits "abtest_id", oaidLimit
     * emits "hw_oaid_limit" and buttonUrn below emits "button"; search by value when tracing a key
     * seen in report data.
     */
    String abTestResponse = "abtest_id";
    String city = "city";
    String locationPermission = "location_permission";
    String oaidLimit = "hw_oaid_limit";
    String sdkType = "sdk_type";
    String hnOaidLimit = "hn_oaid_limit";
    String magicuiVersion = "magicui_version";
    String promotionPurpose = "promotion_purpose";
    String wechatVersion = "wechat_version";
    String wechatSdkVersion = "wechat_sdk_version";
    String loadAction = "load_action";
    String rewardAction = "reward_action";
    String rewardEvent = "reward_event";
    /**
     * Set only by the ad-and-bean constructors of the player reports; the ReportInfo2 constructors
     * leave it out.
     */
    String playAction = "play_action";
    String newLandingPageType = "new_landing_page_type";
    String clickSubType = "click_sub_type";
    String pkgType = "pkg_type";
    String count = "count";
    String buttonUrn = "button";
    String clickType = "click_type";
    String totalStartTime = "total_start_time";
    String flag1 = "1";
    String resumeTime = "resume_time";
    String scenes = "scenes";
    /**
     * playerSource comes from the bean through String.valueOf or from ReportInfo2 as given;
     * adPlayerType is set by PlayerReportBase on every player report.
     */
    String playerSource = "player_source";
    String adPlayerType = "ad_player_type";
    String provider = "provider";
    String bufferPercent = "buffer_percent";
    String bufferPosition = "buffer_position";
    String developersExtraJson = "developers_extra_json";
    String trackRecordId = "track_record_id";
    String currentSecond = "current_second";
    String currentPercent = "current_percent";
    String prepareTime = "prepare_time";
    String errorType = "error_type";
    String startToReleaseTime = "start_to_release_time";
    String rewardSource = "reward_source";
    String dataSource = "data_source";
    String isRecommend = "is_recommend";
    String mediaAdType = "media_ad_type";
    String dpMethod = "dp_method";
    String dnComponentStyle = "dn_component_style";
    String landingPageType = "landing_page_type";
    String dataCount = "data_count";
    /**
     * This group uses upper snake case values, unlike the lower-case keys around it, so match case
     * exactly when reading them back.
     */
    String adOutTimeReqTime = "AD_OUT_TIME_REQ_TIME";
    String adOutTimeResTime = "AD_OUT_TIME_RES_TIME";
    String adOutTimeOutCurrentTime = "AD_OUT_TIME_OUT_CURRENT_TIME";
    String adOutTimeDecision = "AD_OUT_TIME_DECISION";
    String adOutTimeCloud = "AD_OUT_TIME_CLOUD";
    String adOutTimeMedia = "AD_OUT_TIME_MEDIA";
    String adOutTimeConsumeCloud = "AD_OUT_TIME_CONSUME_CLOUD";
    String adOutTimeConsumeClient = "AD_OUT_TIME_CONSUME_CLIENT";
    String adOutMaxSensor = "ad_out_max_sensor";
    String adFilteringList = "AD_FILTERING_LIST";
    String packageName = "package_name";
    String packageVersionCode = "package_version_code";
    String packageVersionName = "package_version_name";
    /**
     * Value is camel case "dataType", the only outer key written that way.
     */
    String dataType = "dataType";
    String sdkChannel = "sdk_channel";
    String setTime = "set_time";
    String showTime = "show_time";
    String installListPermission = "install_list_permission";
    String uninstalleFilter = "uninstalle_filter";
    String installList = "install_list";
    String installType = "install_type";
    String mainPage = "main_page";

    /**
     * Nested interface, implicitly public and static; its camel case values spell some outer keys
     * differently, for example clickSubType is "clickSubType" here but "click_sub_type" outside.
     * Inside this interface the simple name resolves to the nested constant, so use
     * ReportKeys.clickSubType to reach the outer one.
     */
    interface ExtraReportKeys {
        String scene = "scene";
        String dpType = "dpType";
        String clickSubType = "clickSubType";
        String installType = "installType";
        String currentSecond = "currentSecond";
        String currentPercent = "currentPercent";
        String dpMethod = "dpMethod";
        String resumeTime = "resumeTime";
    }
}
