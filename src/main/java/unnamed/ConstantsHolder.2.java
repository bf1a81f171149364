package unnamed;

/**
 * Abstract view holder base that passes the binding through unchanged.
 */
public abstract class ConstantsHolder extends BindingViewHolder3 {
    public static final int DEFAULT_VALUE = 0;

    public ConstantsHolder(ViewBinding2 binding) {
        super(binding);
    }
}
