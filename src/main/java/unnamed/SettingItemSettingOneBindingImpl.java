package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_item_setting_one (the settings mapper builds it for a view tagged layout/setting_item_setting_one_0). */
public class SettingItemSettingOneBindingImpl extends VariableFreeBinding {
    public SettingItemSettingOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
