package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout prpr_activity_show_privacy (the privacy-protocol mapper builds it for a view tagged layout/prpr_activity_show_privacy_0). */
public class PrprActivityShowPrivacyBindingImpl extends VariableFreeBinding {
    public PrprActivityShowPrivacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
