package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_activity_setting_card (the settings mapper builds it for a view tagged layout/setting_activity_setting_card_0). */
public class SettingActivitySettingCardBindingImpl extends VariableFreeBinding {
    public SettingActivitySettingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
