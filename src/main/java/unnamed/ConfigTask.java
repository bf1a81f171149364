/*
 * Wraps one of several zero-argument actions as a Kotlin bound function reference, with an integer
 * type choosing the action. The constructor derives the reference's owner class, name and JVM
 * signature from that type, so the reference describes the selected function. invoke dispatches on
 * the same type: type 6 builds a locale and theme key string, and every other type calls
 * deleteConfig, which removes one stored config entry and returns Unit. The receiver must be of
 * the class the chosen branch casts to, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.LocaleList;

import com.hihonor.search.utils.LogUtils;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

/**
 * Extending FunctionReference lets one class stand for many distinct bound callables, each
 * identified by its type together with its receiver.
 */
public final class ConfigTask extends FunctionReference implements Function0 {
    /**
     * Picks both the metadata handed to FunctionReference and the branch taken in invoke and
     * deleteConfig; it is fixed at construction.
     */
    public final int type;

    /**
     * FunctionReference keeps the receiver in its receiver field, which invoke and deleteConfig
     * read back.
     */
    public ConfigTask(Object receiver, int type) {
        // Arity 0 matches Function0; the trailing 0 is the flags argument of FunctionReference.
        super(0, receiver, ownerClass(type), functionName(type), signature(type), 0);
        this.type = type;
    }

    // Owner class, name and JVM signature of the bound function that each type refers to.
    private static Class<?> ownerClass(int type) {
        switch (type) {
            case 6:
                return ThemeHelper.class;
            case 8:
            case 10:
            case 11:
                return AppConfigSwitch.class;
            case 14:
                return AppPreferences.class;
            case 28:
                return ConfigPrefs.class;
            case 7:
            case 9:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 29:
                return AppConfig.class;
            // No created type reaches the default: types 2 to 4 (the paging Repository's refresh
            // flag) are in ConfigTaskLibraryCopies.
            default:
                return Object.class;
        }
    }

    /**
     * Types 3 to 5 map to invalidate, 6 to idGenerator, and 7 to 29 to one delete function each;
     * any other type, such as 2, falls back to refresh.
     */
    private static String functionName(int type) {
        switch (type) {
            case 3:
            case 4:
            case 5:
                return "invalidate";
            case 6:
                return "idGenerator";
            case 7:
                return "deleteWpsAiPptSwitch";
            case 8:
                return "deleteNamiTusou";
            case 9:
                return "deleteAiSearch";
            case 10:
                return "deleteMetaImage";
            case 11:
                return "deleteAiAdSwitch";
            case 12:
                return "deletePersonalizedAiSearchFromCloud";
            case 13:
                return "deleteAiPptSwitch";
            case 14:
                return "deleteBrandAdPosition";
            case 15:
                return "deleteDarkJumpH5";
            case 16:
                return "deleteSearchInputHeight";
            case 17:
                return "deleteAiPersonalHotelSwitch";
            case 18:
                return "deletePersonalAdReuse";
            case 19:
                return "deleteConfigBackToSourceApp";
            case 20:
                return "deleteAppTabOnlinePosition";
            case 21:
                return "deleteOAIDSwitchFromCloud";
            case 22:
                return "deleteSettingsReportThreshold";
            case 23:
                return "deleteCrossAiImageAgentImproveSwitch";
            case 24:
                return "deleteLocalAiImageAgentImproveSwitch";
            case 25:
                return "deleteConfigLocalAiAnalyzedPercentThreshold";
            case 26:
                return "deleteConfigLocalAiUnanalyzedCountThreshold";
            case 27:
                return "deleteConfigAisoTTS";
            case 28:
                return "deleteConfigBlur";
            case 29:
                return "deleteConfigRequestNotification";
            default:
                return "refresh";
        }
    }

    /**
     * Appends the JVM descriptor: type 6 returns a String, giving idGenerator()Ljava/lang/String;,
     * while type 7 gives deleteWpsAiPptSwitch()V and an unlisted type gives refresh()V.
     */
    private static String signature(int type) {
        return functionName(type) + (type == 6 ? "()Ljava/lang/String;" : "()V");
    }

