package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout layout_tag_content_adapter, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class LayoutTagContentAdapterBinding extends VariableFreeBinding {
    public LayoutTagContentAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
