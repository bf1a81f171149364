package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * Abstract view holder base that passes the binding through unchanged.
 */
public abstract class ConstantsHolder extends BindingViewHolder3 {
    public static final int DEFAULT_VALUE = 0;

    public ConstantsHolder(ViewBinding binding) {
        super(binding);
    }
}