    /**
     * Returns the generated String for type 6 and Unit.INSTANCE for every other type, which is why
     * the return type is Object.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            // Type 2 and unknown types run deleteConfig, where unlisted values reach its default
            // branch (type 2's refresh flag is in ConfigTaskLibraryCopies).
            default:
                deleteConfig();
                return unit;
            case 3:
            case 4:
            case 5:
                deleteConfig();
                return unit;
            case 6: {
                    // Locale list of the app's current configuration; its first entry is taken as
                    // the primary locale.
                    LocaleList localeList = AppContextHolder2.getAppContext().getResources().getConfiguration().getLocales();
                    Object language;
                    // With no locales the first part falls back to the current time in
                    // milliseconds, so the resulting string differs from call to call.
                    if (localeList.isEmpty()) {
                        language = Long.valueOf(System.currentTimeMillis());
                    } else {
                        language = localeList.get(0).toString();
                    }
                    Context context = AppContextHolder2.getAppContext();
                    String themeIconNameResourceIdentifier = SpUtils.INSTANCE.getString(context, "app_sp_file", "KEY_THEME_ICON_NAME", "");
                    String hwtSuffix = ThemeHelper.getHwtSuffix();
                    // The count stored under theme_system_boot_count becomes part of the key, so
                    // any change to it yields a different key.
                    int prefsValueIncrement = SpUtils.INSTANCE.getInt("theme_system_boot_count");
                    String str = "";
                    // The dark-mode, icon color and icon radius part is added only when themed
                    // icons are supported; otherwise str stays empty.
                    if (DeviceUtil2.themeIconSupported.getValue().booleanValue()) {
                        DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.instance;
                        int themeIconColorIdentifier = deviceHelperDelegate.getThemeIconColorIdentifier(AppContextHolder2.getAppContext(), -1);
                        StringBuilder sb = new StringBuilder("");
                        String themeIconRadiusIdentifier = deviceHelperDelegate.getThemeIconRadiusIdentifier(AppContextHolder2.getAppContext(), "");
                        sb.append("_");
                        sb.append(ViewUtils2.isDarkMode());
                        sb.append("_");
                        sb.append(themeIconColorIdentifier);
                        sb.append("_");
                        sb.append(themeIconRadiusIdentifier);
                        str = sb.toString();
                    }
                    // Joins the parts with underscores: locale en_US, icon name blue, suffix h and
                    // count 3 give en_US_blue_h_3, and with themed icons, dark mode on, color 5
                    // and radius r it becomes en_US_blue_h_3_true_5_r.
                    return language + "_" + themeIconNameResourceIdentifier + "_" + hwtSuffix + "_" + prefsValueIncrement + str;
                 }
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                deleteConfig();
                return unit;
        }
    }

    /**
     * Removes the one stored entry tied to this type, casting the receiver to the class that
     * branch expects before reaching its MMKV store.
     */
    public final void deleteConfig() {
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            case 7:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_wps_ai_ppt");
                return;
            case 8:
                ((MMKV) ((AppConfigSwitch) receiver).store).remove("key_switch_ai_nami_pics");
                return;
            case 9:
                AppConfig appConfig = (AppConfig) receiver;
                // Types 9, 12 and 13 also log the deletion under tag CfgKv before removing their
                // key.
                LogUtils.INSTANCE.i("CfgKv", "delete aiso sw");
                ((MMKV) ((MmkvStore) appConfig).store).remove("key_switch_ai_search_remote");
                return;
            case 10:
                ((MMKV) ((AppConfigSwitch) receiver).store).remove("key_switch_ai_meta_image");
                return;
            case 11:
                ((MMKV) ((AppConfigSwitch) receiver).store).remove("key_switch_cloudsw_ai_ad");
                return;
            case 12:
                AppConfig appConfig2 = (AppConfig) receiver;
                LogUtils.INSTANCE.i("CfgKv", "delete personal aiso sw");
                ((MMKV) ((MmkvStore) appConfig2).store).remove("key_personalized_ai_search_cloud");
                return;
            case 13:
                AppConfig appConfig3 = (AppConfig) receiver;
                LogUtils.INSTANCE.i("CfgKv", "delete aippt sw");
                ((MMKV) ((MmkvStore) appConfig3).store).remove("key_ai_ppt");
                return;
            case 14:
                ((MMKV) ((AppPreferences) receiver).store).remove("key_brand_ad_position_cache");
                return;
            case 15:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_dark_jump_h5");
                return;
            case 16:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_search_input_height");
                return;
            case 17:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_personal_hotel_domain");
                return;
            case 18:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_sw_personal_ad_reuse");
                return;
            case 19:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_sw_back_to_hiboard");
                return;
            case 20:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_app_tab_online_position");
                return;
            case 21:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_transfer_oaid_cloud");
                return;
            case 22:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_local_ai_settings_threshold");
                return;
            case 23:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_cross_ai_image_improve");
                return;
            case 24:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_local_ai_image_improve");
                return;
            case 25:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_local_ai_analyzed_percent_threshold");
                return;
            case 26:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_local_ai_unanalyzed_count_threshold");
                return;
            case 27:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_aiso_tts");
                return;
            case 28:
                // Type 28 goes through ConfigPrefs.removePref and does not use the receiver.
                ConfigPrefs.removePref("key_switch_config_blur");
                return;
            // Type 29 lands here, as does any type without its own case, including 3 to 5 when
            // reached from invoke, so all of them remove key_switch_request_notification.
            default:
                ((MMKV) ((MmkvStore) receiver).store).remove("key_switch_request_notification");
                return;
        }
    }
}
