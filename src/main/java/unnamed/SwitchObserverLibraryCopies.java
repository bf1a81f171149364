package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;
import com.hihonor.search.feature.setting.ReferralServiceActivity;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;

// SwitchObserverLibraryCopies: kept out of the build (build-excludes.txt). SwitchObserver's kind 0 (the referral
// settings page's switch sync over a ReferralServiceBinding no file defines; ReferralServiceActivity keeps its
// own ReferralBinding), moved unchanged: ImeStatement, the one creator, makes kind 1.
final class SwitchObserverLibraryCopies {
    public int kind;
    public Object owner;

    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ReferralServiceActivity activity = (ReferralServiceActivity) owner;
                SettingSwitchEvent event = (SettingSwitchEvent) obj;
                // Skips events from source "H18" and reacts only to type "5".
                if (!Intrinsics.areEqual(event.pageId, "H18") && Intrinsics.areEqual(event.funcName, "5")) {
                    ReferralServiceBinding binding = activity.dataBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                        throw null;
                    }
                    HwSwitch referralSwitch = binding.referralSwitch;
                    // detach the listener so that updating the state does not fire it
                    referralSwitch.setOnCheckedChangeListener(null);
                    referralSwitch.setChecked(event.value);
                    referralSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) activity.switchListener.getValue());
                }
                break;
        }
    }
}
