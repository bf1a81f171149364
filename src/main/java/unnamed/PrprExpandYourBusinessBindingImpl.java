package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout prpr_expand_your_business (the privacy-protocol mapper builds it for a view tagged layout/prpr_expand_your_business_0). */
public class PrprExpandYourBusinessBindingImpl extends VariableFreeBinding {
    public PrprExpandYourBusinessBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
