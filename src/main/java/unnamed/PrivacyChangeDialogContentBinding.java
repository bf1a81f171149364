package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout privacy_change_dialog_content, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class PrivacyChangeDialogContentBinding extends VariableFreeBinding {
    public PrivacyChangeDialogContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
