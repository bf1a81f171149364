/*
 * Clears locally cached remote switches and positions when config is reset. It launches a cleanup
 * coroutine on the IO dispatcher and then, without waiting for it, deletes a fixed set of keys.
 * The keys are removed from ConfigPrefs, from the AppPreferences MMKV store and from the AppConfig
 * MMKV store.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.tencent.mmkv.MMKV;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfigCacheCleaner implements ConfigResetListener {
    @Override
    public final void clearCachedConfigs(String str, String str2, String str3, String str4) {
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
        // launch returns at once, so ConfigCleanupTask may still be running during or after the
        // removals below.
        CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new ConfigCleanupTask(2, null), 2);
        // Keys removed through ConfigPrefs go through its helper rather than a direct MMKV call.
        ConfigPrefs.removePref("key_switch_config_blur");
        ConfigPrefs.removePref("key_switch_config_closetransy");
        ConfigPrefs.removePref("key_switch_http_dns");
        ((MMKV) AppPreferences.instance.store).remove("key_brand_ad_position_cache");
        MmkvStore kvStore = AppConfig.store;
        ((MMKV) kvStore.store).remove("key_app_tab_online_position");
        ((MMKV) kvStore.store).remove("key_switch_effective_exposure_time");
        ((MMKV) kvStore.store).remove("key_switch_effective_exposure_area");
        ((MMKV) kvStore.store).remove("key_switch_web_file_keep_time");
        LogUtils.INSTANCE.i("CfgKv", "delete aiso sw");
        ((MMKV) kvStore.store).remove("key_switch_ai_search_remote");
        ConfigPrefs.removePref("key_switch_config_vibrator");
        ((MMKV) kvStore.store).remove("key_switch_config_keyboard");
        ((MMKV) kvStore.store).remove("key_switch_request_notification");
        LogUtils.INSTANCE.i("CfgKv", "delete personal aiso sw");
        ((MMKV) kvStore.store).remove("key_personalized_ai_search_cloud");
        ((MMKV) kvStore.store).remove("key_switch_transfer_oaid_cloud");
        ((MMKV) kvStore.store).remove("key_switch_circle_query_timeout");
        ConfigPrefs.removePref("key_switch_config_req_id");
        LogUtils.INSTANCE.i("CfgKv", "delete openGameAfterInstall");
        ((MMKV) kvStore.store).remove("key_open_game_after_install");
        ((MMKV) kvStore.store).remove("key_app_unordered");
        ((MMKV) kvStore.store).remove("key_switch_high_end_ux_opt");
        ((MMKV) kvStore.store).remove("key_switch_local_ai_search");
        ((MMKV) kvStore.store).remove("key_switch_config_immersive_blur_V2");
    }
}
