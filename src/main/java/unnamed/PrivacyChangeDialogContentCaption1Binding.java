package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout privacy_change_dialog_content_caption1, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class PrivacyChangeDialogContentCaption1Binding extends VariableFreeBinding {
    public PrivacyChangeDialogContentCaption1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
