package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_app_update_dialog (the settings mapper builds it for a view tagged layout/setting_app_update_dialog_0). */
public class SettingAppUpdateDialogBindingImpl extends VariableFreeBinding {
    public SettingAppUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
