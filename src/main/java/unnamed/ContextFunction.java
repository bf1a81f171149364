/*
 * Acts as a Kotlin function reference bound to a receiver, with kind deciding both the reflective
 * metadata given to FunctionReferenceImpl and what invoke does. Kinds 0 to 13 each remove one
 * stored config key and return Unit. Kind 14, 15 and every other value return a search URL built
 * by the receiver. Owner, name and signature come from three static switches, and invoke,
 * currentSearchUrl and deleteConfig each switch on the same kind, so adding a kind means updating
 * all of these together.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextFunction extends FunctionReferenceImpl implements NoArgFunction {

    /**
     * Chooses both the metadata reported by the reference and the action invoke performs on the
     * receiver.
     */
    public final int kind;

    public ContextFunction(Object obj, int i) {
        // Arity 0 with the given object as bound receiver; owner, name and signature are derived
        // from the kind before the field is set.
        super(0, obj, ownerOf(i), nameOf(i), signatureOf(i), 0);
        this.kind = i;
    }

    /**
     * Kinds 1 and 12 belong to ConfigPrefs, and 14, 15 and 16 to their fragment or strategy
     * classes. Every other kind, including 0, falls to AppConfig.
     */
    private static Class ownerOf(int i) {
        switch (i) {
            case 1:
            case 12:
                return ConfigPrefs.class;
            case 14:
                return ResultWebFragment.class;
            case 15:
                return WebpageStrategy2.class;
            case 16:
                return WebTabFragment.class;
            default:
                return AppConfig.class;
        }
    }

    /**
     * Kind 0 has no case of its own and gets the default name, which matches the key that
     * deleteConfig removes for it.
     */
    private static String nameOf(int i) {
        switch (i) {
            case 1:
                return "deleteConfigHttpDns";
            case 2:
                return "deleteJumpHonorOrHide";
            case 3:
                return "deleteCrossAiSearchSwitch";
            case 4:
                return "deleteInvalidClickConfig";
            case 5:
                return "deleteAdOpenByVc";
            case 6:
                return "deleteConfigRequestGoogleTime";
            case 7:
                return "deleteLocalTabAiSearchShow";
            case 8:
                return "deleteLocalTabAiAuthShow";
            case 9:
                return "deleteConfigEffectiveExposureTime";
            case 10:
                return "deleteConfigEffectiveExposureArea";
            case 11:
                return "deleteWebFileKeepTime";
            case 12:
                return "deleteConfigVibrator";
            case 13:
                return "deleteConfigConfigShowKeyBoard";
            case 14:
            case 15:
            case 16:
                return "searchUrl";
            default:
                return "deleteConfigLocalAiSearchDomainMaxCount";
        }
    }

    /**
     * The JVM descriptor: the URL getters take no arguments and return String, and every other
     * kind is a no-argument void method. For example, kind 12 gives "deleteConfigVibrator()V".
     */
    private static String signatureOf(int i) {
        switch (i) {
            case 14:
            case 15:
            case 16:
                return "searchUrl()Ljava/lang/String;";
            default:
                return nameOf(i) + "()V";
        }
    }

    @Override
    public final Object invoke() {
        // Every deletion kind returns Unit. Kind 14, 15 and all other values return the String
        // built by currentSearchUrl.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                deleteConfig();
                return unit;
            case 1:
                deleteConfig();
                return unit;
            case 2:
                deleteConfig();
                return unit;
            case 3:
                deleteConfig();
                return unit;
            case 4:
                deleteConfig();
                return unit;
            case 5:
                deleteConfig();
                return unit;
            case 6:
                deleteConfig();
                return unit;
            case 7:
                deleteConfig();
                return unit;
            case 8:
                deleteConfig();
                return unit;
            case 9:
                deleteConfig();
                return unit;
            case 10:
                deleteConfig();
                return unit;
            case 11:
                deleteConfig();
                return unit;
            case 12:
                deleteConfig();
                return unit;
            case 13:
                deleteConfig();
                return unit;
            case 14:
                return currentSearchUrl();
            case 15:
                return currentSearchUrl();
            default:
                return currentSearchUrl();
        }
    }

    public final String currentSearchUrl() {
        // The receiver is the object bound in the constructor. The cast assumes it matches the
        // owner class for this kind, and a mismatch throws ClassCastException.
        Object receiver = this.receiver;
        switch (this.kind) {
            case 14:
                return ((ResultWebFragment) receiver).buildSearchUrl();
            case 15:
                return ((WebpageStrategy2) receiver).buildSearchUrl();
            default:
                return ((WebTabFragment) receiver).buildUrl();
        }
    }

    /**
     * Each kind removes exactly one key. For kinds 1 and 12 the receiver is only null-checked,
     * because removePref is static on ConfigPrefs.
     */
    public final void deleteConfig() {
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                ((AppConfig) receiver).removeValue("key_switch_local_ai_domain_max_count");
                return;
            case 1:
                ((ConfigPrefs) receiver).getClass();
                ConfigPrefs.removePref("key_switch_http_dns");
                return;
            case 2:
                ((AppConfig) receiver).removeValue("key_sw_jump_honor_or_hide");
                return;
            case 3:
                ((AppConfig) receiver).removeValue("key_switch_cross_ai_search");
                return;
            case 4:
                ((AppConfig) receiver).removeValue("key_sw_invalid_click_close_keyboard");
                return;
            case 5:
                ((AppConfig) receiver).removeValue("key_sw_vc_ad");
                return;
            case 6:
                ((AppConfig) receiver).removeValue("key_sw_request_google_time");
                return;
            case 7:
                ((AppConfig) receiver).removeValue("key_sw_local_ai_search_card");
                return;
            case 8:
                ((AppConfig) receiver).removeValue("key_sw_local_ai_search_auth");
                return;
            case 9:
                ((AppConfig) receiver).removeValue("key_switch_effective_exposure_time");
                return;
            case 10:
                ((AppConfig) receiver).removeValue("key_switch_effective_exposure_area");
                return;
            case 11:
                ((AppConfig) receiver).removeValue("key_switch_web_file_keep_time");
                return;
            case 12:
                ((ConfigPrefs) receiver).getClass();
                ConfigPrefs.removePref("key_switch_config_vibrator");
                return;
            // Kind 13, and any kind without its own case, removes the keyboard config key.
            default:
                ((AppConfig) receiver).removeValue("key_switch_config_keyboard");
                return;
        }
    }
}
