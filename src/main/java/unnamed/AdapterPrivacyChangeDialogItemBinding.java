package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout adapter_privacy_change_dialog_item, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class AdapterPrivacyChangeDialogItemBinding extends VariableFreeBinding {
    public AdapterPrivacyChangeDialogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
