package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_activity_search_scope (the settings mapper builds it for a view tagged layout/setting_activity_search_scope_0). */
public class SettingActivitySearchScopeBindingImpl extends VariableFreeBinding {
    public SettingActivitySearchScopeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
