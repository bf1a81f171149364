package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout item_result_page_loading, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class ItemResultPageLoadingBindingImpl extends VariableFreeBinding {
    public ItemResultPageLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
