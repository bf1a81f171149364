/*
 * Passes its view binding unchanged to RoundedImageBinder and adds no behavior.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderWrapper extends RoundedImageBinder {
    public ViewHolderWrapper(ViewBinding binding) {
        super(binding);
    }
}
