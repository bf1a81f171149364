/*
 * Abstract ViewBinding view holder base that forwards its binding and defines a zero
 * DEFAULT_VALUE.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public abstract class ConstantsHolder2 extends BindingViewHolder3 {
    public static final int DEFAULT_VALUE = 0;

    public ConstantsHolder2(ViewBinding binding) {
        super(binding);
    }
}
