package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout location_tip_view, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class LocationTipViewBinding extends VariableFreeBinding {
    public LocationTipViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
