/*
 * Wraps one of thirty zero-argument config delete functions as a Kotlin function reference, chosen
 * by an integer type. The constructor derives the reference's owner class, method name and JVM
 * signature from the type. invoke runs deleteSelectedKey, which removes the single stored key tied
 * to that type from the receiver, and returns Unit. Type 20 targets ConfigPrefs and every other
 * type targets AppConfig, so the receiver passed in must match that class. If it does not, the
 * cast fails when the reference is invoked, not when it is built.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class IndexedKey extends FunctionReference implements Function0
{
    /**
     * Types 0 to 29 each map to a distinct name and key; 0 and 29 are reached through default
     * branches.
     */
    public final int type;
    
    /**
     * o becomes the bound receiver kept by FunctionReference and is read back as this.receiver in
     * deleteSelectedKey; it is not checked here.
     */
    public IndexedKey(final Object o, final int type) {
        // Arity 0 and the signature name + "()V" describe a no-argument method returning void; the
        // final 0 is the flags argument. Example: type 20 gives owner ConfigPrefs, name
        // deleteConfigCloseTransY and signature deleteConfigCloseTransY()V.
        super(0, o, ownerClass(type), methodName(type), methodName(type) + "()V", 0);
        // Assigned after super() because Java requires the super call first, which is why the
        // helper calls above take the parameter rather than the field.
        this.type = type;
    }
    
    /**
     * Owner class reported by the reference's metadata; it does not affect which key
     * deleteSelectedKey removes.
     */
    private static Class<?> ownerClass(final int n) {
        // Only type 20 belongs to ConfigPrefs, matching the ConfigPrefs branch in
        // deleteSelectedKey.
        if (n == 20) {
            return ConfigPrefs.class;
        }
        return AppConfig.class;
    }
    
    /**
     * The name is reported by the reference and is also used to build its signature, so the
     * constructor computes it twice per instance.
     */
    private static String methodName(final int n) {
        // Must stay aligned with deleteSelectedKey, since each name here describes the key removed
        // for the same type.
        switch (n) {
            // Type 0 has no case of its own and gets this name through default.
            default: {
                return "deleteCircleQueryTimeout";
            }
            // Type 29's key is removed by the default branch of deleteSelectedKey.
            case 29: {
                return "deleteConfigCrossAiSearchMaxCount";
            }
            case 28: {
                return "deleteConfigLocalAiSearchMaxCount";
            }
            case 27: {
                return "deleteConfigLocalAiSearch";
            }
            case 26: {
                return "deleteHotSeeMoreRefresh";
            }
            case 25: {
                return "deleteAppSugFeedBackConfig";
            }
            case 24: {
                return "deleteAppIconSizeConfig";
            }
            case 23: {
                return "deleteHotAppFeedBackConfig";
            }
            case 22: {
                return "deleteHotLaunchFull";
            }
            case 21: {
                return "deleteCornerRoundGuard";
            }
            case 20: {
                return "deleteConfigCloseTransY";
            }
            case 19: {
                return "deleteG2CornerRound";
            }
            case 18: {
                return "deleteSwAppTabCloudAd";
            }
            case 17: {
                return "deleteWebViewStatus";
            }
            case 16: {
                return "deletePlexResizeWeb";
            }
            case 15: {
                return "deleteItemExposurePixel";
            }
            case 14: {
                return "deleteFloorExposurePixel";
            }
            case 13: {
                return "deleteWebExposureHeightPixel";
            }
            case 12: {
                return "deleteWebExposurePixel";
            }
            case 11: {
                return "deleteWebExposureProgress";
            }
            case 10: {
                return "deleteConfigRequestInputLength";
            }
            case 9: {
                return "deleteConfigImmersiveBlur";
            }
            case 8: {
                return "deleteConfigRequestInputTime";
            }
            case 7: {
                return "deleteConfigDirectAppUseAdImage";
            }
            case 6: {
                return "deleteConfigNewResultPage";
            }
            case 5: {
                return "deleteConfigAiEntrance";
            }
            case 4: {
                return "deleteConfigHighEndUXOpt";
            }
            case 3: {
                return "deleteAppUnorderedState";
            }
            case 2: {
                return "deleteOpenGameAfterInstall";
            }
            case 1: {
                return "deletePreInstalledRecall";
            }
        }
    }
    
    /**
     * Depends only on type and the receiver, so invoking the same reference again removes the same
     * key again.
     */
    @Override
    public final Object invoke() {
        // Every branch makes the same call and returns Unit, as Function0 requires a result; the
        // per-type choice happens inside deleteSelectedKey.
        final Unit instance = Unit.INSTANCE;
        switch (this.type) {
            // Reached by type 29 and by any type without a case.
            default: {
                this.deleteSelectedKey();
                // Default is written first, so without this return it would fall into case 28 and
                // call deleteSelectedKey a second time.
                return instance;
            }
            case 28: {
                this.deleteSelectedKey();
                return instance;
            }
            case 27: {
                this.deleteSelectedKey();
                return instance;
            }
            case 26: {
                this.deleteSelectedKey();
                return instance;
            }
            case 25: {
                this.deleteSelectedKey();
                return instance;
            }
            case 24: {
                this.deleteSelectedKey();
                return instance;
            }
            case 23: {
                this.deleteSelectedKey();
                return instance;
            }
            case 22: {
                this.deleteSelectedKey();
                return instance;
            }
            case 21: {
                this.deleteSelectedKey();
                return instance;
            }
            case 20: {
                this.deleteSelectedKey();
                return instance;
            }
            case 19: {
                this.deleteSelectedKey();
                return instance;
            }
            case 18: {
                this.deleteSelectedKey();
                return instance;
            }
            case 17: {
                this.deleteSelectedKey();
                return instance;
            }
            case 16: {
                this.deleteSelectedKey();
                return instance;
            }
            case 15: {
                this.deleteSelectedKey();
                return instance;
            }
            case 14: {
                this.deleteSelectedKey();
                return instance;
            }
            case 13: {
                this.deleteSelectedKey();
                return instance;
            }
            case 12: {
                this.deleteSelectedKey();
                return instance;
            }
            case 11: {
                this.deleteSelectedKey();
                return instance;
            }
            case 10: {
                this.deleteSelectedKey();
                return instance;
            }
            case 9: {
                this.deleteSelectedKey();
                return instance;
            }
            case 8: {
                this.deleteSelectedKey();
                return instance;
            }
            case 7: {
                this.deleteSelectedKey();
                return instance;
            }
            case 6: {
                this.deleteSelectedKey();
                return instance;
            }
            case 5: {
                this.deleteSelectedKey();
                return instance;
            }
            case 4: {
                this.deleteSelectedKey();
                return instance;
            }
            case 3: {
                this.deleteSelectedKey();
                return instance;
            }
            case 2: {
                this.deleteSelectedKey();
                return instance;
            }
            case 1: {
                this.deleteSelectedKey();
                return instance;
            }
            // Type 0 is listed explicitly here, unlike in methodName, where it falls to default.
            case 0: {
                this.deleteSelectedKey();
                return instance;
            }
        }
    }
    
    /**
     * Removes exactly one stored key, chosen by type. Every branch except type 20 goes through the
     * AppConfig receiver's store (MmkvStore.removeValue).
     */
    public final void deleteSelectedKey() {
        // Each branch removes one key and returns, so no branch falls through into another.
        switch (this.type) {
            // Type 29 lands here, matching the name deleteConfigCrossAiSearchMaxCount.
            default: {
                ((AppConfig) this.receiver).removeValue("key_switch_cross_ai_max_count");
                // Without this return, execution would fall through into case 28 and also remove
                // its key, because default is written first.
                return;
            }
            case 28: {
                ((AppConfig) this.receiver).removeValue("key_switch_local_ai_max_count");
                return;
            }
            case 27: {
                ((AppConfig) this.receiver).removeValue("key_switch_local_ai_search");
                return;
            }
            case 26: {
                ((AppConfig) this.receiver).removeValue("key_sw_hot_see_more_refresh");
                return;
            }
            case 25: {
                ((AppConfig) this.receiver).removeValue("key_sw_sug_app_feed_back");
                return;
            }
            case 24: {
                ((AppConfig) this.receiver).removeValue("key_sw_app_icon_size");
                return;
            }
            case 23: {
                ((AppConfig) this.receiver).removeValue("key_sw_hot_app_feed_back");
                return;
            }
            case 22: {
                ((AppConfig) this.receiver).removeValue("key_sw_hot_launch_full");
                return;
            }
            case 21: {
                ((AppConfig) this.receiver).removeValue("key_sw_corner_round_guard");
                return;
            }
            // ConfigPrefs.removePref is static, so the receiver is used only for the cast and the
            // getClass call. That call throws NullPointerException when the receiver is null.
            case 20: {
                ((ConfigPrefs)this.receiver).getClass();
                ConfigPrefs.removePref("key_switch_config_closetransy");
                return;
            }
            case 19: {
                ((AppConfig) this.receiver).removeValue("key_sw_g2_corner_round");
                return;
            }
            case 18: {
                ((AppConfig) this.receiver).removeValue("key_sw_app_tab_cloud_ad");
                return;
            }
            case 17: {
                ((AppConfig) this.receiver).removeValue("key_webview_status_enginecode");
                return;
            }
            case 16: {
                ((AppConfig) this.receiver).removeValue("key_perplexity_resize_web");
                return;
            }
            case 15: {
                ((AppConfig) this.receiver).removeValue("key_sw_item_exposure_pixel");
                return;
            }
            case 14: {
                ((AppConfig) this.receiver).removeValue("key_sw_floor_exposure_pixel");
                return;
            }
            case 13: {
                ((AppConfig) this.receiver).removeValue("key_sw_web_exposure_height_pixel");
                return;
            }
            case 12: {
                ((AppConfig) this.receiver).removeValue("key_sw_web_exposure_pixel");
                return;
            }
            case 11: {
                ((AppConfig) this.receiver).removeValue("key_sw_web_exposure_ratio");
                return;
            }
            case 10: {
                ((AppConfig) this.receiver).removeValue("key_switch_request_input_length");
                return;
            }
            // The stored key carries a V2 suffix that the name deleteConfigImmersiveBlur does not.
            case 9: {
                ((AppConfig) this.receiver).removeValue("key_switch_config_immersive_blur_V2");
                return;
            }
            case 8: {
                ((AppConfig) this.receiver).removeValue("key_switch_request_input_time");
                return;
            }
            case 7: {
                ((AppConfig) this.receiver).removeValue("key_switch_direct_app_use_ad_image");
                return;
            }
            case 6: {
                ((AppConfig) this.receiver).removeValue("key_switch_new_result_page");
                return;
            }
            case 5: {
                ((AppConfig) this.receiver).removeValue("key_switch_ai_entrance");
                return;
            }
            case 4: {
                ((AppConfig) this.receiver).removeValue("key_switch_high_end_ux_opt");
                return;
            }
            case 3: {
                ((AppConfig) this.receiver).removeValue("key_app_unordered");
                return;
            }
            // Types 1 and 2 cast once into a local, null-check it with getClass and log under the
            // tag CfgKv before removing the key; the other types remove without logging.
            case 2: {
                final AppConfig appConfig = (AppConfig)this.receiver;
                appConfig.getClass();
                // Logged before removal, so the message appears even if removeValue throws.
                LogUtils.INSTANCE.i("CfgKv", "delete openGameAfterInstall");
                appConfig.removeValue("key_open_game_after_install");
                return;
            }
            case 1: {
                final AppConfig appConfig2 = (AppConfig)this.receiver;
                appConfig2.getClass();
                LogUtils.INSTANCE.i("CfgKv", "delete preInstalledRecall");
                appConfig2.removeValue("key_pre_installed_recall");
                return;
            }
            // Type 0 matches the name deleteCircleQueryTimeout that methodName's default gives it.
            case 0: {
                ((AppConfig) this.receiver).removeValue("key_switch_circle_query_timeout");
                return;
            }
        }
    }
}
