/*
 * AndroidX lifecycle Observer whose eventType, fixed at construction, picks how each emitted
 * String is handled for the owning PrivacyLifecycle. Type 0 reacts only to the guide-config
 * privacy agreement. Every other type logs each value and handles keyboard close, keyboard recover
 * and recommendation-agreement events. Both agreement paths run the owner's area check and
 * ad-dialog check in that order. Strings that match no case are ignored.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager;
import com.hihonor.search.utils.LogUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyEventObserver implements Observer {
    /**
     * 0 selects the guide-config branch; any other value selects the protocol-event branch.
     */
    public final int eventType;
    public final PrivacyLifecycle owner;

    public PrivacyEventObserver(PrivacyLifecycle privacyLifecycle, int i) {
        this.eventType = i;
        this.owner = privacyLifecycle;
    }

    @Override 
    public final void onChanged(Object obj) {
        int i = this.eventType;
        PrivacyLifecycle privacyLifecycle = this.owner;
        switch (i) {
            case 0:
                // A non-String value fails this cast and a null one fails the check below; only
                // the exact string GuideConfigEventPrivacyAgree triggers work, anything else
                // returns silently.
                String result = (String) obj;
                Intrinsics.checkNotNullParameter(privacyLifecycle, "this$0");
                Intrinsics.checkNotNullParameter(result, "it");
                if (Intrinsics.areEqual(result, "GuideConfigEventPrivacyAgree")) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    Objects.toString(privacyLifecycle.getExposureFlags());
                    Objects.toString(privacyLifecycle.getAdExposureFlags());
                    // These two checks get the same fixed arguments, in the same order, as the
                    // recommendation-agreement path below.
                    privacyLifecycle.checkSupportTTArea("isCheckEnd");
                    privacyLifecycle.checkShowAdDialog("isCheckEnd", "H00");
                    return;
                }
                return;
            default:
                String result2 = (String) obj;
                Intrinsics.checkNotNullParameter(privacyLifecycle, "this$0");
                Intrinsics.checkNotNullParameter(result2, "it");
                LogUtils logUtils2 = LogUtils.INSTANCE;
                // Every protocol value is logged before dispatch, including values that match no
                // case.
                logUtils2.i("PrivacyLife", "protocolObserver protocol : ".concat(result2));
                // The hash picks a candidate string and equals then confirms it, so a different
                // string with the same hash still falls through and does nothing.
                int iHashCode = result2.hashCode();
                HomeActivity homeActivity = privacyLifecycle.activity;
                if (iHashCode != -2066841753) {
                    if (iHashCode != -1862093088) {
                        if (iHashCode == -1448660333 && result2.equals("event_close_keyboard")) {
                            // Hides the soft keyboard on the owner's activity using a fixed
                            // request label.
                            AppSearchHelper.closeKeyboard(homeActivity, new ImeCloseParam("hideExitProtocolDialogSoft"));
                            return;
                        }
                        return;
                    }
                    if (result2.equals("AgreementRecommendAgreeEvent")) {
                        privacyLifecycle.checkSupportTTArea("isCheckEnd");
                        privacyLifecycle.checkShowAdDialog("isCheckEnd", "H00");
                        // After the two checks the view model refetches its config with false, and
                        // only then may the additional agreements be signed.
                        privacyLifecycle.getViewModel().fetchConfig(false);
                        // The background job starts only when the feature flag, the cross-network
                        // check and gate state 2 all hold.
                        // (the agreement flag, the network and personalised recommendation state 2,
                        // whose agreements checkPrivacy signs the same way)
                        if (AnimFeatureFlags.enabled && NetworkStateManager.isConnected(false)) {
                            // The getClass() result is unused; the call throws if the locator
                            // returns a null gate, before the recommendation state is read.
                            ServiceLocator2.getFeatureGate().getClass();
                            if (FeatureGate.getIntelligentRecommendation() == 2) {
                                ServiceLocator2.getPrivacySignWithoutLoginManager().signAdditionalAgreements();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (result2.equals("event_recover_keyboard")) {
                    // The keyboard is reopened only when checkKeyboardState returns true; the
                    // value is logged either way.
                    boolean checkKeyboardState = PrivacyControlManager.Companion.getInstance().checkKeyboardState();
                    if (checkKeyboardState) {
                        AppSearchHelper.openKeyboard(homeActivity, new ImeShowRequest("showProtocolDialogExitSoft"));
                    }
                    logUtils2.i("PrivacyLife", StringUtils3.concatBooleanString("EVENT_RECOVER_KEYBOARD :checkKeyboardState =", checkKeyboardState, " "));
                    return;
                }
                return;
        }
    }
}
