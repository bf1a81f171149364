package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_item_scope_card_description (the settings mapper builds it for a view tagged layout/setting_item_scope_card_description_0). */
public class SettingItemScopeCardDescriptionBindingImpl extends VariableFreeBinding {
    public SettingItemScopeCardDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
