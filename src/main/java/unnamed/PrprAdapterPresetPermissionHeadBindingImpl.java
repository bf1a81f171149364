package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout prpr_adapter_preset_permission_head (the privacy-protocol mapper builds it for a view tagged layout/prpr_adapter_preset_permission_head_0). */
public class PrprAdapterPresetPermissionHeadBindingImpl extends VariableFreeBinding {
    public PrprAdapterPresetPermissionHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
