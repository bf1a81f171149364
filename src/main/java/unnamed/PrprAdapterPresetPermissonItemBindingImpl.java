package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout prpr_adapter_preset_permisson_item (the privacy-protocol mapper builds it for a view tagged layout/prpr_adapter_preset_permisson_item_0). */
public class PrprAdapterPresetPermissonItemBindingImpl extends VariableFreeBinding {
    public PrprAdapterPresetPermissonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
