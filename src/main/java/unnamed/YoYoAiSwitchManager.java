/*
 * Stores an on/off switch in one of two places: a global system setting written as "1" or "0", or
 * a boolean under a local key in SettingStore. Writes go to the global setting when
 * hasSettingsPermission allows and to the local key otherwise, and a successful global write
 * deletes the local key so later reads come from one place. migrateYoYoAiSwitchData moves an
 * existing local value into an empty global setting.
 */
package unnamed;

import android.provider.Settings;

import com.hihonor.search.utils.LogUtils;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class YoYoAiSwitchManager extends BaseSwitchManager {

    public static final YoYoAiSwitchManager instance = new YoYoAiSwitchManager();

    public static void setYoYoAiSwitch(boolean enabled) {
        String value;
        if (enabled) {
            value = "1";
        } else {
            value = "0";
        }
        // If putString throws, the local key is left as it was and only the log records the
        // failure.
        if (BaseSwitchManager.hasSettingsPermission()) {
            try {
                Settings.Global.putString(AppContextHolder2.getAppContext().getContentResolver(), "com_hihonor_search_info_yoyo_ai_switch", value);
                ((MMKV) SettingStore.INSTANCE.store).remove("key_switch_aiso_local_search");
                LogUtils.INSTANCE.i("YOYOAiSwitchManager", "changeYoYoAISwitch:".concat(value));
            } catch (Exception e) {
                LogUtils.INSTANCE.i("YOYOAiSwitchManager", "changeYoYoAISwitch:Error/".concat(value));
            }
        } else {
            LogUtils.INSTANCE.i("YOYOAiSwitchManager", "changeYoYoAISwitch/onPermissionDenied:".concat(value));
            // Without permission the value is kept locally, and queryYoYoAiSwitchStatus falls back
            // to it.
            SettingStore.INSTANCE.putValue("key_switch_aiso_local_search", enabled);
        }

    }


    public static Boolean queryYoYoAiSwitchStatus() {
        Boolean status;
        try {
            // Three outcomes. The first branch uses only the local value. The second reads the
            // global setting, where "1" means on and any other non-empty text means off, and falls
            // back to the local value when the setting is empty or absent. Otherwise null means
            // the status is unknown. Any exception also falls back to the local value.
            if (FeatureFlags2.isFeatureC() && !AreaControl.isDr1()) {
                status = SettingStore.INSTANCE.isAisoLocalSearch();
            } else if (FeatureFlags2.isFeatureD() && AreaControl.isDr1()) {
                String value = Settings.Global.getString(AppContextHolder2.getAppContext().getContentResolver(), "com_hihonor_search_info_yoyo_ai_switch");
                status = value != null && value.length() != 0 ? Intrinsics.areEqual(value, "1") : SettingStore.INSTANCE.isAisoLocalSearch();
                boolean enabled = status;
                LogUtils.INSTANCE.i("YOYOAiSwitchManager", "queryYoYoAISwitchStatus:" + enabled + "/" + value);
            } else {
                LogUtils.INSTANCE.i("YOYOAiSwitchManager", "queryYoYoAISwitchStatus: isChinaPhone:" + FeatureFlags2.isFeatureD() + " isGlobalPhone:" + FeatureFlags2.isFeatureC() + ", area:" + AreaControl.isDr1());
                status = null;
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.i("YOYOAiSwitchManager", StringUtils3.concat("queryYoYoAISwitchStatus:", e.getMessage()), e);
            status = SettingStore.INSTANCE.isAisoLocalSearch();
        }
        return status;
    }


    public static void migrateYoYoAiSwitchData() {
        if (BaseSwitchManager.hasSettingsPermission()) {
            SettingStore store = SettingStore.INSTANCE;
            boolean enabled = store.isAisoLocalSearch();
            String value = Settings.Global.getString(AppContextHolder2.getAppContext().getContentResolver(), "com_hihonor_search_info_yoyo_ai_switch");
            // Copies only when the global setting is absent or empty. An existing global value
            // wins, and the local key is then kept.
            if (value == null || value.length() == 0) {
                Settings.Global.putString(AppContextHolder2.getAppContext().getContentResolver(), "com_hihonor_search_info_yoyo_ai_switch", enabled ? "1" : "0");
                ((MMKV) store.store).remove("key_switch_aiso_local_search");
                LogUtils.INSTANCE.i("YOYOAiSwitchManager", StringFormat.concat("yoyoSwitchDataMigration:", enabled));
            }
        }

    }

}
