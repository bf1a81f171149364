/*
 * Settings switch handler that holds back a change until the privacy agreement is signed. In modes
 * 0 and 1 the slots hold a binding, the adapter and the setting item. When the agreement is
 * unsigned, the switch is set back to unchecked and the agreement is opened; otherwise the item
 * and the new checked state go to the adapter's onSwitchChanged. The two modes differ only in the
 * binding class used to reach the switch widget.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Dispatches one checked-change callback to one of the handlers chosen by mode; the three object
 * slots are cast differently per mode, so the mode must match what was passed in.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object object;

    public final Object object1;

    public final Object object2;

    public SwitchCheckListener(int mode, Object object, Object object1, Object object2) {
        this.mode = mode;
        this.object = object;
        this.object1 = object1;
        this.object2 = object2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        Object object2 = this.object2;
        Object object1 = this.object1;
        Object object = this.object;
        switch (mode) {
            case 0:
                ViewBinding viewBinding = (ViewBinding) object;
                SettingCardAdapter settingCardAdapter = (SettingCardAdapter) object1;
                SettingItemBean settingItemBean = (SettingItemBean) object2;
                // A null slot throws NullPointerException here, before the privacy check.
                Intrinsics.checkNotNullParameter(viewBinding, "$binding");
                Intrinsics.checkNotNullParameter(settingCardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(settingItemBean, "$settingItemBean");
                // isPrivacySigned is called statically, so the manager fetched here is only
                // null-checked.
                ServiceLocator2.getPrivacyControlManager().getClass();
                // Returning early means the adapter never sees a change, even one to unchecked,
                // while the agreement is unsigned.
                if (!PrivacyControlManager.isPrivacySigned()) {
                    ((SwitchIncludeBinding) viewBinding).switchWidget.setChecked(false);
                    settingCardAdapter.openAgreement();
                    return;
                }
                // isChecked is forwarded as delivered, so the adapter sees both on and off
                // changes.
                settingCardAdapter.onSwitchChanged(settingItemBean, isChecked);
                return;
            case 1:
                ViewBinding viewBinding2 = (ViewBinding) object;
                SettingCardAdapter settingCardAdapter2 = (SettingCardAdapter) object1;
                SettingItemBean settingItemBean2 = (SettingItemBean) object2;
                Intrinsics.checkNotNullParameter(viewBinding2, "$binding");
                Intrinsics.checkNotNullParameter(settingCardAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(settingItemBean2, "$settingItemBean");
                ServiceLocator2.getPrivacyControlManager().getClass();
                // Same check as mode 0, reaching the switch through a SettingOneSwitchBinding
                // instead.
                if (!PrivacyControlManager.isPrivacySigned()) {
                    ((SettingOneSwitchBinding) viewBinding2).switchWidget.setChecked(false);
                    settingCardAdapter2.openAgreement();
                    return;
                }
                settingCardAdapter2.onSwitchChanged(settingItemBean2, isChecked);
                return;
            // Modes other than 0 and 1 (the interest tag's check listener) are in
            // SwitchCheckListenerLibraryCopies: nothing creates them.
            default:
                return;
        }
    }
}
