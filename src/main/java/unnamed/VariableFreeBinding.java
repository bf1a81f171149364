package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data bindings that the settings and privacy-protocol mappers build for their
 * layouts (the generated *BindingImpl classes): these layouts declare no variables and bind no
 * expressions, so there is nothing to execute; the pages reach their views through view bindings.
 */
public abstract class VariableFreeBinding extends ViewDataBinding {
    protected VariableFreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
