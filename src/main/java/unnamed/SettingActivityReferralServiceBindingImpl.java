package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_activity_referral_service (the settings mapper builds it for a view tagged layout/setting_activity_referral_service_0). */
public class SettingActivityReferralServiceBindingImpl extends VariableFreeBinding {
    public SettingActivityReferralServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
