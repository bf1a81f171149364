package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout prpr_adapter_extend_item_switch (the privacy-protocol mapper builds it for a view tagged layout/prpr_adapter_extend_item_switch_0). */
public class PrprAdapterExtendItemSwitchBindingImpl extends VariableFreeBinding {
    public PrprAdapterExtendItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
