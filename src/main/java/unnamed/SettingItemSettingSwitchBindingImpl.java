package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_item_setting_switch (the settings mapper builds it for a view tagged layout/setting_item_setting_switch_0). */
public class SettingItemSettingSwitchBindingImpl extends VariableFreeBinding {
    public SettingItemSettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
