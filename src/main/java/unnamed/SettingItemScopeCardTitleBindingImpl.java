package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_item_scope_card_title (the settings mapper builds it for a view tagged layout/setting_item_scope_card_title_0). */
public class SettingItemScopeCardTitleBindingImpl extends VariableFreeBinding {
    public SettingItemScopeCardTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
