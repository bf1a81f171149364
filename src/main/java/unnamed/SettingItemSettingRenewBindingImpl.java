package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_item_setting_renew (the settings mapper builds it for a view tagged layout/setting_item_setting_renew_0). */
public class SettingItemSettingRenewBindingImpl extends VariableFreeBinding {
    public SettingItemSettingRenewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
