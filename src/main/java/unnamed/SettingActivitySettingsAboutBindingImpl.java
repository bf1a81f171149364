package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_activity_settings_about (the settings mapper builds it for a view tagged layout/setting_activity_settings_about_0). */
public class SettingActivitySettingsAboutBindingImpl extends VariableFreeBinding {
    public SettingActivitySettingsAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
