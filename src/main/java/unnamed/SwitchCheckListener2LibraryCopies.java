package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;

// SwitchCheckListener2LibraryCopies.java: kind 0 and the default branch of SwitchCheckListener2 (same package),
// unchanged, kept out of the build (build-excludes.txt). No file creates them: kind 0 is the
// material Chip's own forwarder to its private onCheckedChangeListenerInternal, and the default branch is the
// AI personalisation switch's listener, which YOYOAiSearchSettingActivity sets as its own Kotlin lambda. The
// live kind (1, PersonalizedServicesAdapter's expansion switches) stays in SwitchCheckListener2.
abstract class SwitchCheckListener2LibraryCopies {
    public int type;
    public Object value;

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        String str = "0";
        Object obj = this.value;
        switch (i) {
            case 0:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) obj).onCheckedChangeListenerInternal;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            default:
                YOYOAiSearchSettingActivity this$0 = (YOYOAiSearchSettingActivity) obj;
                int i2 = YOYOAiSearchSettingActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // In the background the change is only logged: nothing is stored and no event is
                // reported.
                if (this$0.isInBackground) {
                    LogUtils.INSTANCE.i("YOYOAiSearchSettingActivity", "aiPersonalizedSwitch: isInBackground");
                    return;
                }
                LogUtils utils = LogUtils.INSTANCE;
                SettingStore iMultiTypeStore = SettingStore.INSTANCE;
                iMultiTypeStore.putValue("key_aiso_personalized_switch_operated", Boolean.TRUE);
                iMultiTypeStore.putValue("key_switch_aiso_personalized", z);
                String str2 = "3";
                if (z) {
                    str = "1";
                }
                YOYOAiSearchSettingActivity.reportSwitchEvent(str2, str);
                return;
        }
    }
}
