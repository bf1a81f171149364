package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_set_view (the settings mapper builds it for a view tagged layout/setting_set_view_0). */
public class SettingSetViewBindingImpl extends VariableFreeBinding {
    public SettingSetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
