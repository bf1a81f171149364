package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout about_item_one (the settings mapper builds it for a view tagged layout/about_item_one_0). */
public class AboutItemOneBindingImpl extends VariableFreeBinding {
    public AboutItemOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
