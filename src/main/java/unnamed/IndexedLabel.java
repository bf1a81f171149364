package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The save half of IndexedKey's config deletions, used by its caller SearchSwitchFunction, which pairs each
 * IndexedLabel with the IndexedKey one index above it (ConfigController.applyIfValid saves the switch's value with
 * this, or deletes it with the IndexedKey): each type stores the value under the key that IndexedKey(type + 1)
 * removes, in the same store (ConfigPrefs for type 19, AppConfig for the others); SearchSwitchConfig saves the
 * local AI search switch with type 26 (as SwitchConfigHandler kind 0 does).
 */
public final class IndexedLabel implements Function1 {
    private static final String[] KEYS = {
            "key_pre_installed_recall", "key_open_game_after_install", "key_app_unordered",
            "key_switch_high_end_ux_opt", "key_switch_ai_entrance", "key_switch_new_result_page",
            "key_switch_direct_app_use_ad_image", "key_switch_request_input_time",
            "key_switch_config_immersive_blur_V2", "key_switch_request_input_length", "key_sw_web_exposure_ratio",
            "key_sw_web_exposure_pixel", "key_sw_web_exposure_height_pixel", "key_sw_floor_exposure_pixel",
            "key_sw_item_exposure_pixel", "key_perplexity_resize_web", "key_webview_status_enginecode",
            "key_sw_app_tab_cloud_ad", "key_sw_g2_corner_round", "key_switch_config_closetransy",
            "key_sw_corner_round_guard", "key_sw_hot_launch_full", "key_sw_hot_app_feed_back",
            "key_sw_app_icon_size", "key_sw_sug_app_feed_back", "key_sw_hot_see_more_refresh",
            "key_switch_local_ai_search"};

    public final Object receiver;
    public final int type;

    public IndexedLabel(Object receiver, int type) {
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        if (receiver instanceof ConfigPrefs) {
            ConfigPrefs.savePref(value, KEYS[type]);
        } else {
            ((AppConfig) receiver).putValue(KEYS[type], value);
        }
        return Unit.INSTANCE;
    }
}
