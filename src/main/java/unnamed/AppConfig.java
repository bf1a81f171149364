package unnamed;

import com.hihonor.search.utils.LogUtils;

/**
 * Key-value store named "config". Each getter returns the stored value or the default given as
 * getValue's first argument.
 */
public final class AppConfig extends MmkvStore {

    public static final AppConfig INSTANCE = new AppConfig(10);

    /** The same store under the name the Kotlin callers use. */
    public static final AppConfig instance = INSTANCE;

    /** The same store under the name most other callers read it by. */
    public static final AppConfig store = INSTANCE;

    /** The same store under the name the home and web-tab callers read switches by. */
    public static final AppConfig settings = INSTANCE;

    @Override // unnamed.MmkvStore
    public final String getName2() {
        return "config";
    }

    public final boolean isPersonalizedAiSearchCloud() {
        // Boolean getters cast directly, so a stored non-Boolean value throws ClassCastException.
        boolean zBooleanValue = getValue(Boolean.FALSE, "key_personalized_ai_search_cloud").booleanValue();
        LogUtils.INSTANCE.i("CfgKv", "personal aiso sw: " + zBooleanValue);
        return zBooleanValue;
    }

    public final String getSwitchLocalAiSearch() {
        return getValue("0", "key_switch_local_ai_search");
    }

    /**
     * Static form with an explicit null check. Its default is "1", unlike most string switches
     * here, which default to "0".
     */
    public static String getSwLocalAiSearchCard(AppConfig config) {
        config.getClass();
        return config.getValue("1", "key_sw_local_ai_search_card");
    }

    /** The result page's high-intent switch (off when absent). */
    public static boolean hasHighIntent() {
        return INSTANCE.getValue(Boolean.FALSE, "key_sw_high_intent");
    }

    /** The result page's question-template switch (off when absent). */
    public static boolean hasQuestionTemplate() {
        return INSTANCE.getValue(Boolean.FALSE, "key_sw_question_template");
    }

    public final String getSwJumpHonorOrHide() {
        return getValue("0", "key_sw_jump_honor_or_hide");
    }

    public final long getRecommendAdDialogShowTime() {
        // Numeric getters read through Number, so a value stored as any numeric type still
        // converts.
        return ((Number) getValue(0L, "key_recommend_ad_dialog_show_time")).longValue();
    }

    public final String getSwAppIconSize() {
        return getValue("0", "key_sw_app_icon_size");
    }

    public final String getAppUnordered() {
        return getValue("0", "key_app_unordered");
    }

    public final boolean isSwitchAiSearchRemote() {
        boolean zBooleanValue = getValue(Boolean.FALSE, "key_switch_ai_search_remote").booleanValue();
        LogUtils.INSTANCE.i("CfgKv", "aiso sw: " + zBooleanValue);
        return zBooleanValue;
    }

    public static String getSwitchDirectAppUseAdImage(AppConfig config) {
        config.getClass();
        // The default is an empty string, not "0", so callers must treat "" as unset.
        return config.getValue("", "key_switch_direct_app_use_ad_image");
    }

    public static String getSwitchHighEndUxOpt(AppConfig config) {
        config.getClass();
        return config.getValue("", "key_switch_high_end_ux_opt");
    }

    /**
     * The home page switches MainPageConfigManager reads on start and on each config refresh (font
     * A/B tag, main config, suggestion, ads and experiment switches): "1" = on. No file writes their
     * keys yet, so they read "0".
     */
    public static String getAbTag(AppConfig config) {
        config.getClass();
        return config.getValue("0", "key_sw_ab_tag");
    }

    public static String getMainConfigSwitch(AppConfig config) {
        config.getClass();
        return config.getValue("0", "key_sw_main_config");
    }

    public final String getCgSwitch() {
        return getValue("0", "key_sw_cg");
    }

    public final String getSugSwitch() {
        return getValue("0", "key_sw_sug");
    }

    public final String getAdsSwitch() {
        return getValue("0", "key_sw_ads");
    }

    public final String getExpSwitch() {
        return getValue("0", "key_sw_exp");
    }

    /**
     * Install switch: "1" adds 8 (install as well) to the auto-download mode that game-tag exposure
     * and order-app click reports send.
     */
    public final String getInstallSwitch() {
        return getValue("0", "key_install_switch");
    }

    public final String getSwVcAd() {
        return getValue("0", "key_sw_vc_ad");
    }

    public final boolean isWpsAiPpt() {
        return (getValue(Boolean.FALSE, "key_wps_ai_ppt")).booleanValue();
    }

    public final int getSwFloorExposurePixel() {
        // Both exposure-pixel thresholds default to 1.
        return ((Number) getValue(1, "key_sw_floor_exposure_pixel")).intValue();
    }

    public final int getSwItemExposurePixel() {
        return ((Number) getValue(1, "key_sw_item_exposure_pixel")).intValue();
    }

    public final int getSwitchRequestInputLength() {
        return ((Number) getValue(0, "key_switch_request_input_length")).intValue();
    }

    public final long getSwitchRequestInputTime() {
        // Defaults to 2000 when the key is absent.
        return ((Number) getValue(2000L, "key_switch_request_input_time")).longValue();
    }

    public final boolean isWebAiEngineValid() {
        return (getValue(Boolean.FALSE, "key_web_ai_engine_valid")).booleanValue();
    }

    /**
     * Writes key_web_ai_engine_switch. This is a different key from key_web_ai_engine_valid, which
     * isWebAiEngineValid reads.
     */
    public final void setWebAiEngineSwitch(boolean z) {
        putValue("key_web_ai_engine_switch", z);
    }

    public final boolean isAiPpt() {
        boolean zBooleanValue = getValue(Boolean.FALSE, "key_ai_ppt").booleanValue();
        LogUtils.INSTANCE.i("CfgKv", "aippt sw: " + zBooleanValue);
        return zBooleanValue;
    }

    public final boolean isPreInstalledRecall() {
        boolean zBooleanValue = getValue(Boolean.FALSE, "key_pre_installed_recall").booleanValue();
        // Unlike the other switch getters here, this one does not log its value.
        LogUtils logUtils = LogUtils.INSTANCE;
        return zBooleanValue;
    }

    /**
     * The caller supplies the default, so results can differ per call site when the key is unset.
     */
    public final boolean isSwitchEuTtLocal(boolean z) {
        return (getValue(Boolean.valueOf(z), "key_switch_eu_tt_local")).booleanValue();
    }

    public final boolean isSwitchDarkJumpH5() {
        return (getValue(Boolean.FALSE, "key_switch_dark_jump_h5")).booleanValue();
    }

    /**
     * How many times the home page has been opened: HomeAnimActivity.onCreate without saved state
     * counts one (addLaunchCount). DnsConfigInitTask reads it on an app upgrade ("fewer than two
     * launches").
     */
    public final int getLaunchCount() {
        return ((Number) getValue(0, "key_launch_count")).intValue();
    }

    public final void addLaunchCount() {
        putValue("key_launch_count", getLaunchCount() + 1);
    }

    public AppConfig(int i) {
        super(i);
    }
}
