/*
 * Packs the bound function references for kinds 0 to 29 into one class, with kind choosing the
 * target. owner and reference supply the declaring class, name and JVM signature for the
 * FunctionReferenceImpl metadata. invoke switches on kind to unbox the argument and route it to
 * saveString, saveBoolean, saveInt or handleKeyboard. These cast the receiver and then write the
 * value under a fixed key, log, or launch keyboard work on the main dispatcher. Kinds 1 and 2
 * instead return a list read from a Cursor. Receiver type, argument type and kind must agree,
 * because each branch casts without checking.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.lifecycle.LifecycleOwnerKt;

public final class CallbackAdapter2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the target member. It is set once in the constructor and read by owner, reference
     * and every dispatch method. Each switch's default branch stands for one specific kind, such
     * as 27 in saveString or 29 in invoke, so a default must be read per method.
     */
    public final int kind;

    public CallbackAdapter2(Object receiver, int kind) {
        // Arity is 1 and the receiver is bound, so invoke receives only the member's own argument.
        // reference(kind) is evaluated twice, once for the name and once for the signature.
        super(1, receiver, owner(kind), reference(kind)[0], reference(kind)[1], 0);
        this.kind = kind;
    }

    // Class that declares the referenced member for the given kind
    private static Class<?> owner(int kind) {
        // Groups kinds by declaring class, matching the casts in the dispatch methods. For
        // example, kind 5 yields AppConfigSwitch and saveBoolean casts its receiver to
        // AppConfigSwitch, while kind 14 yields AppConfig. Kind 0 and any unlisted kind fall to
        // AbstractTaskBase.
        switch (kind) {
            case 1:
            case 2:
                return RoomTransactionRunner.class;
            case 5:
            case 6:
            case 7:
                return AppConfigSwitch.class;
            case 10:
                return AisoAnswerActivity.class;
            case 11:
            case 12:
                return InputMethodActivityDelegate.class;
            case 13:
                return AppPreferences.class;
            case 27:
                return ConfigPrefs.class;
            case 3:
            case 4:
            case 8:
            case 9:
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
            case 28:
            case 29:
                return AppConfig.class;
            default:
                return AbstractTaskBase.class;
        }
    }

    // Name and JVM signature of the referenced member for the given kind
    private static String[] reference(int kind) {
        switch (kind) {
            case 1:
            case 2:
                return new String[]{"convertRows", "convertRows(Landroid/database/Cursor;)Ljava/util/List;"};
            case 3:
                return new String[]{"saveAiPptSwitch", "saveAiPptSwitch(Z)V"};
            case 4:
                return new String[]{"saveWpsAiPptSwitch", "saveWpsAiPptSwitch(Z)V"};
            case 5:
                return new String[]{"saveNamiTusou", "saveNamiTusou(Z)V"};
            case 6:
                return new String[]{"saveMetaImage", "saveMetaImage(Z)V"};
            case 7:
                return new String[]{"saveAiAdSwitch", "saveAiAdSwitch(Z)V"};
            case 8:
                return new String[]{"saveAiSearch", "saveAiSearch(Z)V"};
            case 9:
                return new String[]{"savePersonalizedAiSearchFromCloud", "savePersonalizedAiSearchFromCloud(Z)V"};
            case 10:
                return new String[]{"onClick", "onClick(I)V"};
            case 11:
                return new String[]{"openKeyboardMethod", "openKeyboardMethod(Ljava/lang/Object;)V"};
            case 12:
                return new String[]{"closeKeyboardMethod", "closeKeyboardMethod(Ljava/lang/Object;)V"};
            case 13:
                return new String[]{"saveBrandAdPosition", "saveBrandAdPosition(Ljava/lang/String;)V"};
            case 14:
                return new String[]{"saveDarkJumpH5", "saveDarkJumpH5(Z)V"};
            case 15:
                return new String[]{"saveSearchInputHeight", "saveSearchInputHeight(Ljava/lang/String;)V"};
            case 16:
                return new String[]{"saveAiPersonalHotelSwitch", "saveAiPersonalHotelSwitch(Z)V"};
            case 17:
                return new String[]{"savePersonalAdReuse", "savePersonalAdReuse(Ljava/lang/String;)V"};
            case 18:
                return new String[]{"saveConfigBackToSourceApp", "saveConfigBackToSourceApp(Ljava/lang/String;)V"};
            case 19:
                return new String[]{"saveAppTabOnlinePosition", "saveAppTabOnlinePosition(Ljava/lang/String;)V"};
            case 20:
                return new String[]{"saveTransferOAIDFromCloud", "saveTransferOAIDFromCloud(Z)V"};
            case 21:
                return new String[]{"saveSettingsReportThreshold", "saveSettingsReportThreshold(I)V"};
            case 22:
                return new String[]{"saveCrossAiImageAgentImproveSwitch", "saveCrossAiImageAgentImproveSwitch(Z)V"};
            case 23:
                return new String[]{"saveLocalAiImageAgentImproveSwitch", "saveLocalAiImageAgentImproveSwitch(Z)V"};
            case 24:
                return new String[]{"saveConfigLocalAiAnalyzedPercentThreshold", "saveConfigLocalAiAnalyzedPercentThreshold(I)V"};
            case 25:
                return new String[]{"saveConfigLocalAiUnanalyzedCountThreshold", "saveConfigLocalAiUnanalyzedCountThreshold(I)V"};
            case 26:
                return new String[]{"saveConfigAisoTTS", "saveConfigAisoTTS(Ljava/lang/String;)V"};
            case 27:
                return new String[]{"saveConfigBlur", "saveConfigBlur(Ljava/lang/String;)V"};
            case 28:
                return new String[]{"saveConfigRequestNotification", "saveConfigRequestNotification(Z)V"};
            case 29:
                return new String[]{"saveCircleQueryTimeout", "saveCircleQueryTimeout(F)V"};
            default:
                return new String[]{"create", "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"};
        }
    }

    /**
     * Handles the String kinds 13, 15, 17, 18, 19 and 26 explicitly, and the default branch serves
     * kind 27. Every branch rejects a null string before writing, so nothing is stored for null
     * input.
     */
    public final void saveString(String p0) {
        int i2 = this.kind;
        Object obj = this.receiver;
        switch (i2) {
            case 13:
                Intrinsics.checkNotNullParameter(p0, "p0");
                MmkvStore this_saveBrandAdPosition = (AppPreferences) obj;
                // getClass() only forces a null check on the receiver, so a null receiver fails
                // before any write.
                this_saveBrandAdPosition.getClass();
                this_saveBrandAdPosition.putValue("key_brand_ad_position_cache", p0);
                return;
            default:
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((ConfigPrefs) obj).getClass();
                // Unlike putValue, which takes the key first, savePref takes the value first and
                // the key second.
                ConfigPrefs.savePref(p0, "key_switch_config_blur");
                return;
            case 15:
                Intrinsics.checkNotNullParameter(p0, "p0");
                MmkvStore this_saveSearchInputHeight = (AppConfig) obj;
                this_saveSearchInputHeight.getClass();
                this_saveSearchInputHeight.putValue("key_search_input_height", p0);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(p0, "p0");
                MmkvStore this_savePersonalAdReuse = (AppConfig) obj;
                this_savePersonalAdReuse.getClass();
                this_savePersonalAdReuse.putValue("key_sw_personal_ad_reuse", p0);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(p0, "p0");
                MmkvStore this_saveConfigBackToSourceApp = (AppConfig) obj;
                this_saveConfigBackToSourceApp.getClass();
                this_saveConfigBackToSourceApp.putValue("key_sw_back_to_hiboard", p0);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(p0, "p0");
                MmkvStore this_saveAppTabOnlinePosition = (AppConfig) obj;
                this_saveAppTabOnlinePosition.getClass();
                this_saveAppTabOnlinePosition.putValue("key_app_tab_online_position", p0);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(p0, "p0");
                MmkvStore this_saveConfigAisoTTS = (AppConfig) obj;
                this_saveConfigAisoTTS.getClass();
                this_saveConfigAisoTTS.putValue("key_switch_aiso_tts", p0);
                return;
        }
    }

    /**
     * Boolean kinds 3 to 9, 14, 16, 20, 22 and 23 are listed, and the default serves kind 28.
     * Kinds 5 to 7 cast the receiver to AppConfigSwitch and the rest to AppConfig, matching owner.
     * Kinds 3, 8 and 9 log the new value under tag CfgKv before storing it.
     */
    public final void saveBoolean(boolean p0) {
        switch (this.kind) {
            case 14:
                ((AppConfig) this.receiver).putValue("key_switch_dark_jump_h5", p0);
                return;
            default:
                ((AppConfig) this.receiver).putValue("key_switch_request_notification", p0);
                return;
            case 16:
                ((AppConfig) this.receiver).putValue("key_switch_personal_hotel_domain", p0);
                return;
            case 20:
                ((AppConfig) this.receiver).putValue("key_switch_transfer_oaid_cloud", p0);
                return;
            case 22:
                ((AppConfig) this.receiver).putValue("key_switch_cross_ai_image_improve", p0);
                return;
            case 23:
                ((AppConfig) this.receiver).putValue("key_switch_local_ai_image_improve", p0);
                return;
            case 3:
                MmkvStore this_saveAiPptSwitch = (AppConfig) this.receiver;
                this_saveAiPptSwitch.getClass();
                LogUtils.INSTANCE.i("CfgKv", StringFormat.concat("save aippt sw: ", p0));
                this_saveAiPptSwitch.putValue("key_ai_ppt", p0);
                return;
            case 4:
                ((AppConfig) this.receiver).putValue("key_wps_ai_ppt", p0);
                return;
            case 5:
                ((AppConfigSwitch) this.receiver).putValue("key_switch_ai_nami_pics", p0);
                return;
            case 6:
                ((AppConfigSwitch) this.receiver).putValue("key_switch_ai_meta_image", p0);
                return;
            case 7:
                ((AppConfigSwitch) this.receiver).putValue("key_switch_cloudsw_ai_ad", p0);
                return;
            case 8:
                MmkvStore this_saveAiSearch = (AppConfig) this.receiver;
                this_saveAiSearch.getClass();
                LogUtils.INSTANCE.i("CfgKv", StringFormat.concat("save aiso sw: ", p0));
                this_saveAiSearch.putValue("key_switch_ai_search_remote", p0);
                return;
            case 9:
                MmkvStore this_savePersonalizedAiSearchFromCloud = (AppConfig) this.receiver;
                this_savePersonalizedAiSearchFromCloud.getClass();
                LogUtils.INSTANCE.i("CfgKv", StringFormat.concat("save personal aiso sw: ", p0));
                this_savePersonalizedAiSearchFromCloud.putValue("key_personalized_ai_search_cloud", p0);
                return;
        }
    }

    /**
     * Kind 10 only logs the clicked value and stores nothing. Kinds 21 and 24 write their
     * thresholds, and the default serves kind 25. For example, kind 21 with 5 puts 5 under
     * key_switch_local_ai_settings_threshold.
     */
    public final void saveInt(int p0) {
        int i2 = this.kind;
        Object obj = this.receiver;
        switch (i2) {
            case 10:
                AisoAnswerActivity aisoAnswerActivity = (AisoAnswerActivity) obj;
                Object marker = AisoAnswerActivity.Companion;
                aisoAnswerActivity.getClass();
                LogUtils.INSTANCE.i("AisoAnswerActivity", StringFormat.concat("onClick:", p0));
                return;
            case 21:
                ((AppConfig) obj).putValue("key_switch_local_ai_settings_threshold", p0);
                return;
            case 24:
                ((AppConfig) obj).putValue("key_switch_local_ai_analyzed_percent_threshold", p0);
                return;
            default:
                ((AppConfig) obj).putValue("key_switch_local_ai_unanalyzed_count_threshold", p0);
                return;
        }
    }

    /**
     * Kind 11 opens the keyboard and the default, kind 12, closes it. Both launch a coroutine on
     * MainDispatcherHolder.dispatcher in the activity's lifecycle scope. The keyboard work
     * therefore runs later, tied to that activity's lifecycle, instead of finishing before this
     * method returns.
     */
    public final void handleKeyboard(Object p0) {
        int i2 = this.kind;
        Object obj = this.receiver;
        switch (i2) {
            case 11:
                InputMethodActivityDelegate inputMethodActivityDelegate = (InputMethodActivityDelegate) obj;
                inputMethodActivityDelegate.getClass();
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("NormalOFK", "invoke openKb T2_");
                androidx.fragment.app.FragmentActivity hostActivity = inputMethodActivityDelegate.getActivity();
                // A host that does not expose an edit text, or a null activity, ends here with
                // only the log line written.
                if (!(hostActivity instanceof EditTextProvider)) {
                    return;
                }
                HwEditText editText = ((EditTextProvider) hostActivity).getEditText();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(hostActivity);
                // A null scope is logged and the launch is skipped.
                if (scope != null) {
                    CoroutineDispatcher dispatcher = CommonConstants.defaultSpec;
                    CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, new OpenKeyboardContinuation(p0, editText, inputMethodActivityDelegate, null), 2);
                    return;
                } else {
                    logUtils.i("NormalOFK", "openKb err: scope is null T2_");
                    return;
                }
            default:
                InputMethodActivityDelegate inputMethodActivityDelegate2 = (InputMethodActivityDelegate) obj;
                inputMethodActivityDelegate2.getClass();
                LogUtils.INSTANCE.i("NormalOFK", "closeKb: T2_");
                // The close path does not check the activity type, and a null scope skips the
                // launch without any log line.
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(inputMethodActivityDelegate2.getActivity());
                if (scope2 != null) {
                    CoroutineDispatcher dispatcher2 = CommonConstants.defaultSpec;
                    CoroutineLauncher.launch(scope2, MainDispatcherHolder.dispatcher, null, new CloseKeyboardContinuation(inputMethodActivityDelegate2, p0, null), 2);
                    return;
                }
                return;
        }
    }

    /**
     * Unboxes the argument by kind and returns Unit for every handled kind except 1 and 2. Number
     * is cast rather than Integer or Float, so any Number works. For example, kind 29 with the
     * Integer 3 stores 3.0f under key_switch_circle_query_timeout.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        Object obj2 = this.receiver;
        switch (i2) {
            case 0:
                Continuation p0 = (Continuation) obj;
                Intrinsics.checkNotNull(obj2);
                throw null;
            case 21:
                // Kinds 21, 24 and 25 take an int argument, and saveInt picks the key from kind.
                saveInt(((Number) obj).intValue());
                return unit;
            case 24:
                saveInt(((Number) obj).intValue());
                return unit;
            case 25:
                saveInt(((Number) obj).intValue());
                return unit;
            case 28:
                saveBoolean(((Boolean) obj).booleanValue());
                return unit;
            default:
                // The default branch serves kind 29, the only float-valued kind, and writes
                // directly rather than through a helper.
                float circleQueryTimeout = ((Number) obj).floatValue();
                AppConfig appConfig = (AppConfig) obj2;
                appConfig.putValue("key_switch_circle_query_timeout", circleQueryTimeout);
                return unit;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
            case 16:
            case 20:
            case 22:
            case 23:
                saveBoolean(((Boolean) obj).booleanValue());
                return unit;
            case 1:
            case 2:
                // Kinds 1 and 2 share one path: the inner switch sends both to the same branch.
                // That branch checks the cursor is not null and reads its rows with the static
                // readItems, returning that list rather than Unit. The receiver is only
                // null-checked.
                Cursor p02 = (Cursor) obj;
                switch (i2) {
                    case 1:
                    default:
                        Intrinsics.checkNotNullParameter(p02, "p0");
                        RoomTransactionRunner roomTransactionRunner = (RoomTransactionRunner) obj2;
                        roomTransactionRunner.getClass();
                        return RoomTransactionRunner.readItems(p02);
                }
            // Kind 10 goes through saveInt, where it is only logged.
            case 10:
                saveInt(((Number) obj).intValue());
                return unit;
            case 11:
            case 12:
                handleKeyboard(obj);
                return unit;
            case 13:
            case 15:
            case 17:
            case 18:
            case 19:
            case 26:
            case 27:
                // The cast lets null through, so a null argument reaches saveString's null check.
                saveString((String) obj);
                return unit;
        }
    }
}
