package unnamed;

import android.widget.CompoundButton;

import com.hihonor.search.feature.setting.ReferralServiceActivity;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import kotlin.jvm.internal.Intrinsics;

// SwitchObserverLibraryCopies.java: kind 0 of SwitchObserver (same package) moved here unchanged, kept out
// of the build (build-excludes.txt). Nothing creates it: ImeStatement creates SwitchObserver with kind 1,
// and ReferralServiceActivity syncs its switch through SettingSwitchObserver kind 0.
final class SwitchObserverLibraryCopies {
    public final void onChanged(Object owner, Object obj) {
        switch (0) {
            case 0:
                ReferralServiceActivity activity = (ReferralServiceActivity) owner;
                SettingSwitchEvent event = (SettingSwitchEvent) obj;
                // Skips events from source "H18" and reacts only to type "5".
                if (!Intrinsics.areEqual(event.source, "H18") && Intrinsics.areEqual(event.type, "5")) {
                    ReferralServiceBinding binding = activity.dataBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                        throw null;
                    }
                    HwSwitch referralSwitch = binding.referralSwitch;
                    // detach the listener so that updating the state does not fire it
                    referralSwitch.setOnCheckedChangeListener(null);
                    referralSwitch.setChecked(event.checked);
                    referralSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) activity.switchListener.getValue());
                }
                break;
        }
    }
}
