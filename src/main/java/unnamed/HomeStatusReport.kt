/*
 * Collects home-screen state, switch settings and device facts into string values and reports them
 * as tracking event 881301010005. A linkedMapOf keeps the keys in the order they are added. Most
 * values are "1" or "0", and a value is "" when its precondition does not hold. The flow splits on
 * isAiFeatureEnabled. When it is false, web-engine and limit fields are added and the event is
 * sent in one of three early-return branches. When it is true, AI, cross-device and shortcut
 * fields are added, possibly after suspending in awaitResult, and the event is sent once at the
 * end.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

suspend fun homeStatusReport(activity: HomeActivity) {
    val sets = linkedMapOf<String, String>()
    val showPosition = activity.showPosition
    // showPosition 1 gives "H01", 2 gives "H02", and any other value, such as 0 or 3, gives "H00".
    sets["tp_id"] = if (showPosition == 1) {
        "H01"
    } else if (showPosition != 2) {
        "H00"
    } else {
        "H02"
    }
    sets["first_api_level"] = DeviceUtil2.getFirstApiLevel()
    sets["is_honor_market"] = if (PackageUtils.isPackageInstalled("com.hihonor.appmarket")) "1" else "0"
    sets["app_suggest_switch"] = if (AppSuggestProvider.isAppSugEnabled()) "1" else "0"
    sets["history_switch"] = if (SharePrefUtil.getBooleanPref("searchHistory", true)) "1" else "0"
    sets["interest_switch"] = if (HomeFeedCtrl.isFeedsEnabled()) "1" else "0"
    sets["try_mode_switch"] = if (SharePrefUtil.getBooleanPref("try_new_mode", false)) "1" else "0"
    sets["device_mode"] = DeviceUtil2.getDeviceMode().toString()
    // With no last split info the value is "0". Info with padding gives "1", and info without
    // padding gives "2".
    sets["split_screen"] = activity.lastSplitInfo?.let { if (it.hasPadding()) "1" else "2" } ?: "0"
    // The switch check comes first, so "2" means AI search is enabled but its switch is off.
    sets["new_localsearch"] = if (SearchCallbackHub.isAiSearchSwitchOn()) "1" else if (SearchCallbackHub.isAiSearchEnabled()) "2" else "0"
    sets["is_monkey"] = if (DeviceUtil2.isMonkeyMode()) "1" else "0"
    sets["is_combine_page"] = if (activity.isUseNewResultPage) "1" else "0"
    val isLocationPermGranted = run {
        val context = AppContextHolder2.getAppContext()
        val permission = "android.permission.ACCESS_FINE_LOCATION"
        // A result of 0 equals PackageManager.PERMISSION_GRANTED. A null app context counts as not
        // granted.
        context != null && permission.isNotEmpty() && ContextCompat.checkSelfPermission(context, permission) == 0
    }
    // Fine location granted gives "2". Coarse location is checked only when fine location is not
    // granted: it gives "1", and neither gives "0".
    sets["is_location"] = if (isLocationPermGranted) "2" else {
        val context = AppContextHolder2.getAppContext()
        val permission = "android.permission.ACCESS_COARSE_LOCATION"
        if (context != null && permission.isNotEmpty() && ContextCompat.checkSelfPermission(context, permission) == 0) "1" else "0"
    }
    sets["can_notify"] = if (NotificationHelper(activity).notificationManager.areNotificationsEnabled()) "1" else "0"
    // History off gives "0". With history on, an empty stored history list gives "1" and a
    // non-empty one gives "2".
    sets["his_records"] = if (SharePrefUtil.getBooleanPref("searchHistory", true)) {
        if (SearchHistoryUtil.fromJson(KeyValueStore.instance.get("", "keys") as String).isEmpty()) "1" else "2"
    } else {
        "0"
    }
    // Each of the three placeholder characters is overwritten. For example, MAGIC SDK 36 with view
    // blur supported but no IME blur gives "110".
    sets["immersive_blur"] = "222".toCharArray().let { chars ->
        chars[0] = if (DeviceHelperDelegate.instance.getMAGIC_SDK_INT() >= 36) '1' else '0'
        chars[1] = if (BlurUtil2.isViewBlurSupported()) '1' else '0'
        chars[2] = if (ImmersiveBlurUtil.imeBlurSupported) '1' else '0'
        String(chars)
    }
    sets["goolge_ad_sw"] = if (MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled()) {
        if (MainPageConfigManager.isGoogleAdSwitchOn()) "1" else "0"
    } else {
        ""
    }
    // Outside the DR1 branch the same six keys are still added, with empty values.
    if (AreaControl.isDr1()) {
        sets["hot_search_switch"] = if (HotSearchController.isHotListEnabled()) "1" else "0"
        // The default passed here is isDr1(), which is true inside this branch.
        sets["dark_word_switch"] = if (SharePrefUtil.getBooleanPref("dark_word_fun_switch", AreaControl.isDr1())) "1" else "0"
        sets["recommend_ad_switch"] = if (SharePrefUtil.getBooleanPref("searchAppRecommend", true)) "1" else "0"
        // The entrance switch counts only when the cloud flag equals "1"; otherwise the value is
        // "".
        sets["is_ai_ball"] = if (AppConfig.instance.get("0", "key_switch_ai_entrance") as String == "1") {
            if (SharePrefUtil.getBooleanPref("key_ai_entrance_switch", true)) "1" else "0"
        } else {
            ""
        }
        sets["is_custom_ad"] = if (SettingStore.INSTANCE.isPersonalAdEnabled()) "1" else "0"
        sets["is_support_yoyo_ai"] = if (AppLog.isAiSearchSupported()) "1" else "0"
    } else {
        sets["hot_search_switch"] = ""
        sets["dark_word_switch"] = ""
        sets["recommend_ad_switch"] = ""
        sets["is_ai_ball"] = ""
        sets["is_custom_ad"] = ""
        sets["is_support_yoyo_ai"] = ""
    }
    sets["is_ai_local_search"] = if (YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true) "1" else "0"
    // On this path ai_switch is always empty, and each branch below sends the event and returns.
    if (!isAiFeatureEnabled()) {
        sets["ai_switch"] = ""
        // "-1" marks an invalid web AI engine. Otherwise the stored user switch is used, falling
        // back to the shared preference when it is empty.
        sets["ai_search_def"] = if (!(AppConfig.instance.isWebAiEngineValid())) {
            "-1"
        } else {
            val localKey = AppConfig.instance.get("", "key_web_ai_user_switch") as String
            localKey.ifEmpty {
                SharePrefUtil.getStringPref("key_web_ai_engine_search_type")
            }
        }
        if (FeatureGate.isRecommendPersonalised()) {
            val limitState = ConnectionChecker.getLimitState()
            // Without stored limits, the current ids and limits are queried directly
            if (!limitState.hasCachedLimits) {
                // The raw IDs are added only in this uncached case; the cached case sends just the
                // limit flags.
                val honorInfo = AwarenessInstallChecker.getOaidInfo()
                val googleInfo = AwarenessInstallChecker.getGaidInfo()
                sets["hn_limit"] = honorInfo.limitTracking.toString()
                sets["honor_oaid"] = honorInfo.id
                sets["g_limit"] = googleInfo.limitTracking.toString()
                sets["gaid"] = googleInfo.id
                Tracking.tracker.track("881301010005", sets)
                return
            }
            sets["hn_limit"] = limitState.honorLimit.limit.toString()
            sets["g_limit"] = limitState.googleLimit.limit.toString()
            Tracking.tracker.track("881301010005", sets)
            return
        }
        // When recommendations are not personalised, the limits are empty and no IDs are added.
        sets["hn_limit"] = ""
        sets["g_limit"] = ""
        Tracking.tracker.track("881301010005", sets)
        return
    }
    sets["ai_switch"] = if (AppConfig.instance.isPersonalizedAiSearchCloud()) {
        if (SettingStore.INSTANCE.isAisoPersonalized()) "1" else "0"
    } else {
        ""
    }
    sets["ai_search_def"] = if (SharePrefUtil.getBooleanPref("default_jump_aiso_switch", false)) "1" else "0"
    if (FeatureGate.isRecommendPersonalised()) {
        val limitState = ConnectionChecker.getLimitState()
        // This path records only the Honor-side limit and ID; g_limit and gaid are never set here.
        if (!limitState.hasCachedLimits) {
            val honorInfo = AwarenessInstallChecker.getOaidInfo()
            sets["hn_limit"] = honorInfo.limitTracking.toString()
            sets["honor_oaid"] = honorInfo.id
        } else {
            sets["hn_limit"] = limitState.honorLimit.limit.toString()
        }
    } else {
        sets["hn_limit"] = ""
    }
    // The three cross-device keys are present only when both checks pass. awaitResult may suspend
    // before they are filled.
    if (CrossAiSwitchManager.isSupportCross() && AppLog.isAiSearchSupported()) {
        val result = awaitResult()
        sets["ai_cross_device"] = if (CrossAiSwitchManager.queryCrossAiSwitchStatus(result)) "1" else "0"
        sets["ai_enhancement"] = if (ExternalSwitchManager.queryEnhancedServiceSwitch()) "1" else "0"
        sets["ai_auth_app"] = if (ExternalSwitchManager.queryAuthorizedApplicationSwitch()) "1" else "0"
    }
    sets["used_cross_device"] = if (AppConfigSwitch.AI_SHORTCUT_CACHE.get(false, "key_used_cross_device") as Boolean) "1" else "0"
    // A metadata value other than 1 sends a separate error event, 881301176, but the main report
    // still continues.
    if ((PackageUtils.getMetaData(0, "com.hihonor.brain", "query_all_profile_labels") as Number).toInt() != 1) {
        Tracking.tracker.track("881301176", MapFactory.of("error_type", "9", "error_msg", "not support user profile query"))
    }
    // "1" requires both an added shortcut and a non-empty result from loadLanguages.
    sets["yoyo_agent_shortcut"] = if (AppConfigSwitch.AI_SHORTCUT_CACHE.isAiShortcutAdded() && !loadLanguages(activity).isEmpty()) "1" else "0"
    Tracking.tracker.track("881301010005", sets)
}
