/*
 * A BindingViewHolder2 for any ViewBinding, adding nothing to its parent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public final class ViewBindingWrapper extends BindingViewHolder2 {
    public ViewBindingWrapper(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
