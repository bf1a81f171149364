package unnamed;

/**
 * Passes the binding straight to RoundedImageBinder.
 */
public final class ViewHolderWrapper extends RoundedImageBinder {
    public ViewHolderWrapper(ViewBinding2 binding) {
        super(binding);
    }
}
