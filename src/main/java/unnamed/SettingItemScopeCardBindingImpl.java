package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_item_scope_card (the settings mapper builds it for a view tagged layout/setting_item_scope_card_0). */
public class SettingItemScopeCardBindingImpl extends VariableFreeBinding {
    public SettingItemScopeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
